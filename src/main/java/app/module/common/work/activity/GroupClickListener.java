package app.module.common.work.activity;

import android.view.View;
import android.widget.ExpandableListView;

import com.example.ywt.work.activity.ShopCarActivity;

/**
 * Consumes taps on a shop header, so the groups stay expanded.
 */
public class GroupClickListener implements ExpandableListView.OnGroupClickListener {

    public final ShopCarActivity activity;

    public GroupClickListener(ShopCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return true;
    }
}
