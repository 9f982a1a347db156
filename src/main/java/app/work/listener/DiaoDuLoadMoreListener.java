/*
 * Loads the next page of dispatch records when the list asks for more, leaving every filter as it
 * is.
 */
package app.work.listener;

import app.base.BaseFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.ywt.work.fragment.DiaoDuFragment;

public class DiaoDuLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

    public final DiaoDuFragment fragment;

    public DiaoDuLoadMoreListener(DiaoDuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {

        // The flag is true here, while the refresh, reset and date handlers set it false together
        // with page 1. It is set before reloadData so the request sees it.
        DiaoDuFragment.setLoading(fragment, true);
        DiaoDuFragment.nextPageNo(fragment);
        BaseFragment.showLoading(fragment.getActivity());
        DiaoDuFragment.reloadData(fragment);
    }
}
