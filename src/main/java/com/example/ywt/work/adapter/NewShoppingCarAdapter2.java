/*
 * Drives a two-level cart list in which groups are shops (DatasBean) and children are their goods
 * (GoodsBean). getGroupView works out each shop's selected flag from its goods and writes it back
 * into the bean, and getChildView shows one goods row. Clicks are handled by separate listener
 * classes that receive this adapter and the beans. Those classes reach the private change listener
 * and dialog through the static accessors at the bottom. selectVisible decides whether any select
 * icon is shown, and setDatas and setTotalPrice trigger a redraw through notifyDataSetChanged.
 */
package com.example.ywt.work.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.DictUtils;
import app.util.ImageLoader;
import app.widget.RoundCornerDialog;
import app.listener.ShopSelectClickListener;
import app.listener.SelectDriverClickListener;
import app.listener.GoodsSelectClickListener;
import app.listener.BuyNumberClickListener;
import app.listener.AddNumberClickListener;
import app.listener.SubtractNumberClickListener;
import app.listener.NumberDialogCancelListener;
import app.listener.NumberDialogConfirmListener;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.ywt.base.MyApp;
import com.example.ywt.work.bean.CarBrandBean;
import com.example.ywt.work.bean.ShoppingCarDataBean;
import com.example.ywt.R;

import java.util.List;

public class NewShoppingCarAdapter2 extends BaseExpandableListAdapter{
    private final Context context;
    private final LinearLayout selectAllLayout;
    private final ImageView selectAllIcon;
    private final Button deleteButton;
    private final RelativeLayout totalPriceLayout;
    private final TextView totalPriceView;
    private boolean enabled = true;
    private boolean selectAllChecked = false;
    private List<ShoppingCarDataBean.DatasBean> datas;
    private double totalPrice;
    private String tag="";
    private boolean selectVisible = false;//是否可以选择
    private boolean deleteMode = false;//编辑模式 是删除
    private String leaseType="";//租赁类型
    private RoundCornerDialog dialog;

    /**
     * Only stores the flag and does not notify, so icons change on the next redraw, for example
     * after setDatas or setTotalPrice.
     */
    public void setSelectVisible(boolean isSelectVisible){
        this.selectVisible = isSelectVisible;
    }

    public void setDeleteMode(boolean isDelect){
        this.deleteMode = isDelect;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list appear after the
     * next notify. Passing null gives zero groups.
     */
    public void setDatas(List<ShoppingCarDataBean.DatasBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void setTotalPrice(double total_price) {
        this.totalPrice = total_price;
        notifyDataSetChanged();
    }


    public NewShoppingCarAdapter2(Context context, LinearLayout ll_select_all, ImageView iv_select_all, Button delete, RelativeLayout selectLayout, TextView total_price, String tag, String leaseType) {
        this.context = context;
        this.selectAllLayout = ll_select_all;
        this.selectAllIcon = iv_select_all;
        this.deleteButton = delete;
        this.totalPriceLayout = selectLayout;
        this.totalPriceView = total_price;
        this.tag = tag;
        this.leaseType=leaseType;
    }

    @Override
    public int getGroupCount() {
        // A null list and an empty list both give 0, so the list shows no rows instead of failing.
        return datas != null && datas.size() > 0 ? datas.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // groupPosition must be below getGroupCount, because datas is indexed directly. A shop
        // whose goods list is null or empty has no child rows.
        return datas.get(groupPosition).getGoods() != null && datas.get(groupPosition).getGoods().size() > 0 ?
                datas.get(groupPosition).getGoods().size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return datas.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return datas.get(groupPosition).getGoods().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds returns false, so the list does not match rows
        // by id across data changes. Children in different shops share ids.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        // The holder is stored as the view's tag on first inflate and reused when the view is
        // recycled. Every visible property below must therefore be set on each call, or a recycled
        // row keeps the previous shop's state.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_shopcar_group, null);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        ShoppingCarDataBean.DatasBean datasBean = datas.get(groupPosition);
        String store_id = datasBean.getStore_id();
        String store_name = datasBean.getStore_name();

        //设置商铺名称
        if (store_name != null) {
            holder.tvStoreName.setText(store_name);
        } else {
            holder.tvStoreName.setText("");
        }

        //设置商店对应的选中状态
        for (int i=0 ; i<datasBean.getGoods().size() ; i++){
            ShoppingCarDataBean.DatasBean.GoodsBean goodsBean=datasBean.getGoods().get(i);
            boolean isSelect=goodsBean.getIsSelect();
            if (!isSelect){
                datasBean.setIsSelect_shop(false);
                break;
            }else {
                datasBean.setIsSelect_shop(true);
            }
        }

        // Read after the loop so the icon and the click listener both see the value just derived.
        boolean is_select_shop = datasBean.getIsSelect_shop();

        if (selectVisible) {//使能显示才显示选中图标
            holder.ivSelect.setVisibility(View.VISIBLE);
            if (is_select_shop) {
                holder.ivSelect.setImageResource(R.drawable.ic_select);
            } else {
                holder.ivSelect.setImageResource(R.drawable.ic_unselect);
            }
        } else {
            holder.ivSelect.setVisibility(View.INVISIBLE);
        }

        // A new listener is attached on each draw, capturing this bean and the flag as it was at
        // draw time and replacing the one from the row's earlier use.
        holder.ll.setOnClickListener(new ShopSelectClickListener(this, datasBean, is_select_shop));

        holder.tv_select_driver.setVisibility(View.VISIBLE);
        // Falls back to a prompt text when the shop has no driver name yet.
        holder.tv_select_driver.setText(datasBean.getDriverName() != null ? datasBean.getDriverName() : "选择司机");
        // The listener gets the group position, not the bean, so it depends on datas keeping the
        // same order until it fires.
        holder.tv_select_driver.setOnClickListener(new SelectDriverClickListener(this,groupPosition));

        return convertView;
    }



    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        try {
            ChildViewHolder holder;
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_shopcar_child, null);
                holder = new ChildViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ChildViewHolder) convertView.getTag();
            }

