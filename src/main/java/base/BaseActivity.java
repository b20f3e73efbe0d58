/*
 * A template for screens. The subclass supplies its binding, and onCreate shows the binding's
 * root, registers with the default event bus, then calls initView before initEvent. The
 * registration is dropped in onDestroy. Back presses go through onBackPress, so a subclass can
 * intercept them and call super to leave.
 */
package base;

import android.app.Activity;
import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import event.RefreshEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of every screen: sets the content from the binding, then runs initView and initEvent, and
 * receives events while it lives.
 */
public abstract class BaseActivity extends Activity {

    public abstract ViewBinding getViewBinding();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getViewBinding is called here, before initView, so the binding must already be able to
        // give its root view at this point.
        setContentView(getViewBinding().getRoot());
        // EventBus throws if the object has no @Subscribe method. onRefreshEvent is that method
        // for every subclass.
        EventBus.getDefault().register(this);
        initView();
        initEvent();
    }

    public void initView() {
    }

    public void initEvent() {
    }

    @Override
    public void onBackPressed() {
        onBackPress();
    }

    public void onBackPress() {
        // Runs the platform's back handling. An override of onBackPress calls this to actually
        // leave.
        super.onBackPressed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
