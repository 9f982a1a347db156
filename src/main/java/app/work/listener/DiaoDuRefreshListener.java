/*
 * Handles pull-to-refresh on the dispatch list by reloading from page 1 while keeping every
 * current filter value.
 */
package app.work.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import app.base.BaseFragment;

import com.example.ywt.work.fragment.DiaoDuFragment;

public class DiaoDuRefreshListener implements OnRefreshListener {

    public final DiaoDuFragment fragment;

    public DiaoDuRefreshListener(DiaoDuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Page 1 with loading false is the same start state the date and reset handlers set before
        // they reload.
        DiaoDuFragment.setPageNo(fragment, 1);
        DiaoDuFragment.setLoading(fragment, false);
        BaseFragment.showLoading(fragment.getActivity());
        DiaoDuFragment.reloadData(fragment);
    }
}
