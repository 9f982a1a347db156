package app.listener;

import com.chad.library.adapter.base.BaseViewHolder;
import com.example.ywt.R;
import com.example.ywt.work.adapter.NewXingChengadpter;

import java.util.Map;

/**
 * Shows the looked-up end point of a trip row (终点地址), as StartAddressGeocodeListener does the start.
 */
public class EndAddressGeocodeListener extends StartAddressGeocodeListener {

    public EndAddressGeocodeListener(NewXingChengadpter adapter, BaseViewHolder helper, Map<String, Object> item) {
        super(adapter, helper, item, R.id.tv_endAddress);
    }
}
