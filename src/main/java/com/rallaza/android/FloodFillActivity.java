/*
 * Shows one drawing from the app's assets and lets the user color it by flood fill, with a color
 * strip, a zoom mode and save, share, undo and redo buttons. onCreate binds the views, builds the
 * color list, loads the drawing in the background and wires the zoom toggle. The loaded bitmap
 * goes through loadBitmap, which hands a writable copy to the FloodFillImageView. The zoom toggle
 * passes touch input either to the zoom container or to the fill view, so only one of them reacts
 * at a time. Save and share capture the zoom container as a bitmap after resetting its zoom.
 */
package com.rallaza.android;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adapters.ColorAdapter;
import com.application.AdApplication;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.pokemoncoloringpages.game.R;
import com.support.customviews.HorizontalListView;
import com.support.permission.PermissionHelper;
import com.utils.AppUtils;
import com.utils.FloodFillImageView;
import com.utils.ZoomLayout;

/**
 * Screen for coloring a drawing with flood fill.
 */
public class FloodFillActivity extends BaseActivity {

    @BindView(R.id.sketchViewContainer)
    ZoomLayout sketchViewContainer;
    @BindView(R.id.zoomIntroLayout)
    LinearLayout zoomIntroLayout;
    @BindView(R.id.zoomToggle)
    ToggleButton zoomToggle;
    @BindView(R.id.floodFillImageView)
    FloodFillImageView floodFillImageView;
    @BindView(R.id.zoomChildLayout)
    LinearLayout zoomChildLayout;
    @BindView(R.id.horizontalListView)
    HorizontalListView horizontalListView;
    /**
     * Holds the highlighted swatch; its selected position must match the color given to
     * floodFillImageView, which is why both start at position 1.
     */
    private ColorAdapter adapter;

    /**
     * False until the zoom toggle is first switched on; it decides whether the zoom intro waits
     * for its OK button or is skipped.
     */
    boolean introShown;
    private AdApplication adApplication;

    private FloodFillActivity activity;
    private String imagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater.from(this).inflate(R.layout.activity_flood_fill, contentLayout);
        ButterKnife.bind(this);
        adApplication = (AdApplication) getApplicationContext();
        activity = this;
        // The drawing's file name under the drawings asset folder; with no extra, the fixed
        // default file is used, so the screen always has something to load.
        imagePath = getIntent().getStringExtra("imagepath");
        if (imagePath == null)
            imagePath = "Picture_Cat_2_BigImage_1.png";

        setupColorList();

        // The loader decodes the asset off the main thread and calls back when done; only success
        // is handled, so on failure or cancel the fill view stays empty.
        ImageLoader.getInstance().loadImage("assets://drawings/" + imagePath, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {
            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                loadBitmap(bitmap);
            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {
            }

            @Override
            public void onLoadingCancelled(String s, View view) {
            }
        });

        zoomToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Zoom on: the container takes gestures and the fill view is disabled, so pinches
                // and drags do not pour color. The first time, the intro is shown and its layout
                // disabled until OK is pressed; later times call introOkClicked at once, so the
                // intro panel is hidden straight away.
                if (isChecked) {
                    sketchViewContainer.setEnabled(true);
                    zoomIntroLayout.setVisibility(View.VISIBLE);
                    floodFillImageView.setEnabled(false);
                    if (introShown)
                        introOkClicked();
                    else {
                        introShown = true;
                        zoomIntroLayout.setEnabled(false);
                    }
                } else {
                    // Zoom off: touch goes back to the fill view, and zoomChildLayout, which
                    // introOkClicked had hidden, is made visible again, so the intro layout
                    // returns to its initial state.
                    sketchViewContainer.setEnabled(false);
                    zoomIntroLayout.setVisibility(View.GONE);
                    zoomIntroLayout.setEnabled(true);
                    zoomChildLayout.setVisibility(View.VISIBLE);
                    floodFillImageView.setEnabled(true);
                }
            }
        });

    }


    /**
     * The copy is made in a second post, after the image view has taken the bitmap; it reads the
     * bitmap back from the view's drawable, which is a BitmapDrawable because setImageBitmap was
     * just called.
     */
    private void loadBitmap(final Bitmap bitmap) {
        sketchViewContainer.post(new Runnable() {
            @Override
            public void run() {
                floodFillImageView.setImageBitmap(bitmap);
                floodFillImageView.post(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap sourceBitmap = ((BitmapDrawable) floodFillImageView.getDrawable()).getBitmap();
                        Log.e(getClass().getSimpleName(), "Bitmap: " + sourceBitmap.getWidth() + ":" + sourceBitmap.getHeight());
                        // Bitmap.createBitmap with a size and config returns a mutable bitmap, so
                        // drawing the source onto it gives an editable ARGB_8888 copy of the same
                        // size. A 600x800 drawing becomes a 600x800 copy at 4 bytes per pixel,
                        // about 1.9 MB, which the fill can change without touching the loaded
                        // image.
                        Bitmap workingBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new  Canvas(workingBitmap);
                        canvas.drawBitmap(sourceBitmap, new Matrix(), new Paint());
                        floodFillImageView.setFloodFillBitmap(workingBitmap);
                        // Color index 1 matches the adapter's initial selection in setupColorList.
                        floodFillImageView.setColor(AppUtils.getColor(1));
                    }
                });
            }
        });

    }

    private void setupColorList() {
        adapter = new ColorAdapter(this);
        horizontalListView.setAdapter(adapter);
        adapter.setSelectedPosition(1);
        adapter.notifyDataSetChanged();
        // Tapping a swatch moves the highlight and sets the fill color from the same position, so
        // the list index and the AppUtils.getColor index must refer to the same palette.
        horizontalListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                adapter.setSelectedPosition(position);
                adapter.notifyDataSetChanged();
                floodFillImageView.setColor(AppUtils.getColor(position));
            }
        });
    }

    /**
     * Hides zoomChildLayout and re-enables the intro layout; the zoom toggle also calls this
     * directly once the intro has been seen.
     */
    @OnClick(R.id.zoomIntroOk)
    public void introOkClicked() {
        zoomIntroLayout.setEnabled(true);
        zoomChildLayout.setVisibility(View.GONE);
    }

    /**
     * Show ads
     */
    void loadAd() {
        adApplication.showBannerAd(findViewById(R.id.adLayout), activity);
    }


    @OnClick
    public void onClick(View view) {
        // AppUtils.handleClick runs for every click before the id is checked.
        AppUtils.handleClick(view);
        if (view.getId() == R.id.aSketch_btnSave) {
            // Saving goes through a permission check under request code 9; capture and save happen
            // only when the callback reports success, otherwise nothing is saved and no message
            // shows.
            PermissionHelper.checkPermission(this, 9, new PermissionHelper.PermissionCallback() {
                @Override
                public void onPermissionResult(int requestCode, boolean success) {
                    if (success) {
                        // Zoom is reset first so the captured bitmap shows the whole drawing at
                        // normal scale rather than the zoomed view.
                        sketchViewContainer.resetZoom();
                        Bitmap bitmap = AppUtils.getBitmapFromView(sketchViewContainer);
                        AppUtils.saveBitmapToGallery(FloodFillActivity.this,bitmap);
                        new AlertDialog.Builder(FloodFillActivity.this)
                                .setMessage("Your artwork has been saved to the gallery.")
                                .setPositiveButton("OK", null).show();
                    }
                }
            });
        } else if (view.getId() == R.id.aSketch_btnShare) {
            // As with save, zoom is reset before capture so the shared image is the full drawing.
            sketchViewContainer.resetZoom();
            AppUtils.shareBitmap(this, AppUtils.getBitmapFromView(sketchViewContainer),
                    getString(R.string.message_to_share), getString(R.string.intent_message));
        } else if (view.getId() == R.id.aSketch_btnBack) {
            onBackPressed();
        } else if (view.getId() == R.id.aSketch_btnReset) {
            sketchViewContainer.resetZoom();
            new AlertDialog.Builder(FloodFillActivity.this)
                    .setTitle("Reset!!!")
                    .setMessage("Sure to reset drawing?")
                    .setPositiveButton("Reset", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface di, int i) {
                            di.dismiss();
                        }
                    })
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface di, int i) {
                            di.dismiss();
                        }
                    })
                    .create().show();
        } else if (view.getId() == R.id.undo) {
            // Undo and redo are handed entirely to the fill view.
            floodFillImageView.undo();
        } else if (view.getId() == R.id.redo) {
            floodFillImageView.redo();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The banner is requested on every resume, not only on create.
        loadAd();
    }
}
