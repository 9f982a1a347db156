package app.listener;

import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.ywt.R;
import com.example.ywt.work.adapter.NewXingChengadpter;

import java.util.Map;

/**
 * Shows the looked-up end point of a trip row (终点地址).
 */
public class EndAddressGeocodeListener implements GeocodeSearch.OnGeocodeSearchListener {

    public final NewXingChengadpter adapter;
    public final BaseViewHolder helper;
    public final Map<String, Object> item;

    public EndAddressGeocodeListener(NewXingChengadpter adapter, BaseViewHolder helper, Map<String, Object> item) {
        this.adapter = adapter;
        this.helper = helper;
        this.item = item;
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        if (helper.itemView.getTag() == item) { // the row may show another trip by now
            helper.setText(R.id.tv_endAddress, StartAddressGeocodeListener.addressOf(regeocodeResult, i));
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
    }
}
