/*
 * Shows one of two local carts, chosen by the intent's "tag" extra ("zuche" or "peijian"), as an
 * expandable list grouped by store, with a running total price and item count. initViews builds
 * the adapter, then setupPage loads the list from SpUtils, computes the totals and shows either
 * the list or an empty-state panel. The bottom button either sends the whole list and the
 * formatted total to an order screen, or starts a delete. A delete prunes the stored base list in
 * memory and asks for confirmation in a dialog. On destroy, each stored entry's count is copied
 * back from the matching cart goods and the base list is saved again.
 */
package com.example.ywt.work.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.FileOpenUtils;
import app.util.SpUtils;
import app.util.DictUtils;
import app.util.ToastUtils;
import app.widget.RoundCornerDialog;
import app.module.common.work.activity.EditClickListener;
import app.module.common.work.activity.TitleRightClickListener;
import app.module.common.work.activity.PopupItemListener;
import app.module.common.work.activity.CartChangeListener;
import app.module.common.work.activity.GroupClickListener;
import app.module.common.work.activity.DeleteConfirmListener;
import app.module.common.work.activity.DeleteCancelListener;
import app.module.common.work.activity.DialogKeyListener;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.ywt.R;
import com.example.ywt.base.ThemeActivity;
import com.example.ywt.view.TitleBar;
import com.example.ywt.work.adapter.NewShoppingCarAdapter2;
import com.example.ywt.work.bean.PeiJianDataBean;
import com.example.ywt.work.bean.ShoppingCarDataBean;
import com.example.ywt.work.bean.ZuCheDataBean;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 购物车界面
 */

public class ShopCarActivity extends ThemeActivity {


    @Bind(R.id.elv_shopping_car)
    public ExpandableListView elvShoppingCar;
    @Bind(R.id.iv_select_all)
    public ImageView ivSelectAll;
    @Bind(R.id.ll_select_all)
    public LinearLayout llSelectAll;
    @Bind(R.id.btn_delete)
    public Button btnDelete;
    @Bind(R.id.tv_total_price)
    public TextView tvTotalPrice;
    @Bind(R.id.rl_total_price)
    public RelativeLayout rlTotalPrice;
    @Bind(R.id.rl)
    public RelativeLayout rl;
    @Bind(R.id.rl_no_contant)
    public RelativeLayout rlNoContant;
    @Bind(R.id.title_bar)
    public TitleBar titleBar;
    @Bind(R.id.tv_heji)
    public TextView tvHeji;
    @Bind(R.id.tv_carnumber)
    public TextView tvCarnumber;
    /**
     * Sum of num × unit price over every goods line, rebuilt from zero by calculateTotal.
     */
    public double totalPrice;      //总价
    /**
     * Sum of goods_num over every goods line. It is shown with the unit 辆 or 件, depending on tag.
     */
    public int totalCount;         //总数量
    /**
     * Created in calculateTotal with the pattern "0.00". onViewClicked formats with it, so
     * calculateTotal must have run first.
     */
    public DecimalFormat priceFormat; //价格格式化
    /**
     * Right-hand title text returned by titleBar.setTitleWithRightText in setupPage. It stays null
     * when tag matches neither cart kind.
     */
    public TextView tvEdit;
    public FileOpenUtils listPopup;
    //测试的购物车json
    public String json = "{\n" +
            "    \"code\": 200,\n" +
            "    \"datas\": [\n" +
            "        {\n" +
            "            \"goods\": [\n" +
            "                {\n" +
            "                    \"goods_id\": \"111111\",\n" +
            "                    \"goods_image\": \"http://pic.58pic.com/58pic/15/62/69/34K58PICbmZ_1024.jpg\",\n" +
            "                    \"goods_name\": \"大众朗逸\",\n" +
            "                    \"goods_num\": \"1\",\n" +
            "                    \"goods_price\": \"18.00\"\n" +
            "                }\n" +
            "            ],\n" +
            "            \"store_id\": \"1\",\n" +
            "            \"store_name\": \"一号小书店\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"goods\": [\n" +
            "                {\n" +
            "                    \"goods_id\": \"222221\",\n" +
            "                    \"goods_image\": \"http://file06.16sucai.com/2016/0511/9711205e4c003182edeed83355e6f1c7.jpg\",\n" +
            "                    \"goods_name\": \"大众朗逸\",\n" +
            "                    \"goods_num\": \"2\",\n" +
            "                    \"goods_price\": \"28.00\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"goods_id\": \"222222\",\n" +
            "                    \"goods_image\": \"http://img01.taopic.com/150424/240473-1504240U13615.jpg\",\n" +
            "                    \"goods_name\": \"大众朗逸\",\n" +
            "                    \"goods_num\": \"2\",\n" +
            "                    \"goods_price\": \"228.00\"\n" +
            "                }\n" +
            "            ],\n" +
            "            \"store_id\": \"2\",\n" +
            "            \"store_name\": \"二号中书店\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"goods\": [\n" +
            "                {\n" +
            "                    \"goods_id\": \"333331\",\n" +
            "                    \"goods_image\": \"http://pic22.nipic.com/20120718/8002769_100147127333_2.jpg\",\n" +
            "                    \"goods_name\": \"大众朗逸\",\n" +
            "                    \"goods_num\": \"3\",\n" +
            "                    \"goods_price\": \"38.00\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"goods_id\": \"333332\",\n" +
            "                    \"goods_image\": \"http://pic.58pic.com/58pic/14/71/50/40e58PICy54_1024.jpg\",\n" +
            "                    \"goods_name\": \"大众朗逸\",\n" +
            "                    \"goods_num\": \"3\",\n" +
            "                    \"goods_price\": \"338.00\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"goods_id\": \"333333\",\n" +
            "                    \"goods_image\": \"http://img01.taopic.com/150518/318750-15051PS40671.jpg\",\n" +
            "                    \"goods_name\": \"大众朗逸\",\n" +
            "                    \"goods_num\": \"3\",\n" +
            "                    \"goods_price\": \"3.80\"\n" +
            "                }\n" +
            "            ],\n" +
            "            \"store_id\": \"3\",\n" +
            "            \"store_name\": \"三号大书店\"\n" +
            "        }\n" +
            "    ]\n" +
            "}";


