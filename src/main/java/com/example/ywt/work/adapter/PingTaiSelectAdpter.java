/*
 * Lists PingTaiSelectBean items in item_pingtai_select rows, each showing the bean's title in
 * tv_name with no other state or click handling.
 */
package com.example.ywt.work.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.ywt.R;
import com.example.ywt.work.bean.PingTaiSelectBean;

public class PingTaiSelectAdpter extends BaseQuickAdapter<PingTaiSelectBean,BaseViewHolder> {

    public PingTaiSelectAdpter() {
        super(R.layout.item_pingtai_select);
    }

    @Override
    protected void convert(BaseViewHolder helper, PingTaiSelectBean item) {

        helper.setText(R.id.tv_name,item.getTitle());
    }
}
