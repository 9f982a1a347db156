package com.example.ywt.work.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.ywt.work.bean.PingTaiSelectBean;

/**
 * One row per PingTaiSelectBean, showing only its title.
 */
public class PingTaiSelectAdpter extends BaseQuickAdapter<PingTaiSelectBean,BaseViewHolder> {

    public PingTaiSelectAdpter() {
        super(2131427540);
    }

    @Override
    protected void convert(BaseViewHolder helper, PingTaiSelectBean item) {

        helper.setText(2131232022,item.getTitle());
    }
}