    //列表数据
    public List<ShoppingCarDataBean.DatasBean> shopCarList;
    /**
     * Built once in initAdapter and given its data in showCarList.
     */
    public NewShoppingCarAdapter2 adapter;


    public boolean isEditing = false;  //正在编辑模式

    /**
     * Dismissed in onDestroy only when it is non-null and showing.
     */
    public PopupWindow popupWindow;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_car;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Lays the content out behind the status bar and asks for dark status-bar icons.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // initAdapter must come before setupPage, because showCarList calls adapter.setDatas. The
        // adapter gets tag and leaseType as they are at this moment, while tag still holds its
        // initial empty string.
        initAdapter();
        setupPage();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * Price basis for calculateTotal: "1" uses goods_price, and any other value uses
     * getAvgMonthRent. It is passed to the order screen only for the zuche cart.
     */
    public String leaseType = "1";



    /**
     * The button's current label picks the action. "确定" opens an order screen for a non-empty
     * list, "删除" runs deleteSelected, and any other label does nothing.
     */
    @OnClick({R.id.btn_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_delete:
                if (btnDelete.getText().toString().equals("确定")) {
                    // A null or empty list shows a toast instead of opening an order screen.
                    if (shopCarList != null && shopCarList.size() > 0) {
                        if (tag.equals("zuche")) {
                            Intent intent = new Intent(ShopCarActivity.this, ZuCheOrderCheXingActivity.class);
                            // The full cart list is sent, selected or not. The cast throws
                            // ClassCastException if the list's runtime type is not Serializable.
                            intent.putExtra("listGood", (Serializable) shopCarList);
                            // Total sent as text: for example, 74.0 becomes "74.00".
                            intent.putExtra("total_price", priceFormat.format(totalPrice));
                            intent.putExtra("leaseType", leaseType);
                            startActivity(intent);
                        } else if (tag.equals("peijian")) {
                            // The parts branch sends the same list and total, but no leaseType.
                            Intent intent = new Intent(ShopCarActivity.this, ShenPiPeiJianActivity.class);
                            intent.putExtra("listGood", (Serializable) shopCarList);
                            intent.putExtra("total_price", priceFormat.format(totalPrice));
                            startActivity(intent);

                        }
                    } else {
                        ToastUtils.show("请选择要购买的商品");
                    }
                } else if (btnDelete.getText().toString().equals("删除")) {
                    // The delete path only prunes lists in memory and then asks for confirmation.
                    deleteSelected();
                }

                break;
        }
    }

