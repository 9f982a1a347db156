package app.listener;

import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.ywt.R;
import com.example.ywt.work.adapter.NewXingChengadpter;

/**
 * Shows the looked-up end point of a trip row (终点地址).
 */
public class EndAddressGeocodeListener implements GeocodeSearch.OnGeocodeSearchListener {

    public final NewXingChengadpter adapter;
    public final BaseViewHolder helper;

    public EndAddressGeocodeListener(NewXingChengadpter adapter, BaseViewHolder helper) {
        this.adapter = adapter;
        this.helper = helper;
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        helper.setText(R.id.tv_endAddress, StartAddressGeocodeListener.addressOf(regeocodeResult, i));
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
    }
}
