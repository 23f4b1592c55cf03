/*
 * Runs once per process before any screen. It sets up the image loader singleton and starts the
 * music service. Screens reach it through getApplicationContext for banners, store links and the
 * exit step, which stops the music again.
 */
package com.application;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.pokemoncoloringpages.game.R;
import com.rallaza.android.MusicService;
import com.standin.ads.AdNetwork;

/**
 * The app's Application: image loader, background music, ads and store links.
 */
public class AdApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Must happen before any screen calls displayImage, as the artwork adapter and the drawing
        // grid do.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        startService(new Intent(this, MusicService.class));
    }

    /**
     * The activity argument is not used; only the layout is passed on.
     */
    public void showBannerAd(LinearLayout adLayout, Activity activity) {
        AdNetwork.showBanner(adLayout);
    }

    public void showRateApp(Activity activity) {
        // The package name is appended to the rate_app_play string to form the address that is
        // opened.
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(getString(R.string.rate_app_play) + getPackageName())));
    }

    public void showMoreApps(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.more_apps_play))));
    }

    /**
     * Shows the exit ad and stops the background music.
     */
    public void onAppExit() {
        AdNetwork.showInterstitial(this);
        stopService(new Intent(this, MusicService.class));
    }
}
