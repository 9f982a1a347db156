package app.listener;

import app.net.HttpCallback;
import app.util.ToastUtils;

import com.example.ywt.wight.RatingBar;
import com.example.ywt.work.adapter.NewXingChengadpter;
import com.example.ywt.work.bean.BaseResponse;

import java.util.List;
import java.util.Map;

/**
 * Rates a trip row from its track (GetLocusByDay answers the track points of the trip's days): the
 * share of the points between the trip's openDateTime and closeDateTime that carry no warning
 * (warnNum "0"), as 0–5 stars; a trip without points gets none.
 */
public class TrackListSubscriber extends HttpCallback<BaseResponse> {

    public final NewXingChengadpter adapter;
    public final Map<String, Object> item;
    /** The row bound when the request starts; the adapter's field moves on with the next bind. */
    public final RatingBar ratingBar;

    public TrackListSubscriber(NewXingChengadpter adapter, Map<String, Object> item) {
        this.adapter = adapter;
        this.item = item;
        this.ratingBar = adapter.ratingBar;
    }

    @Override
    public void onSuccess(BaseResponse result) {
        String open = item.get("openDateTime").toString();
        String close = item.get("closeDateTime").toString();
        int points = 0;
        int calm = 0;
        for (Map<String, Object> point : (List<Map<String, Object>>) result.getData()) {
            String time = point.get("gpsTime").toString();
            if (time.compareTo(open) >= 0 && time.compareTo(close) <= 0) {
                points++;
                if (point.get("warnNum").toString().equals("0")) {
                    calm++;
                }
            }
        }
        if (ratingBar.getTag() == item) { // the row may show another trip by now
            ratingBar.setRating(points == 0 ? 0 : 5f * calm / points);
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(msg);
    }
}
