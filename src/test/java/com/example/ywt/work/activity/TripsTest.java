/*
 * Tests the trip list, the trip detail screen, and the repair and maintenance record screen, all
 * against the gateway's stored data. track logs in, opens the track screen for device 101 over a
 * one-day window, and waits until both rows have their ratings and the first row has its end
 * address. row forces a fixed measure and layout so the RecyclerView has bound holders to read,
 * and rating returns -1 while a row is still missing. record turns a gateway maintenance record
 * into the screen's bean and opens the detail screen with a query type. colour reads the RGB of a
 * thumbnail's top-left pixel.
 */
package com.example.ywt.work.activity;

import static com.example.ywt.TestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.example.ywt.R;
import com.example.ywt.TestSupport;
import com.example.ywt.view.CustomInputView;
import com.example.ywt.work.bean.QingKuangLuRuWeiBaoBean;

import gateway.Gateway;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TripsTest {

    /** 轨迹 of car 101 for 2024-03-01, until both rows are rated from their tracks. */
    private static ActivityController<TrackActivity> track() {
        TestSupport.logIn();
        ActivityController<TrackActivity> c = Robolectric.buildActivity(TrackActivity.class, new Intent().putExtra("tripDeviceID", "101")
                .putExtra("tripOpenTime", "2024-03-01 00:00:00").putExtra("tripCloseTime", "2024-03-01 23:59:59")).setup();
        TrackActivity a = c.get();
        // The ratings come from each trip's track and the addresses from a lookup, and both arrive
        // later, so all three are polled.
        until(() -> rating(a, 0) == 4f && rating(a, 1) == 2.5f && text(row(a, 0), R.id.tv_endAddress).length() > 0);
        return c;
    }

    private static View row(TrackActivity a, int position) {
        RecyclerView list = a.findViewById(R.id.rv_trips);
        // Without an explicit measure and layout the list may have bound no holders, and the
        // position lookup would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static float rating(TrackActivity a, int position) {
        View row = row(a, position);
        // -1 keeps until polling while the row does not exist yet.
        return row == null ? -1 : ((RatingBar) row.findViewById(R.id.ratingBar)).getRating();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String right(CustomInputView item) {
        return item.getRightTextView().getText().toString();
    }

    @Test
    public void trackListsTheTripsOfTheWindowWithTimesAddressesAndRating() {
        ActivityController<TrackActivity> c = track();
        TrackActivity a = c.get();
        assertEquals(2, a.adapter.getItemCount());
        View first = row(a, 0);
        assertEquals("京A10101", text(first, R.id.tv_carPlateNum));
        assertEquals("行程编号:2024030101", text(first, R.id.tv_bianhao));
        assertEquals("2024-03-01 08:00:00至2024-03-01 09:30:00", text(first, R.id.tv_time));
        // The first trip runs from 08:00 to 09:30, so it took 1 hour 30 minutes.
        assertEquals("耗时:1小时30分0秒", text(first, R.id.tv_haoshi));
        // Addresses are shown as coordinates with six decimals.
        assertEquals("北纬39.904200 东经116.407400 附近", text(first, R.id.tv_startAddress));
        assertEquals("北纬40.050000 东经116.550000 附近", text(first, R.id.tv_endAddress));
        // the second trip started without a GPS fix (0, 0)
        assertEquals("未知地点", text(row(a, 1), R.id.tv_startAddress));
        // a holder rebound to it before the first trip's lookup answers keeps 未知地点
        BaseViewHolder holder = a.adapter.createViewHolder(a.findViewById(R.id.rv_trips), 0);
        // Binding position 0 starts that trip's address lookup; rebinding the same holder to
        // position 1 before idling means the late answer must not overwrite the row.
        a.adapter.bindViewHolder(holder, 0);
        a.adapter.bindViewHolder(holder, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("未知地点", text(holder.itemView, R.id.tv_startAddress));
        c.pause().stop().destroy(); // cancels the two binds' track requests before the next test's gateway
    }

    @Test
    public void tripDetailShowsTheTappedTripAndTheReportedOne() {
        TrackActivity a = track().get();
        // Tapping a row opens the detail screen with that trip in the intent.
        row(a, 1).performClick();
        ActivityController<XingChengTongJiDetailActivity> detail = Robolectric.buildActivity(XingChengTongJiDetailActivity.class,
                shadowOf(a).getNextStartedActivity()).setup();
        XingChengTongJiDetailActivity d = detail.get();
        until(() -> d.endAddressView.getCtenterTextView().length() > 0);
        assertEquals("2024-03-01 14:00:00", right(d.openTimeView));
        assertEquals("0km", right(d.distanceView));
        assertEquals("0.3L", right(d.fuelConsumptionView));
        // The second trip covered no distance, and its average shows as 0 rather than dividing by
        // zero.
        assertEquals("0L/100km", right(d.averageFuelConsumptionView));
        assertEquals("未知地点", d.startAddressView.getCtenterTextView().getText().toString());
        row(a, 0).performClick(); // a second trip delivered to the open screen
        // newIntent hands the other trip to the already open screen, which redraws with it.
        detail.newIntent(shadowOf(a).getNextStartedActivity());
        assertEquals("2024-03-01 08:00:00", right(d.openTimeView));

        // Report mode loads the trip from the gateway by DeviceID and TripID instead of taking it
        // from the intent.
        XingChengTongJiDetailActivity r = Robolectric.buildActivity(XingChengTongJiDetailActivity.class, new Intent()
                .putExtra("type", "Report").putExtra("DeviceID", "101").putExtra("TripID", "2024030101")).setup().get();
        until(() -> r.endAddressView.getCtenterTextView().length() > 0);
        assertEquals("京A10101", r.titleBar.titleView.getText().toString());
        assertEquals("1小时30分0秒", right(r.travelTimeView));
        assertEquals("8L", right(r.fuelConsumptionView));
        assertEquals("100km", right(r.distanceView));
        // 8 L over 100 km gives 8L/100km.
        assertEquals("8L/100km", right(r.averageFuelConsumptionView));
        assertEquals("96km/h", right(r.maxSpeedView));
        assertEquals("2800r/min", right(r.engineSpeedView));
        assertEquals("90度", right(r.coolantTemperatureView));
        assertEquals("3次", right(r.accelerationTimesView));
        assertEquals("5000km", right(r.cumulativeDistanceView));
        assertEquals("2分0秒", right(r.hotCarTimeView));
        assertEquals("北纬39.904200 东经116.407400 附近", r.startAddressView.getCtenterTextView().getText().toString());
        r.titleBar.rightView.performClick();
        Intent next = shadowOf(r).getNextStartedActivity();
        assertEquals(TrackActivity.class.getName(), next.getComponent().getClassName());
        // The right button opens the track screen, with the window ending at the trip's end time.
        assertEquals("2024-03-01 09:30:00", next.getStringExtra("tripCloseTime"));

        XingChengTongJiDetailActivity none = Robolectric.buildActivity(XingChengTongJiDetailActivity.class, new Intent()
                .putExtra("type", "Report").putExtra("DeviceID", "101").putExtra("TripID", "0")).setup().get();
        // TripID "0" matches no trip, so the screen only shows this toast.
        until(() -> "行程不存在".equals(ShadowToast.getTextOfLatestToast()));
        none.titleBar.rightView.performClick(); // no trip, no track to open
        assertNull(shadowOf(none).getNextStartedActivity());
    }

    private static WeiBaoQingKuangLuRuDetailActivity record(int index, String queryType) {
        Gateway g = TestSupport.gateway();
        // Converting to JSON and back through Gson turns the stored map into the bean the screen
        // expects.
        QingKuangLuRuWeiBaoBean.DataBean bean = Gateway.GSON.fromJson(Gateway.GSON.toJson(
                g.list("maintenanceRecords").get(index)), QingKuangLuRuWeiBaoBean.DataBean.class);
        return Robolectric.buildActivity(WeiBaoQingKuangLuRuDetailActivity.class,
                new Intent().putExtra("data", bean).putExtra("query_type", queryType)).setup().get();
    }

    private static int colour(ImageView image) {
        Bitmap bitmap = image.getDrawable() == null ? null : ((BitmapDrawable) image.getDrawable()).getBitmap();
        // The mask drops the alpha byte; 0 stands for a missing bitmap.
        return bitmap == null ? 0 : bitmap.getPixel(0, 0) & 0xFFFFFF;
    }

    @Test
    public void repairAndMaintenanceRecordsShowTheirOwnWordingValuesAndFiles() {
        // Query type "1" gives repair wording and "2" gives maintenance wording, on the same
        // screen.
        WeiBaoQingKuangLuRuDetailActivity w = record(0, "1");
        assertEquals("维修信息录入详情", w.toobar.titleView.getText().toString());
        assertEquals("维修票据图片", w.tv_icname3.getText().toString());
        assertEquals("维修后里程数", w.cvJyhlcs.leftTextView.getText().toString());
        assertEquals("京A10101(1)", right(w.cvCph));
        assertEquals("轿车", right(w.cvCllx));
        assertEquals("汽油", right(w.cvRlzl));
        assertEquals("1.6L", right(w.cvPl));
        assertEquals("12030km", right(w.cvJyhlcs));
        assertEquals("350(元)", right(w.cvWbje));
        assertEquals("更换刹车片", w.remarksEdit.getText().toString());
        assertFalse(w.remarksEdit.isFocusable());
        // The three thumbnails load as distinct solid colours, which tells them apart once loaded.
        until(() -> colour(w.ivBd1) == 0x4CAF50 && colour(w.ivBd2) == 0xFF9800 && colour(w.ivBd3) == 0x2196F3);
        w.ivBd3.performClick();
        // Tapping a thumbnail opens a dialog whose first content child is the enlarged image.
        ImageView file = (ImageView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        until(() -> colour(file) == 0x2196F3);

        // a maintenance record; its plate has no colour, so the plate row keeps the layout's blank, and it has no
        // after-mileage file, so that thumbnail opens nothing
        WeiBaoQingKuangLuRuDetailActivity m = record(1, "2");
        assertEquals("保养信息录入详情", m.toobar.titleView.getText().toString());
        assertEquals("保养详细信息", m.tv_msgname.getText().toString());
        assertEquals("保养金额", m.cvWbje.leftTextView.getText().toString());
        assertEquals("600(元)", right(m.cvWbje));
        assertEquals("", right(m.cvCph));
        assertEquals("越野车", right(m.cvCllx));
        // The latest dialog is kept so the test can show the tap opens neither a new dialog nor an
        // activity.
        Dialog shown = ShadowDialog.getLatestDialog();
        m.ivBd1.performClick();
        assertSame(shown, ShadowDialog.getLatestDialog());
        assertNull(shadowOf(m).getNextStartedActivity());
    }
}
