package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the ad service's banner view, which is not served here. It is a plain View that a
 * layout can hold; loading an ad fetches and shows nothing.
 */
public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The real AdView sends the request and shows the returned ad. This stub ignores the argument.
     */
    public void loadAd(AdRequest request) {
        // No ad service here: the view keeps the background its layout gives it.
    }
}
