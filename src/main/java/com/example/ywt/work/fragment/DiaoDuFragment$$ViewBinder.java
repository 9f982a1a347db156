/*
 * Binds the fragment's view fields by looking each one up by id in the given source and casting it
 * to the field's type, and attaches click listeners to the five filter rows and the search button.
 * bind must run before the fragment touches any of these fields. unbind clears every field it set,
 * so the fragment holds no view references until bind runs again.
 */
package com.example.ywt.work.fragment;

import android.view.View;

import app.work.listener.EndTimeClickListener;
import app.work.listener.PaicheClickListener;
import app.work.listener.QuyuClickListener;
import app.work.listener.SearchClickListener;
import app.work.listener.StartTimeClickListener;
import app.work.listener.StateClickListener;

import butterknife.ButterKnife;

/**
 * T is bounded by DiaoDuFragment, so the binder can write the fragment's public view fields
 * directly, and it also accepts any subclass of it.
 */
public class DiaoDuFragment$$ViewBinder<T extends com.example.ywt.work.fragment.DiaoDuFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step looks a view up and stores it. For a clickable row it then sets a listener on that
   * same view. The shared view variable is overwritten by the next lookup, so each listener line
   * must stay right after its own lookup. The quoted description names the field, and the method
   * where there is one, in the failure message when a required view is absent from source.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131231177, "field 'etCompany'");
    target.etCompany = finder.castView(view, 2131231177, "field 'etCompany'");
    view = finder.findRequiredView(source, 2131231196, "field 'etYcdw'");
    target.etYcdw = finder.castView(view, 2131231196, "field 'etYcdw'");
    view = finder.findRequiredView(source, 2131231175, "field 'etCarNum'");
    target.etCarNum = finder.castView(view, 2131231175, "field 'etCarNum'");
    view = finder.findRequiredView(source, 2131231713, "field 'rvChexing'");
    target.rvChexing = finder.castView(view, 2131231713, "field 'rvChexing'");
    view = finder.findRequiredView(source, 2131231813, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = finder.castView(view, 2131231813, "field 'smartRefreshLayout'");
    view = finder.findRequiredView(source, 2131232032, "field 'tvPaiche'");
    target.tvPaiche = finder.castView(view, 2131232032, "field 'tvPaiche'");
    view = finder.findRequiredView(source, 2131231320, "field 'ivPaiche'");
    target.ivPaiche = finder.castView(view, 2131231320, "field 'ivPaiche'");
    // The description also mentions onViewClicked because this row both fills a field and takes a
    // click listener. The same pattern repeats for the area, state, start-time, end-time and
    // search views.
    view = finder.findRequiredView(source, 2131231429, "field 'llPaiche' and method 'onViewClicked'");
    target.llPaiche = finder.castView(view, 2131231429, "field 'llPaiche'");
    // The listener gets both the binder and the target fragment, the same pair passed to every
    // other click listener set in bind.
    view.setOnClickListener(new PaicheClickListener(this,target));
    view = finder.findRequiredView(source, 2131232047, "field 'tvQuyu'");
    target.tvQuyu = finder.castView(view, 2131232047, "field 'tvQuyu'");
    view = finder.findRequiredView(source, 2131231331, "field 'ivQuyu'");
    target.ivQuyu = finder.castView(view, 2131231331, "field 'ivQuyu'");
    view = finder.findRequiredView(source, 2131231437, "field 'llQuyu' and method 'onViewClicked'");
    target.llQuyu = finder.castView(view, 2131231437, "field 'llQuyu'");
    view.setOnClickListener(new QuyuClickListener(this,target));
    view = finder.findRequiredView(source, 2131232071, "field 'tvState'");
    target.tvState = finder.castView(view, 2131232071, "field 'tvState'");
    view = finder.findRequiredView(source, 2131231346, "field 'ivState'");
    target.ivState = finder.castView(view, 2131231346, "field 'ivState'");
    view = finder.findRequiredView(source, 2131231453, "field 'llState' and method 'onViewClicked'");
    target.llState = finder.castView(view, 2131231453, "field 'llState'");
    view.setOnClickListener(new StateClickListener(this,target));
    view = finder.findRequiredView(source, 2131232070, "field 'tvStartTime'");
    target.tvStartTime = finder.castView(view, 2131232070, "field 'tvStartTime'");
    view = finder.findRequiredView(source, 2131231345, "field 'ivStartTime'");
    target.ivStartTime = finder.castView(view, 2131231345, "field 'ivStartTime'");
    view = finder.findRequiredView(source, 2131231452, "field 'llStartTime' and method 'onViewClicked'");
    target.llStartTime = finder.castView(view, 2131231452, "field 'llStartTime'");
    view.setOnClickListener(new StartTimeClickListener(this,target));
    view = finder.findRequiredView(source, 2131231961, "field 'tvEndtime'");
    target.tvEndtime = finder.castView(view, 2131231961, "field 'tvEndtime'");
    view = finder.findRequiredView(source, 2131231299, "field 'ivEndtime'");
    target.ivEndtime = finder.castView(view, 2131231299, "field 'ivEndtime'");
    view = finder.findRequiredView(source, 2131231410, "field 'llEndtime' and method 'onViewClicked'");
    target.llEndtime = finder.castView(view, 2131231410, "field 'llEndtime'");
    view.setOnClickListener(new EndTimeClickListener(this,target));
    // llSelect is only stored; it gets no click listener here.
    view = finder.findRequiredView(source, 2131231443, "field 'llSelect'");
    target.llSelect = finder.castView(view, 2131231443, "field 'llSelect'");
    view = finder.findRequiredView(source, 2131230859, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = finder.castView(view, 2131230859, "field 'btnSearch'");
    view.setOnClickListener(new SearchClickListener(this,target));
  }

  /**
   * Sets back to null every field that bind assigned, in the same order. The click listeners
   * already placed on the views are not removed here.
   */
  @Override public void unbind(T target) {
    target.etCompany = null;
    target.etYcdw = null;
    target.etCarNum = null;
    target.rvChexing = null;
    target.smartRefreshLayout = null;
    target.tvPaiche = null;
    target.ivPaiche = null;
    target.llPaiche = null;
    target.tvQuyu = null;
    target.ivQuyu = null;
    target.llQuyu = null;
    target.tvState = null;
    target.ivState = null;
    target.llState = null;
    target.tvStartTime = null;
    target.ivStartTime = null;
    target.llStartTime = null;
    target.tvEndtime = null;
    target.ivEndtime = null;
    target.llEndtime = null;
    target.llSelect = null;
    target.btnSearch = null;
  }
}
