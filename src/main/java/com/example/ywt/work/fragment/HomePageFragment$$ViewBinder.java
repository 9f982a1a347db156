/*
 * Wires HomePageFragment's two lists, the notice types and the notices, to their views when bind
 * runs, and sets both fields back to null in unbind.
 */
package com.example.ywt.work.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.example.ywt.R;

public class HomePageFragment$$ViewBinder<T extends HomePageFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the view is absent, so the layout must contain both
        // R.id.rv_notice_type and R.id.rv_notice.
        view = finder.findRequiredView(source, R.id.rv_notice_type, "field 'rvNoticeType'");
        target.rvNoticeType = finder.castView(view, R.id.rv_notice_type, "field 'rvNoticeType'");
        view = finder.findRequiredView(source, R.id.rv_notice, "field 'rvNotice'");
        target.rvNotice = finder.castView(view, R.id.rv_notice, "field 'rvNotice'");
    }

    /**
     * After unbind both fields are null. Any later call that touches the lists would then fail.
     */
    @Override
    public void unbind(T target) {
        target.rvNoticeType = null;
        target.rvNotice = null;
    }
}
