/*
 * Tap on a cart row's quantity.
 */
package app.listener;

import android.view.View;

import com.example.ywt.work.adapter.NewShoppingCarAdapter2;
import com.example.ywt.work.bean.ShoppingCarDataBean;

/**
 * A tap on the quantity opens the dialog to type a new one.
 */
public class BuyNumberClickListener implements View.OnClickListener {

    public final NewShoppingCarAdapter2 adapter;
    public final ShoppingCarDataBean.DatasBean.GoodsBean goods;
    public final String goods_id;

    public BuyNumberClickListener(NewShoppingCarAdapter2 adapter, ShoppingCarDataBean.DatasBean.GoodsBean goods, String goods_id) {
        this.adapter = adapter;
        this.goods = goods;
        this.goods_id = goods_id;
    }

    @Override
    public void onClick(View view) {
        // The current quantity is parsed from goods_num, so it must be integer text. The dialog
        // receives it along with the row and its goods_id.
        NewShoppingCarAdapter2.showEditNumberDialog(adapter, goods, goods_id, Integer.parseInt(goods.getGoods_num()));
    }
}
