/*
 * A debounced click listener that keeps the fragment and its view binder; each click it accepts
 * hands the clicked view, unchanged, to the fragment's shared onViewClicked handler.
 */
package app.work.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.example.ywt.work.fragment.DiaoDuFragment;
import com.example.ywt.work.fragment.DiaoDuFragment$$ViewBinder;

/**
 * 用车区域筛选（ll_quyu）的点击，交给 onViewClicked。
 */
public class QuyuClickListener extends DebouncingOnClickListener {
    public final DiaoDuFragment$$ViewBinder binder;
    public final DiaoDuFragment fragment;

    public QuyuClickListener(DiaoDuFragment$$ViewBinder binder, DiaoDuFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    /**
     * ButterKnife calls doClick only while its shared static flag is set, then clears it until a
     * posted task sets it again, so quick repeat taps on debounced views are dropped.
     */
    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
