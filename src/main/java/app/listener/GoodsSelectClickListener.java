package app.listener;

import android.view.View;

import com.example.ywt.work.adapter.NewShoppingCarAdapter2;
import com.example.ywt.work.bean.ShoppingCarDataBean;

/**
 * A tap on a goods row's icon flips its selection; the header redraw then selects the shop when all
 * its goods are selected.
 */
public class GoodsSelectClickListener implements View.OnClickListener {

    public final NewShoppingCarAdapter2 adapter;
    public final ShoppingCarDataBean.DatasBean.GoodsBean goods;
    public final boolean isSelect;
    public final ShoppingCarDataBean.DatasBean datasBean;

    public GoodsSelectClickListener(NewShoppingCarAdapter2 adapter, ShoppingCarDataBean.DatasBean.GoodsBean goods, boolean isSelect, ShoppingCarDataBean.DatasBean datasBean) {
        this.adapter = adapter;
        this.goods = goods;
        this.isSelect = isSelect;
        this.datasBean = datasBean;
    }

    @Override
    public void onClick(View view) {
        goods.setIsSelect(!isSelect);
        adapter.notifyDataSetChanged();
    }
}
