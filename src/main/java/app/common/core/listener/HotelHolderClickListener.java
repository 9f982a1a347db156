/*
 * Shows the room photo of whichever row the holder currently displays.
 */
package app.common.core.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.example.ywt.adapter.HotelDetailAdpter;

/**
 * Book-now: shows the photo of the room in this holder's row.
 */
public class HotelHolderClickListener implements View.OnClickListener {

    public final HotelDetailAdpter adapter;
    public final BaseViewHolder holder;

    public HotelHolderClickListener(HotelDetailAdpter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The item is looked up by the holder's position at tap time rather than captured at bind
        // time, so it follows the row if the list shifts.
        adapter.popUtils.showImage(adapter.context, adapter.getItem(holder.getAdapterPosition()).getRoomPhoto());
    }
}
