package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.example.ywt.work.bean.ShoppingCarDataBean;
import com.example.ywt.work.bean.ZuCheDataBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void cartListsRoundTripUnderTheirKeys() {
        assertTrue(SpUtils.getShopCarList("zuche").isEmpty());
        ArrayList<ShoppingCarDataBean.DatasBean> cart = new ArrayList<>();
        cart.add(new Gson().fromJson("{\"store_id\":\"1\",\"store_name\":\"一号\",\"goods\":[{\"goods_id\":\"11\","
                + "\"goods_num\":\"2\",\"goods_price\":\"28.00\",\"isSelect\":true}]}", ShoppingCarDataBean.DatasBean.class));
        SpUtils.saveZucheList(cart, "zuche");

        List<ShoppingCarDataBean.DatasBean> read = SpUtils.getShopCarList("zuche");
        assertEquals("1", read.get(0).getStore_id());
        assertEquals("2", read.get(0).getGoods().get(0).getGoods_num());
        assertTrue(read.get(0).getGoods().get(0).getIsSelect());
        assertTrue(SpUtils.getShopCarList("peijian").isEmpty());

        List<ZuCheDataBean.DataBean> base = SpUtils.getZuCheList("base_zuche");
        base.add(new Gson().fromJson("{\"companyId\":\"1\",\"carSeries\":\"11\",\"num\":1}", ZuCheDataBean.DataBean.class));
        base.add(new Gson().fromJson("{\"companyId\":\"2\",\"carSeries\":\"22\",\"num\":1}", ZuCheDataBean.DataBean.class));
        base.remove(0);
        SpUtils.putZuCheList(base, "base_zuche");
        assertEquals(1, SpUtils.getZuCheList("base_zuche").size());
        assertEquals("22", SpUtils.getZuCheList("base_zuche").get(0).getCarSeries());
    }

    @Test
    public void valuesKeepTheirTypeAndNamedStoresClearAlone() {
        SpUtils.put("state", Integer.valueOf(1));
        SpUtils.put("companyId", "5");
        assertEquals(1, (int) SpUtils.get("state", 0));
        assertEquals(0, (int) SpUtils.get("specDispatch", 0));
        assertEquals("5", SpUtils.get("companyId", ""));

        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("driver", Context.MODE_PRIVATE).edit().putString("a", "b").commit();
        SpUtils.clear(context, "driver");
        assertFalse(context.getSharedPreferences("driver", Context.MODE_PRIVATE).contains("a"));
        assertEquals("5", SpUtils.get("companyId", ""));
    }

    @Test
    public void rolesAndPermissionsMatchWholeEntries() {
        assertFalse(RoleUtils.isSelfDispatchManager());
        SpUtils.put("roles", "dispatch_self");
        SpUtils.put("permissions", "dis_dispatchSelf_carOut,dis_dispatchSelf_fix");
        assertTrue(RoleUtils.isSelfDispatchManager());
        assertFalse(RoleUtils.isUnifiedDispatchManager());
        assertTrue(RoleUtils.hasPermission("dis_dispatchSelf_fix"));
        assertFalse(RoleUtils.hasPermission("dis_dispatchSelf_car"));
        assertFalse(RoleUtils.hasPermission("dis_dispatchPlatform_carOut"));
    }

    @Test
    public void pickListsGiveNamesInOrderAndMapThemToCodes() {
        assertEquals(Arrays.asList("全部状态", "审批中", "已通过", "已驳回", "已撤销", "待入库", "已完成"),
                DictUtils.toList(DictUtils.getDispatchStates()));
        assertEquals("6", DictUtils.getDispatchStates().get("已完成"));
        assertEquals(Arrays.asList("自有派车管理"), DictUtils.toList(DictUtils.getSelfDispatchTypes()));
        assertEquals("2", DictUtils.getAllDispatchTypes().get("统管车辆派车管理"));
        assertEquals("1", DictUtils.getYesNoMap().get("是"));
        // display maps go the other way: code -> name
        assertEquals("商务车", DictUtils.getCarTypeMap().get("3"));
        assertEquals("柴油", DictUtils.getFuelTypeMap().get("2"));
    }

    @Test
    public void datesParseToMillis() {
        assertEquals(10 * 3600_000L, DateUtils.parseTime("2024-03-05 10:00:00") - DateUtils.parseTime("2024-3-5"));
        long duration = Long.parseLong(DateUtils.dateToTimestamp("2024-03-05 11:30:00", ""))
                - Long.parseLong(DateUtils.dateToTimestamp("2024-03-05 10:00:00", ""));
        assertEquals(5400000L, duration);
        try {
            DateUtils.dateToTimestamp("2024/03/05", "");
            throw new AssertionError("no exception");
        } catch (IllegalArgumentException expected) {
        }
    }
}
