/*
 * Forwards debounced clicks on the start-date row to the dispatch fragment, keeping both the view
 * binder and the fragment it was built with.
 */
package app.work.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.example.ywt.work.fragment.DiaoDuFragment;
import com.example.ywt.work.fragment.DiaoDuFragment$$ViewBinder;

/**
 * 开始日期（ll_startTime）的点击，交给 onViewClicked。
 */
public class StartTimeClickListener extends DebouncingOnClickListener {
    public final DiaoDuFragment$$ViewBinder binder;
    public final DiaoDuFragment fragment;

    public StartTimeClickListener(DiaoDuFragment$$ViewBinder binder, DiaoDuFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is passed on as is, so onViewClicked must tell this row from other rows
        // by that view.
        fragment.onViewClicked(view);
    }
}
