/*
 * Applies a choice from a filter popup. The chosen label is mapped through the matching DictUtils
 * table to a filter code, stored with DiaoDuFragment's static setters, and shown as active on the
 * filter header before the list is reloaded.
 */
package app.work.listener;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.util.DictUtils;
import app.util.FileOpenUtils;

import com.example.ywt.R;
import com.example.ywt.work.fragment.DiaoDuFragment;

/**
 * 筛选弹窗的选择：type 1 派车单类型，2 状态，3 区域；写入对应筛选并从第一页重新加载。
 */
public class OptionSelectCallback implements FileOpenUtils.PopupSelectCallback {

    public final DiaoDuFragment fragment;

    public OptionSelectCallback(DiaoDuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelect(PopupWindow popupWindow, String value, int type) {
        // Any type other than 1 or 2 falls through to the area branch.
        if (type == 1) {
            DiaoDuFragment.setDispatchStatus(fragment, DictUtils.getAllDispatchTypes().get(value));
            mark(fragment.tvPaiche, fragment.ivPaiche, value);
        } else if (type == 2) {
            DiaoDuFragment.setNewDispatchStatus(fragment, DictUtils.getDispatchStates().get(value));
            mark(fragment.tvState, fragment.ivState, value);
        } else {
            // The special areas hold every normal area too.
            DiaoDuFragment.setCarArea(fragment, Integer.parseInt(DictUtils.getSpecialAreas().get(value)));
            mark(fragment.tvQuyu, fragment.ivQuyu, value);
        }
        // Runs after the filter is stored, so the reload's request already carries the new value.
        fragment.resetAndLoad();
    }

    /**
     * Marks a filter header as set: the chosen label as its text in blue, and the paiche_shang
     * image on its icon.
     */
    public void mark(TextView textView, ImageView imageView, String value) {
        textView.setText(value);
        textView.setTextColor(Color.parseColor("#4A8AFF"));
        imageView.setImageResource(R.mipmap.paiche_shang);
    }
}
