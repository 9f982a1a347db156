/*
 * Shows two vertical lists: notice types on top and the notices of one type below. The types come
 * in from outside through setNoticeTypes. loadNotices fetches the notices of a given type and
 * replaces the lower list with them. refreshData hands reloading to the host activity. Both
 * adapters are created in initView, so setNoticeTypes and loadNotices must be called after it.
 */
package com.example.ywt.work.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;
import app.net.DownloadDialog;
import app.net.HttpCallback;
import app.util.ToastUtils;

import butterknife.Bind;

import com.example.ywt.R;
import com.example.ywt.adapter.GongGaoDetailAdpter;
import com.example.ywt.adapter.GongGaoListAdapter;
import com.example.ywt.work.activity.MainActivity;
import com.example.ywt.work.bean.BaseResponse;
import com.example.ywt.work.bean.GongGaoBean;
import com.example.ywt.work.bean.GongGaoDetailBean;

import java.util.List;

/**
 * 首页: the notice types, and below them the notices of the type whose icon was tapped.
 */
public class HomePageFragment extends BaseFragment {
    @Bind(R.id.rv_notice_type)
    public RecyclerView rvNoticeType;
    @Bind(R.id.rv_notice)
    public RecyclerView rvNotice;

    /**
     * Adapter for the upper list, filled only through setNoticeTypes.
     */
    public GongGaoListAdapter typeAdapter;
    /**
     * Adapter for the lower list, filled only by loadNotices replies.
     */
    public GongGaoDetailAdpter noticeAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The adapter takes the activity plus an int argument passed as 0.
        typeAdapter = new GongGaoListAdapter(getActivity(), 0);
        rvNoticeType.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvNoticeType.setAdapter(typeAdapter);
        noticeAdapter = new GongGaoDetailAdpter(getActivity());
        rvNotice.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvNotice.setAdapter(noticeAdapter);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    /**
     * Casts the host to MainActivity, so it only works while the fragment sits in MainActivity. In
     * any other host the cast throws ClassCastException.
     */
    public void refreshData() {
        ((MainActivity) getActivity()).loadHomeData();
    }

    public void setNoticeTypes(List<GongGaoBean> types) {
        // Replaces the whole type list with the given one.
        typeAdapter.setNewData(types);
    }

    //查询某种类型的公告列表
    public void loadNotices(int noticeType) {
        // Each call sends its own request. Every reply replaces the whole notice list, so when
        // calls overlap the list shows whichever reply arrives last.
        DownloadDialog.bindFragmentLifecycle(this, DownloadDialog.createApiService().getAppNoticesByType(noticeType))
                .subscribe(new HttpCallback<BaseResponse<List<GongGaoDetailBean.DataBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<GongGaoDetailBean.DataBean>> result) {
                        noticeAdapter.setNewData(result.getData());
                    }

                    @Override
                    public void showError(String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }
}
