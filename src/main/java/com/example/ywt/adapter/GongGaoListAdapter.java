/*
 * Binds notice categories to rows whose icon and trailing views depend on listType, which is fixed
 * at construction. Type 1 hides the icon and shows either a number badge or a next arrow depending
 * on isAdd, type 2 shows an edit icon, and any other type shows a plain icon. The icon's click
 * goes to GongGaoIconClickListener with this adapter, the holder and the item, and a number image
 * is picked from a fixed set of ids.
 */
package com.example.ywt.adapter;

import android.content.Context;
import android.widget.ImageView;

import app.common.core.listener.GongGaoIconClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.ywt.work.bean.GongGaoBean;
import com.example.ywt.R;

public class GongGaoListAdapter extends BaseQuickAdapter<GongGaoBean, BaseViewHolder> {
    public Context context;
    public int listType;
    public GongGaoListAdapter(Context context,int listType) {
        super(R.layout.item_gonggao_3);
        this.context = context;
        this.listType = listType;
    }

    @Override
    public void convert(BaseViewHolder helper, final GongGaoBean item) {
        try {
            helper.setText(R.id.tv_hospital, item.getName());
            ImageView iv_icon = helper.getView(R.id.iv_icon);
            ImageView image_num = helper.getView(R.id.image_num);
            if (listType == 1){
                helper.setGone(R.id.iv_icon,false);
                // isAdd true shows the number frame and hides the arrow, and false does the
                // reverse, so exactly one of the two is visible.
                if (item.isAdd()){
                    helper.setVisible(R.id.fl_num,true);
                    helper.setGone(R.id.iv_next3,false);
                }else {
                    helper.setGone(R.id.fl_num,false);
                    helper.setVisible(R.id.iv_next3,true);
                }
            }else if(listType == 2){
                helper.setVisible(R.id.iv_icon,true);
                iv_icon.setImageResource(R.drawable.icon_gonggao_edit);
            }else{
                helper.setVisible(R.id.iv_icon,true);
                iv_icon.setImageResource(R.drawable.ic_gonggao_4);
            }
            // The listener is attached even when listType 1 hides the icon. It is rebuilt on each
            // bind so it holds this row's holder and item.
            iv_icon.setOnClickListener(new GongGaoIconClickListener(this,helper,item));
            // The ids map to the numbered images out of id order: ids 2, 1, 4, 48 and 3 give
            // images 1 to 5 in turn. Any other id sets nothing, so the recycled holder keeps its
            // last image.
            if (item.getId() == 2){
                image_num.setImageResource(R.drawable.icon_gonggao_num_1);
            }else if (item.getId() == 1){
                image_num.setImageResource(R.drawable.icon_gonggao_num_2);
            }else if (item.getId() == 4){
                image_num.setImageResource(R.drawable.icon_gonggao_num_3);
            }else if (item.getId() == 48){
                image_num.setImageResource(R.drawable.icon_gonggao_num_4);
            }else if (item.getId() == 3){
                image_num.setImageResource(R.drawable.icon_gonggao_num_5);
            }
        } catch (Exception ignored) {

        }
    }
}
