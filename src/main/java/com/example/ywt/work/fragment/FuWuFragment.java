/*
 * Shows hotel rooms in a vertical list. initView builds the adapter and attaches it to rvHotel.
 * onLazyLoad then posts a page request and replaces the adapter's rows with the reply's data, or
 * shows the error text as a toast. Because onSuccess writes into adapter, onLazyLoad must run
 * after initView.
 */
package com.example.ywt.work.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;
import app.net.DownloadDialog;
import app.net.HttpCallback;
import app.net.RequestBodies;
import app.util.FileOpenUtils;
import app.util.ToastUtils;

import butterknife.Bind;

import com.example.ywt.R;
import com.example.ywt.adapter.HotelDetailAdpter;
import com.example.ywt.work.bean.BaseResponse;
import com.example.ywt.work.bean.HotelDetailBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 服务: the hotel rooms, fetched the first time the tab is shown.
 */
public class FuWuFragment extends BaseFragment {
    @Bind(R.id.rv_hotel)
    public RecyclerView rvHotel;

    /**
     * Created in initView, and the only target the reply is written into.
     */
    public HotelDetailAdpter adapter;
    /**
     * Shared request parameters. Each onLazyLoad call puts the same keys again and overwrites
     * their old values, so every call asks for the same page.
     */
    public Map<String, Object> params = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fuwu;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // A new FileOpenUtils is passed to the adapter for each fragment view that is built.
        adapter = new HotelDetailAdpter(getActivity(), new FileOpenUtils());
        rvHotel.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvHotel.setAdapter(adapter);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void onLazyLoad() {
        // Requests the first page, at ten rows per page. No later page is requested in this class.
        params.put("pageNo", 1);
        params.put("pageSize", 10);
        DownloadDialog.bindFragmentLifecycle(this, DownloadDialog.createApiService().selectSvcHotelManagementList(RequestBodies.buildGsonBody(params)))
                .subscribe(new HttpCallback<BaseResponse<List<HotelDetailBean.DataBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<HotelDetailBean.DataBean>> result) {
                        // setNewData replaces every row with the reply's list rather than
                        // appending to the current rows.
                        adapter.setNewData(result.getData());
                    }

                    @Override
                    public void showError(String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }
}
