/*
 * Shows a paged list of dispatch records in a RecyclerView and lets the user narrow it with filter
 * rows (type, area, state, start and end time) and text fields. Filter values live in the
 * fragment's public fields. Pickers, text watchers and listener classes write them, either
 * directly or through the static setters at the bottom. loadData copies these fields into paramMap
 * and sends one request whose result goes to ListResponseCallback. Every reload path resets pageNo
 * to 1 first, while nextPageNo advances it for later pages. initView must run before the first
 * load, since it prepares the date bounds, the role-based type and the adapter.
 */
package com.example.ywt.work.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;
import app.net.DownloadDialog;
import app.net.RequestBodies;
import app.util.DictUtils;
import app.util.FileOpenUtils;
import app.util.RoleUtils;
import app.util.SpUtils;
import app.widget.DatePickerUtils;
import app.work.listener.CarNumWatcher;
import app.work.listener.CompanyWatcher;
import app.main.core.work.listener.DatePickCallback;
import app.work.listener.DiaoDuDatePickedListener;
import app.work.listener.DiaoDuDialogListener;
import app.work.listener.DiaoDuItemClickListener;
import app.work.listener.DiaoDuLoadMoreListener;
import app.work.listener.DiaoDuRefreshListener;
import app.work.listener.DiaoDuResetListener;
import app.work.listener.ListResponseCallback;
import app.work.listener.OptionSelectCallback;
import app.work.listener.YcdwWatcher;
import app.picker.dialog.DatePickerDialog;
import app.status.view.core.RefreshHandle;
import app.status.view.core.RefreshManager;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.ywt.R;
import com.example.ywt.adapter.DiaoDuAdapter;
import com.example.ywt.utils.DialogUtils;
import com.example.ywt.work.bean.DiaoDuBean2;
import com.example.ywt.work.bean.MessageEvent;
import com.example.ywt.work.bean.NewCarListBean;
import com.example.ywt.work.bean.PerSonBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @function :   调度车辆Fragment
 */
public class DiaoDuFragment extends BaseFragment {

    @Bind(R.id.et_company)
    public EditText etCompany;
    @Bind(R.id.et_ycdw)
    public EditText etYcdw;
    @Bind(R.id.et_carNum)
    public EditText etCarNum;
    @Bind(R.id.rv_chexing)
    public RecyclerView rvChexing;
    @Bind(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @Bind(R.id.tv_paiche)
    public TextView tvPaiche;
    @Bind(R.id.iv_paiche)
    public ImageView ivPaiche;
    @Bind(R.id.ll_paiche)
    public LinearLayout llPaiche;
    @Bind(R.id.tv_quyu)
    public TextView tvQuyu;
    @Bind(R.id.iv_quyu)
    public ImageView ivQuyu;
    @Bind(R.id.ll_quyu)
    public LinearLayout llQuyu;
    @Bind(R.id.tv_state)
    public TextView tvState;
    @Bind(R.id.iv_state)
    public ImageView ivState;
    @Bind(R.id.ll_state)
    public LinearLayout llState;
    @Bind(R.id.tv_startTime)
    public TextView tvStartTime;
    @Bind(R.id.iv_startTime)
    public ImageView ivStartTime;
    @Bind(R.id.ll_startTime)
    public LinearLayout llStartTime;
    @Bind(R.id.tv_endtime)
    public TextView tvEndtime;
    @Bind(R.id.iv_endtime)
    public ImageView ivEndtime;
    @Bind(R.id.ll_endtime)
    public LinearLayout llEndtime;
    @Bind(R.id.ll_select)
    public LinearLayout llSelect;
    @Bind(R.id.btn_search)
    public TextView btnSearch;
    /**
     * Records shown in the list. getDataList hands out this same list object, not a copy.
     */
    public List<DiaoDuBean2.DataBean> dataList = new ArrayList();
    public DiaoDuAdapter adapter;
    /**
     * Page sent as pageno in loadData. It starts at 1, and every reload path sets it back to 1.
     */
    public int pageNo = 1;
    public boolean loading = false;
    public RefreshHandle refreshHandle;
    /**
     * Read from the SpUtils key specDispatch in initView, defaulting to 0 when absent. A value of
     * 1 makes the area picker offer the special areas.
     */
    public int roleType;
    public DialogUtils dialogUtils;
    public DatePickerDialog datePicker;
    //请求的状态
    public String dispatchStatus = "1";//自有车1，统管车 2
    public String carDepName = "";//车辆部门
    public String plateNum = ""; //车牌号
    public String newDispatchStatus = "0";//派车单状态
    public String startDate = "";//开始日期
    public String endDate = "";//结束日期
    public String pageSize = "20";//每页数量
    public String companyName = "";//公司名称
    /**
     * Sent as carArea. 0 is its value before any area is chosen and again after a search reset.
     */
    public int carArea = 0;//区域
    public List<PerSonBean.DataBean> personList = new ArrayList<>();
    public List<NewCarListBean.DataBean> carList = new ArrayList<>();
    public FileOpenUtils fileOpenUtils;
    public PopupWindow popupWindow;
    /**
     * Options for the picker about to open. applyFilter replaces it with a new list each time a
     * filter row is tapped.
     */
    public ArrayList<String> selectedItems = new ArrayList<>();
    public String maxDate;//允许选择的最大日期
    public String nowDate; //当前日期
    public DatePickerUtils timeDialog;
    /**
     * Reused for every request. loadData clears it before filling it, so no key from an earlier
     * request is sent.
     */
    public Map<String, Object> paramMap = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_diaodu;
    }

