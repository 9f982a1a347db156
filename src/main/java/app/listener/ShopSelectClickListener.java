package app.listener;

import android.view.View;

import com.example.ywt.work.adapter.NewShoppingCarAdapter2;
import com.example.ywt.work.bean.ShoppingCarDataBean;

/**
 * A tap on a shop header selects all its goods, or clears them all when the shop was selected.
 */
public class ShopSelectClickListener implements View.OnClickListener {

    public final NewShoppingCarAdapter2 adapter;
    public final ShoppingCarDataBean.DatasBean datasBean;
    public final boolean isSelectShop;

    public ShopSelectClickListener(NewShoppingCarAdapter2 adapter, ShoppingCarDataBean.DatasBean datasBean, boolean isSelectShop) {
        this.adapter = adapter;
        this.datasBean = datasBean;
        this.isSelectShop = isSelectShop;
    }

    @Override
    public void onClick(View view) {
        datasBean.setIsSelect_shop(!isSelectShop);
        for (ShoppingCarDataBean.DatasBean.GoodsBean goods : datasBean.getGoods()) {
            goods.setIsSelect(!isSelectShop);
        }
        adapter.notifyDataSetChanged();
    }
}
