package com.example.ywt.work.fragment;

import android.view.View;

import app.work.listener.FragmentClickDelegate;
import app.work.listener.FragmentClickDelegate2;
import app.work.listener.FragmentClickDelegate3;
import app.work.listener.FragmentClickDelegate4;
import app.work.listener.FragmentClickDelegate5;

import butterknife.ButterKnife;

import com.example.ywt.R;

/**
 * Binds MyFragment2's field and gives each of the five rows a delegate to its onClick.
 */
public class MyFragment2$$ViewBinder<T extends MyFragment2> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_logout, "field 'tvLogout'");
        target.tvLogout = finder.castView(view, R.id.tv_logout, "field 'tvLogout'");
        view = finder.findRequiredView(source, R.id.row_version, "method 'onClick'");
        view.setOnClickListener(new FragmentClickDelegate(this, target));
        view = finder.findRequiredView(source, R.id.row_hotline, "method 'onClick'");
        view.setOnClickListener(new FragmentClickDelegate2(this, target));
        view = finder.findRequiredView(source, R.id.row_logout, "method 'onClick'");
        view.setOnClickListener(new FragmentClickDelegate3(this, target));
        view = finder.findRequiredView(source, R.id.row_zuche, "method 'onClick'");
        view.setOnClickListener(new FragmentClickDelegate4(this, target));
        view = finder.findRequiredView(source, R.id.row_peijian, "method 'onClick'");
        view.setOnClickListener(new FragmentClickDelegate5(this, target));
    }

    @Override
    public void unbind(T target) {
        target.tvLogout = null;
    }
}
