/*
 * Holds the card-entry screen's top bar, text field, image, layout and two TextViews in final
 * fields.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zennovio.android.tv.ui.custom.CustomTopBar;

/**
 * Views of activity_vip_card.
 */
public final class VipCardBinding implements ViewBinding {

    public final LinearLayout root;
    public final CustomTopBar actionBar;
    public final EditText cardEditText;
    public final LinearLayout cardLayout;
    public final ImageView cardImage;
    public final TextView deleteButton;
    public final TextView sendButton;

    /**
     * Copies each view into the field of the same name, without checks.
     */
    public VipCardBinding(LinearLayout root, CustomTopBar actionBar, EditText cardEditText, LinearLayout cardLayout,
                          ImageView cardImage, TextView deleteButton, TextView sendButton, int unused) {
        this.root = root;
        this.actionBar = actionBar;
        this.cardEditText = cardEditText;
        this.cardLayout = cardLayout;
        this.cardImage = cardImage;
        this.deleteButton = deleteButton;
        this.sendButton = sendButton;
    }

    /**
     * Returns the LinearLayout root typed only as View, so a caller needing LinearLayout reads
     * root.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
