/*
 * Robolectric tests of the home screen: its four buttons, the exit and promotion dialogs, the
 * rating prompt on resume, and the spinning play image. Dialogs are read through
 * ShadowDialog.getLatestDialog and answered with click on their buttons. Navigation is checked on
 * the intents the activity starts. Whether a dialog shows at launch depends on what
 * PromotionManager holds, so the promotion test saves its data before the activity is built.
 */
package com.rallaza.android;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.pokemoncoloringpages.game.R;
import com.utils.PromotionManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeActivityTest extends AppTest {

    /**
     * Reads the body text of a shown AlertDialog from the platform's android.R.id.message view.
     */
    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Expects an ACTION_VIEW intent for exactly the given address, the form used for both store
     * and web links.
     */
    private void assertOpens(String address) {
        Intent intent = nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(address, intent.getDataString());
    }

    @Test
    public void eachButtonDoesItsJob() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        // With no promotion stored, launch shows no dialog at all.
        assertNull(ShadowDialog.getLatestDialog());
        click(home.findViewById(R.id.viewStart));
        // The first two buttons open screens of this app. The other two open addresses: the
        // more_apps_play string and the store page of this app's package.
        assertEquals(SelectDrawingActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        click(home.findViewById(R.id.viewGallery));
        assertEquals(MyArtworksActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        click(home.findViewById(R.id.viewMoreApps));
        assertOpens(app.getString(R.string.more_apps_play));
        click(home.findViewById(R.id.viewRateApp));
        assertOpens("market://details?id=com.pokemoncoloringpages.game");
    }

    @Test
    public void backWithoutPromotionAsksToExitAndYesEndsTheApp() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        // Without a stored promotion, back asks for confirmation instead of finishing at once.
        home.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Would you like to exit?", message(dialog));
        assertFalse(home.isFinishing());
        // Yes both finishes the activity and stops MusicService.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(home.isFinishing());
        assertEquals(MusicService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void aStoredPromotionIsOfferedAtLaunchAndOnBack() {
        // The data is saved before launch so that the home screen finds a promotion as it starts.
        PromotionManager.getInstance(app).savePromotionData(new ArrayList<>(Arrays.asList("Paint Fun")),
                new ArrayList<>(Arrays.asList("com.example.paintfun")));

        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        // At launch the promotion dialog is shown, and Yes opens the store page built from the
        // saved package id.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Would you like to try a great new app?", message(dialog));
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertOpens("market://details?id=com.example.paintfun");

        // A fresh activity offers the same promotion again. No only dismisses the dialog and
        // leaves home open.
        home = Robolectric.setupActivity(HomeActivity.class);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        // With a promotion stored, back asks about the promotion instead of the plain exit
        // question.
        home.onBackPressed();
        assertEquals("Would you like to try a great new app before exit?", message((AlertDialog) ShadowDialog.getLatestDialog()));
    }

    @Test
    public void everyResumeAfterTheFirstShowsTheRatingPrompt() {
        // setup runs create, start and resume, and that first resume must show no prompt.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
        // Pause followed by resume counts as a later resume, so the rating prompt appears. Its
        // positive button opens this package's store page, as built in a_2.b().
        controller.pause().resume();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        click(prompt.getButton(DialogInterface.BUTTON_POSITIVE));
        assertOpens("market://details?id=com.pokemoncoloringpages.game");
    }

    @Test
    public void thePlayImageSpinsWhileTheScreenIsInFront() {
        // Frames come with the clock, as on a device, so the spin can be watched.
        ShadowChoreographer.setPaused(true);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        // 32 frames of 16 ms advance the clock by 512 ms. The image is expected to have turned
        // between 45 and 135 degrees by then, about a quarter turn.
        for (int frame = 0; frame < 32; frame++)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        float turned = home.ivPlayBg.getRotation();
        // The angle is the failure message, so a failed run shows how far the image turned.
        assertTrue(String.valueOf(turned), turned > 45 && turned < 135);
        // After the pause and another half second, the rotation must rest at exactly 360, with
        // zero tolerance.
        controller.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(360f, home.ivPlayBg.getRotation(), 0f);
    }
}
