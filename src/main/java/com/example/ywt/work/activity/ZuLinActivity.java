/*
 * Shows a layout whose fragment_container holds a single DiaoDuFragment.
 */
package com.example.ywt.work.activity;

import android.os.Bundle;

import com.example.ywt.R;
import com.example.ywt.base.ThemeActivity;
import com.example.ywt.work.fragment.DiaoDuFragment;

/**
 * 调度管理：承载 DiaoDuFragment。
 */
public class ZuLinActivity extends ThemeActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_zulin;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // After a recreation the FragmentManager restores the fragment by itself. Adding another
        // one here would stack a second DiaoDuFragment in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, new DiaoDuFragment()).commit();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }
}
