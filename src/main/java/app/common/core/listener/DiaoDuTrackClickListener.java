/*
 * Track button of a dispatch row. It opens TrackActivity for the row's car, covering the time from
 * check-out to check-in.
 */
package app.common.core.listener;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.example.ywt.adapter.DiaoDuAdapter;
import com.example.ywt.work.activity.TrackActivity;
import com.example.ywt.work.bean.DiaoDuBean2;

import java.util.Date;

/**
 * 轨迹：该车从出库到入库（未入库则到现在）的行程。
 */
public class DiaoDuTrackClickListener implements View.OnClickListener {

    public final DiaoDuAdapter adapter;
    public final DiaoDuBean2.DataBean item;
    public final BaseViewHolder helper;

    public DiaoDuTrackClickListener(DiaoDuAdapter adapter, DiaoDuBean2.DataBean item, BaseViewHolder helper) {
        this.adapter = adapter;
        this.item = item;
        this.helper = helper;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, TrackActivity.class);
        intent.putExtra("tripDeviceID", item.getCarId());
        intent.putExtra("tripOpenTime", item.getOutCarTime());
        // A row not yet checked in has no back time, so the current time, formatted with the
        // adapter's dateFormat, becomes the end of the range.
        intent.putExtra("tripCloseTime", item.getBackCarTime() != null ? item.getBackCarTime() : adapter.dateFormat.format(new Date()));
        adapter.context.startActivity(intent);
    }
}
