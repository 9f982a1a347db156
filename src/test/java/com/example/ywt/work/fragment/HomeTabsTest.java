/*
 * Robolectric tests that log in against the in-memory gateway, start MainActivity, and check what
 * its home, service and my tabs render and do. Each test seeds or edits gateway data, switches
 * tabs by clicking, then waits with TestSupport.until for rows or images before reading them. The
 * helpers text, click and cart read a row's label, click and let the main looper run, and pop the
 * next started intent. The last test chains the my-tab rows in order, so each check reads the
 * intent or dialog left by the click just before it.
 */
package com.example.ywt.work.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.SpUtils;
import app.widget.RoundCornerDialog;


import cn.jpush.android.api.JPushInterface;

import com.chad.library.adapter.base.BaseViewHolder;

import com.example.ywt.R;
import com.example.ywt.TestSupport;
import com.example.ywt.work.activity.LoginActivity;
import com.example.ywt.work.activity.MainActivity;
import com.example.ywt.work.activity.MainActivityTest;
import com.example.ywt.work.activity.ShopCarActivity;

import gateway.Gateway;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    /**
     * The row is a child index of the RecyclerView, which counts laid-out rows, not adapter
     * positions, so it only reaches rows on screen.
     */
    static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void homeTabListsTypesAndATypeIconListsItsNoticesPinnedFirst() {
        Gateway g = TestSupport.logIn();
        // Gives the third seeded notice the current time, in the same pattern the data uses, so it
        // counts as recent and gets the new badge checked below.
        g.list("notices").get(2).put("publishTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        MainActivity a = MainActivityTest.start();
        RecyclerView types = a.homePageFragment.rvNoticeType;
        // Rows appear only after the list loads, so reading child 0 before there are three would
        // fail.
        TestSupport.until(() -> types.getChildCount() == 3);
        assertEquals("公司公告", text(types, 0, R.id.tv_hospital));
        // Clicking the first type's icon fills rvNotice with the notices of that type.
        types.getChildAt(0).findViewById(R.id.iv_icon).performClick();
        RecyclerView notices = a.homePageFragment.rvNotice;
        TestSupport.until(() -> notices.getChildCount() == 3);
        assertEquals("关于规范派车流程的通知", text(notices, 0, R.id.tv_hospital));
        // The first row shows the pinned mark and the second does not, which proves pinned notices
        // are sorted first.
        assertEquals(View.VISIBLE, notices.getChildAt(0).findViewById(R.id.iv_recommend).getVisibility());
        assertEquals("年度优秀驾驶员表彰", text(notices, 1, R.id.tv_hospital));
        assertEquals(View.GONE, notices.getChildAt(1).findViewById(R.id.iv_recommend).getVisibility());
        // the recent notice's new badge, then the pinned one on the same holder: the badge goes
        BaseViewHolder holder = a.homePageFragment.noticeAdapter.createViewHolder(notices, 0);
        a.homePageFragment.noticeAdapter.bindViewHolder(holder, 1);
        assertEquals(View.VISIBLE, holder.getView(R.id.iv_new).getVisibility());
        a.homePageFragment.noticeAdapter.bindViewHolder(holder, 0);
        assertEquals(View.GONE, holder.getView(R.id.iv_new).getVisibility());
    }

    @Test
    public void serviceTabListsHotelRooms() {
        TestSupport.logIn();
        MainActivity a = MainActivityTest.start();
        a.contactTab.performClick();
        RecyclerView rooms = a.serviceFragment.rvHotel;
        TestSupport.until(() -> rooms.getChildCount() == 3);
        assertEquals("标准间", text(rooms, 0, R.id.tv_hospital));
        assertEquals("￥588", text(rooms, 2, R.id.tv_price));
        // Waits for the cover drawable so the image loading has finished before the click.
        TestSupport.until(() -> ((ImageView) rooms.getChildAt(0).findViewById(R.id.iv_cover)).getDrawable() != null);
        rooms.getChildAt(2).findViewById(R.id.tv_yudingnow).performClick();
        Dialog photo = ShadowDialog.getLatestDialog();
        // The booking button opens a plain photo dialog, not the RoundCornerDialog used elsewhere.
        assertTrue(photo.isShowing() && !(photo instanceof RoundCornerDialog));
        // The enlarged image is the first child of the dialog's content view, and its drawable
        // also arrives later.
        ImageView big = (ImageView) ((ViewGroup) photo.findViewById(android.R.id.content)).getChildAt(0);
        TestSupport.until(() -> big.getDrawable() != null);
    }

    @Test
    public void myTabChecksVersionDialsHotlineOpensCartsAndLogsOut() {
        Gateway g = TestSupport.logIn();
        MainActivity a = MainActivityTest.start();
        a.settingsTab.performClick();
        View my = a.myFragment.getView();
        click(my, R.id.row_version);
        TestSupport.until(() -> "已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        click(my, R.id.row_hotline);
        // An id of 0 makes click press the given view itself, here the second hotline in the
        // dialog.
        click(a.myFragment.phoneDialog.findViewById(R.id.tv_hotline_two), 0);
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13000000002", dial.getData().toString());
        assertFalse(a.myFragment.phoneDialog.isShowing());

        // Each cart row starts ShopCarActivity with its own tag, and cart pops that intent so the
        // next check reads a fresh one.
        click(my, R.id.row_zuche);
        assertEquals("zuche", cart(a));
        click(my, R.id.row_peijian);
        assertEquals("peijian", cart(a));

        Map<String, Object> push = new HashMap<>();
        push.put("regId", JPushInterface.getRegistrationID(a));
        // Puts this device's push registration id under admin, so the assertion at the end can see
        // logout remove it.
        g.map("pushIds").put("admin", push);
        click(my, R.id.row_logout);
        // The cancel button closes the dialog and leaves the access token in place.
        click(a.myFragment.logoutDialog.findViewById(R.id.ll_fugong), 0);
        assertFalse(a.myFragment.logoutDialog.isShowing());
        assertFalse(((String) SpUtils.get("accessToken", "")).isEmpty());
        click(my, R.id.row_logout);
        // The confirm button finishes the activity, starts LoginActivity and clears the stored
        // access token.
        click(a.myFragment.logoutDialog.findViewById(R.id.ll_zuogong), 0);
        TestSupport.until(a::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", SpUtils.get("accessToken", "x"));
        assertFalse(g.map("pushIds").containsKey("admin"));
    }

    /** A click, then the looper idles so the next debounced click is let through. */
    static void click(View view, int id) {
        (id == 0 ? view : view.findViewById(id)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String cart(MainActivity a) {
        // getNextStartedActivity removes the intent it returns, so repeated calls walk through
        // started activities in order.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(ShopCarActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("tag");
    }
}
