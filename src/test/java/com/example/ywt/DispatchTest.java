/*
 * Drives the dispatch list screen, ZuLinActivity with its DiaoDuFragment, under Robolectric
 * against the seed data of a freshly logged-in Gateway. It covers filters and paging, date bounds,
 * row actions, the detail screen, retry after a failed load and permission gating. Each test sets
 * g, then opens the screen. The helpers find rows by their tv_carTitle text, work dialogs through
 * ShadowDialog's latest dialog and the option popup through FileOpenUtils.popupWindow, and poll
 * with TestSupport.until until loads finish. dispatch reads the Gateway's stored records, so a
 * test can check what an action sent.
 */
package com.example.ywt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.FileOpenUtils;
import app.util.SpUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.example.ywt.view.CustomInputView;
import com.example.ywt.work.activity.DiaoDuDetailActivity;
import com.example.ywt.work.activity.TrackActivity;
import com.example.ywt.work.activity.ZuLinActivity;
import com.example.ywt.work.fragment.DiaoDuFragment;


import gateway.Gateway;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The 4000dp-tall screen lets the RecyclerView lay out all twelve seed rows at once, so row() can
 * find any of them among its attached children.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h4000dp")
public class DispatchTest {
    /**
     * Set by each test before the screen opens; dispatch() reads its dispatches list.
     */
    Gateway g;
    ZuLinActivity activity;
    DiaoDuFragment fragment;

    /** Opens the dispatch screen as the logged-in seed user and waits for the list. */
    void open() {
        // The first load starts with the screen, and open() returns only once all twelve seed rows
        // are laid out.
        activity = Robolectric.buildActivity(ZuLinActivity.class).setup().get();
        fragment = (DiaoDuFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        waitRows(12);
    }

    void waitRows(int n) {
        // All four conditions are needed: the adapter count can reach n before the RecyclerView
        // has laid out its children, and row() reads children, not adapter items.
        TestSupport.until(() -> fragment.rvChexing.getVisibility() == View.VISIBLE && fragment.adapter.getItemCount() == n
                && fragment.rvChexing.getChildCount() == n && !fragment.rvChexing.isLayoutRequested());
    }

    View row(String title) {
        for (int i = 0; i < fragment.rvChexing.getChildCount(); i++) {
            View row = fragment.rvChexing.getChildAt(i);
            // Only attached children are searched, so a title that is not on screen gives null.
            if (text(row, R.id.tv_carTitle).equals(title)) {
                return row;
            }
        }
        return null;
    }

    /** Waits until the row titled title shows value in view id (rows are bound anew on each reload). */
    void waitText(String title, int id, String value) {
        // The row is looked up afresh on every poll instead of being held, so the check follows
        // whichever child carries the title now.
        TestSupport.until(() -> row(title) != null && text(row(title), id).equals(value));
    }

    static View dialogView(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    /**
     * Clicks an entry of the latest AlertDialog's list by position. rowActionsChangeTheDispatch
     * calls it twice for two lists in a row.
     */
    static void choose(int position) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, position, position);
    }

    static void type(int id, String value) {
        ((CustomInputView) dialogView(id)).getEditTextView().setText(value);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static boolean shown(View parent, int id) {
        return parent.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Searches the Gateway's dispatches one by one for the id; returns null when none has it.
     */
    Map<String, Object> dispatch(String id) {
        for (Map<String, Object> d : g.list("dispatches")) {
            if (d.get("id").equals(id)) {
                return d;
            }
        }
        return null;
    }

    /** Clicks the option titled value in the option popup. */
    void pick(String value) {
        // The option text may not be in the popup yet, so the test waits for it before clicking.
        TestSupport.until(() -> find(FileOpenUtils.popupWindow.getContentView(), value) != null);
        View item = find(FileOpenUtils.popupWindow.getContentView(), value);
        // Climbs from the matching TextView to the RecyclerView's direct child, the item view, and
        // clicks that.
        while (!(item.getParent() instanceof RecyclerView)) {
            item = (View) item.getParent();
        }
        item.performClick();
    }

    /**
     * Searches depth-first and returns the first TextView whose whole text equals text, or null.
     */
    static View find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    void pull() {
        // All three events share one timestamp. The 390px drag from y=10 to y=400 on
        // smartRefreshLayout acts as a pull, after which the list reloads with the filters as they
        // stand.
        long t = SystemClock.uptimeMillis();
        View layout = fragment.smartRefreshLayout;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 400, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 400, 0));
    }

