/*
 * Gives every screen one base layout with a content area, and forwards permission answers to
 * PermissionHelper.
 */
package com.rallaza.android;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;

import com.pokemoncoloringpages.game.R;
import com.support.permission.PermissionHelper;

/**
 * Base screen: each screen inflates its own layout into contentLayout; adLayout holds the banner.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Set in onCreate, so subclasses must call super.onCreate before inflating into it, as
     * SelectDrawingActivity does.
     */
    protected ViewGroup contentLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        contentLayout = (ViewGroup) findViewById(R.id.contentLayout);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding, callbacks stored by PermissionHelper.checkPermission would
        // never run.
        PermissionHelper.onRequestPermissionsResult(requestCode, grantResults);
    }
}
