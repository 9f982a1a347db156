/*
 * Hosts a driver form fragment and hands both the submit button and returned activity results to
 * one AddDriverCallback, built in initViews as an AddDriverSubmitListener around that fragment.
 */
package com.example.ywt.work.activity;

import android.content.Intent;
import android.os.Bundle;

import app.work.listener.AddDriverSubmitListener;
import app.work.listener.DriverInfoFragment;

import com.example.ywt.R;
import com.example.ywt.base.ThemeActivity;

/**
 * 添加驾驶员：承载 DriverInfoFragment，提交与相册结果交给 AddDriverCallback。
 */
public class AddDriverActivity extends ThemeActivity {

    public AddDriverCallback callback;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_driver;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The fragment is looked up by id, so the layout must already hold fragment_driver; a
        // fragment of another type there fails the cast.
        callback = new AddDriverSubmitListener((DriverInfoFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_driver));
        findViewById(R.id.btn_submit).setOnClickListener(v -> callback.submit());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results reach the callback after the base call, so initViews must have run first; before
        // that, callback is null.
        callback.onActivityResult(requestCode, resultCode, data);
    }

    public interface AddDriverCallback {
        void submit();

        void onActivityResult(int requestCode, int resultCode, Intent data);
    }
}
