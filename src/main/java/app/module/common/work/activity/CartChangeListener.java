package app.module.common.work.activity;

import app.util.SpUtils;

import com.example.ywt.work.activity.ShopCarActivity;
import com.example.ywt.work.adapter.NewShoppingCarAdapter2;

/**
 * A quantity changed in the list: the cart is stored with it and the count and total are worked out again.
 */
public class CartChangeListener implements NewShoppingCarAdapter2.OnChangeListener {

    public final ShopCarActivity activity;

    public CartChangeListener(ShopCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChange(String ids) {
        SpUtils.putList(activity.shopCarList, activity.tag);
        activity.calculateTotal();
    }
}
