package com.example.ywt.wight;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The star rating (0–5) of a trip row, set from the trip's track by TrackListSubscriber.
 */
public class RatingBar extends android.widget.RatingBar {

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