    // The company's own dispatches, two pages; the state, plate, type, area and unit filters, and the reset.
    @Test
    public void listFiltersAndPages() {
        g = TestSupport.logIn();
        open();
        assertEquals("审批中", text(row("市区公务用车"), R.id.tv_stutas));
        assertEquals("未添加", text(row("郊区调研"), R.id.tv_phone));
        // 已通过 with no car, bound to a row that showed 停放地点 before: no parking place to ask for
        BaseViewHolder fresh = fragment.adapter.createViewHolder(fragment.rvChexing, 0);
        fragment.adapter.bindViewHolder(fresh, fragment.rvChexing.getChildAdapterPosition(row("机场接送")));
        // One holder is bound first to 机场接送, which shows tv_tfd, then to 郊区调研. The second bind
        // must hide tv_tfd again instead of keeping the recycled view's state.
        assertTrue(shown(fresh.itemView, R.id.tv_tfd));
        fragment.adapter.bindViewHolder(fresh, fragment.rvChexing.getChildAdapterPosition(row("郊区调研")));
        assertTrue(!shown(fresh.itemView, R.id.tv_tfd));

        fragment.llState.performClick();
        // State 已完成 leaves 4 of the 12 seed rows, and adding the plate part 10103 plus a pull
        // narrows them to 2.
        pick("已完成");
        waitRows(4);
        assertEquals("已完成", fragment.tvState.getText().toString());
        fragment.etCarNum.setText("10103");
        pull();
        waitRows(2);
        assertEquals("京A10103", text(row("项目验收"), R.id.tv_carNum));

        // btnSearch resets the filters: the plate field empties and all 12 rows return.
        fragment.btnSearch.performClick();
        waitRows(12);
        assertEquals("", fragment.etCarNum.getText().toString());

        fragment.llPaiche.performClick();
        // Type 统管车辆派车管理 leaves one row. After a reset, area 市外 gives 4 rows, and unit 财务部 together
        // with it gives 2.
        pick("统管车辆派车管理");
        waitRows(1);
        fragment.btnSearch.performClick();
        waitRows(12);
        fragment.llQuyu.performClick();
        pick("市外");
        waitRows(4);
        fragment.etYcdw.setText("财务部");
        pull();
        waitRows(2);
    }

    // Start and end dates bound the creation time; the end date takes in its whole day (d4 at 15:00).
    @Test
    public void datesBoundTheList() {
        g = TestSupport.logIn();
        open();
        fragment.llStartTime.performClick();
        DatePickerDialog start = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 1 is February, shown as 2024-02-15.
        start.updateDate(2024, 1, 15);
        start.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.until(() -> fragment.tvStartTime.getText().toString().equals("2024-02-15"));
        fragment.llEndtime.performClick();
        DatePickerDialog end = (DatePickerDialog) ShadowDialog.getLatestDialog();
        end.updateDate(2024, 1, 17);
        end.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the end date reloads the list. The 15th through the whole of the 17th holds 3
        // rows.
        waitRows(3);
        assertEquals("2024-02-17", fragment.tvEndtime.getText().toString());
    }

    // 入库 with its two dialogs, 出库, the parking place entered at 入库, 撤销, add-car and 轨迹.
    @Test
    public void rowActionsChangeTheDispatch() {
        g = TestSupport.logIn();
        open();
        // tv_chuku on 会议用车 opens a dialog for mileage, fuel and parking place. Confirming it opens
        // a second dialog with the bridge fee, and a second confirm finishes the row.
        row("会议用车").findViewById(R.id.tv_chuku).performClick();
        type(R.id.cv_mileage, "1200");
        type(R.id.cv_fuelGauge, "50");
        type(R.id.cv_currentPath, "一号车库");
        dialogView(R.id.ll_zuogong).performClick();
        TestSupport.until(() -> dialogView(R.id.cv_bridgeFee) != null);
        type(R.id.cv_bridgeFee, "20");
        dialogView(R.id.ll_zuogong).performClick();
        // The row turns 已完成, and the Gateway's d4 holds the fee as the string "20".
        waitText("会议用车", R.id.tv_stutas, "已完成");
        assertEquals("20", dispatch("d4").get("bridgeFee"));

        row("机场接送").findViewById(R.id.tv_chuku).performClick();
        waitText("机场接送", R.id.tv_chuku, "入库");
        // tv_chuku on 机场接送 turns the button into 入库 and sets d2's newDispatchStatus to 5.
        assertEquals(5, ((Number) dispatch("d2").get("newDispatchStatus")).intValue());
        row("机场接送").findViewById(R.id.tv_tfd).performClick();
        TestSupport.until(() -> dialogView(R.id.cv_currentPath) != null);
        // The tv_tfd dialog must show 一号车库, the parking place entered at the earlier 入库.
        assertEquals("一号车库", ((CustomInputView) dialogView(R.id.cv_currentPath)).getRightTextView().getText().toString());
        dialogView(R.id.ll_zuogong).performClick();

        row("机场接送").findViewById(R.id.tv_chexiao).performClick();
        // Confirming the 撤销 dialog turns the row's state into 已撤销.
        dialogView(R.id.ll_zuogong).performClick();
        waitText("机场接送", R.id.tv_stutas, "已撤销");

        row("郊区调研").findViewById(R.id.tv_addCarNumber).performClick();
        TestSupport.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getListView() != null);
        // Positions 0 and 1 are chosen from the two lists. Afterwards the row shows 京A10101 and
        // tv_chuku, and d3 names 李师傅 as driver.
        choose(0);
        choose(1);
        waitText("郊区调研", R.id.tv_carNum, "京A10101");
        assertTrue(shown(row("郊区调研"), R.id.tv_chuku));
        assertEquals("李师傅", dispatch("d3").get("driverName"));

