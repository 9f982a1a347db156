/*
 * Returns every dispatch-list filter to its default, restores the filter bar labels and grey
 * down-arrow styling, and then reloads page 1. The filter values are set first, the role setup
 * runs after the labels are reset, and the reload comes last so the request uses the restored
 * values.
 */
package app.work.listener;

import android.graphics.Color;
import android.view.View;

import ui.dialog.ClickDialogHelper;
import app.base.BaseFragment;

import com.example.ywt.R;
import com.example.ywt.work.fragment.DiaoDuFragment;

public class DiaoDuResetListener implements ClickDialogHelper.DialogClickCallback {

    public final DiaoDuFragment fragment;

    public DiaoDuResetListener(DiaoDuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Defaults are dispatch status "1" (initRole below puts back "2" for a unified-only
        // user), new dispatch status "0", page size "20" and area 0.
        // Text filters and both dates are blank.
        DiaoDuFragment.setDispatchStatus(fragment, "1");
        DiaoDuFragment.setCarDepName(fragment, "");
        DiaoDuFragment.setPlateNum(fragment, "");
        DiaoDuFragment.setNewDispatchStatus(fragment, "0");
        DiaoDuFragment.setStartDate(fragment, "");
        DiaoDuFragment.setEndDate(fragment, "");
        DiaoDuFragment.setPageSize(fragment, "20");
        DiaoDuFragment.setCarArea(fragment, 0);
        DiaoDuFragment.setLoading(fragment, false);

        // The labels are restored before initRole so that call can overwrite the dispatch label to
        // suit the user's role.
        fragment.tvPaiche.setText("自有派车管理");
        fragment.tvQuyu.setText("区域");
        fragment.tvState.setText("状态");
        fragment.tvEndtime.setText("结束时间");
        fragment.tvStartTime.setText("起止时间");
        fragment.initRole(); // a unified-only user keeps 统管

        // Each of the five filter headers goes back to the down-arrow icon and #333333 text. This
        // undoes the #4A8AFF highlight that DiaoDuDatePickedListener applies to the date headers.
        fragment.ivQuyu.setImageResource(R.mipmap.paiche_xia);
        fragment.tvQuyu.setTextColor(Color.parseColor("#333333"));
        fragment.ivPaiche.setImageResource(R.mipmap.paiche_xia);
        fragment.tvPaiche.setTextColor(Color.parseColor("#333333"));
        fragment.ivStartTime.setImageResource(R.mipmap.paiche_xia);
        fragment.tvStartTime.setTextColor(Color.parseColor("#333333"));
        fragment.ivEndtime.setImageResource(R.mipmap.paiche_xia);
        fragment.tvEndtime.setTextColor(Color.parseColor("#333333"));
        fragment.ivState.setImageResource(R.mipmap.paiche_xia);
        fragment.tvState.setTextColor(Color.parseColor("#333333"));

        // Paging is reset after initRole, so reloadData starts from page 1 with the state that
        // initRole leaves behind.
        DiaoDuFragment.setPageNo(fragment, 1);
        BaseFragment.showLoading(fragment.getActivity());
        DiaoDuFragment.reloadData(fragment);
    }
}
