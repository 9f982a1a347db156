/*
 * Binds room records to rows that show a loaded photo, the room type and the price prefixed with
 * ￥, shows the button row and hides three tag views. Its two buttons get listeners built on each
 * bind: one holds the view holder and the other holds the room record. Both listeners also hold
 * this adapter, whose context and popUtils fields they can reach.
 */
package com.example.ywt.adapter;

import android.content.Context;
import android.widget.ImageView;

import app.common.core.listener.HotelHolderClickListener;
import app.common.core.listener.HotelItemClickListener;
import app.util.FileOpenUtils;
import app.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.ywt.work.bean.HotelDetailBean;
import com.example.ywt.R;

public class HotelDetailAdpter extends BaseQuickAdapter<HotelDetailBean.DataBean, BaseViewHolder> {

    public Context context;

    public FileOpenUtils popUtils;

    public HotelDetailAdpter(Context context, FileOpenUtils popUtils) {
        super(R.layout.item_business_4);
        this.context = context;
        this.popUtils = popUtils;
    }

    @Override
    public void convert(BaseViewHolder helper, HotelDetailBean.DataBean item) {
        try {
            ImageView imageView = helper.getView(R.id.iv_cover);
            ImageLoader.load(context, item.getRoomPhoto(), imageView);
            helper.setText(R.id.tv_hospital, item.getRoomType());
            // String concatenation accepts null, so a missing price renders as ￥null rather than
            // throwing.
            helper.setText(R.id.tv_price, "￥" + item.getRoomPrice());
            helper.setVisible(R.id.ll_btn, true);
            // The three tag views are hidden for every room, whatever its data.
            helper.setGone(R.id.tv_shouhu, false);
            helper.setGone(R.id.tv_wifi, false);
            helper.setGone(R.id.tv_pin, false);
            helper.setOnClickListener(R.id.tv_yudingnow, new HotelHolderClickListener(this,helper));

            helper.setOnClickListener(R.id.tv_yudingwait, new HotelItemClickListener(this,item));
        } catch (Exception ignored) {

        }
    }
}
