/*
 * Lists the asset files under "drawings" in a grid, each cell loading its picture through the
 * image loader. A tap opens FloodFillActivity with the tapped file name as the "imagepath" extra.
 * The banner is requested again whenever the screen resumes.
 */
package com.rallaza.android;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.application.AdApplication;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pokemoncoloringpages.game.R;

import java.io.IOException;

/**
 * Screen listing the drawings under the assets folder "drawings"; a tap opens it for coloring.
 */
public class SelectDrawingActivity extends AdBaseActivity {

    private AdApplication adApplication;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Goes into the contentLayout that BaseActivity.onCreate set, so the super call must come
        // first.
        LayoutInflater.from(this).inflate(R.layout.activity_select_drawing, contentLayout);
        adApplication = (AdApplication) getApplicationContext();
        String[] drawings;
        try {
            drawings = getAssets().list("drawings");
        } catch (IOException e) {
            e.printStackTrace();
            // If listing fails, the grid is simply empty instead of the screen failing.
            drawings = new String[0];
        }
        GridView grid = (GridView) findViewById(R.id.drawingsGrid);
        // Resource 0 is never inflated, because getView is overridden and builds its own
        // ImageView.
        grid.setAdapter(new ArrayAdapter<String>(this, 0, drawings) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView imageView = (ImageView) convertView;
                if (imageView == null) {
                    imageView = new ImageView(getContext());
                    imageView.setAdjustViewBounds(true);
                }
                ImageLoader.getInstance().displayImage("assets://drawings/" + getItem(position), imageView);
                return imageView;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Only the bare file name goes into the extra, without the drawings folder.
                startActivity(new Intent(SelectDrawingActivity.this, FloodFillActivity.class)
                        .putExtra("imagepath", (String) adapterView.getItemAtPosition(position)));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the banner is requested again after returning from coloring.
        adApplication.showBannerAd(findViewById(R.id.adLayout), this);
    }
}
