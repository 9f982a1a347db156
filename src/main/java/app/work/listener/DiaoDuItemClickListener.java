/*
 * Opens DiaoDuDetailActivity for a tapped dispatch row and passes that row's item as the "data"
 * extra.
 */
package app.work.listener;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.ywt.work.activity.DiaoDuDetailActivity;
import com.example.ywt.work.fragment.DiaoDuFragment;

import java.io.Serializable;

public class DiaoDuItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final DiaoDuFragment fragment;

    public DiaoDuItemClickListener(DiaoDuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(fragment.getContext(), DiaoDuDetailActivity.class);
        // The adapter position indexes the fragment's data list directly, so that list must match
        // what the adapter shows. The cast throws ClassCastException if the element type is not
        // Serializable.
        intent.putExtra("data", (Serializable) DiaoDuFragment.getDataList(fragment).get(position));
        fragment.startActivity(intent);
    }
}
