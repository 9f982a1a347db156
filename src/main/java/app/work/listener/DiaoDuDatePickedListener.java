/*
 * Handles a date picked for the dispatch list filter: pickType 1 sets the start date and any other
 * value sets the end date, and each updates its label, arrow icon and blue highlight. Once both
 * dates are non-empty it resets paging and reloads the list.
 */
package app.work.listener;

import android.graphics.Color;

import app.base.BaseFragment;
import app.widget.DatePickerUtils;

import com.example.ywt.R;
import com.example.ywt.work.fragment.DiaoDuFragment;

public class DiaoDuDatePickedListener implements DatePickerUtils.DatePickCallback {

    public final DiaoDuFragment fragment;
    public final int pickType;

    public DiaoDuDatePickedListener(DiaoDuFragment fragment, int pickType) {
        this.fragment = fragment;
        this.pickType = pickType;
    }

    @Override
    public void onDatePicked(String string) {

        if (pickType == 1) {
            // The stored start is the full picked string with ":00" appended, while the label
            // shows only its first 10 characters.
            DiaoDuFragment.setStartDate(fragment, string + ":00");
            fragment.tvStartTime.setText(string.substring(0, 10));
            fragment.ivStartTime.setImageResource(R.mipmap.paiche_shang);
            fragment.tvStartTime.setTextColor(Color.parseColor("#4A8AFF"));
        } else {
            // The end date keeps only the first 10 characters, followed by the end of that day.
            DiaoDuFragment.setEndDate(fragment, string.substring(0, 10) + " 23:59:59");
            fragment.tvEndtime.setText(string.substring(0, 10));
            fragment.ivEndtime.setImageResource(R.mipmap.paiche_shang);
            fragment.tvEndtime.setTextColor(Color.parseColor("#4A8AFF"));
        }
        // No reload happens after the first of the two picks. When both are set it reloads from
        // page 1 with loading false, the same start state the refresh and reset handlers use,
        // whereas load-more sets the flag true.
        if (!DiaoDuFragment.getStartDate(fragment).equals("") && !DiaoDuFragment.getEndDate(fragment).equals("")) {
            DiaoDuFragment.setPageNo(fragment, 1);
            DiaoDuFragment.setLoading(fragment, false);
            BaseFragment.showLoading(fragment.getActivity());
            DiaoDuFragment.reloadData(fragment);
        }
    }
}
