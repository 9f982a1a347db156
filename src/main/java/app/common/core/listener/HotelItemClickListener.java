/*
 * Shows the photo of the room captured when the row was bound, using the adapter's popup helper
 * and context.
 */
package app.common.core.listener;

import android.view.View;

import com.example.ywt.adapter.HotelDetailAdpter;
import com.example.ywt.work.bean.HotelDetailBean;

/**
 * Shows the photo of this room.
 */
public class HotelItemClickListener implements View.OnClickListener {

    public final HotelDetailAdpter adapter;
    public final HotelDetailBean.DataBean item;

    public HotelItemClickListener(HotelDetailAdpter adapter, HotelDetailBean.DataBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        adapter.popUtils.showImage(adapter.context, item.getRoomPhoto());
    }
}
