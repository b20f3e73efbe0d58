package dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

/**
 * A dialog with one hint line; the hint hides while its task runs.
 */
public final class InfoDialog extends Dialog {

    public final Binding binding;

    public InfoDialog(Context context) {
        super(context);
        binding = new Binding(new TextView(context));
        setContentView(binding.hint);
    }

    public static final class Binding {
        public final TextView hint;

        Binding(TextView hint) {
            this.hint = hint;
        }
    }
}
