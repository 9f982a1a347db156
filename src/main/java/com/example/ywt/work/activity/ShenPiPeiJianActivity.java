package com.example.ywt.work.activity;

import app.net.DownloadDialog;

import com.example.ywt.work.bean.BaseResponse;

import io.reactivex.Observable;
import okhttp3.RequestBody;

/**
 * 配件订单: the same screen as the rental order, submitted as a parts order (no lease type).
 */
public class ShenPiPeiJianActivity extends ZuCheOrderCheXingActivity {

    @Override
    public Observable<BaseResponse> submit(RequestBody body) {
        return DownloadDialog.createApiService().AddCarAccessories(body);
    }
}
