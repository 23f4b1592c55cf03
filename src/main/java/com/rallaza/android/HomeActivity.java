/*
 * Runs the home screen: menu buttons that open the drawing picker, the saved artworks, more apps
 * and rating, a play background that spins while the screen is in the foreground, and the prompts
 * shown at start and on back. showExitPrompt serves both prompts, and its flag tells a back-press
 * exit apart from the start-up offer. onResume and onPause pair up to start and stop the spin.
 * onResume also shows the banner and, from the second resume on, the rating prompt.
 */
package com.rallaza.android;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.application.AdApplication;
import com.pokemoncoloringpages.game.R;
import com.utils.PromotionManager;

/**
 * Home screen.
 */
public class HomeActivity extends AdBaseActivity {

    @BindView(R.id.home_ivPlayBg)
    ImageView ivPlayBg;
    /**
     * Built on first use and reused, so repeated resumes restart the same animator instead of
     * stacking new ones.
     */
    private ObjectAnimator rotationAnimator;
    /**
     * Set true at the end of every onResume and cleared when the rating prompt runs, so the first
     * resume never shows it and each later resume does.
     */
    private boolean rateDialogPending;
    private AdApplication adApplication;
    private HomeActivity activity;

    void loadAd() {
        adApplication.showBannerAd(findViewById(R.id.adLayout), activity);
    }

    private void setSpinning(boolean spinning) {
        if (spinning) {
            if (rotationAnimator == null) {
                // Rotates from the current angle to 360 degrees over 2000 ms, restarting and
                // repeating forever with a linear interpolator, so the turn runs at a steady speed
                // with no easing.
                rotationAnimator = ObjectAnimator.ofFloat(ivPlayBg, "rotation", 360).
                        setDuration(2000);
                rotationAnimator.setRepeatMode(ObjectAnimator.RESTART);
                rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
                rotationAnimator.setInterpolator(new LinearInterpolator());
            }
            rotationAnimator.start();
        } else if (rotationAnimator != null) {
            // end jumps the view to the final 360-degree value before cancel, so the image stops
            // at a full turn rather than mid-rotation.
            rotationAnimator.end();
            rotationAnimator.cancel();
        }
    }

    /**
     * Shows a promotion dialog if a promotion is available; on exit without one, shows the exit dialog.
     */
    private void showExitPrompt(final boolean isMainActivity) {

        // A non-null result carries the app name at index 0 and the store id at index 1.
        String[] promotionAppInfo = PromotionManager.getInstance(this).getRandomPromotion();

        // Called from onCreate (false), a dialog appears only if a promotion exists. Called from
        // back (true), something always appears: either the promotion or the plain exit dialog.
        if (promotionAppInfo != null || isMainActivity) {
            String appName = null;
            String body = null;
            final String appId;

            if (promotionAppInfo != null) {
                appName = promotionAppInfo[0];
                appId = promotionAppInfo[1];
                body = !isMainActivity ? "Would you like to try a great new app?" :
                        "Would you like to try a great new app before exit?";

                AlertDialog.Builder build = new AlertDialog.Builder(HomeActivity.this);

                build.setTitle(appName).setMessage(body).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The store id is appended to the rate_app_play string to form the link
                        // opened with ACTION_VIEW.
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(getString(R.string.rate_app_play) + appId));
                        HomeActivity.this.startActivity(intent);
                    }


                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Declining during exit ends the app: the application is notified, the
                        // activity finishes and System.exit(0) stops the process. At start-up,
                        // declining only closes the dialog.
                        if (isMainActivity) {
                            adApplication.onAppExit();
                            finish();
                            System.exit(0);
                        } else {
                            dialogInterface.dismiss();
                        }
                    }
                });

                build.create().show();

            } else {
                //No App found to be promoted so the normal exit prompt will apply here
                showExitDialog();
            }
        }
    }


    private void showRatingDialog() {
        // Runs the chained calls at most once per pending flag; rateDialogPending sets which
        // resumes reach it.
        if (rateDialogPending) {
            rateDialogPending = false;
            new com.a.a.a_2(HomeActivity.this, getPackageName())
                    .a().a(0)
                    .b(5).b();
        }
    }

    private void applyFonts() {
        // A missing font file or text view is caught and logged, leaving the default typeface.
        try {
            Typeface bauhausFont = Typeface.createFromAsset(getAssets(), "fonts/BAUHS93.ttf");
            ((TextView) ButterKnife.findById(this, R.id.tvMoreApps)).setTypeface(bauhausFont);
            ((TextView) ButterKnife.findById(this, R.id.tvRateApp)).setTypeface(bauhausFont);
            ((TextView) ButterKnife.findById(this, R.id.tvGallery)).setTypeface(bauhausFont);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater.from(this).inflate(R.layout.activity_new_home, contentLayout);
        ButterKnife.bind(this);
        adApplication = (AdApplication) getApplicationContext();
        activity = this;
        applyFonts();
        // Offers a promotion at start-up; with none available, nothing is shown.
        showExitPrompt(false);
    }

    @OnClick
    public void onStartClicked(View view) {
        startActivity(new Intent(this, SelectDrawingActivity.class));
    }

    @OnClick
    public void onMoreClicked(View view) {
        adApplication.showMoreApps(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the spin while the screen is hidden; onResume starts it again.
        setSpinning(false);
    }

    @OnClick
    public void myArtworksClicked(View view) {
        startActivity(new Intent(this, MyArtworksActivity.class));
    }

    @OnClick
    public void rateAppClicked(View view) {
        adApplication.showRateApp(this);
    }

    @Override
    public void onBackPressed() {
        // Back never finishes directly; it always goes through a dialog.
        showExitPrompt(true);
    }

    private void showExitDialog() {
        new AlertDialog.Builder(this)
                .setTitle("Exit!")
                .setMessage("Would you like to exit?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        // The application is told of the exit before the activity finishes.
                        adApplication.onAppExit();
                        HomeActivity.this.finish();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .create().show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadAd();
        showRatingDialog();
        // The flag is set after the check, so the check on the first resume always finds it false
        // and skips the prompt.
        rateDialogPending = true;
        setSpinning(true);
    }
}
