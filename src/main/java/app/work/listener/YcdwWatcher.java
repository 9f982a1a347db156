/*
 * Keeps the dispatch fragment's department filter in step with an edit field; only the
 * after-change hook does anything, and the other two TextWatcher hooks stay empty.
 */
package app.work.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.example.ywt.work.fragment.DiaoDuFragment;

/**
 * 用车单位（车辆部门）筛选：输入即写入 carDepName，下次请求生效。
 */
public class YcdwWatcher implements TextWatcher {

    public final DiaoDuFragment fragment;

    public YcdwWatcher(DiaoDuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The whole current text goes through the fragment's static setter after every edit, so
        // clearing the field stores an empty string.
        DiaoDuFragment.setCarDepName(fragment, s.toString());
    }
}
