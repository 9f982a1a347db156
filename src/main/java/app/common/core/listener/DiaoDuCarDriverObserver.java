/*
 * Second step of assigning a car and driver to a dispatch. When the drivers arrive, it shows the
 * adapter's car plates, then the driver names. It sends the chosen pair with the dispatch id to
 * updateCarDriver, and DiaoDuUpdateStatusObserver reports the result. Both lists live on the
 * adapter, and the dialogs pass only indexes into them.
 */
package app.common.core.listener;

import android.app.AlertDialog;

import app.net.DownloadDialog;
import app.net.HttpCallback;
import app.net.RequestBodies;

import com.example.ywt.adapter.DiaoDuAdapter;
import com.example.ywt.base.ThemeActivity;
import com.example.ywt.work.bean.BaseResponse;
import com.example.ywt.work.bean.DiaoDuBean2;

import java.util.List;
import java.util.Map;

/**
 * The company's drivers (its cars are already on the adapter): pick a car, then a driver, and
 * put both on the dispatch with updateCarDriver.
 */
public class DiaoDuCarDriverObserver extends HttpCallback<BaseResponse<List<Map<String, Object>>>> {

    public final DiaoDuAdapter adapter;
    public final DiaoDuBean2.DataBean item;

    public DiaoDuCarDriverObserver(DiaoDuAdapter adapter, DiaoDuBean2.DataBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onSuccess(BaseResponse<List<Map<String, Object>>> result) {
        ThemeActivity.dismissLoading();
        // Stored on the adapter so pickDriver can still read the list after the car dialog
        // returns.
        adapter.dataList = result.getData();
        // Plates are listed in carList order, so the tapped index points straight back into
        // carList.
        String[] cars = new String[adapter.carList.size()];
        for (int i = 0; i < cars.length; i++) {
            cars[i] = adapter.carList.get(i).getCarPlateNum();
        }
        new AlertDialog.Builder(adapter.context).setTitle("选择车辆").setItems(cars, (dialog, which) -> pickDriver(which)).show();
    }

    /**
     * car is an index into adapter.carList. For example, tapping the third plate passes 2, and
     * carList.get(2).getId() is sent as carId.
     */
    public void pickDriver(int car) {
        String[] drivers = new String[adapter.dataList.size()];
        for (int i = 0; i < drivers.length; i++) {
            // String.valueOf turns a missing name into the text "null" instead of throwing.
            drivers[i] = String.valueOf(adapter.dataList.get(i).get("driverName"));
        }
        new AlertDialog.Builder(adapter.context).setTitle("选择司机").setItems(drivers, (dialog, which) -> {
            // params is cleared so values from an earlier request on the adapter are not sent with
            // this one.
            adapter.params.clear();
            adapter.params.put("id", item.getId());
            adapter.params.put("carId", adapter.carList.get(car).getId());
            adapter.params.put("driverId", String.valueOf(adapter.dataList.get(which).get("id")));
            ThemeActivity.showLoading(adapter.context);
            // A form body with id, carId and driverId. DiaoDuUpdateStatusObserver closes the new
            // loading dialog.
            DownloadDialog.bindActivityLifecycle((ThemeActivity) adapter.context,
                    DownloadDialog.createApiService().updateCarDriver(RequestBodies.buildFormBody(adapter.params)))
                    .subscribe(new DiaoDuUpdateStatusObserver(adapter));
        }).show();
    }

    @Override
    public void showError(String msg) {
        ThemeActivity.dismissLoading();
        adapter.showMessageDialog("提示", msg);
    }

    @Override
    public void onError(Throwable e) {
        // Routed through showError so the loading dialog closes here too, with a fixed message.
        showError("加载失败");
    }
}