    /**
     * Cart kind read from the intent. "zuche" and "peijian" are the only values that any branch
     * here acts on.
     */
    public String tag = "";

    /**
     * 设置界面
     */
    public final void setupPage() {
        // The starting intent must carry a "tag" extra; without it tag is null and the equals call
        // throws NullPointerException.
        tag = getIntent().getStringExtra("tag");
        if (tag.equals("zuche")) {
            // The SpUtils key equals the tag, so each cart kind reads its own stored list.
            shopCarList = SpUtils.getShopCarList("zuche");
            tvEdit = titleBar.setTitleWithRightText(this, "车辆清单");
        } else if (tag.equals("peijian")) {
            shopCarList = SpUtils.getShopCarList("peijian");
            tvEdit = titleBar.setTitleWithRightText(this, "配件清单");
        }
        //编辑
        tvEdit.setText("编辑");
        // tvEdit must be non-null here, so tag has to be one of the two handled values.
        tvEdit.setOnClickListener(new EditClickListener(this));
        //右上角租车方式选择
        int isRent = (int) SpUtils.get("specDispatch", 0);
        if (isRent == 1) {
            titleBar.setRightMenu("租车方式", true, R.color.color_right_menu, new TitleRightClickListener(this));
        }
        //计算总价
        calculateTotal();
        //购物车数据展示
        showCarList(shopCarList);


    }

    /**
     * Filter entries. initListMap replaces this list with a new one from DictUtils.toList.
     */
    public ArrayList<String> filterList = new ArrayList<>();

    /**
     * Passes list, name and index to FileOpenUtils.show, then sets a PopupItemListener for this
     * activity on listPopup.
     */
    public final void showListPopup(ArrayList<String> list, int index, String name) {
        FileOpenUtils.show(ShopCarActivity.this, list, name, index);
        listPopup.setOnItemSelectListener(new PopupItemListener(this));
    }

    /**
     * 筛选项
     */
    public final void initListMap(HashMap<String, String> map) {
        // clear empties the old list object, so any other holder of that reference sees it empty
        // before the field is pointed at the new list.
        filterList.clear();
        filterList = DictUtils.toList(map);
    }

    /**
     * 计算总价
     */
    public final void calculateTotal() {
        // Totals start from zero on every call, so repeated calls do not add up. Example with
        // leaseType "1" and goods (num "2", price "28.00") and (num "1", price "18.00"):
        // totalCount = 3 and totalPrice = 56 + 18 = 74, shown as "¥74.00".
        totalPrice = 0;     //总价
        tvTotalPrice.setText("¥0.00");
        totalCount = 0;     //总数量
        // shopCarList must be non-null here. An empty list leaves both totals at zero.
        for (int i = 0; i < shopCarList.size(); i++) {
            List<ShoppingCarDataBean.DatasBean.GoodsBean> goodsList = shopCarList.get(i).getGoods();
            for (int j = 0; j < goodsList.size(); j++) {
                ShoppingCarDataBean.DatasBean.GoodsBean goods = goodsList.get(j);
                //获取商品的数量和单价
                String goods_num = goods.getGoods_num();
                // goods_num must be an integer string, or this throws NumberFormatException. The
                // count adds units, so a line with num 3 adds 3.
                totalCount += Integer.parseInt(goods_num);
                String goods_price;
                // leaseType "1" prices by goods_price; any other value prices by the average
                // monthly rent.
                if (leaseType.equals("1")) {
                    goods_price = goods.getGoods_price();
                } else {
                    goods_price = goods.getAvgMonthRent();
                }

                double num = Double.parseDouble(goods_num);
                // Double.parseDouble throws on a null or non-numeric price string.
                double price = Double.parseDouble(goods_price);
                // The sum stays a double and only the display is rounded: 3 × 3.80 shows as
                // "11.40".
                totalPrice += num * price;
            }
        }
        // priceFormat is first set here, and onViewClicked formats totalPrice with it.
        priceFormat = new DecimalFormat("0.00");
        tvTotalPrice.setText("¥" + priceFormat.format(totalPrice));
        // The unit is 辆 for zuche and 件 for peijian. For any other tag, tvCarnumber keeps its
        // earlier text.
        if (tag.equals("zuche")) {
            tvCarnumber.setText("共" + totalCount + "辆");
        } else if (tag.equals("peijian")) {
            tvCarnumber.setText("共" + totalCount + "件");
        }

    }


