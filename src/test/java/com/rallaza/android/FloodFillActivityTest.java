/*
 * Exercises the coloring screen as a user would. open starts the screen on one drawing and waits
 * for its bitmap, and touches go through the zoom container as a finger's would. Each test then
 * checks the resulting pixels, files, dialogs or intents, covering fills, swatch choice, undo and
 * redo, zoom, saving with and without permission, sharing, reset and back.
 */
package com.rallaza.android;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.pokemoncoloringpages.game.R;
import com.utils.AppUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.io.InputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FloodFillActivityTest extends AppTest {

    /** The placeholder drawing: a grey circle in the middle of a white page of 200 by 200. */
    private static final int INSIDE = 100, OUTSIDE = 5, GREY = 0xFFC8C8C8;

    /**
     * Set by open, which every test calls first.
     */
    private FloodFillActivity screen;

    private void open() throws Exception {
        screen = Robolectric.buildActivity(FloodFillActivity.class,
                new Intent(app, FloodFillActivity.class).putExtra("imagepath", "Picture_Cat_2_BigImage_1.png")).setup().get();
        // Fills write into the shown bitmap, so waiting for a mutable one keeps taps from landing
        // before the working copy is in place.
        waitFor(() -> screen.floodFillImageView.getDrawable() != null && bitmap().isMutable());
    }

    private Bitmap bitmap() {
        return ((BitmapDrawable) screen.floodFillImageView.getDrawable()).getBitmap();
    }

    private int pixel(int x) {
        // Only pixels on the diagonal are read, which is enough for the two points INSIDE and
        // OUTSIDE.
        return bitmap().getPixel(x, x);
    }

    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down, then up at the same point 50 ms later; FloodFillImageView fills only on the up.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Two fingers on the container that move apart. */
    private void pinchOut() {
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        ids[1].id = 1;
        long now = SystemClock.uptimeMillis();
        screen.sketchViewContainer.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 90, 100, 0));
        for (int step = 0; step <= 10; step++) {
            MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
            at[0].x = 90 - 8 * step;
            // Each step moves the fingers 8 px further apart, so their gap grows from 140 px to
            // 300 px.
            at[1].x = 230 + 8 * step;
            at[0].y = at[1].y = 100;
            // The second finger's down carries its index 1 in the action bits; the later events
            // are plain moves of both fingers.
            int action = step == 0 ? MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT) : MotionEvent.ACTION_MOVE;
            screen.sketchViewContainer.dispatchTouchEvent(MotionEvent.obtain(now, now + 20 * step, action, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
        }
    }

    /** A tap on the drawing's pixel (x, x), as the user's finger reaches the container. */
    private void tapDrawing(int x) {
        float[] point = {x, x};
        // This is the matrix FloodFillImageView inverts, so a tap at the mapped point comes back
        // to pixel (x, x).
        screen.floodFillImageView.getImageMatrix().mapPoints(point);
        tap(screen.sketchViewContainer, point[0], point[1]);
    }

    private File[] artworks() {
        // The folder is made when missing, so the count is 0 before any save.
        return AppUtils.getArtworkDirectory(app).listFiles();
    }

    @Test
    public void aTapFillsTheTappedRegionWithTheSelectedColour() throws Exception {
        open();
        tapDrawing(INSIDE);
        // No swatch was tapped, so this shows that the starting fill color is palette entry 1.
        assertEquals(AppUtils.getColor(1), pixel(INSIDE));
        // The white around the circle is unchanged, so the fill stopped at the circle's edge.
        assertEquals(0xFFFFFFFF, pixel(OUTSIDE));
    }

    @Test
    public void aTappedSwatchBecomesTheFillColour() throws Exception {
        open();
        // Child 3 is swatch 3, because the row adds one child per palette entry in order.
        View swatch = screen.horizontalListView.getChildAt(3);
        // The tap is in the row's own coordinates, where onSingleTapUp looks for the child under
        // it.
        tap(screen.horizontalListView, swatch.getLeft() + swatch.getWidth() / 2f, swatch.getHeight() / 2f);
        tapDrawing(OUTSIDE);
        assertEquals(AppUtils.getColor(3), pixel(OUTSIDE));
        // Filling the page leaves the circle's grey untouched.
        assertEquals(GREY, pixel(INSIDE));
    }

    @Test
    public void undoStepsBackAndRedoForth() throws Exception {
        open();
        tapDrawing(INSIDE);
        click(screen.findViewById(R.id.undo));
        // Undo brings back the state from before the single fill.
        assertEquals(GREY, pixel(INSIDE));
        click(screen.findViewById(R.id.redo));
        assertEquals(AppUtils.getColor(1), pixel(INSIDE));
    }

    @Test
    public void zoomStopsFillingAndShowsItsIntroOnce() throws Exception {
        open();
        // Hidden until zoom is first turned on.
        assertEquals(View.GONE, screen.zoomIntroLayout.getVisibility());
        click(screen.zoomToggle);
        assertEquals(View.VISIBLE, screen.zoomChildLayout.getVisibility());
        tapDrawing(INSIDE);
        // With zoom on, the container takes the tap, so no fill happens.
        assertEquals(GREY, pixel(INSIDE));
        click(screen.findViewById(R.id.zoomIntroOk));
        assertEquals(View.GONE, screen.zoomChildLayout.getVisibility());
        pinchOut();
        // The scale shows on the image view, so it is the child that the container transforms.
        assertTrue(screen.floodFillImageView.getScaleX() > 1.2f);
        screen.sketchViewContainer.resetZoom();
        assertEquals(1f, screen.floodFillImageView.getScaleX(), 0f);

        click(screen.zoomToggle);
        tapDrawing(INSIDE);
        // Turning zoom off hands taps back to the drawing.
        assertEquals(AppUtils.getColor(1), pixel(INSIDE));
        click(screen.zoomToggle);
        // The intro stays hidden the second time, because its OK was already pressed.
        assertEquals(View.GONE, screen.zoomChildLayout.getVisibility());
    }

    @Test
    public void saveWithPermissionWritesThePictureIntoTheArtworks() throws Exception {
        // Granted beforehand, so checkPermission answers at once and the save runs inside the
        // click.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        open();
        tapDrawing(INSIDE);
        click(screen.findViewById(R.id.aSketch_btnSave));

        File[] saved = artworks();
        assertEquals(1, saved.length);
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].getAbsolutePath()));
        Bitmap picture = BitmapFactory.decodeFile(saved[0].getAbsolutePath());
        assertEquals(screen.sketchViewContainer.getWidth(), picture.getWidth());
        // The middle of the saved picture carries the fill, so the save includes the colored
        // drawing.
        assertEquals(AppUtils.getColor(1), picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2));
        // A dialog is left showing after a successful save.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void saveRefusedWritesNothing() throws Exception {
        open();
        click(screen.findViewById(R.id.aSketch_btnSave));
        String[] asked = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Request code 9 must be the one the screen's save asks with, because PermissionHelper
        // only answers a callback stored under that code.
        screen.onRequestPermissionsResult(9, asked, new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        // The refusal reaches the callback as false, so nothing is written and no dialog appears.
        assertEquals(0, artworks().length);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void shareOffersThePictureAndTheText() throws Exception {
        open();
        click(screen.findViewById(R.id.aSketch_btnShare));
        Intent chooser = nextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the title and wraps the send intent, which carries the text and the
        // picture.
        assertEquals(app.getString(R.string.intent_message), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(app.getString(R.string.message_to_share), send.getStringExtra(Intent.EXTRA_TEXT));
        Uri picture = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The picture is offered through the file provider's content address, not a file address.
        assertEquals("content", picture.getScheme());
        // Opening it through the content resolver shows that the provider serves the cached PNG.
        try (InputStream in = app.getContentResolver().openInputStream(picture)) {
            assertNotNull(BitmapFactory.decodeStream(in));
        }
    }

    @Test
    public void resetShowsItsDialogAndBackLeaves() throws Exception {
        open();
        click(screen.findViewById(R.id.aSketch_btnReset));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Sure to reset drawing?", shadowOf(dialog).getMessage().toString());
        // Confirming closes the dialog.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(!dialog.isShowing());
        click(screen.findViewById(R.id.aSketch_btnBack));
        // Back ends the screen.
        assertTrue(screen.isFinishing());
    }
}