        row("下乡检查").findViewById(R.id.tv_guiji).performClick();
        // tv_guiji starts TrackActivity with the device id and the trip's open and close times as
        // extras.
        Intent track = shadowOf(activity).getNextStartedActivity();
        assertEquals(TrackActivity.class.getName(), track.getComponent().getClassName());
        assertEquals("101", track.getStringExtra("tripDeviceID"));
        assertEquals("2024-03-01 07:00:00", track.getStringExtra("tripOpenTime"));
        assertEquals("2024-03-01 18:00:00", track.getStringExtra("tripCloseTime"));
    }

    // A row opens its detail.
    @Test
    public void rowOpensDetail() {
        g = TestSupport.logIn();
        open();
        row("下乡检查").performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The captured Intent is fed to DiaoDuDetailActivity, whose title and message must show
        // the dispatch.
        DiaoDuDetailActivity detail = Robolectric.buildActivity(DiaoDuDetailActivity.class, intent).setup().get();
        assertEquals("下乡检查", text(detail.getWindow().getDecorView(), R.id.title));
        assertTrue(text(detail.getWindow().getDecorView(), R.id.message).contains("京A10101"));
    }

    // A failed load offers a retry; the retry resets the filters, all but a unified-only user's type, and loads again.
    @Test
    public void failedLoadOffersRetry() throws Exception {
        g = TestSupport.logIn();
        SpUtils.put("roles", "dispatch_unified");
        // The list load is expected to fail while dispatches is missing. The record is put back
        // while holding g's lock, and only then is retry clicked.
        Object dispatches = g.data.remove("dispatches");
        activity = Robolectric.buildActivity(ZuLinActivity.class).setup().get();
        fragment = (DiaoDuFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        TestSupport.until(() -> find(fragment.getView(), "加载失败，点击重试") != null
                && find(fragment.getView(), "加载失败，点击重试").isShown());
        synchronized (g) {
            g.data.put("dispatches", dispatches);
        }
        find(fragment.getView(), "加载失败，点击重试").performClick();
        // One row, the single 统管 dispatch, comes back rather than twelve.
        waitRows(1);
    }

    // A unified-only user: the platform permissions gate the rows, and search keeps the 统管 list.
    @Test
    public void unifiedOnlyUserKeepsItsTypeAndPlatformRights() {
        g = TestSupport.logIn();
        SpUtils.put("roles", "dispatch_unified");
        SpUtils.put("permissions", "dis_dispatchPlatform_trajectory");
        // d13 is set to newDispatchStatus 6 before the screen opens. With only
        // dis_dispatchPlatform_trajectory granted, its tv_guiji must still show.
        dispatch("d13").put("newDispatchStatus", 6);
        activity = Robolectric.buildActivity(ZuLinActivity.class).setup().get();
        fragment = (DiaoDuFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        waitRows(1);
        assertTrue(shown(row("统管车辆调拨"), R.id.tv_guiji));
        fragment.btnSearch.performClick();
        assertEquals("统管车辆派车管理", fragment.tvPaiche.getText().toString());
        // After search the type stays 统管车辆派车管理 and dispatchStatus is "2". The reload's loading
        // dialog must then close.
        assertEquals("2", fragment.dispatchStatus);
        TestSupport.until(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    // Without the dis_* permissions the rows keep only the buttons no permission gates.
    @Test
    public void buttonsNeedPermissions() {
        g = TestSupport.logIn();
        // An empty permission string grants nothing: tv_chexiao stays visible, while tv_chuku,
        // tv_addCarNumber and tv_guiji are hidden.
        SpUtils.put("permissions", "");
        open();
        assertTrue(shown(row("机场接送"), R.id.tv_chexiao));
        assertTrue(!shown(row("机场接送"), R.id.tv_chuku));
        assertTrue(!shown(row("郊区调研"), R.id.tv_addCarNumber));
        assertTrue(!shown(row("下乡检查"), R.id.tv_guiji));
    }
}
