package app.module.common.work.activity;

import android.view.View;

import app.util.DictUtils;

import com.example.ywt.work.activity.ShopCarActivity;

import java.util.HashMap;

/**
 * 租车方式 in the title: offers the lease types in the option popup.
 */
public class TitleRightClickListener implements View.OnClickListener {

    /** 租车方式 → leaseType ("1" prices by goods_price, "2" by avgMonthRent) */
    public static final HashMap<String, String> LEASE_TYPES = DictUtils.map("日租", "1", "月租", "2");

    public final ShopCarActivity activity;

    public TitleRightClickListener(ShopCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.initListMap(LEASE_TYPES);
        activity.showListPopup(activity.filterList, 0, "租车方式");
    }
}
