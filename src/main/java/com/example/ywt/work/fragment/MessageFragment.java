package com.example.ywt.work.fragment;

import android.os.Bundle;

import app.base.BaseFragment;

import com.example.ywt.R;

/**
 * 消息: a tab that is only shown and hidden.
 */
public class MessageFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }
}
