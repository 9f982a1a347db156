/*
 * Binds notice records to rows that show the title and publish time, a pinned badge or a new
 * badge, and an icon chosen by whether the notice path holds an HTML document. A notice counts as
 * new when its publish time falls after the start of the day three days before today, measured in
 * GMT+8.
 */
package com.example.ywt.adapter;

import android.content.Context;
import android.widget.ImageView;

import app.util.DateUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.ywt.work.bean.GongGaoDetailBean;
import com.example.ywt.R;

import java.util.Calendar;
import java.util.TimeZone;

public class GongGaoDetailAdpter extends BaseQuickAdapter<GongGaoDetailBean.DataBean, BaseViewHolder> {

    public Context context;
    public Calendar calendar;
    public int year;
    public int month;
    public int day;

    public GongGaoDetailAdpter(Context context) {
        super(R.layout.item_gonggao_detail);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, GongGaoDetailBean.DataBean item) {
        try {
            helper.setText(R.id.tv_hospital, item.getNoticeTitle());
            helper.setText(R.id.tv_createTime, item.getPublishTime());
            // noticeTop "1" marks a pinned notice: its recommend badge shows and the new badge is
            // hidden, because setGone with false sets the view to GONE.
            if (item.getNoticeTop().equals("1")){
                helper.setVisible(R.id.iv_recommend,true);
                helper.setGone(R.id.iv_new, false);
            }else {
                helper.setGone(R.id.iv_recommend,false);
                // The calendar and date fields are recomputed on each bind, so they always hold
                // today's GMT+8 date as of the latest bind.
                calendar = Calendar.getInstance();
                calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH) + 1;
                day = calendar.get(Calendar.DAY_OF_MONTH);

                // three days before today
                long startTime = DateUtils.parseTime(year + "-" + month + "-" + day)-259200000l;
                // A notice published during the day three days ago lands after the cutoff and
                // shows the badge. One published exactly at midnight of that day equals startTime
                // and does not.
                long endTime = DateUtils.parseTime(item.getPublishTime());
                if (endTime > startTime) {
                    helper.setVisible(R.id.iv_new, true);
                } else {
                    helper.setGone(R.id.iv_new, false);
                }
            }
            ImageView iv = helper.getView(R.id.iv_icon);
            // Any path containing the HTML doctype marker gets the HTML icon; every other path,
            // including an empty one, gets the ppt icon.
            if (item.getNoticePath().contains("<!DOCTYPE html>")){
                iv.setImageResource(R.drawable.icon_gongao_html);
            }else {
                iv.setImageResource(R.drawable.icon_gonggao_ppt);
            }
        } catch (Exception ignored) { }
    }
}
