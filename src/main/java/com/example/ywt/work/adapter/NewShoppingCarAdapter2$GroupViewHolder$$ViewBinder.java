/*
 * Connects a GroupViewHolder's four fields (select icon, shop name, clickable row layout and
 * driver label) to one shop row, and clears them again on unbind. Each view is found by resource
 * id, and the Finder fails with the quoted field description if the view is missing.
 */
package com.example.ywt.work.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class NewShoppingCarAdapter2$GroupViewHolder$$ViewBinder<T extends NewShoppingCarAdapter2.GroupViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131231338, "field 'ivSelect'");
    target.ivSelect = finder.castView(view, 2131231338, "field 'ivSelect'");
    view = finder.findRequiredView(source, 2131232072, "field 'tvStoreName'");
    target.tvStoreName = finder.castView(view, 2131232072, "field 'tvStoreName'");
    view = finder.findRequiredView(source, 2131231392, "field 'll'");
    target.ll = finder.castView(view, 2131231392, "field 'll'");
    view = finder.findRequiredView(source, 2131232060, "field 'tv_select_driver'");
    target.tv_select_driver = finder.castView(view, 2131232060, "field 'tv_select_driver'");
  }

  @Override
  public void unbind(T target) {
    // These are the same four fields bind assigns, each set back to null.
    target.ivSelect = null;
    target.tvStoreName = null;
    target.ll = null;
    target.tv_select_driver = null;
  }
}
