package app.listener;

import android.text.TextUtils;

import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.ywt.R;
import com.example.ywt.work.adapter.NewXingChengadpter;

import java.util.Map;

/**
 * Shows the looked-up start point of a trip row (起点地址).
 */
public class StartAddressGeocodeListener implements GeocodeSearch.OnGeocodeSearchListener {

    public final NewXingChengadpter adapter;
    public final BaseViewHolder helper;
    public final Map<String, Object> item;
    /** The label the address goes into; EndAddressGeocodeListener gives tv_endAddress. */
    public final int viewId;

    public StartAddressGeocodeListener(NewXingChengadpter adapter, BaseViewHolder helper, Map<String, Object> item) {
        this(adapter, helper, item, R.id.tv_startAddress);
    }

    public StartAddressGeocodeListener(NewXingChengadpter adapter, BaseViewHolder helper, Map<String, Object> item, int viewId) {
        this.adapter = adapter;
        this.helper = helper;
        this.item = item;
        this.viewId = viewId;
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        if (helper.itemView.getTag() == item) { // the row may show another trip by now
            helper.setText(viewId, addressOf(regeocodeResult, i));
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
    }

    /**
     * As the trip detail shows it: AMap's success code is 1000; a success without a formatted
     * address is "地址解析失败", any other code "未知地点".
     */
    public static String addressOf(RegeocodeResult regeocodeResult, int i) {
        if (i != 1000) {
            return "未知地点";
        }
        if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                && !TextUtils.isEmpty(regeocodeResult.getRegeocodeAddress().getFormatAddress())) {
            return regeocodeResult.getRegeocodeAddress().getFormatAddress();
        }
        return "地址解析失败";
    }
}
