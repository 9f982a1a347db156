/*
 * Shows one trip per row from a map of server fields: plate, trip number, start and end times and
 * the time taken. Binding a row also starts a track request through loadDetail and
 * reverse-geocodes each start and end coordinate with AMap. Both answers arrive later in listener
 * objects that receive this adapter, the row holder and the item. Rows are tagged with their item
 * so those callbacks can tell whether the row still shows the same trip. requestParams is shared
 * by all rows and rebuilt on each request.
 */
package com.example.ywt.work.adapter;

import android.content.Context;
import android.text.Html;

import app.net.DownloadDialog;
import app.net.RequestBodies;
import app.util.DateUtils;
import app.util.TimeUtils;
import app.listener.StartAddressGeocodeListener;
import app.listener.EndAddressGeocodeListener;
import app.listener.TrackListSubscriber;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.ywt.R;
import com.example.ywt.base.ThemeActivity;
import com.example.ywt.wight.RatingBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewXingChengadpter extends BaseQuickAdapter<Map<String,Object>,BaseViewHolder> {

    public RatingBar ratingBar;
    Context context;
    List<Map<String,Object>> addressList=new ArrayList<>();
    int position=0;

    public NewXingChengadpter(Context context) {
        super(R.layout.item_new_xingcheng);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, Map<String, Object> item) {

        // The item must contain carPlateNum, tripId, openDateTime and closeDateTime, because each
        // is read with toString and a missing key fails.
        helper.setText(R.id.tv_carPlateNum,item.get("carPlateNum").toString());
        helper.setText(R.id.tv_bianhao, Html.fromHtml(String.format(context.getString(R.string.trip_number),item.get("tripId").toString())));
        String sTime=item.get("openDateTime").toString();
        String eTime=item.get("closeDateTime").toString();
        helper.setText(R.id.tv_time,sTime+"至"+eTime);
        // This is the difference between the close and open timestamps. Divided by 1000, it goes
        // to formatDuration as a string, so a difference of 5400000 is passed as "5400".
        Long time_cha=Long.parseLong(DateUtils.dateToTimestamp(item.get("closeDateTime").toString(),""))-Long.parseLong(DateUtils.dateToTimestamp(item.get("openDateTime").toString(),""));
        String timeStr=TimeUtils.formatDuration(String.valueOf(time_cha/1000));
        helper.setText(R.id.tv_haoshi,"耗时:"+timeStr);



        // The field is overwritten on each bind, so it holds the bar of the row bound most
        // recently, not of any particular trip.
        ratingBar=helper.getView(R.id.ratingBar);
        // The row's views carry the trip they show, so a late answer for an earlier trip leaves a
        // recycled row alone.
        helper.itemView.setTag(item);
        ratingBar.setTag(item);
        loadDetail(item);//请求数据

        //开始结束地址显示
        List<Map<String, Object>> list=null;
        // Entries with isStartup "1" fill the start label and any other value fills the end label.
        // Lookups are async, so with several entries of one kind the label shows whichever answer
        // arrives last, while the row still shows this trip.
        if(item.get("addrList")!=null){
            list=(List<Map<String, Object>>) item.get("addrList");
            if(list.size()>0){
            for (int i=0;i<list.size();i++){

                if(list.get(i).get("isStartup").toString().equals("1")){
                    String lttd=list.get(i).get("lttd").toString();
                    String lgtd=list.get(i).get("lgtd").toString();
                    // A latitude or longitude of exactly "0" is treated as no position and shows
                    // the unknown-place label without a lookup.
                    if(lttd.equals("0") ||  lgtd.equals("0")) {
                        helper.setText(R.id.tv_startAddress, "未知地点");//起点地址
                    }else {
                        GeocodeSearch geocoderSearch = new GeocodeSearch(context);
                        geocoderSearch.setOnGeocodeSearchListener(new StartAddressGeocodeListener(this,helper,item));
                        // The query takes latitude first, then longitude, with a 200 search
                        // radius, and marks the point as GPS coordinates.
                        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(Double.parseDouble(lttd),Double.parseDouble(lgtd)),200,GeocodeSearch.GPS);
                        geocoderSearch.getFromLocationAsyn(query);
                    }

                }else {
                    String lttd=list.get(i).get("lttd").toString();
                    String lgtd=list.get(i).get("lgtd").toString();
                    if(lttd.equals("0") ||  lgtd.equals("0")) {
                        helper.setText(R.id.tv_endAddress, "未知地点");//终点地址
                    }else {
                        //将地理位置转换为详细地址
                        GeocodeSearch geocoderSearch2 = new GeocodeSearch(context);
                        geocoderSearch2.setOnGeocodeSearchListener(new EndAddressGeocodeListener(this,helper,item));
                        RegeocodeQuery query2 = new RegeocodeQuery(new LatLonPoint(Double.parseDouble(lttd),Double.parseDouble(lgtd)),200,GeocodeSearch.GPS);
                        geocoderSearch2.getFromLocationAsyn(query2);
                    }


                }
            }
        }else {
                helper.setText(R.id.tv_endAddress, "未知地点");//终点地址
                helper.setText(R.id.tv_startAddress, "未知地点");//起点地址
        }
        }else {
            helper.setText(R.id.tv_endAddress, "未知地点");//终点地址
            helper.setText(R.id.tv_startAddress, "未知地点");//起点地址
        }
    }

    @Override
    public long getItemId(int position) {
        // Item ids are adapter positions, so the same trip gets a different id if rows shift.
        return position;
    }

    /**
     * One map serves every row. loadDetail clears it and builds the JSON body within the same
     * call, so one row's values do not leak into another's request.
     */
    Map<String, Object> requestParams = new HashMap<>();

    private void loadDetail(Map<String, Object> item){

        //车牌号码等车辆信息
        requestParams.clear();
        requestParams.put("carPlateNum", item.get("carPlateNum").toString());
        requestParams.put("carPlateColor", item.get("carPlateColor").toString());
        // Keeps the first ten characters, the date part of the date-time string, so the query
        // covers whole days. A value shorter than ten characters throws.
        requestParams.put("sTime", item.get("openDateTime").toString().substring(0,10));
        requestParams.put("eTime", item.get("closeDateTime").toString().substring(0,10));
        requestParams.put("pageNum", 1);
        requestParams.put("warnNum", -1);
        // Requests page 1 with a page size of 10000, so one response carries up to that many track
        // points.
        requestParams.put("pageSize", 10000);
        // The context must be a ThemeActivity, or the cast fails. The request is tied to that
        // activity's lifecycle, and its result goes to TrackListSubscriber together with the item
        // it was made for.
        DownloadDialog.bindActivityLifecycle((ThemeActivity) context, DownloadDialog.createApiService().GetLocusByDay(RequestBodies.buildJsonBody(requestParams))).subscribe(new TrackListSubscriber(this,item));
    }

}
