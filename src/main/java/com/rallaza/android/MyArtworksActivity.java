/*
 * Lists the saved artworks from the artwork directory in a two-column grid and lets the user
 * delete them. The file names read at creation form one list, shared by the adapter and the delete
 * listener. A delete removes the file, then the same list entry, then tells the adapter which row
 * went away. The list is read once in onCreate and is not refreshed on resume.
 */
package com.rallaza.android;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adapters.MyArtworkAdapter;
import com.application.AdApplication;
import com.pokemoncoloringpages.game.R;
import com.utils.AppUtils;
import com.utils.GridSpacingItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Screen listing the saved artworks.
 */
public class MyArtworksActivity extends AdBaseActivity {


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private ArrayList<String> artworkNames;

    private AdApplication adApplication;

    private MyArtworksActivity activity;
    /**
     * Show ads
     */
    void loadAd() {
        adApplication.showBannerAd(findViewById(R.id.adLayout), activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater.from(this).inflate(R.layout.activity_my_artworks, contentLayout);
        ButterKnife.bind(this);
        adApplication = (AdApplication) getApplicationContext();
        activity = this;
        // Only the names are listed; the full path is rebuilt from the directory on delete.
        artworkNames = new ArrayList<String>(Arrays.asList(AppUtils.getArtworkDirectory(this).list()));
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // Two columns with 10 dp spacing converted to pixels for this screen's density, matching
        // the grid span of 2.
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, AppUtils.dpToPx(this, 10), true));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        final MyArtworkAdapter adapter = new MyArtworkAdapter(artworkNames);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemDeleteListener(new MyArtworkAdapter.OnItemDeleteListener() {
            @Override
            public void onItemDelete(int position) {
                // position must be the current index in artworkNames; the name at that index plus
                // the directory gives the file's path.
                File file = new File(AppUtils.getArtworkDirectory(activity) + File.separator + artworkNames.get(position));
                Log.d(getClass().getSimpleName(), file.getAbsolutePath());
                if (file.exists())
                    file.delete();
                // Removing from the list before notifyItemRemoved keeps the adapter's count in
                // step with the list and lets the item animator animate only that row.
                artworkNames.remove(position);
                adapter.notifyItemRemoved(position);
            }
        });

        // If the font fails to load, the error is caught and logged and the title keeps the
        // default typeface.
        try{
            Typeface bauhausFont = Typeface.createFromAsset(getAssets(), "fonts/BAUHS93.ttf");
            ((TextView)ButterKnife.findById(this,R.id.aMyDrawing_tvTitle)).setTypeface(bauhausFont);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadAd();
    }

    @OnClick
    void onBackClicked() {
        finish();
    }

}
