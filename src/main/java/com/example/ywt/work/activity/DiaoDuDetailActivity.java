/*
 * Reads a serialized dispatch item from the data extra in initData and shows its name as the title
 * and its other fields as one multi-line message.
 */
package com.example.ywt.work.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.example.ywt.R;
import com.example.ywt.base.ThemeActivity;
import com.example.ywt.work.bean.DiaoDuBean2;

/**
 * 派车单详情：显示传入的 "data"。
 */
public class DiaoDuDetailActivity extends ThemeActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_diaodu_detail;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The extra must be present and be a DiaoDuBean2.DataBean, since the lines below use it
        // directly.
        DiaoDuBean2.DataBean item = (DiaoDuBean2.DataBean) getIntent().getSerializableExtra("data");
        ((TextView) findView(R.id.title)).setText(item.getName());
        ((TextView) findView(R.id.message)).setText("用车部门：" + item.getCarDepName()
                + "\n用车人：" + item.getCarPeople() + "  " + text(item.getCarPeoplePhone())
                + "\n申请时间：" + item.getCreateTime()
                + "\n车辆：" + text(item.getCarPlateNum())
                + "\n司机：" + text(item.getDriverName()) + "  " + text(item.getDriverPhone())
                + "\n出库时间：" + text(item.getOutCarTime())
                + "\n入库时间：" + text(item.getBackCarTime()));
    }

    /**
     * A null value shows 未添加, and any other value shows its toString; for example, a missing
     * driver phone shows 未添加 after the driver's name.
     */
    public static String text(Object value) {
        return value == null ? "未添加" : value.toString();
    }
}