            //获取父元素
            final ShoppingCarDataBean.DatasBean datasBean = datas.get(groupPosition);
            String store_id = datasBean.getStore_id();
            String store_name = datasBean.getStore_name();
            boolean is_select_shop = datasBean.getIsSelect_shop();

            //获取对应的子元素
            final ShoppingCarDataBean.DatasBean.GoodsBean info =  datasBean.getGoods().get(childPosition);
            String goods_image = info.getGoods_image();//商品图片
            final String goods_id = info.getGoods_id();//商品id
            String goods_name = info.getGoods_name();//商品名称
            String goods_price = info.getGoods_price();//商品单价
            String goods_num = info.getGoods_num();//购买数量
            String carType = info.getCarType();//车辆类型
            String carSeries = info.getCarSeries();//车系
            String carBrand = info.getCarBrand();//品牌
            final boolean is_select_child = info.getIsSelect();//商店中商品的选中状态
            // ImageLoader puts the goods image into ivPhoto from the goods_image value.
            ImageLoader.load(context, goods_image, holder.ivPhoto);

            if (goods_name != null) {
                // Appends the brand label looked up by the carBrand code, giving "name (brand)"; a code
                // with no label gives the name alone.
                holder.tv_companyName.setText(goods_name+(DictUtils.getCarBrandMap().get(carBrand) != null ? " ("+ DictUtils.getCarBrandMap().get(carBrand)+")" : ""));
            } else {
                holder.tv_companyName.setText("");
            }

            // The tv_rijun label is hidden in every child row.
            holder.tv_rijun.setVisibility(View.GONE);
            //1：轿车 2:越野车;3:商务车;4:中型客车;5:大型客车;6:卡车;7:货车;8:面包车;9:其它;10:小型客车
            if (carType!=null){
                if(carType.equals("1")){
                    holder.car_type.setText("(轿车)");
                }else if(carType.equals("2")){
                    holder.car_type.setText("(越野车)");
                }else if(carType.equals("3")){
                    holder.car_type.setText("(商务车)");
                }else if(carType.equals("4")){
                    holder.car_type.setText("(中型客车)");
                }else if(carType.equals("5")){
                    holder.car_type.setText("(大型客车)");
                }else if(carType.equals("6")){
                    holder.car_type.setText("(卡车)");
                }
                else if(carType.equals("7")){
                    holder.car_type.setText("(货车)");
                }else if(carType.equals("8")){
                    holder.car_type.setText("(面包车)");
                }else if(carType.equals("9")){
                    holder.car_type.setText("(其它)");
                }else if(carType.equals("10")){
                    holder.car_type.setText("(小型客车)");
                }
            }else {
                holder.car_type.setText("(未输入)");
            }

            if (MyApp.getApplication().getListData()!= null) {
                // The series name comes from the app-wide map keyed by carSeries, whose values are
                // cast to CarBrandBean.DataBean.
                holder.tv_name.setText(((CarBrandBean.DataBean) MyApp.getApplication().getListData().get(carSeries)).getName());
            }


            if (goods_price != null) {
                // The unit price is prefixed with a yuan sign, so "120" shows as "¥120", and a
                // null price clears the field.
                holder.tvPriceValue.setText("¥" + goods_price);
            } else {
                holder.tvPriceValue.setText("");
            }

