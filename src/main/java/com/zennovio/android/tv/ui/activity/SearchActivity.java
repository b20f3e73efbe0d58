package com.zennovio.android.tv.ui.activity;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.viewbinding.ViewBinding;

import base.BaseActivity;

import databinding.ActivityKeepBinding;

/** The search screen. */
public class SearchActivity extends BaseActivity {

    public ActivityKeepBinding binding;
    public EditText keyword;

    @Override
    public ViewBinding getViewBinding() {
        return binding = ActivityKeepBinding.inflate(getLayoutInflater(), 4);
    }

    @Override
    public void initView() {
        binding.actionBar.setTitleText("搜索");
        keyword = new EditText(this);
        keyword.setSingleLine(true);
        keyword.setHint("输入关键词");
        keyword.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        keyword.setOnEditorActionListener((view, action, event) -> {
            String text = keyword.getText().toString().trim();
            if (!text.isEmpty()) CollectActivity.start(this, text, false);
            return true;
        });
        binding.root.addView(keyword, 1);
    }
}
