/*
 * Tests of what every screen shares: background music through MusicService, the base layout with
 * its content and ad slots, the bundled font, and PermissionHelper's two paths for a held or a
 * missing permission. Music is checked with ShadowMediaPlayer, whose media info provider decides
 * whether a data source can be loaded. The permission tests record each callback as a
 * "requestCode:success" string and compare the resulting lists.
 */
package com.rallaza.android;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.application.AdApplication;
import com.pokemoncoloringpages.game.R;
import com.support.permission.PermissionHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShellTest extends AppTest {

    @Test
    public void theAppPlaysMusicInALoopUntilExit() {
        // The application starts MusicService itself, so this intent already exists before any
        // activity runs.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(MusicService.class.getName(), started.getComponent().getClassName());

        // Media info with a 100 ms duration and no preparation delay lets the player prepare and
        // start at once.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(100, 0));
        // The service is created and started with flags 0 and start id 1. Its player must then be
        // playing and set to loop.
        MusicService service = Robolectric.buildService(MusicService.class, started).create().startCommand(0, 1).get();
        assertTrue(service.mediaPlayer.isPlaying());
        assertTrue(service.mediaPlayer.isLooping());

        ((AdApplication) app).onAppExit();
        // onAppExit on the application must stop the music service.
        assertEquals(MusicService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());

        // With no media info for any source, the service is started and destroyed and ends holding
        // no player.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> null);
        MusicService silent = Robolectric.buildService(MusicService.class, started).create().startCommand(0, 2).destroy().get();
        assertNull(silent.mediaPlayer);
    }

    @Test
    public void everyScreenShowsItsLayoutInTheBaseLayoutWithTheBanner() {
        Intent intent = new Intent(app, FloodFillActivity.class);
        for (Class<? extends Activity> screen : new Class[]{HomeActivity.class, SelectDrawingActivity.class,
                FloodFillActivity.class, MyArtworksActivity.class}) {
            // One intent object is reused, with setClass changing its target per screen, so
            // FloodFillActivity also gets an intent without extras.
            Activity activity = Robolectric.buildActivity(screen, intent.setClass(app, screen)).setup().get();
            // contentLayout must hold exactly one child, the screen's own layout. The class name
            // is the failure message.
            assertEquals(screen.getSimpleName(), 1, ((ViewGroup) activity.findViewById(R.id.contentLayout)).getChildCount());
            LinearLayout adLayout = (LinearLayout) activity.findViewById(R.id.adLayout);
            // The first child of adLayout is the TextView labelled "Ad" that AdNetwork.showBanner
            // adds.
            assertEquals("Ad", ((TextView) adLayout.getChildAt(0)).getText().toString());
        }
    }

    @Test
    public void screensUseTheBundledFont() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        Typeface typeface = ((TextView) home.findViewById(R.id.tvGallery)).getTypeface();
        // A typeface other than Typeface.DEFAULT shows that a font was set, and two views sharing
        // it shows the font is applied across the screen.
        assertNotEquals(Typeface.DEFAULT, typeface);
        assertEquals(typeface, ((TextView) home.findViewById(R.id.tvRateApp)).getTypeface());
    }

    @Test
    public void aPermissionHeldIsReportedAtOnce() {
        // The permission is granted beforehand, so checkPermission must call back at once with
        // success.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        List<String> results = new ArrayList<>();
        PermissionHelper.checkPermission(Robolectric.setupActivity(HomeActivity.class), 4,
                (requestCode, success) -> results.add(requestCode + ":" + success));
        assertEquals("[4:true]", results.toString());
    }

    @Test
    public void aPermissionNotHeldIsAskedForAndTheAnswerReachesTheCallback() {
        List<String> results = new ArrayList<>();
        String[] asked = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // The denied answer comes first, then the granted one, each on a fresh activity. Nothing
        // may be reported until the answer arrives, and the request must name the storage
        // permission and code 7.
        for (int answer : new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED}) {
            HomeActivity activity = Robolectric.setupActivity(HomeActivity.class);
            int before = results.size();
            PermissionHelper.checkPermission(activity, 7, (requestCode, success) -> results.add(requestCode + ":" + success));
            assertEquals(before, results.size());
            assertArrayEquals(asked, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
            assertEquals(7, shadowOf(activity).getLastRequestedPermission().requestCode);
            // The answer, delivered through onRequestPermissionsResult, must reach the callback
            // under the same request code.
            activity.onRequestPermissionsResult(7, asked, new int[]{answer});
        }
        // There is one entry per answer, in the order they were given.
        assertEquals("[7:false, 7:true]", results.toString());
    }
}
