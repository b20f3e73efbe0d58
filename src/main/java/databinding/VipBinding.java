/*
 * Holds the VIP screen's views in final fields that only the constructor sets. It takes seventeen
 * views but fills twenty-one fields, because four fields are second names for other views and are
 * assigned in the same statement. Either name reaches the same object.
 */
package databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of activity_vip. The payment callbacks name some of them by their role: qrTip is the payment
 * tip, expiredLayout the QR failure cover, payLayout the payment page, upgradeLayout the QR progress.
 */
public final class VipBinding implements ViewBinding {

    public final FrameLayout root;
    /**
     * expiredLayout is the same view as qrCodeFailure.
     */
    public final LinearLayout qrCodeFailure, expiredLayout;
    /**
     * payLayout is the same WebView as webView.
     */
    public final WebView webView, payLayout;
    public final TextView shopNullText;
    public final LinearLayout aboutLayout;
    public final LinearLayout tutorialLayout;
    public final LinearLayout vipUserLayout;
    /**
     * upgradeLayout is the same ProgressBar as codeProgressBar.
     */
    public final ProgressBar codeProgressBar, upgradeLayout;
    public final ProgressBar progressBar;
    public final TextView reallyPriceText;
    /**
     * qrTip is the same TextView as paymentTipText.
     */
    public final TextView paymentTipText, qrTip;
    public final RecyclerView shopList;
    public final TextView userNameText;
    public final TextView userTimeText;
    public final ImageView avatarImage;
    public final LinearLayout vipJumpCard;
    public final ImageView qrCodeImage;

    public VipBinding(FrameLayout root, LinearLayout qrCodeFailure, WebView webView, TextView shopNullText, LinearLayout aboutLayout,
                      LinearLayout tutorialLayout, LinearLayout vipUserLayout, ProgressBar codeProgressBar, ProgressBar progressBar,
                      TextView reallyPriceText, TextView paymentTipText, RecyclerView shopList, TextView userNameText,
                      TextView userTimeText, ImageView avatarImage, LinearLayout vipJumpCard, ImageView qrCodeImage) {
        this.root = root;
        // Assignment runs right to left and stores one view in both fields, so a change made
        // through either name, such as hiding it, shows through the other.
        this.qrCodeFailure = expiredLayout = qrCodeFailure;
        this.webView = payLayout = webView;
        this.shopNullText = shopNullText;
        this.aboutLayout = aboutLayout;
        this.tutorialLayout = tutorialLayout;
        this.vipUserLayout = vipUserLayout;
        this.codeProgressBar = upgradeLayout = codeProgressBar;
        this.progressBar = progressBar;
        this.reallyPriceText = reallyPriceText;
        this.paymentTipText = qrTip = paymentTipText;
        this.shopList = shopList;
        this.userNameText = userNameText;
        this.userTimeText = userTimeText;
        this.avatarImage = avatarImage;
        this.vipJumpCard = vipJumpCard;
        this.qrCodeImage = qrCodeImage;
    }

    /**
     * Returns the FrameLayout root typed only as View.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
