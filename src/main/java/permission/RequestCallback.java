package permission;

import java.util.List;

/** Receives whether all asked permissions were granted, and which were and weren't. */
public interface RequestCallback {
    void onStatusChanged(boolean allGranted, List<String> granted, List<String> denied);
}
