package callbacks;

import java.util.List;

import permission.RequestCallback;

/** A permission outcome that needs no action: the screen goes on either way. */
public final class RequestCallbacks implements RequestCallback {

    public static final RequestCallbacks DEFAULT = new RequestCallbacks();

    @Override
    public void onStatusChanged(boolean allGranted, List<String> granted, List<String> denied) {
    }
}
