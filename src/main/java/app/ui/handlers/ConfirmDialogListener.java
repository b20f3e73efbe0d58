/*
 * Dialog click listener with two shared instances, kind 0 and kind 1; onClick takes no action for
 * either kind, nor for any other value.
 */
package app.ui.handlers;

import android.content.DialogInterface;

/** No-op DialogInterface.OnClickListener handlers. */
public final class ConfirmDialogListener implements DialogInterface.OnClickListener {

    public static final ConfirmDialogListener DISMISS = new ConfirmDialogListener(0);
    public static final ConfirmDialogListener CONFIRM = new ConfirmDialogListener(1);

    public final int kind;

    public ConfirmDialogListener(int kind) { this.kind = kind; }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Both cases end at the same break, so a click changes nothing.
        switch (kind) {
            case 0:
            case 1: break;
        }
    }
}
