/*
 * Requests Android runtime permissions for an activity and reports the outcome to a
 * RequestCallback. request first checks each permission. If all are already granted, it answers at
 * once. Otherwise it adds an Asker fragment, which asks the system in onCreate. When the answer
 * arrives, the fragment removes itself and reports the granted and denied lists.
 */
package permission;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks the user for permissions not yet granted, through a headless fragment that receives the answer.
 */
public class PermissionRequest {

    public final Activity activity;
    public String[] permissions = new String[0];

    public PermissionRequest(Activity activity) {
        this.activity = activity;
    }

    public PermissionRequest permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void request(RequestCallback callback) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) denied.add(permission);
        if (denied.isEmpty()) {
            // Nothing needs asking, so every permission is reported as granted with an empty
            // denied list and no fragment is added.
            callback.onStatusChanged(true, List.of(permissions), denied);
            return;
        }
        Asker asker = new Asker();
        asker.permissions = permissions;
        asker.callback = callback;
        // commitNow runs the transaction synchronously rather than queueing it; the fragment's
        // fields are set before this point so onCreate finds them.
        activity.getFragmentManager().beginTransaction().add(asker, "permission").commitNow();
    }

    public static class Asker extends Fragment {

        String[] permissions;
        RequestCallback callback;

        @Override
        public void onCreate(android.os.Bundle state) {
            super.onCreate(state);
            // Asks for the whole list, including any that were already granted, with request code
            // 1; the answer arrives in onRequestPermissionsResult.
            requestPermissions(permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            // Splits the answer by result code; for example, names [A, B] with results [GRANTED,
            // DENIED] give granted [A] and denied [B].
            for (int i = 0; i < names.length; i++) (results[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(names[i]);
            getFragmentManager().beginTransaction().remove(this).commit();
            // All granted means the denied list is empty; the fragment is removed first, so it is
            // gone by the time the caller reacts.
            callback.onStatusChanged(denied.isEmpty(), granted, denied);
        }
    }
}
