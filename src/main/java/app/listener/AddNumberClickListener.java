/*
 * Plus button of a cart row.
 */
package app.listener;

import android.view.View;

import com.example.ywt.work.adapter.NewShoppingCarAdapter2;
import com.example.ywt.work.bean.ShoppingCarDataBean;

/**
 * + raises the quantity by one and tells the screen, which counts the totals again.
 */
public class AddNumberClickListener implements View.OnClickListener {

    public final NewShoppingCarAdapter2 adapter;
    public final ShoppingCarDataBean.DatasBean.GoodsBean goods;
    public final String goods_id;

    public AddNumberClickListener(NewShoppingCarAdapter2 adapter, ShoppingCarDataBean.DatasBean.GoodsBean goods, String goods_id) {
        this.adapter = adapter;
        this.goods = goods;
        this.goods_id = goods_id;
    }

    @Override
    public void onClick(View view) {
        // goods_num is stored as text, so it must parse as an int: "2" becomes "3".
        goods.setGoods_num(String.valueOf(Integer.parseInt(goods.getGoods_num()) + 1));
        adapter.notifyDataSetChanged();
        // The change is reported by goods_id after the redraw, so the screen recounts its totals
        // with the new quantity.
        NewShoppingCarAdapter2.getListener(adapter).onChange(goods_id);
    }
}
