/*
 * Builds the personal-centre screen: device brand, model, app version and device id, contact
 * details and a QR code read from preferences, and a member-status label. On every onResume, the
 * member label is refreshed and a user-info request is sent with the token saved in preferences;
 * UserInfoCallback receives the reply. Clicks on the setting, update, system-settings and
 * essential tiles go to shared handler classes that tell the tiles apart by an integer selector.
 * binding is public because callbacks such as LogoutCallback write to its tvUserVip view.
 */
package com.zennovio.android.tv.ui.activity;

import utils.AccountManager;
import utils.AccountRequest;
import utils.ApiUrls;
import utils.QrCodeUtil;
import utils.StringResources;

import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennovio.android.tv.ui.custom.CustomTopBar;

import databinding.ActivityMoreBinding;
import databinding.FeedbackBinding;

import lgtv.lvdoui.top.R;

import app.ui.handlers.MoreClickListener;
import app.ui.handlers.MoreLongClickListener;
import app.ui.handlers.MoreSettingsClickListener;
import app.ui.handlers.UserInfoCallback;

import prefs.PrefUtil;

import base.BaseActivity;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public class MoreActivity extends BaseActivity {

    public ActivityMoreBinding binding;
    public String pageType;
    /**
     * Holds the token read from preferences at the most recent onResume, or an empty string if
     * none is stored.
     */
    public String token;

    {
        pageType = "1";
    }

    @Override
    public final ViewBinding getViewBinding() {
        // Every required view is checked in layout order, and the first absent one throws. Views
        // a, b, contact_page, contact_qq, contact_weibo and weixin are only checked for presence
        // and are not kept in the binding.
        View view = getLayoutInflater().inflate(R.layout.activity_more, null, false);
        if ((ImageView) ViewBindings.findChildViewById(view, R.id.a) == null) throw missingView(view, R.id.a);
        CustomTopBar actionBar = (CustomTopBar) ViewBindings.findChildViewById(view, R.id.actionBar);
        if (actionBar == null) throw missingView(view, R.id.actionBar);
        if ((TextView) ViewBindings.findChildViewById(view, R.id.b) == null) throw missingView(view, R.id.b);
        TextView brand = (TextView) ViewBindings.findChildViewById(view, R.id.brand);
        if (brand == null) throw missingView(view, R.id.brand);
        TextView deviceId = (TextView) ViewBindings.findChildViewById(view, R.id.deviceId);
        if (deviceId == null) throw missingView(view, R.id.deviceId);
        FrameLayout essential = (FrameLayout) ViewBindings.findChildViewById(view, R.id.essential);
        if (essential == null) throw missingView(view, R.id.essential);
        View feedbackView = ViewBindings.findChildViewById(view, R.id.feedback_left);
        if (feedbackView == null) throw missingView(view, R.id.feedback_left);

        // Views of the included feedback layout are reported against its own root
        ImageView aboutPic = (ImageView) ViewBindings.findChildViewById(feedbackView, R.id.about_pic);
        if (aboutPic == null) throw missingView(feedbackView, R.id.about_pic);
        if ((TextView) ViewBindings.findChildViewById(feedbackView, R.id.contact_page) == null) throw missingView(feedbackView, R.id.contact_page);
        if ((TextView) ViewBindings.findChildViewById(feedbackView, R.id.contact_qq) == null) throw missingView(feedbackView, R.id.contact_qq);
        if ((TextView) ViewBindings.findChildViewById(feedbackView, R.id.contact_weibo) == null) throw missingView(feedbackView, R.id.contact_weibo);
        TextView page = (TextView) ViewBindings.findChildViewById(feedbackView, R.id.page);
        if (page == null) throw missingView(feedbackView, R.id.page);
        TextView qqGroup = (TextView) ViewBindings.findChildViewById(feedbackView, R.id.qqGroup);
        if (qqGroup == null) throw missingView(feedbackView, R.id.qqGroup);
        TextView weibo = (TextView) ViewBindings.findChildViewById(feedbackView, R.id.weibo);
        if (weibo == null) throw missingView(feedbackView, R.id.weibo);
        if ((LinearLayout) ViewBindings.findChildViewById(feedbackView, R.id.weixin) == null) throw missingView(feedbackView, R.id.weixin);
        // FeedbackBinding keeps only the four views this activity fills in: the QR image and the
        // page, qqGroup and weibo text views.
        FeedbackBinding feedback = new FeedbackBinding((LinearLayout) feedbackView, aboutPic, page, qqGroup, weibo);

        TextView model = (TextView) ViewBindings.findChildViewById(view, R.id.model);
        if (model == null) throw missingView(view, R.id.model);
        FrameLayout setting = (FrameLayout) ViewBindings.findChildViewById(view, R.id.setting);
        if (setting == null) throw missingView(view, R.id.setting);
        FrameLayout sysSettings = (FrameLayout) ViewBindings.findChildViewById(view, R.id.sys_settings);
        if (sysSettings == null) throw missingView(view, R.id.sys_settings);
        TextView tvUserVip = (TextView) ViewBindings.findChildViewById(view, R.id.tv_user_vip);
        if (tvUserVip == null) throw missingView(view, R.id.tv_user_vip);
        FrameLayout update = (FrameLayout) ViewBindings.findChildViewById(view, R.id.update);
        if (update == null) throw missingView(view, R.id.update);
        TextView versionText = (TextView) ViewBindings.findChildViewById(view, R.id.versionText);
        if (versionText == null) throw missingView(view, R.id.versionText);
        return binding = new ActivityMoreBinding((RelativeLayout) view, actionBar, brand, deviceId, essential, feedback,
                model, setting, sysSettings, tvUserVip, update, versionText);
    }

    /**
     * Returns the exception instead of throwing it, so each check can read throw missingView(...)
     * and the branch visibly ends there; the message names the id's resource, resolved against
     * root.
     */
    private static NullPointerException missingView(View root, int id) {
        String resourceName = root.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView() {
        binding.actionBar.setTitleText("个人中心");
        binding.actionBar.setIntroText("显示公告");
        binding.brand.setText(StringResources.getString(R.string.more_brand, Build.BRAND));
        binding.model.setText(StringResources.getString(R.string.more_mode, Build.MODEL));
        // The version shown is a fixed string here and is not read from the package.
        binding.versionText.setText(StringResources.getString(R.string.more_version, "2.1.2240113"));
        binding.deviceId.setText(StringResources.getString(R.string.more_markCode, ApiUrls.getDeviceId()));
        // Contact fields come from preferences with an empty default, so an unset key shows a
        // blank field instead of failing.
        binding.feedback.qqGroup.setText(PrefUtil.getString("adm_group", ""));
        binding.feedback.weibo.setText(PrefUtil.getString("mailbox", ""));
        binding.feedback.page.setText(PrefUtil.getString("website", ""));
        // The QR image is generated from the picture_service_url preference, with the same size
        // arguments as the push screen's code.
        binding.feedback.aboutPic.setImageBitmap(QrCodeUtil.create(PrefUtil.getString("picture_service_url", ""), 250, 1));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Recomputed on every resume so the label reflects a login or logout that happened while
        // another screen was in front.
        String userVipText = AccountManager.isLoggedIn() ? "会员中心" : "您未登录";
        binding.tvUserVip.setText(userVipText);

        String accessToken = PrefUtil.getString("user_token", "");
        token = accessToken;
        AccountRequest accountRequest = new AccountRequest();
        // A new request is sent on each resume with the stored token, which may be empty;
        // UserInfoCallback handles the reply against this activity.
        accountRequest.getUserInfo(accessToken, new UserInfoCallback(this));
    }

    @Override
    public final void initEvent() {
        // Each handler class is shared by two tiles and picks its behaviour from the integer
        // passed here, so changing a selector changes what that tile does; essential also gets a
        // long-click handler with selector 1.
        binding.setting.setOnClickListener(new MoreSettingsClickListener(this, 0));
        binding.update.setOnClickListener(new MoreClickListener(this, 0));
        binding.sysSettings.setOnClickListener(new MoreSettingsClickListener(this, 1));
        binding.essential.setOnClickListener(new MoreClickListener(this, 1));
        binding.essential.setOnLongClickListener(new MoreLongClickListener(this, 1));
    }
}