    /**
     * Order matters here. initDate fills maxDate and nowDate for the time pickers. initRole sets
     * dispatchStatus before setupRecyclerView passes it to the adapter. dialogUtils is created
     * before setupRecyclerView hands it to the adapter, which would otherwise receive null.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        fileOpenUtils = new FileOpenUtils();
        initDate();
        initViews();
        initRole();
        // roleType is read after the adapter's setup and is only used later, by the area picker.
        roleType = (int) SpUtils.get("specDispatch", 0);

        dialogUtils = new DialogUtils();
        dialogUtils.setListener(new DiaoDuDialogListener(this));
        etCompany.addTextChangedListener(new CompanyWatcher(this));
        etYcdw.addTextChangedListener(new YcdwWatcher(this));
        etCarNum.addTextChangedListener(new CarNumWatcher(this));

        setupRecyclerView(rvChexing);
    }

    public final void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * First load of the list, with the loading indicator shown. The filters hold their initial
     * values, or those set by initRole.
     */
    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        BaseFragment.showLoading(getContext());
        loadData();
    }

    /**
     * Requires dialogUtils and smartRefreshLayout to be set already. Wires load-more to
     * DiaoDuLoadMoreListener, pull-to-refresh to DiaoDuRefreshListener and item taps to
     * DiaoDuItemClickListener. It also registers the layout with RefreshManager and keeps the
     * returned handle in refreshHandle.
     */
    public final void setupRecyclerView(RecyclerView recyclerView) {
        adapter = new DiaoDuAdapter(getContext(), dialogUtils);
        adapter.setDispatchMode(dispatchStatus);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.bindToRecyclerView(recyclerView);
        //预加载 数据少于５条可以预加载
        adapter.setPreLoadNumber(5);
        adapter.setOnLoadMoreListener(new DiaoDuLoadMoreListener(this), recyclerView);
        refreshHandle = RefreshManager.getDefault().register(smartRefreshLayout, new DiaoDuResetListener(this));
        smartRefreshLayout.setOnRefreshListener(new DiaoDuRefreshListener(this));

        adapter.setOnItemClickListener(new DiaoDuItemClickListener(this));
    }

    // 定义EventBus消息接收的方法   接收到消息后刷新页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Runs on the main thread for any MessageEvent. It reloads from page 1 with the current
        // filters, taking the same steps as resetAndLoad.
        pageNo = 1;
        loading = false;
        BaseFragment.showLoading(getActivity());
        loadData();
    }

    //重置页码并刷新
    public void resetAndLoad() {
        pageNo = 1;
        loading = false;
        BaseFragment.showLoading(getActivity());
        loadData();
    }

    @OnClick({R.id.ll_quyu, R.id.ll_paiche, R.id.ll_state, R.id.ll_startTime, R.id.ll_endtime,
            R.id.btn_search})
    public void onViewClicked(View view) {
        // The style number passed to showOptionPicker marks which list is open, so each filter row
        // keeps its own number.
        switch (view.getId()) {
            case R.id.ll_paiche:
                // A user with both roles gets every type. If neither role matches, there is no type
                // to offer.
                if (RoleUtils.isUnifiedDispatchManager() && RoleUtils.isSelfDispatchManager())
                    applyFilter(DictUtils.getAllDispatchTypes());
                else if (RoleUtils.isSelfDispatchManager())
                    applyFilter(DictUtils.getSelfDispatchTypes());
                else if (RoleUtils.isUnifiedDispatchManager())
                    applyFilter(DictUtils.getUnifiedDispatchTypes());
                else
                    selectedItems.clear();
                // When neither role matches, the picker opens with the list emptied by clear.
                showOptionPicker(selectedItems, 1, "派车单类型");
                break;
            case R.id.ll_quyu:
                // roleType 1 offers the special areas. Any other value, including the default 0,
                // offers the normal ones.
                if (roleType == 1)
                    applyFilter(DictUtils.getSpecialAreas());
                else
                    applyFilter(DictUtils.getAreas());
                showOptionPicker(selectedItems, 3, "用车区域");
                break;
            case R.id.ll_state:
                applyFilter(DictUtils.getDispatchStates());
                showOptionPicker(selectedItems, 2, "派车单状态");
                break;

            case R.id.ll_startTime://开始日期
                showDatePicker();
                break;

            case R.id.ll_endtime://结束日期
                //未选开始日期时从当前日期开始选
                if (startDate.equals("")) {
                    // showTimePicker must run first because it creates a new timeDialog, with
                    // style 2 and the start point as its current date. show then opens it at that
                    // same date.
                    showTimePicker(2, nowDate);
                    timeDialog.show(nowDate);
                } else {
                    showTimePicker(2, startDate);
                    timeDialog.show(startDate);
                }
                break;

            case R.id.btn_search:
                //重置状态
                dispatchStatus = "1";//自有车1，统管车 2
                carDepName = "";//车辆部门
                plateNum = "";//车牌号
                newDispatchStatus = "0";//派车单状态
                startDate = "";
                endDate = "";
                pageSize = "20";//每页数量
                carArea = 0;
                loading = false;
                pageNo = 1;
                tvPaiche.setText("自有派车");
                if (!RoleUtils.isSelfDispatchManager()) initRole(); // a unified-only user keeps 统管
                tvQuyu.setText("区域");
                tvState.setText("状态");
                tvEndtime.setText("结束时间");
                tvStartTime.setText("开始时间");
                etCarNum.setText("");
                etCompany.setText("");

                // Each row's arrow and text colour go back to the unselected look.
                ivQuyu.setImageResource(R.mipmap.open);
                tvQuyu.setTextColor(Color.parseColor("#333333"));
                ivPaiche.setImageResource(R.mipmap.open);
                tvPaiche.setTextColor(Color.parseColor("#333333"));
                ivStartTime.setImageResource(R.mipmap.open);
                tvStartTime.setTextColor(Color.parseColor("#333333"));
                ivEndtime.setImageResource(R.mipmap.open);
                tvEndtime.setTextColor(Color.parseColor("#333333"));
                ivState.setImageResource(R.mipmap.open);
                tvState.setTextColor(Color.parseColor("#333333"));
                BaseFragment.showLoading(getActivity());
                loadData();
                break;
        }
    }

    //将选项表转换为筛选列表
    public void applyFilter(HashMap<String, String> map) {
        // clear empties the list object held so far. The field is then pointed at the new list
        // that DictUtils.toList builds from the map.
        selectedItems.clear();
        selectedItems = DictUtils.toList(map);
    }

    // 初始化日期
    public final void initDate() {
        // maxDate and nowDate are both formatted with this pattern, so they share one string
        // shape.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        // If parsing threw, maxDate and nowDate would both stay null, since nowDate is set after
        // the parse.
        try {
            Date date = sdf.parse("2050-01-01" + " " + "00:00");
            maxDate = sdf.format(date);
            nowDate = sdf.format(System.currentTimeMillis());
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示时间
     */
    public final void showTimePicker(int style, String curDate) {
        // A new picker is built on every call, ranging from curDate up to maxDate. style is handed
        // to DiaoDuDatePickedListener; the end-time row passes 2.
        timeDialog = new DatePickerUtils(getContext(), new DiaoDuDatePickedListener(this, style), curDate, maxDate);
        timeDialog.showSpecificTime(false);
        timeDialog.setIsLoop(true);
    }

    /**
     * 条目筛选 dialog
     *
     * @param list
     * @param style 1 派车单类型 2状态 3 区域
     */
    public final void showOptionPicker(ArrayList<String> list, int style, String title) {
        // A new OptionSelectCallback is set on fileOpenUtils on every open, after the dialog has
        // been shown.
        FileOpenUtils.showOptionDialog(getContext(), list, title, style);
        fileOpenUtils.setOnOptionSelectListener(new OptionSelectCallback(this));
    }

    /**
     * 根据角色设置派车类型
     */
    public final void initRole() {

        // The self-dispatch check comes first, so a user with both roles gets status 1. With
        // neither role, the text and dispatchStatus are left as they were.
        if (RoleUtils.isSelfDispatchManager()) {
            tvPaiche.setText("自有派车管理");
            dispatchStatus = "1";
        } else if (RoleUtils.isUnifiedDispatchManager()) {
            tvPaiche.setText("统管车辆派车管理");
            dispatchStatus = "2";
        }
    }

    /*
     * 请求列表
     * */
    public final void loadData() {

        // Example: after a search reset for a self-dispatch user, the body carries status 1,
        // carArea 0, newDispatchStatus 0, empty department, plate and date strings, pageno 1 and
        // pagesize 10. Empty strings are sent as they are, not left out, and carPlateNum carries
        // plateNum.
        paramMap.clear();
        paramMap.put("status", dispatchStatus);
        paramMap.put("carArea", carArea);
        paramMap.put("carDepName", carDepName);
        paramMap.put("companyName", companyName);
        paramMap.put("carPlateNum", plateNum);
        paramMap.put("newDispatchStatus", newDispatchStatus);
        paramMap.put("startDate", startDate);
        paramMap.put("endDate", endDate);
        paramMap.put("pageno", pageNo);
        paramMap.put("pagesize", 10);

        // The request is tied to the fragment's lifecycle through
        // DownloadDialog.bindFragmentLifecycle, and its result is handled by ListResponseCallback.
        DownloadDialog.bindFragmentLifecycle(this, DownloadDialog.createApiService().selectCardispatchByCompanyId(RequestBodies.buildGsonBody(paramMap)))
                .subscribe(new ListResponseCallback(this));
    }

    /**
     * 显示日期
     */

    public final void showDatePicker() {

        // A new dialog is built on every start-date tap, bounded by the two fixed dates given
        // here. DatePickCallback receives the chosen date.
        datePicker = new DatePickerDialog(getActivity(), "1900-01-01", "2099-12-31");

        datePicker.setOnDateSelectedListener(new DatePickCallback(this));
        datePicker.show();

    }

    /**
     * Static accessors that read or write one field of the given fragment without any checks. They
     * take the instance as an argument instead of being called on it.
     */
    public static void setPageNo(DiaoDuFragment fragment, int pageNo) {
        fragment.pageNo = pageNo;
    }

    public static void nextPageNo(DiaoDuFragment fragment) {
        // Moves to the next page, for example from 1 to 2. It requests nothing by itself; a
        // loadData call is needed to fetch that page.
        fragment.pageNo++;
    }

    public static void setLoading(DiaoDuFragment fragment, boolean loading) {
        fragment.loading = loading;
    }

    public static void reloadData(DiaoDuFragment fragment) {
        // Sends the same request as loadData, without resetting pageNo or showing the loading
        // indicator.
        fragment.loadData();
    }

    public static List<DiaoDuBean2.DataBean> getDataList(DiaoDuFragment fragment) {
        // Returns the fragment's own list, so any change made through it changes what the fragment
        // holds.
        return fragment.dataList;
    }

    public static String getStartDate(DiaoDuFragment fragment) {
        return fragment.startDate;
    }

    public static void setStartDate(DiaoDuFragment fragment, String startDate) {
        fragment.startDate = startDate;
    }

    public static String getEndDate(DiaoDuFragment fragment) {
        return fragment.endDate;
    }

    public static void setEndDate(DiaoDuFragment fragment, String endDate) {
        fragment.endDate = endDate;
    }

    public static void setDispatchStatus(DiaoDuFragment fragment, String dispatchStatus) {
        fragment.dispatchStatus = dispatchStatus;
    }

    public static void setCarDepName(DiaoDuFragment fragment, String carDepName) {
        fragment.carDepName = carDepName;
    }

    public static void setPlateNum(DiaoDuFragment fragment, String plateNum) {
        fragment.plateNum = plateNum;
    }

    public static void setNewDispatchStatus(DiaoDuFragment fragment, String newDispatchStatus) {
        fragment.newDispatchStatus = newDispatchStatus;
    }

    public static void setPageSize(DiaoDuFragment fragment, String pageSize) {
        fragment.pageSize = pageSize;
    }

    public static void setCarArea(DiaoDuFragment fragment, int carArea) {
        fragment.carArea = carArea;
    }


}
