/*
 * Lists the trips of one device. initData posts the three extras as DeviceID, StartTime and
 * EndTime to GetTrip and shows a loading dialog meanwhile. readTrips parses the raw reply into a
 * list of maps for the adapter, and tapping a row wraps that row's map in a SerializableMap and
 * opens the detail screen with it.
 */
package com.example.ywt.work.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.net.DownloadDialog;
import app.net.HttpCallback;
import app.net.RequestBodies;
import app.util.ToastUtils;

import com.example.ywt.R;
import com.example.ywt.base.ThemeActivity;
import com.example.ywt.work.adapter.NewXingChengadpter;
import com.example.ywt.work.bean.SerializableMap;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * 轨迹: the trips (GetTrip) of one vehicle in a time window, given by the String extras
 * "tripDeviceID", "tripOpenTime" and "tripCloseTime" ("yyyy-MM-dd HH:mm:ss"). A row opens the
 * trip's detail.
 */
public class TrackActivity extends ThemeActivity {

    /**
     * Created in initViews, which ThemeActivity runs before initData sends the request, so
     * onSuccess always has an adapter to fill.
     */
    public NewXingChengadpter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_track;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) findView(R.id.rv_trips);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NewXingChengadpter(this);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            SerializableMap map = new SerializableMap();
            // position indexes getData() directly, so the adapter's list and the rows on screen
            // must stay in step.
            map.setMap(adapter.getData().get(position));
            Intent intent = new Intent(this, XingChengTongJiDetailActivity.class);
            intent.putExtra("mapData", map);
            startActivity(intent);
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Map<String, Object> params = new HashMap<>();
        params.put("DeviceID", getIntent().getStringExtra("tripDeviceID"));
        params.put("StartTime", getIntent().getStringExtra("tripOpenTime"));
        params.put("EndTime", getIntent().getStringExtra("tripCloseTime"));
        showLoading(this);
        DownloadDialog.bindActivityLifecycle(this, DownloadDialog.createApiService().GetTrip(RequestBodies.buildJsonBody(params)))
                .subscribe(new HttpCallback<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody body) {
                        dismissLoading();
                        // A refused call yields an empty list, which replaces and so clears any
                        // earlier rows.
                        adapter.setNewData(readTrips(body));
                    }

                    @Override
                    public void showError(String msg) {
                        dismissLoading();
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network failures go through showError, so the dialog closes and a fixed
                        // message is shown.
                        showError("加载失败");
                    }
                });
    }

    /**
     * The trips of a GetTrip answer ({code, msg, data: [trip]}); a refused call toasts its message
     * and gives none.
     */
    public static List<Map<String, Object>> readTrips(ResponseBody body) {
        // Gson parses into plain maps, so JSON numbers arrive as Double; code is therefore read
        // through Number, and 200.0 gives intValue 200.
        Map<String, Object> answer = new Gson().fromJson(RequestBodies.readResponseBody(body),
                new TypeToken<Map<String, Object>>() { }.getType());
        if (((Number) answer.get("code")).intValue() != 200) {
            ToastUtils.show(String.valueOf(answer.get("msg")));
            return new ArrayList<>();
        }
        // Each trip keeps Gson's untyped form, with numbers as Double and nested objects as maps.
        return (List<Map<String, Object>>) answer.get("data");
    }
}
