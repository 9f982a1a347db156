/*
 * Handles the reply to a dispatch list request for DiaoDuFragment. On success it merges the page
 * into the fragment's dataList, passes that list to the adapter, sets the load-more state and
 * shows either the rows or a retry prompt. On failure it shows a toast and a retry prompt.
 */
package app.work.listener;

import app.base.BaseFragment;
import app.net.HttpCallback;
import app.util.ToastUtils;

import com.example.ywt.work.bean.BaseResponse;
import com.example.ywt.work.bean.DiaoDuBean2;
import com.example.ywt.work.fragment.DiaoDuFragment;

import java.util.List;

/**
 * 调度列表的回调：第一页替换列表，加载更多时追加；空列表或失败时显示重试。
 */
public class ListResponseCallback extends HttpCallback<BaseResponse<List<DiaoDuBean2.DataBean>>> {

    public final DiaoDuFragment fragment;

    public ListResponseCallback(DiaoDuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(BaseResponse<List<DiaoDuBean2.DataBean>> result) {
        // Both success and failure dismiss the loading dialog first, so it closes however the
        // request ends.
        BaseFragment.dismissLoading();
        // Only load-more sets loading, so every other reload starts the list again.
        if (!fragment.loading) {
            fragment.dataList.clear();
        }
        fragment.dataList.addAll(result.getData());
        // The adapter always gets the same dataList object, which now holds the merged rows.
        fragment.adapter.setNewData(fragment.dataList);
        // loadData always asks for 10 rows; a shorter page is the last one.
        if (result.getData().size() < 10) {
            fragment.adapter.loadMoreEnd();
        } else {
            fragment.adapter.loadMoreComplete();
        }
        // Checked on the merged list, so an empty later page keeps the rows already shown and only
        // an empty result overall shows the prompt.
        if (fragment.dataList.isEmpty()) {
            fragment.refreshHandle.showRetry("暂无数据，点击重试");
        } else {
            fragment.refreshHandle.showContent();
        }
    }

    @Override
    public void showError(String msg) {
        BaseFragment.dismissLoading();
        ToastUtils.show(msg);
        fragment.refreshHandle.showRetry("加载失败，点击重试");
    }

    @Override
    public void onError(Throwable e) {
        // An exception goes through showError with a fixed message instead of its own text, so it
        // looks the same to the user as a server error.
        showError("加载失败");
    }
}
