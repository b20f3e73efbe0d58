/*
 * Asks the Context whether this process, by its own pid and uid, holds a given permission.
 */
package core;

import android.content.Context;
import android.os.Process;

/** Context checks. */
public class ContextHelper {

    /** PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED. */
    public static int checkPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