    /**
     * Gives the adapter the bound select-all, delete-button and total views, plus tag and
     * leaseType. A CartChangeListener holding this activity receives the adapter's change
     * callbacks.
     */
    public final void initAdapter() {
        //创建适配器
        adapter = new NewShoppingCarAdapter2(this, llSelectAll, ivSelectAll, btnDelete, rlTotalPrice, tvTotalPrice, tag, leaseType);
        elvShoppingCar.setAdapter(adapter);
        //条目监听
        adapter.setOnChangeListener(new CartChangeListener(this));


    }


    /**
     * 展示购物车数据,没有数据时显示提示
     */
    public final void showCarList(List<ShoppingCarDataBean.DatasBean> list) {
        // A null or empty list shows the empty-state panel and hides the list and the bottom bar
        // rl.
        if (list != null && list.size() > 0) {
            adapter.setDatas(list);
            // Every group is expanded so that each store's goods show at once. getGroupCount is
            // read after setDatas, so it counts the new data.
            for (int i = 0; i < adapter.getGroupCount(); i++) {
                elvShoppingCar.expandGroup(i);
            }
            elvShoppingCar.setOnGroupClickListener(new GroupClickListener(this));

            //显示商品,底部按钮
            rlNoContant.setVisibility(View.GONE);
            elvShoppingCar.setVisibility(View.VISIBLE);
            rl.setVisibility(View.VISIBLE);
            rlTotalPrice.setVisibility(View.VISIBLE);
        } else {
            //显示没有数据的提示性文字,并隐藏底部按钮
            rlNoContant.setVisibility(View.VISIBLE);
            elvShoppingCar.setVisibility(View.GONE);
            rl.setVisibility(View.GONE);
        }


    }

    /**
     * Stored car entries, reread from SpUtils under "base_zuche" by deleteSelected and onDestroy.
     */
    public List<ZuCheDataBean.DataBean> zucheBaseList = new ArrayList<>();
    //配件清单封装数据集合
    public List<PeiJianDataBean.DataBean> peijianBaseList = new ArrayList<>();

