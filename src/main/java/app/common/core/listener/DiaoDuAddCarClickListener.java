/*
 * Starts the flow that assigns a car and a driver to one dispatch row. It requests the company's
 * cars and drivers in parallel and hands the drivers to DiaoDuCarDriverObserver, which needs both
 * lists.
 */
package app.common.core.listener;

import android.view.View;

import app.net.ApiService;
import app.net.DownloadDialog;
import app.net.RequestBodies;
import app.util.SpUtils;

import com.example.ywt.adapter.DiaoDuAdapter;
import com.example.ywt.base.ThemeActivity;
import com.example.ywt.work.bean.DiaoDuBean2;

import io.reactivex.Observable;

/**
 * 添加车辆：取回本公司的车辆和司机，供选择。
 */
public class DiaoDuAddCarClickListener implements View.OnClickListener {

    public final DiaoDuAdapter adapter;
    public final DiaoDuBean2.DataBean item;

    public DiaoDuAddCarClickListener(DiaoDuAdapter adapter, DiaoDuBean2.DataBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // paramMap belongs to the adapter and may hold earlier values, so it is cleared before the
        // company id goes in. A missing saved id becomes an empty string.
        adapter.paramMap.clear();
        adapter.paramMap.put("companyId", SpUtils.get("companyId", "").toString());
        ApiService api = DownloadDialog.createApiService();
        // adapter.context must be a ThemeActivity because it is cast below. The observer closes
        // this loading dialog on success or error.
        ThemeActivity.showLoading(adapter.context);
        // The cars are kept on the adapter; the observer gets the drivers.
        DownloadDialog.bindActivityLifecycle((ThemeActivity) adapter.context,
                Observable.zip(api.selectCarByCompanyId(RequestBodies.buildGsonBody(adapter.paramMap)),
                        api.selectCarDriverByCompanyId(RequestBodies.buildGsonBody(adapter.paramMap)),
                        (cars, drivers) -> {
                            // zip waits for both responses, so the cars are stored before the
                            // observer's onSuccess reads them. If either call fails, the error
                            // goes to the observer instead.
                            adapter.carList = cars.getData();
                            return drivers;
                        }))
                .subscribe(new DiaoDuCarDriverObserver(adapter, item));
    }
}
