package com.standin.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the ad network: no network, no keys. The banner is a labelled placeholder in the
 * ad slot; the exit ad is only logged.
 */
public class AdNetwork {

    public static void showBanner(LinearLayout adLayout) {
        TextView banner = new TextView(adLayout.getContext());
        banner.setText("Ad");
        banner.setGravity(Gravity.CENTER);
        banner.setTextColor(Color.WHITE);
        banner.setBackgroundColor(Color.DKGRAY);
        banner.setMinHeight((int) (50 * adLayout.getResources().getDisplayMetrics().density));
        adLayout.removeAllViews();
        adLayout.addView(banner, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    public static void showInterstitial(Context context) {
        Log.i("AdNetwork", "exit ad for " + context.getPackageName());
    }
}
