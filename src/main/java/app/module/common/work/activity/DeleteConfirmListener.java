package app.module.common.work.activity;

import android.view.View;

import app.util.SpUtils;
import app.widget.RoundCornerDialog;

import com.example.ywt.work.activity.ShopCarActivity;
import com.example.ywt.work.bean.ShoppingCarDataBean;

import java.util.List;

/**
 * 确定 in the delete dialog: the shops and goods left (built by deleteSelected) become the cart, and
 * both stored lists (the cart and the base list deleteSelected has already pruned) are saved.
 */
public class DeleteConfirmListener implements View.OnClickListener {

    public final ShopCarActivity activity;
    public final RoundCornerDialog dialog;
    public final List<ShoppingCarDataBean.DatasBean> datasTemp;

    public DeleteConfirmListener(ShopCarActivity activity, RoundCornerDialog dialog, List<ShoppingCarDataBean.DatasBean> datasTemp) {
        this.activity = activity;
        this.dialog = dialog;
        this.datasTemp = datasTemp;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.shopCarList = datasTemp;
        SpUtils.putList(datasTemp, activity.tag);
        if (activity.tag.equals("zuche")) {
            SpUtils.putZuCheList(activity.zucheBaseList, "base_zuche");
        } else {
            SpUtils.putPeiJianList(activity.peijianBaseList, "base_peijian");
        }
        activity.calculateTotal();
        activity.showCarList(datasTemp);
    }
}
