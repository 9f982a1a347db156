package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.example.ywt.base.MyApp;
import com.example.ywt.work.bean.PeiJianDataBean;
import com.example.ywt.work.bean.ShoppingCarDataBean;
import com.example.ywt.work.bean.ZuCheDataBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 应用默认 SharedPreferences 的读写。列表以 Gson JSON 存在给定的键下, 没存过的键读出空列表。
 */
public class SpUtils {

    public static SharedPreferences getSp() {
        return PreferenceManager.getDefaultSharedPreferences(MyApp.getApplication());
    }

    /**
     * Integer 存为 int, 其余存为字符串。
     */
    public static void put(String key, Object value) {
        if (value instanceof Integer) {
            getSp().edit().putInt(key, (Integer) value).apply();
        } else {
            getSp().edit().putString(key, String.valueOf(value)).apply();
        }
    }

    /**
     * 按默认值的类型读: Integer 默认值读 int, 否则读字符串。
     */
    public static Object get(String key, Object defaultValue) {
        if (defaultValue instanceof Integer) {
            return getSp().getInt(key, (Integer) defaultValue);
        }
        return getSp().getString(key, (String) defaultValue);
    }

    /**
     * 清空名为 name 的那份 SharedPreferences。
     */
    public static void clear(Context context, String name) {
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().clear().apply();
    }

    public static void saveGonggaoList(ArrayList list, String key) {
        putList(list, key);
    }

    public static void saveDriverList(ArrayList list, String key) {
        putList(list, key);
    }

    public static void saveZucheList(ArrayList list, String key) {
        putList(list, key);
    }

    public static void saveBaseZucheList(ArrayList list, String key) {
        putList(list, key);
    }

    public static void saveBaseZuche1List(ArrayList list, String key) {
        putList(list, key);
    }

    /**
     * 购物车(租车 "zuche" / 配件 "peijian")的店铺与商品。
     */
    public static List<ShoppingCarDataBean.DatasBean> getShopCarList(String key) {
        return getList(key, new TypeToken<List<ShoppingCarDataBean.DatasBean>>() { }.getType());
    }

    public static List<ZuCheDataBean.DataBean> getZuCheList(String key) {
        return getList(key, new TypeToken<List<ZuCheDataBean.DataBean>>() { }.getType());
    }

    public static void putZuCheList(List<ZuCheDataBean.DataBean> list, String key) {
        putList(list, key);
    }

    public static List<PeiJianDataBean.DataBean> getPeiJianList(String key) {
        return getList(key, new TypeToken<List<PeiJianDataBean.DataBean>>() { }.getType());
    }

    public static void putPeiJianList(List<PeiJianDataBean.DataBean> list, String key) {
        putList(list, key);
    }

    public static void putList(List list, String key) {
        put(key, new Gson().toJson(list));
    }

    public static <T> List<T> getList(String key, Type type) {
        return new Gson().fromJson(getSp().getString(key, "[]"), type);
    }
}
