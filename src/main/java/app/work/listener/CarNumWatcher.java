package app.work.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.example.ywt.work.fragment.DiaoDuFragment;

/**
 * 车牌号筛选：输入即写入 plateNum，下次请求生效。
 */
public class CarNumWatcher implements TextWatcher {

    public final DiaoDuFragment fragment;

    public CarNumWatcher(DiaoDuFragment fragment) {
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
        DiaoDuFragment.setPlateNum(fragment, s.toString());
    }
}
