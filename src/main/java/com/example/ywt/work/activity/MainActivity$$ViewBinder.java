/*
 * Fills MainActivity's annotated view fields. bind fetches each required view by id from the
 * finder and casts it into the matching public field. unbind clears the same eight fields.
 */
package com.example.ywt.work.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.example.ywt.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent, and the string passed is the field
        // description used in that failure message.
        view = finder.findRequiredView(source, R.id.fragment_container, "field 'fragmentContainer'");
        // castView converts the found view to the field's declared type, here FrameLayout,
        // reporting the same description if the cast fails.
        target.fragmentContainer = finder.castView(view, R.id.fragment_container, "field 'fragmentContainer'");
        view = finder.findRequiredView(source, R.id.today_tab, "field 'todayTab'");
        target.todayTab = finder.castView(view, R.id.today_tab, "field 'todayTab'");
        view = finder.findRequiredView(source, R.id.record_tab, "field 'recordTab'");
        target.recordTab = finder.castView(view, R.id.record_tab, "field 'recordTab'");
        view = finder.findRequiredView(source, R.id.contact_tab, "field 'contactTab'");
        target.contactTab = finder.castView(view, R.id.contact_tab, "field 'contactTab'");
        view = finder.findRequiredView(source, R.id.settings_tab, "field 'settingsTab'");
        target.settingsTab = finder.castView(view, R.id.settings_tab, "field 'settingsTab'");
        view = finder.findRequiredView(source, R.id.tabs_rg, "field 'tabsRg'");
        target.tabsRg = finder.castView(view, R.id.tabs_rg, "field 'tabsRg'");
        view = finder.findRequiredView(source, R.id.sign_iv, "field 'signIv'");
        target.signIv = finder.castView(view, R.id.sign_iv, "field 'signIv'");
        view = finder.findRequiredView(source, R.id.ll_zulin, "field 'll_zulin'");
        target.ll_zulin = finder.castView(view, R.id.ll_zulin, "field 'll_zulin'");

    }

    @Override
    public void unbind(T target) {
        // Every field set in bind is nulled here, so the activity keeps no references to its views
        // after unbinding.
        target.fragmentContainer = null;
        target.todayTab = null;
        target.recordTab = null;
        target.contactTab = null;
        target.settingsTab = null;
        target.tabsRg = null;
        target.signIv = null;
        target.ll_zulin = null;

    }
}