    /**
     * 删除选中的
     * 删除本地购物车的纯在集合里的已选择的车辆信息或配件信息数据
     */
    public final void deleteSelected() {
        // Set to true once any store or goods line is selected. Only then is the confirmation
        // dialog shown; otherwise a toast is shown.
        boolean isDeleteEmpty = false;
        // Collects what stays after the delete: a clone of each unselected store, holding a fresh
        // goods list of kept goods.
        List<ShoppingCarDataBean.DatasBean> datasTemp = new ArrayList<>();
        // Only the in-memory base lists are pruned here. This method writes nothing to SpUtils.
        if (tag.equals("zuche")) {
            //得到本地的车辆集合
            zucheBaseList = SpUtils.getZuCheList("base_zuche");
            for (int i = 0; i < shopCarList.size(); i++) {
                List<ShoppingCarDataBean.DatasBean.GoodsBean> goodsList = shopCarList.get(i).getGoods();
                //遍历对比以有确定选择的车商,然后删除本地的车辆信息集合
                boolean shopSelect = shopCarList.get(i).getIsSelect_shop();
                // A selected store removes every stored entry whose company id equals the store's
                // store_id, whatever its goods.
                if (shopSelect) {
                    //代表选择了对应标题的店铺就直接删除本地的该店铺下的车辆信息数据集合
                    isDeleteEmpty = true;
                    //如果选择了就删除对应集合的数据
                    for (int k = 0; k < zucheBaseList.size(); k++) {
                        if (zucheBaseList.get(k).getCompanyId().equals(shopCarList.get(i).getStore_id())) {
                            //companyID 车商id一致就删除对应条目
                            zucheBaseList.remove(k);
                            // Steps k back after a remove so that the element shifted into slot k
                            // is checked too. Example: ids [A, A, B] with store A. At k=0 the
                            // first A is removed, leaving [A, B]; k becomes -1 then 0, the second
                            // A is removed, and B at k=0 is kept.
                            k--;
                        }
                    }
                } else {
                    //没选就添加到临时集合
                    datasTemp.add(shopCarList.get(i).clone());
                    // setGoods acts on the clone held in datasTemp, not on the shopCarList entry.
                    // The goods loop below fills it.
                    datasTemp.get(datasTemp.size() - 1).setGoods(new ArrayList<ShoppingCarDataBean.DatasBean.GoodsBean>());
                }
                //对比遍历
                for (int j = 0; j < goodsList.size(); j++) {
                    //定义具体的一个车辆信息
                    ShoppingCarDataBean.DatasBean.GoodsBean goods = goodsList.get(j);
                    //没有选择就保留,选择了就删除
                    boolean isSelect = goods.getIsSelect();
                    // A selected goods line removes stored entries whose company id equals
                    // store_id, whose car brand is equal, and whose car series equals goods_id.
                    if (isSelect) {
                        //对比本地的数据,车型名一致,车型系列一致
                        isDeleteEmpty = true;
                        for (int k = 0; k < zucheBaseList.size(); k++) {
                            if (zucheBaseList.get(k).getCompanyId().equals(shopCarList.get(i).getStore_id())
                                    && zucheBaseList.get(k).getCarBrand().equals(goodsList.get(j).getCarBrand())
                                    && zucheBaseList.get(k).getCarSeries().equals(goodsList.get(j).getGoods_id())) {
                                //companyID 车商id一致,车型名,车型系列一致, 就删除对应条目
                                zucheBaseList.remove(k);
                                k--;
                            }
                        }
                    } else {
                        // An unselected goods line is appended to the most recently added
                        // datasTemp entry.
                        datasTemp.get(datasTemp.size() - 1).getGoods().add(goods);
                    }

                }
            }
        } else if (tag.equals("peijian")) {
            //配件清单的一定要明确配件跟集合数据结构和车辆的不一样
            peijianBaseList = SpUtils.getPeiJianList("base_peijian");
            for (int i = 0; i < shopCarList.size(); i++) {
                List<ShoppingCarDataBean.DatasBean.GoodsBean> goodsList = shopCarList.get(i).getGoods();
                //遍历对比以有确定选择的车商,然后删除本地的配件信息集合
                boolean shopSelect = shopCarList.get(i).getIsSelect_shop();
                // Same store-level removal as for cars, applied to the parts list.
                if (shopSelect) {
                    //代表选择了对应标题的店铺就直接删除本地的该店铺下的配件信息数据集合
                    isDeleteEmpty = true;
                    //如果选择了就删除对应集合的数据
                    for (int k = 0; k < peijianBaseList.size(); k++) {
                        if (peijianBaseList.get(k).getCompanyId().equals(shopCarList.get(i).getStore_id())) {
                            //companyID 车商id一致就删除对应条目
                            peijianBaseList.remove(k);
                            k--;
                        }
                    }
                } else {
                    //没选就添加到临时集合
                    datasTemp.add(shopCarList.get(i).clone());
                    datasTemp.get(datasTemp.size() - 1).setGoods(new ArrayList<ShoppingCarDataBean.DatasBean.GoodsBean>());
                }
                //对比遍历
                for (int j = 0; j < goodsList.size(); j++) {
                    //定义具体的一个配件信息
                    ShoppingCarDataBean.DatasBean.GoodsBean goods = goodsList.get(j);
                    //没有选择就保留,选择了就删除
                    boolean isSelect = goods.getIsSelect();
                    //是否选择了某个配件,没有就直接添加到临时集合中,选择了就处理本地集合
                    if (isSelect) {
                        //对比本地的数据,车商id,分类,商品id一致
                        isDeleteEmpty = true;
                        for (int k = 0; k < peijianBaseList.size(); k++) {
                            // Parts match on company id, on getToweLeveCategory against the goods'
                            // getCarBrand, and on getGoodsId against goods_id.
                            if (peijianBaseList.get(k).getCompanyId().equals(shopCarList.get(i).getStore_id())
                                    && peijianBaseList.get(k).getToweLeveCategory().equals(goodsList.get(j).getCarBrand())
                                    && peijianBaseList.get(k).getGoodsId().equals(goodsList.get(j).getGoods_id())) {
                                //companyID 车商id一致,分类,商品id一致, 就删除对应条目
                                peijianBaseList.remove(k);
                                // Same step back as in the car loop, so adjacent matches are not
                                // skipped.
                                k--;
                            }
                        }
                    } else {
                        //不处理,直接添加到临时集合中
                        datasTemp.get(datasTemp.size() - 1).getGoods().add(goods);
                    }
                }

            }
        }

        //1.处理空数据,如果没有选择任何的条目提示没选择任何条目
        if (isDeleteEmpty) {
            //删除前弹出确认对话框
            showDeleteDialog(datasTemp);

        } else {
            //没有任何条目提示
            ToastUtils.show("请选择要删除的商品");
        }


    }


