/*
 * Wires FuWuFragment's rvHotel to the view R.id.rv_hotel when bind runs, and sets the field back
 * to null in unbind.
 */
package com.example.ywt.work.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.example.ywt.R;

public class FuWuFragment$$ViewBinder<T extends FuWuFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the view is missing. The quoted field text names the field
        // in that failure.
        view = finder.findRequiredView(source, R.id.rv_hotel, "field 'rvHotel'");
        target.rvHotel = finder.castView(view, R.id.rv_hotel, "field 'rvHotel'");
    }

    @Override
    public void unbind(T target) {
        target.rvHotel = null;
    }
}
