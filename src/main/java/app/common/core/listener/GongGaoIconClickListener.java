/*
 * Icon tap in the notice-type list; it hands this row's type to the home tab.
 */
package app.common.core.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.example.ywt.adapter.GongGaoListAdapter;
import com.example.ywt.work.activity.MainActivity;
import com.example.ywt.work.bean.GongGaoBean;

/**
 * A tap on a type's icon loads that type's notices into the home tab's notice list.
 */
public class GongGaoIconClickListener implements View.OnClickListener {

    public final GongGaoListAdapter adapter;
    public final BaseViewHolder holder;
    public final GongGaoBean item;

    public GongGaoIconClickListener(GongGaoListAdapter adapter, BaseViewHolder holder, GongGaoBean item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    /**
     * adapter.context must be a MainActivity because it is cast. The row's type id is passed to
     * loadNotices.
     */
    @Override
    public void onClick(View view) {
        ((MainActivity) adapter.context).homePageFragment.loadNotices(item.getId());
    }
}