            if (goods_num != null) {
                holder.tvEditBuyNumber.setText(goods_num);
            } else {
                holder.tvEditBuyNumber.setText("");
            }

            //显示状态与否
            if (this.selectVisible) {
                holder.ivSelect.setVisibility(View.VISIBLE);
                if (is_select_child) {
                    holder.ivSelect.setImageResource(R.drawable.ic_select);
                } else {
                    holder.ivSelect.setImageResource(R.drawable.ic_unselect);
                }
            } else {
                holder.ivSelect.setVisibility(View.INVISIBLE);
            }

            // All four listeners are rebuilt on each draw with this goods bean and id.
            // GoodsSelectClickListener also gets the shop bean and the selection state read at
            // draw time, so it can update the shop after a change.
            holder.ivSelect.setOnClickListener(new GoodsSelectClickListener(this,info,is_select_child,datasBean));
            holder.tvEditBuyNumber.setOnClickListener(new BuyNumberClickListener(this,info,goods_id));
            holder.ivEditAdd.setOnClickListener(new AddNumberClickListener(this,info,goods_id));
            holder.ivEditSubtract.setOnClickListener(new SubtractNumberClickListener(this,info,goods_id));

        } catch (Exception e) {

        }
        return convertView;
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows themselves are not selectable, so all interaction goes through the listeners
        // on the inner views.
        return false;
    }

    static class GroupViewHolder {
        @Bind(R.id.iv_select)
        ImageView ivSelect;
        @Bind(R.id.tv_storeName)
        TextView tvStoreName;
        @Bind(R.id.ll)
        RelativeLayout ll;

        @Bind(R.id.tv_select_driver)
        TextView tv_select_driver;

        GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Bound through NewShoppingCarAdapter2$ChildViewHolder$$ViewBinder, which requires each listed
     * id in item_shopcar_child.
     */
    static class ChildViewHolder {
        @Bind(R.id.iv_select)
        ImageView ivSelect;
        @Bind(R.id.iv_photo)
        ImageView ivPhoto;
        @Bind(R.id.tv_name)
        TextView tv_name;
        @Bind(R.id.car_type)
        TextView car_type;
        @Bind(R.id.tv_companyName)
        TextView tv_companyName;
        @Bind(R.id.tv_priceValue)
        TextView tvPriceValue;
        @Bind(R.id.tv_rijun)
        TextView tv_rijun;
        @Bind(R.id.iv_edit_subtract)
        ImageView ivEditSubtract;
        @Bind(R.id.tv_edit_buy_number)
        TextView tvEditBuyNumber;
        @Bind(R.id.iv_edit_add)
        ImageView ivEditAdd;
        @Bind(R.id.view_last)
        View viewLast;

        ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The host screen registers this to be told of a change as a string of ids. It is read through
     * getListener.
     */
    public interface OnChangeListener {
        void onChange(String ids);
    }

    private OnChangeListener listener;

    public void setOnChangeListener(NewShoppingCarAdapter2.OnChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Static accessors let the listener classes reach the private listener and dialog of a given
     * adapter instance.
     */
    public static OnChangeListener getListener(NewShoppingCarAdapter2 adapter) {
        return adapter.listener;
    }

    public static RoundCornerDialog getDialog(NewShoppingCarAdapter2 adapter) {
        return adapter.dialog;
    }

    public static void showEditNumberDialog(NewShoppingCarAdapter2 adapter, ShoppingCarDataBean.DatasBean.GoodsBean info, String goods_id, int buyNumber) {
        adapter.showEditNumberDialog(info, goods_id, buyNumber);
    }

    /**
     * Inflates the number layout and shows it in a RoundCornerDialog stored in dialog. getDialog
     * therefore returns the dialog opened most recently, which the cancel and confirm listeners
     * close. Each call replaces the field.
     */
    private void showEditNumberDialog(ShoppingCarDataBean.DatasBean.GoodsBean info,String goods_id,int buyNumber) {
         View mView = View.inflate(context, R.layout.dialog_shop_number, null);
         dialog = new RoundCornerDialog(context, 0, 0, mView, R.style.DialogTheme);
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);

        Button ll_fugong = mView.findViewById(R.id.ll_fugong);
        Button ll_zuogong = mView.findViewById(R.id.ll_zuogong);

        EditText et_input = mView.findViewById(R.id.message);
        // Pre-fills the input with the current count, so buyNumber 3 shows "3".
        et_input.setText(buyNumber+"");

        ll_fugong.setOnClickListener(new NumberDialogCancelListener(this));
        // The confirm listener gets the EditText itself, so it reads whatever the user typed when
        // pressed.
        ll_zuogong.setOnClickListener(new NumberDialogConfirmListener(this,et_input,info,goods_id));

    }
}
