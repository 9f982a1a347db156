/*
 * Lets the user assign a driver to one shop group in the cart. A tap on the header requests the
 * shop's drivers and lists their names in a dialog. The same object handles the dialog's pick: it
 * writes the chosen driver's id and name onto the shop and redraws. The driver list is kept in a
 * field between the two callbacks.
 */
package app.listener;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import app.net.DownloadDialog;
import app.net.HttpCallback;
import app.util.ToastUtils;

import com.example.ywt.base.ThemeActivity;
import com.example.ywt.work.adapter.NewShoppingCarAdapter2;
import com.example.ywt.work.bean.BaseResponse;
import com.example.ywt.work.bean.DriverSelectBean2;
import com.example.ywt.work.bean.ShoppingCarDataBean;

import java.util.List;

/**
 * "选择司机" on a shop header: loads the shop's drivers (getOptionalDriver) and lets the user pick the
 * one who drives that shop's cars; the pick is kept on the shop and goes with the order.
 */
public class SelectDriverClickListener implements View.OnClickListener, DialogInterface.OnClickListener {

    public final NewShoppingCarAdapter2 adapter;
    /**
     * Group index fixed when the listener is created. The shop is looked up by this index again
     * when a driver is picked.
     */
    public final int groupPosition;
    /**
     * Filled by the response and read by the dialog callback. The dialog opens only after this
     * field is set.
     */
    public List<DriverSelectBean2.DataBean> drivers;

    public SelectDriverClickListener(NewShoppingCarAdapter2 adapter, int groupPosition) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
    }

    @Override
    public void onClick(View view) {
        final Context context = view.getContext();
        String storeId = ((ShoppingCarDataBean.DatasBean) adapter.getGroup(groupPosition)).getStore_id();
        // The view's context must be a ThemeActivity, since it is cast for lifecycle binding.
        DownloadDialog.bindActivityLifecycle((ThemeActivity) context, DownloadDialog.createApiService().getOptionalDriver(storeId, null, null, 1, 100))
                .subscribe(new HttpCallback<BaseResponse<List<DriverSelectBean2.DataBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<DriverSelectBean2.DataBean>> result) {
                        drivers = result.getData();
                        String[] names = new String[drivers.size()];
                        for (int i = 0; i < names.length; i++) {
                            names[i] = drivers.get(i).getName();
                        }
                        // Names are in list order, so the index the dialog passes maps straight to
                        // drivers.
                        new AlertDialog.Builder(context).setTitle("选择司机").setItems(names, SelectDriverClickListener.this).show();
                    }

                    @Override
                    public void showError(String msg) {
                        // An error only shows a toast: no dialog opens, and the shop keeps its
                        // current driver.
                        ToastUtils.show(msg);
                    }
                });
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ShoppingCarDataBean.DatasBean shop = (ShoppingCarDataBean.DatasBean) adapter.getGroup(groupPosition);
        // For example, picking the second name gives which = 1, and drivers.get(1) supplies both
        // the id and the name.
        shop.setDriverId(drivers.get(which).getId());
        shop.setDriverName(drivers.get(which).getName());
        adapter.notifyDataSetChanged();
    }
}
