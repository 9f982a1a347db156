/*
 * Reads the cart list from the starting Intent, builds one text block of every shop and its goods,
 * and shows the total price that was passed in. The submit button is the only view this screen
 * registers for clicks. Its click puts the lease type, the total and that same cart list into a
 * request body and posts it through submit.
 */
package com.example.ywt.work.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.net.DownloadDialog;
import app.net.HttpCallback;
import app.net.RequestBodies;
import app.util.ToastUtils;

import com.example.ywt.R;
import com.example.ywt.base.ThemeActivity;
import com.example.ywt.work.bean.BaseResponse;
import com.example.ywt.work.bean.ShoppingCarDataBean;

import io.reactivex.Observable;
import okhttp3.RequestBody;

import java.util.HashMap;
import java.util.List;

/**
 * 租车订单: shows the shops and goods of the cart ("listGood") with their total ("total_price") and
 * submits them, with the lease type ("leaseType"), as a lease order.
 */
public class ZuCheOrderCheXingActivity extends ThemeActivity implements View.OnClickListener {

    /**
     * Set in initViews from the "listGood" extra. onClick sends this same list back to the server,
     * so it must be filled before the button can be tapped.
     */
    public List<ShoppingCarDataBean.DatasBean> listGood;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cart_order;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        listGood = (List<ShoppingCarDataBean.DatasBean>) getIntent().getSerializableExtra("listGood");
        StringBuilder text = new StringBuilder();
        for (ShoppingCarDataBean.DatasBean shop : listGood) {
            // The driver part is added only when driverName is non-null. For example, shop "A"
            // with driver "B" gives the line "A  司机: B", while a shop without a driver gives just
            // "A".
            text.append(shop.getStore_name()).append(shop.getDriverName() != null ? "  司机: " + shop.getDriverName() : "").append('\n');
            for (ShoppingCarDataBean.DatasBean.GoodsBean goods : shop.getGoods()) {
                // Each good is indented four spaces and followed by its count. A good named "C"
                // with goods_num "2" adds "    C x2". A shop whose goods list is empty adds only
                // its name line.
                text.append("    ").append(goods.getGoods_name()).append(" x").append(goods.getGoods_num()).append('\n');
            }
        }
        ((TextView) findView(R.id.tv_order_goods)).setText(text);
        ((TextView) findView(R.id.tv_total_price)).setText("¥" + getIntent().getStringExtra("total_price"));
        findView(R.id.btn_order_submit).setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    public Observable<BaseResponse> submit(RequestBody body) {
        // Returns the AddCarLease call for the given body. onClick is the only caller shown, and
        // it wraps the call before subscribing.
        return DownloadDialog.createApiService().AddCarLease(body);
    }

    @Override
    public void onClick(View view) {
        HashMap<String, Object> params = new HashMap<>();
        // The lease type and the total are the raw Intent strings, so they go out exactly as they
        // were passed in.
        params.put("leaseType", getIntent().getStringExtra("leaseType"));
        params.put("totalPrice", getIntent().getStringExtra("total_price"));
        params.put("goods", listGood);
        DownloadDialog.bindActivityLifecycle(this, submit(RequestBodies.buildGsonBody(params))).subscribe(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                ToastUtils.show(result.getMsg());
                // The screen closes only after a successful reply. On an error it stays open with
                // the cart still shown, so submit can be tapped again.
                finish();
            }

            @Override
            public void showError(String msg) {
                ToastUtils.show(msg);
            }
        });
    }
}
