/*
 * Binds MyFragment2's tvLogout field, then looks up five row views and sets a listener on each
 * one. Every listener is built with this binder and the target fragment.
 */
package com.example.ywt.work.fragment;

import android.view.View;

import app.work.listener.VersionRowClickDelegate;
import app.work.listener.HotlineRowClickDelegate;
import app.work.listener.LogoutRowClickDelegate;
import app.work.listener.ZucheRowClickDelegate;
import app.work.listener.PeijianRowClickDelegate;

import butterknife.ButterKnife;

import com.example.ywt.R;

/**
 * Binds MyFragment2's field and gives each of the five rows a delegate to its onClick.
 */
public class MyFragment2$$ViewBinder<T extends MyFragment2> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // tvLogout must be bound here before MyFragment2.initView sets its click listener.
        view = finder.findRequiredView(source, R.id.tv_logout, "field 'tvLogout'");
        target.tvLogout = finder.castView(view, R.id.tv_logout, "field 'tvLogout'");
        // All five rows share the description "method 'onClick'", which findRequiredView reports
        // if the row's view is missing from the layout.
        view = finder.findRequiredView(source, R.id.row_version, "method 'onClick'");
        view.setOnClickListener(new VersionRowClickDelegate(this, target));
        view = finder.findRequiredView(source, R.id.row_hotline, "method 'onClick'");
        view.setOnClickListener(new HotlineRowClickDelegate(this, target));
        view = finder.findRequiredView(source, R.id.row_logout, "method 'onClick'");
        view.setOnClickListener(new LogoutRowClickDelegate(this, target));
        view = finder.findRequiredView(source, R.id.row_zuche, "method 'onClick'");
        view.setOnClickListener(new ZucheRowClickDelegate(this, target));
        view = finder.findRequiredView(source, R.id.row_peijian, "method 'onClick'");
        view.setOnClickListener(new PeijianRowClickDelegate(this, target));
    }

    /**
     * unbind resets only tvLogout. The row listeners set in bind stay on their views.
     */
    @Override
    public void unbind(T target) {
        target.tvLogout = null;
    }
}
