/*
 * Passes the bottom button's click to ShopCarActivity.onViewClicked through ButterKnife's
 * DebouncingOnClickListener. That class calls doClick and drops further clicks until it enables
 * itself again.
 */
package app.module.common.work.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.example.ywt.work.activity.ShopCarActivity;
import com.example.ywt.work.activity.ShopCarActivity$$ViewBinder;

/**
 * The bottom button's click, bound by ShopCarActivity$$ViewBinder, goes to onViewClicked.
 */
public class DeleteClickListener extends DebouncingOnClickListener {
    public final ShopCarActivity$$ViewBinder binder;
    public final ShopCarActivity activity;

    public DeleteClickListener(ShopCarActivity$$ViewBinder binder, ShopCarActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // onViewClicked receives the clicked view itself, so it can tell which bound view fired.
        activity.onViewClicked(view);
    }
}
