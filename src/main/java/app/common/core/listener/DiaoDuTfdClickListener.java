/*
 * Parking-location button of a dispatch row. It queries by the row's car id and passes the plate
 * along to title the result.
 */
package app.common.core.listener;

import android.view.View;

import com.example.ywt.adapter.DiaoDuAdapter;
import com.example.ywt.work.bean.DiaoDuBean2;

/**
 * 停放地点：查询该车入库时登记的信息。
 */
public class DiaoDuTfdClickListener implements View.OnClickListener {

    public final DiaoDuAdapter adapter;
    public final DiaoDuBean2.DataBean item;

    public DiaoDuTfdClickListener(DiaoDuAdapter adapter, DiaoDuBean2.DataBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        adapter.queryCarInfo(item.getCarId(), item.getCarPlateNum());
    }
}
