package app.work.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.example.ywt.work.fragment.DiaoDuFragment;

/**
 * 公司名称筛选：输入即写入 companyName，下次请求生效。
 */
public class CompanyWatcher implements TextWatcher {

    public final DiaoDuFragment fragment;

    public CompanyWatcher(DiaoDuFragment fragment) {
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
        fragment.companyName = s.toString();
    }
}
