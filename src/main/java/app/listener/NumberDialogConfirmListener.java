/*
 * OK in the quantity dialog. It applies the typed quantity, redraws and reports the change, then
 * closes the dialog.
 */
package app.listener;

import android.view.View;
import android.widget.EditText;

import com.example.ywt.work.adapter.NewShoppingCarAdapter2;
import com.example.ywt.work.bean.ShoppingCarDataBean;

/**
 * Takes the typed quantity when it is at least 1, and closes the dialog.
 */
public class NumberDialogConfirmListener implements View.OnClickListener {

    public final NewShoppingCarAdapter2 adapter;
    public final EditText input;
    public final ShoppingCarDataBean.DatasBean.GoodsBean goods;
    public final String goods_id;

    public NumberDialogConfirmListener(NewShoppingCarAdapter2 adapter, EditText input, ShoppingCarDataBean.DatasBean.GoodsBean goods, String goods_id) {
        this.adapter = adapter;
        this.input = input;
        this.goods = goods;
        this.goods_id = goods_id;
    }

    @Override
    public void onClick(View view) {
        String text = input.getText().toString().trim();
        // Empty or non-positive input is ignored, but the dialog still closes. Text that is not an
        // integer makes parseInt throw.
        if (!text.isEmpty() && Integer.parseInt(text) > 0) {
            // Parsing and printing again normalises the text: "007" is stored as "7".
            goods.setGoods_num(String.valueOf(Integer.parseInt(text)));
            adapter.notifyDataSetChanged();
            NewShoppingCarAdapter2.getListener(adapter).onChange(goods_id);
        }
        NewShoppingCarAdapter2.getDialog(adapter).dismiss();
    }
}
