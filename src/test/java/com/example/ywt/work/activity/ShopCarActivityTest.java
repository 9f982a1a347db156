/*
 * Tests the cart screen in its two modes, selected by the tag extra: rental ("zuche") and parts
 * ("peijian"). setUp logs in and seeds SpUtils with each cart and its matching base list. open
 * builds the screen with the tag. row finds the n-th view with a given id across the expandable
 * list's visible rows. stored parses a saved list back with Gateway.GSON. The tests cover counts
 * and totals, picking a driver, checking out to the gateway, deleting items, and editing
 * quantities, which are saved when the screen is destroyed.
 */
package com.example.ywt.work.activity;

import static com.example.ywt.TestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.util.FileOpenUtils;
import app.util.SpUtils;

import com.example.ywt.R;
import com.example.ywt.TestSupport;

import gateway.Gateway;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShopCarActivityTest {
    /**
     * Two shops holding three cars. Count is 1+2+1 = 4. The day total is 100 + 2*150 + 200 = 600,
     * and the monthly rent is 2000 + 2*3000 + 4000 = 12000.
     */
    static final String CARS = "[{'store_id':'1','store_name':'一号租车','goods':["
            + "{'goods_id':'11','goods_name':'朗逸','goods_num':'1','goods_price':'100.00','avgMonthRent':'2000','carBrand':'1','carSeries':'11'},"
            + "{'goods_id':'12','goods_name':'卡罗拉','goods_num':'2','goods_price':'150.00','avgMonthRent':'3000','carBrand':'2','carSeries':'12'}]},"
            + "{'store_id':'2','store_name':'二号租车','goods':["
            + "{'goods_id':'21','goods_name':'雅阁','goods_num':'1','goods_price':'200.00','avgMonthRent':'4000','carBrand':'3','carSeries':'21'}]}]";
    /**
     * Each base entry matches one cart good by company, brand and series, with the same quantity.
     */
    static final String BASE_CARS = "[{'companyId':'1','carBrand':'1','carSeries':'11','num':1},"
            + "{'companyId':'1','carBrand':'2','carSeries':'12','num':2},{'companyId':'2','carBrand':'3','carSeries':'21','num':1}]";
    // a part's carBrand is its category, no brand code; the second shop was stored without goods
    static final String PARTS = "[{'store_id':'5','store_name':'配件行','goods':["
            + "{'goods_id':'p1','goods_name':'机油','goods_num':'3','goods_price':'50.50','carBrand':'40'}]},{'store_id':'6','store_name':'空店'}]";
    /**
     * Three pieces at 50.50 give the 151.50 total checked later.
     */
    static final String BASE_PARTS = "[{'companyId':'5','toweLeveCategory':'40','goodsId':'p1','num':3}]";

    Gateway g;
    /**
     * Kept so a test can pause, stop and destroy the screen and then reopen it.
     */
    ActivityController<ShopCarActivity> controller;
    ShopCarActivity activity;

    @Before
    public void setUp() {
        g = TestSupport.logIn();
        SpUtils.put("zuche", CARS);
        SpUtils.put("base_zuche", BASE_CARS);
        SpUtils.put("peijian", PARTS);
        SpUtils.put("base_peijian", BASE_PARTS);
    }

    void open(String tag) {
        controller = Robolectric.buildActivity(ShopCarActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShopCarActivity.class).putExtra("tag", tag)).setup();
        activity = controller.get();
    }

    /** The n-th view with this id in the list (group rows and child rows, top to bottom). */
    View row(int id, int n) {
        // Idling first lets the list rebuild after a click before its rows are searched.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < activity.elvShoppingCar.getChildCount(); i++) {
            View v = activity.elvShoppingCar.getChildAt(i).findViewById(id);
            // n is counted down only on rows that have the id, so n = 1 returns the second match.
            if (v != null && n-- == 0) {
                return v;
            }
        }
        throw new AssertionError("no row");
    }

    String text(View v) {
        return ((TextView) v).getText().toString();
    }

    @SuppressWarnings("unchecked")
    List<Map<String, Object>> stored(String key) {
        // Gson reads JSON numbers into a raw List as Double, which is why the saved quantity
        // compares to 7.0.
        return Gateway.GSON.fromJson((String) SpUtils.get(key, ""), List.class);
    }

    @Test
    public void rentalCartPicksDriverAndChecksOutToTheGateway() {
        open("zuche");
        assertEquals("车辆清单", activity.titleBar.titleView.getText().toString());
        assertEquals(2, activity.adapter.getGroupCount());
        assertEquals("一号租车", text(row(R.id.tv_storeName, 0)));
        assertEquals("卡罗拉 (丰田)", text(row(R.id.tv_companyName, 1)));
        assertEquals("共4辆", text(activity.tvCarnumber));
        assertEquals("¥600.00", text(activity.tvTotalPrice));

        row(R.id.tv_select_driver, 0).performClick();
        until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog drivers = (AlertDialog) ShadowDialog.getLatestDialog();
        // The driver list offers two entries; choosing index 1 shows that driver's name on the
        // row.
        assertEquals(2, drivers.getListView().getCount());
        shadowOf(drivers).clickOnItem(1);
        assertEquals("李师傅", text(row(R.id.tv_select_driver, 0)));

        // Outside edit mode this button checks out, opening the order screen.
        activity.btnDelete.performClick();
        Intent order = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZuCheOrderCheXingActivity.class.getName(), order.getComponent().getClassName());
        ZuCheOrderCheXingActivity screen = Robolectric.buildActivity(ZuCheOrderCheXingActivity.class, order).setup().get();
        assertTrue(text(screen.findViewById(R.id.tv_order_goods)).contains("一号租车  司机: 李师傅\n    朗逸 x1\n    卡罗拉 x2"));
        assertEquals("¥600.00", text(screen.findViewById(R.id.tv_total_price)));
        screen.findViewById(R.id.btn_order_submit).performClick();
        until(screen::isFinishing);
        Map<String, Object> lease = g.list("carLeases").get(0);
        assertEquals("admin", lease.get("userName"));
        // Day rent is sent as lease type "1"; the monthly choice below sends "2".
        assertEquals("1", lease.get("leaseType"));
        assertEquals("600.00", lease.get("totalPrice"));
        // The chosen driver's id is carried on the first good of the lease.
        assertEquals("22", ((Map<?, ?>) ((List<?>) lease.get("goods")).get(0)).get("driverId"));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void totalsFollowTheLeaseTypeAndPartsCountPieces() {
        open("zuche");
        activity.titleBar.menuView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewGroup) ((ViewGroup) FileOpenUtils.popupWindow.getContentView()).getChildAt(1)).getChildAt(1).performClick(); // 月租
        // The monthly total uses avgMonthRent times quantity: 2000 + 2*3000 + 4000 = 12000.
        assertEquals("¥12000.00", text(activity.tvTotalPrice));
        activity.btnDelete.performClick();
        assertEquals("2", shadowOf(activity).getNextStartedActivity().getStringExtra("leaseType"));

        open("peijian");
        assertEquals("配件清单", activity.titleBar.titleView.getText().toString());
        assertEquals("机油", text(row(R.id.tv_companyName, 0)));
        // A shop saved without goods still shows as its own group.
        assertEquals("空店", text(row(R.id.tv_storeName, 1)));
        assertEquals("共3件", text(activity.tvCarnumber));
        assertEquals("¥151.50", text(activity.tvTotalPrice));
        activity.btnDelete.performClick();
        ShenPiPeiJianActivity screen = Robolectric.buildActivity(ShenPiPeiJianActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        screen.findViewById(R.id.btn_order_submit).performClick();
        until(() -> !g.list("carAccessories").isEmpty());
        assertEquals("151.50", g.list("carAccessories").get(0).get("totalPrice"));
        // A parts order carries no lease type.
        assertNull(g.list("carAccessories").get(0).get("leaseType"));
    }

    @Test
    public void deleteAsksFirstAndTheStoredListsFollow() {
        open("zuche");
        activity.tvEdit.performClick();
        // Edit mode relabels the same button to delete.
        assertEquals("删除", text(activity.btnDelete));
        activity.btnDelete.performClick();
        // Deleting with nothing selected shows a toast and opens no dialog.
        assertEquals("请选择要删除的商品", ShadowToast.getTextOfLatestToast());

        row(R.id.ll, 1).performClick();          // the whole second shop
        row(R.id.iv_select, 1).performClick();   // the first car of the first shop
        activity.btnDelete.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_cancel).performClick();
        // Cancel leaves all three goods in place.
        assertEquals(3, activity.adapter.getChildrenCount(0) + activity.adapter.getChildrenCount(1));
        activity.btnDelete.performClick();
        dialog = ShadowDialog.getLatestDialog();
        // Back closes the confirm dialog without deleting anything.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(dialog.isShowing());
        activity.btnDelete.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();

        assertEquals(1, activity.adapter.getGroupCount());
        // Only the second car of the first shop remains, quantity 2, and both saved lists shrink
        // to match.
        assertEquals("共2辆", text(activity.tvCarnumber));
        List<Map<String, Object>> cart = stored("zuche");
        assertEquals(1, cart.size());
        assertEquals("卡罗拉", ((Map<?, ?>) ((List<?>) cart.get(0).get("goods")).get(0)).get("goods_name"));
        List<Map<String, Object>> base = stored("base_zuche");
        assertEquals(1, base.size());
        assertEquals("12", base.get(0).get("carSeries"));
    }

    @Test
    public void quantityChangesAreCountedAndKeptAfterLeaving() {
        open("peijian");
        // Adding raises 3 to 4 pieces: 4 * 50.50 = 202.00.
        row(R.id.iv_edit_add, 0).performClick();
        assertEquals("4", text(row(R.id.tv_edit_buy_number, 0)));
        assertEquals("¥202.00", text(activity.tvTotalPrice));
        // Three subtractions bring 4 down to 1.
        row(R.id.iv_edit_subtract, 0).performClick();
        row(R.id.iv_edit_subtract, 0).performClick();
        row(R.id.iv_edit_subtract, 0).performClick();
        assertEquals("1", text(row(R.id.tv_edit_buy_number, 0)));

        row(R.id.tv_edit_buy_number, 0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.message)).setText("0");
        // Entering 0 and confirming leaves the count at 1; entering 7 then gives 7 * 50.50 =
        // 353.50.
        dialog.findViewById(R.id.ll_zuogong).performClick();
        assertEquals("共1件", text(activity.tvCarnumber));
        row(R.id.tv_edit_buy_number, 0).performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.message)).setText("7");
        dialog.findViewById(R.id.ll_zuogong).performClick();
        assertEquals("共7件", text(activity.tvCarnumber));
        assertEquals("¥353.50", text(activity.tvTotalPrice));

        // Destroying the screen writes the edited quantity into base_peijian, which is what the
        // reopened screen shows.
        controller.pause().stop().destroy();
        assertEquals(7.0, stored("base_peijian").get(0).get("num"));
        open("peijian");
        assertEquals("7", text(row(R.id.tv_edit_buy_number, 0)));
    }
}
