/*
 * Binds ShopCarActivity's layout views to its public fields and hooks up the delete button's click
 * handler, then clears those fields on unbind. bind looks up each id in source through the Finder,
 * casts the view to the field's type and stores it on target. unbind sets the same eleven fields
 * back to null.
 */
package com.example.ywt.work.activity;

import android.view.View;

import app.module.common.work.activity.DeleteClickListener;

import butterknife.ButterKnife;

import com.example.ywt.R;

public class ShopCarActivity$$ViewBinder<T extends ShopCarActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is missing from source, and the quoted text names the field
   * in that error. castView uses the same text if the view has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.elv_shopping_car, "field 'elvShoppingCar'");
    target.elvShoppingCar = finder.castView(view, R.id.elv_shopping_car, "field 'elvShoppingCar'");
    view = finder.findRequiredView(source, R.id.iv_select_all, "field 'ivSelectAll'");
    target.ivSelectAll = finder.castView(view, R.id.iv_select_all, "field 'ivSelectAll'");
    view = finder.findRequiredView(source, R.id.ll_select_all, "field 'llSelectAll'");
    target.llSelectAll = finder.castView(view, R.id.ll_select_all, "field 'llSelectAll'");
    // The description for btn_delete also names onViewClicked, because this one view gets both a
    // field and a click listener.
    view = finder.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = finder.castView(view, R.id.btn_delete, "field 'btnDelete'");
    // The listener is set on the found view, which is the same object just stored in btnDelete.
    // DeleteClickListener gets this binder and the target.
    view.setOnClickListener(new DeleteClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice'");
    target.tvTotalPrice = finder.castView(view, R.id.tv_total_price, "field 'tvTotalPrice'");
    view = finder.findRequiredView(source, R.id.rl_total_price, "field 'rlTotalPrice'");
    target.rlTotalPrice = finder.castView(view, R.id.rl_total_price, "field 'rlTotalPrice'");
    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    target.rl = finder.castView(view, R.id.rl, "field 'rl'");
    view = finder.findRequiredView(source, R.id.rl_no_contant, "field 'rlNoContant'");
    target.rlNoContant = finder.castView(view, R.id.rl_no_contant, "field 'rlNoContant'");
    view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.title_bar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.tv_heji, "field 'tvHeji'");
    target.tvHeji = finder.castView(view, R.id.tv_heji, "field 'tvHeji'");
    view = finder.findRequiredView(source, R.id.tv_carnumber, "field 'tvCarnumber'");
    target.tvCarnumber = finder.castView(view, R.id.tv_carnumber, "field 'tvCarnumber'");
  }

  /**
   * Clears every field that bind assigned, in the same order. The click listener set on btn_delete
   * is not removed here.
   */
  @Override public void unbind(T target) {
    target.elvShoppingCar = null;
    target.ivSelectAll = null;
    target.llSelectAll = null;
    target.btnDelete = null;
    target.tvTotalPrice = null;
    target.rlTotalPrice = null;
    target.rl = null;
    target.rlNoContant = null;
    target.titleBar = null;
    target.tvHeji = null;
    target.tvCarnumber = null;
  }
}
