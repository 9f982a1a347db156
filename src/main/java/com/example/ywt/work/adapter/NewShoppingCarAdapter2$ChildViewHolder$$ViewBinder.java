/*
 * Connects a ChildViewHolder's eleven view fields to the views of one goods row and later detaches
 * them. bind looks up each view in the source by its resource id through the ButterKnife Finder
 * and casts it to the field's type. unbind sets every field back to null, so the holder stops
 * referencing that row's views.
 */
package com.example.ywt.work.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * The bound type T may be ChildViewHolder or any subclass of it, and bind writes straight to its
 * package-visible fields.
 */
public class NewShoppingCarAdapter2$ChildViewHolder$$ViewBinder<T extends NewShoppingCarAdapter2.ChildViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. findRequiredView fails with the quoted field
    // description when the id is missing from the layout, so a layout without any of these views
    // fails here rather than later with a null field.
    View view;
    view = finder.findRequiredView(source, 2131231338, "field 'ivSelect'");
    target.ivSelect = finder.castView(view, 2131231338, "field 'ivSelect'");
    view = finder.findRequiredView(source, 2131231322, "field 'ivPhoto'");
    target.ivPhoto = finder.castView(view, 2131231322, "field 'ivPhoto'");
    view = finder.findRequiredView(source, 2131232022, "field 'tv_name'");
    target.tv_name = finder.castView(view, 2131232022, "field 'tv_name'");
    view = finder.findRequiredView(source, 2131230878, "field 'car_type'");
    target.car_type = finder.castView(view, 2131230878, "field 'car_type'");
    view = finder.findRequiredView(source, 2131231937, "field 'tv_companyName'");
    target.tv_companyName = finder.castView(view, 2131231937, "field 'tv_companyName'");
    view = finder.findRequiredView(source, 2131232043, "field 'tvPriceValue'");
    target.tvPriceValue = finder.castView(view, 2131232043, "field 'tvPriceValue'");
    view = finder.findRequiredView(source, 2131232055, "field 'tv_rijun'");
    target.tv_rijun = finder.castView(view, 2131232055, "field 'tv_rijun'");
    view = finder.findRequiredView(source, 2131231296, "field 'ivEditSubtract'");
    target.ivEditSubtract = finder.castView(view, 2131231296, "field 'ivEditSubtract'");
    view = finder.findRequiredView(source, 2131231957, "field 'tvEditBuyNumber'");
    target.tvEditBuyNumber = finder.castView(view, 2131231957, "field 'tvEditBuyNumber'");
    view = finder.findRequiredView(source, 2131231295, "field 'ivEditAdd'");
    target.ivEditAdd = finder.castView(view, 2131231295, "field 'ivEditAdd'");
    // viewLast is declared as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, 2131232160, "field 'viewLast'");
    target.viewLast = view;
  }

  @Override
  public void unbind(T target) {
    // unbind mirrors bind field for field, so a field added to bind also needs to be cleared here
    // or the holder keeps the old view.
    target.ivSelect = null;
    target.ivPhoto = null;
    target.tv_name = null;
    target.car_type = null;
    target.tv_companyName = null;
    target.tvPriceValue = null;
    target.tv_rijun = null;
    target.ivEditSubtract = null;
    target.tvEditBuyNumber = null;
    target.ivEditAdd = null;
    target.viewLast = null;
  }
}
