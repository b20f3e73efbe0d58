/*
 * Holds the player settings screen's seven rows, each a LinearLayout paired with a TextView of the
 * same prefix, under one root. The constructor only stores them, and getRoot returns the scroll
 * container.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/** Views of activity_setting_player: each row and the text showing its value. */
public final class SettingPlayerBinding implements ViewBinding {

    /**
     * A NestedScrollView, so the rows can scroll when they are taller than the screen.
     */
    public final NestedScrollView root;
    public final LinearLayout bufferLayout;
    public final TextView bufferText;
    public final LinearLayout captionLayout;
    public final TextView captionText;
    public final LinearLayout flagLayout;
    public final TextView flagText;
    public final LinearLayout httpLayout;
    public final TextView httpText;
    public final LinearLayout subtitleLayout;
    public final TextView subtitleText;
    public final LinearLayout tunnelLayout;
    public final TextView tunnelText;
    public final LinearLayout uaLayout;
    public final TextView uaText;

    /**
     * Arguments alternate between layout and text for each row, and the rows come in alphabetical
     * order of prefix. Every pair has the same two types, so passing one row's pair in another
     * row's slot still compiles.
     */
    public SettingPlayerBinding(NestedScrollView root, LinearLayout bufferLayout, TextView bufferText, LinearLayout captionLayout,
                                TextView captionText, LinearLayout flagLayout, TextView flagText, LinearLayout httpLayout,
                                TextView httpText, LinearLayout subtitleLayout, TextView subtitleText, LinearLayout tunnelLayout,
                                TextView tunnelText, LinearLayout uaLayout, TextView uaText) {
        this.root = root;
        this.bufferLayout = bufferLayout;
        this.bufferText = bufferText;
        this.captionLayout = captionLayout;
        this.captionText = captionText;
        this.flagLayout = flagLayout;
        this.flagText = flagText;
        this.httpLayout = httpLayout;
        this.httpText = httpText;
        this.subtitleLayout = subtitleLayout;
        this.subtitleText = subtitleText;
        this.tunnelLayout = tunnelLayout;
        this.tunnelText = tunnelText;
        this.uaLayout = uaLayout;
        this.uaText = uaText;
    }

    /**
     * Narrows the return type so callers get the NestedScrollView without a cast.
     */
    @Override
    public NestedScrollView getRoot() {
        return root;
    }
}