    /**
     * Created when the activity is constructed and reused by every delete dialog.
     */
    public DialogInterface.OnKeyListener keyListener = new DialogKeyListener(ShopCarActivity.this);

    /**
     * Shows a rounded-corner dialog built from dialog_shop_delete, with outside touches not
     * cancelling it and key events sent to keyListener. The confirm listener gets the dialog and
     * datasTemp; the cancel listener gets only the dialog.
     */
    public final void showDeleteDialog(final List<ShoppingCarDataBean.DatasBean> datasTemp) {
        View deleteView = View.inflate(ShopCarActivity.this, R.layout.dialog_shop_delete, null);
        final RoundCornerDialog deleteDialog = new RoundCornerDialog(ShopCarActivity.this, 0, 0, deleteView, R.style.DialogTheme);
        deleteDialog.show();
        deleteDialog.setCanceledOnTouchOutside(false);
        deleteDialog.setOnKeyListener(keyListener);

        // Views are looked up in deleteView, the layout given to the dialog, not in the activity's
        // own layout.
        TextView tv_message = deleteView.findViewById(R.id.tv_message);
        TextView tv_logout_confirm = deleteView.findViewById(R.id.tv_confirm);
        TextView tv_logout_cancel = deleteView.findViewById(R.id.tv_cancel);


        tv_message.setText("确定要删除吗？");
        tv_logout_confirm.setOnClickListener(new DeleteConfirmListener(this, deleteDialog, datasTemp));
        tv_logout_cancel.setOnClickListener(new DeleteCancelListener(this, deleteDialog));

    }


    @Override
    public void onDestroy() {
        // super.onDestroy runs first. The rest rereads the stored base list for the current tag,
        // copies the cart's goods_num into matching entries, and writes the list back under the
        // same key.
        super.onDestroy();
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        //保存购物车车型的改变修改的数量,到对应的本地车辆集合
        if (tag.equals("zuche")) {
            //重新获取一次
            zucheBaseList = SpUtils.getZuCheList("base_zuche");
            //遍历判断选择的数量
            for (int i = 0; i < zucheBaseList.size(); i++) {
                //对比车型系列,和车商id都相同才代表是对应的车型
                for (int j = 0; j < shopCarList.size(); j++) {
                    for (int k = 0; k < shopCarList.get(j).getGoods().size(); k++) {
                        // A stored car matches a cart goods line when its company id equals
                        // store_id and its car series equals goods_id. If several lines match, the
                        // last one in list order sets num.
                        if (zucheBaseList.get(i).getCompanyId().equals(shopCarList.get(j).getStore_id())
                                && zucheBaseList.get(i).getCarSeries().equals(shopCarList.get(j).getGoods().get(k).getGoods_id())) {
                            // goods_num must parse as an int, or onDestroy throws
                            // NumberFormatException.
                            zucheBaseList.get(i).setNum(Integer.parseInt(shopCarList.get(j).getGoods().get(k).getGoods_num()));
                        }
                    }
                }
            }
            //更新本地车辆集合当前的状态到Sp中
            SpUtils.putZuCheList(zucheBaseList, "base_zuche");
        } else if (tag.equals("peijian")) {
            //重新获取一次
            peijianBaseList = SpUtils.getPeiJianList("base_peijian");
            //遍历判断选择的数量
            for (int i = 0; i < peijianBaseList.size(); i++) {
                //对比商品id,和车商id都相同才代表是对应的配件
                for (int j = 0; j < shopCarList.size(); j++) {
                    for (int k = 0; k < shopCarList.get(j).getGoods().size(); k++) {
                        // Parts match on company id and goodsId only. Unlike the delete lookup,
                        // the category is not compared here.
                        if (peijianBaseList.get(i).getCompanyId().equals(shopCarList.get(j).getStore_id())
                                && peijianBaseList.get(i).getGoodsId().equals(shopCarList.get(j).getGoods().get(k).getGoods_id())) {
                            // Each match overwrites num with the cart count, so the saved list
                            // reflects quantities as they were when the screen closed.
                            peijianBaseList.get(i).setNum(Integer.parseInt(shopCarList.get(j).getGoods().get(k).getGoods_num()));
                        }
                    }
                }
            }
            //更新本地配件集合当前的状态到Sp中
            SpUtils.putPeiJianList(peijianBaseList, "base_peijian");
        }
    }


}
