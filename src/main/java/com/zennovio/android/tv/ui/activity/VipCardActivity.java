/*
 * Runs the card-code redemption screen. getViewBinding inflates the layout and stores the binding,
 * and initView sets the top bar's title and intro text. initEvent wires the send and delete
 * buttons to shared listener classes by index. vipNumberClick builds the code in cardInput one
 * clicked view at a time and writes the whole buffer to the edit text after each click.
 */
package com.zennovio.android.tv.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennovio.android.tv.ui.custom.CustomTopBar;

import lgtv.lvdoui.top.R;

import databinding.VipCardBinding;

import base.BaseActivity;

import click.DeleteClickListener;
import click.PushClickListener;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public class VipCardActivity extends BaseActivity {

    public VipCardBinding binding;
    /**
     * Holds every character entered so far and is the source for the edit text, so text typed
     * straight into the field is overwritten on the next vipNumberClick.
     */
    public final StringBuilder cardInput = new StringBuilder();

    /**
     * Uses the same ordered lookup as the other screens: id tracks the view being sought, so the
     * exception names the first one missing. The root is cast to LinearLayout.
     */
    @Override
    public final ViewBinding getViewBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_vip_card, null, false);
        int id = R.id.actionBar;
        CustomTopBar actionBar = (CustomTopBar) ViewBindings.findChildViewById(view, R.id.actionBar);
        if (actionBar != null) {
            id = R.id.card_editText;
            EditText cardEditText = (EditText) ViewBindings.findChildViewById(view, R.id.card_editText);
            if (cardEditText != null) {
                id = R.id.iv_Cerd;
                LinearLayout cardLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.iv_Cerd);
                if (cardLayout != null) {
                    id = R.id.iv_CerdUrl;
                    ImageView cardImage = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_CerdUrl);
                    if (cardImage != null) {
                        id = R.id.vip_card_delete;
                        TextView deleteButton = (TextView) ViewBindings.findChildViewById(view, R.id.vip_card_delete);
                        if (deleteButton != null) {
                            id = R.id.vipCardSend;
                            TextView sendButton = (TextView) ViewBindings.findChildViewById(view, R.id.vipCardSend);
                            if (sendButton != null) {
                                return binding = new VipCardBinding((LinearLayout) view, actionBar, cardEditText, cardLayout,
                                        cardImage, deleteButton, sendButton, 1);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView() {
        CustomTopBar actionBar = findViewById(R.id.actionBar);
        actionBar.setTitleText("卡密兑换");
        actionBar.setIntroText("您可以从各种渠道获得有效卡密");
    }

    @Override
    public final void initEvent() {
        binding.sendButton.setOnClickListener(new DeleteClickListener(this, 11));
        binding.deleteButton.setOnClickListener(new PushClickListener(this, 8));
    }

    /**
     * Appends the clicked view's tag, so a view tagged "7" adds "7"; a view with no tag appends
     * the text "null", since StringBuilder writes a null object that way.
     */
    public void vipNumberClick(View view) {
        cardInput.append(view.getTag());
        binding.cardEditText.setText(cardInput.toString());
    }
}
