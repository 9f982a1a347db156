/*
 * Base screen for the app. onCreate sets the layout from getLayoutId, binds Butter Knife views,
 * registers with EventBus, then calls initViews and initData in that order, and onDestroy
 * unregisters. It also owns a static loading dialog that all screens share.
 */
package com.example.ywt.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.example.ywt.work.bean.PointLatLngBean;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;

public abstract class ThemeActivity extends RxFragmentActivity {
    /**
     * Static, so at most one loading dialog exists at a time across activities; showLoading closes
     * any earlier one first.
     */
    private static ProgressDialog loadingDialog;

    public abstract int getLayoutId();

    public abstract void initViews(Bundle savedInstanceState);

    public abstract void initData(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding comes before initViews, so fields bound by Butter Knife are already set when
        // subclasses use them.
        ButterKnife.bind(this);
        // EventBus refuses to register a class without a @Subscribe method; onEvent supplies one
        // even when a subclass adds none.
        EventBus.getDefault().register(this);
        initViews(savedInstanceState);
        initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** 定位点事件; 需要的页面覆盖它 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PointLatLngBean event) {
    }

    public View findView(int id) {
        return findViewById(id);
    }

    public static void showLoading(Context context) {
        dismissLoading();
        loadingDialog = ProgressDialog.show(context, null, null);
    }

    public static void dismissLoading() {
        // The null check makes repeated calls harmless, and clearing the field stops a second
        // dismiss of the same dialog.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
