/*
 * Lowers one cart item's quantity, which the goods bean keeps as a string, then redraws the list
 * and passes the goods id to the adapter's change listener (CartChangeListener stores the cart and
 * recomputes the total).
 */
package app.listener;

import android.view.View;

import com.example.ywt.work.adapter.NewShoppingCarAdapter2;
import com.example.ywt.work.bean.ShoppingCarDataBean;

/**
 * − lowers the quantity by one, never below 1.
 */
public class SubtractNumberClickListener implements View.OnClickListener {

    public final NewShoppingCarAdapter2 adapter;
    public final ShoppingCarDataBean.DatasBean.GoodsBean goods;
    public final String goods_id;

    public SubtractNumberClickListener(NewShoppingCarAdapter2 adapter, ShoppingCarDataBean.DatasBean.GoodsBean goods, String goods_id) {
        this.adapter = adapter;
        this.goods = goods;
        this.goods_id = goods_id;
    }

    @Override
    public void onClick(View view) {
        // goods_num must parse as an int, or NumberFormatException leaves the click handler; at
        // "1" nothing changes and no listener is told, while "3" becomes "2".
        int num = Integer.parseInt(goods.getGoods_num());
        if (num > 1) {
            goods.setGoods_num(String.valueOf(num - 1));
            adapter.notifyDataSetChanged();
            NewShoppingCarAdapter2.getListener(adapter).onChange(goods_id);
        }
    }
}
