package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.Locale;

/**
 * Stand-in for GeocodeSearch of the AMap search SDK (com.amap.api.services), with only the members this app calls:
 * a reverse geocode that answers later on the main thread, with AMap's success code 1000 and an address made
 * from the point.
 */
public class GeocodeSearch {

    public static final String GPS = "gps";

    private OnGeocodeSearchListener listener;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        LatLonPoint point = query.getPoint();
        final String address = String.format(Locale.CHINA, "北纬%.6f 东经%.6f 附近", point.getLatitude(), point.getLongitude());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onRegeocodeSearched(new RegeocodeResult(new RegeocodeAddress(address)), 1000);
            }
        });
    }
}
