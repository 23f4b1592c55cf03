/*
 * Static helpers of the coloring screens: a fixed palette indexed from 0, dp conversion, and a
 * snapshot of a view as a bitmap. PNGs are written either into a folder named after the app in the
 * shared pictures folder, then announced to the media scanner, or into the cache folder, then
 * shared through the file provider. Both writes go through writePng and stop quietly when it
 * fails.
 */
package com.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.view.HapticFeedbackConstants;
import android.view.View;

import com.pokemoncoloringpages.game.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The palette, the artworks folder and the picture helpers of the coloring screens.
 */
public class AppUtils {

    /**
     * Fifteen colors; index 0 is black and index 14 is white.
     */
    private static final int[] PALETTE = {Color.BLACK, 0xFFE53935, 0xFFFB8C00, 0xFFFDD835, 0xFF43A047,
            0xFF00897B, 0xFF039BE5, 0xFF3949AB, 0xFF8E24AA, 0xFFD81B60, 0xFF6D4C41, 0xFF9E9E9E,
            0xFFFFCC80, 0xFFAED581, Color.WHITE};

    public static int getColor(int index) {
        // There is no bounds check, so indexes outside 0 to 14 throw
        // ArrayIndexOutOfBoundsException.
        return PALETTE[index];
    }

    public static int getColorCount() {
        return PALETTE.length;
    }

    /**
     * The press feedback that all the tool buttons share.
     */
    public static void handleClick(View view) {
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
    }

    public static Bitmap getBitmapFromView(View view) {
        // The view must already be laid out; a width or height of 0 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * The folder of the saved artworks, in the shared pictures folder; made when missing.
     */
    public static File getArtworkDirectory(Context context) {
        File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                context.getString(R.string.app_name));
        // The result is ignored; mkdirs also returns false when the folder already exists.
        directory.mkdirs();
        return directory;
    }

    /**
     * Writes the picture as a new PNG in the artworks folder and tells the gallery about it.
     */
    public static void saveBitmapToGallery(Context context, Bitmap bitmap) {
        // The time in milliseconds keeps names apart. If two saves fall in the same millisecond,
        // the second overwrites the first.
        File file = new File(getArtworkDirectory(context), "Artwork_" + System.currentTimeMillis() + ".png");
        if (writePng(bitmap, file))
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{"image/png"}, null);
    }

    /**
     * Offers the picture and the text to other apps through a content address of the app's file
     * provider (file addresses are refused from Android 7 on).
     */
    public static void shareBitmap(Context context, Bitmap bitmap, String text, String title) {
        // The same cache file is overwritten on every share.
        File file = new File(context.getCacheDir(), "artwork.png");
        if (!writePng(bitmap, file))
            return;
        // The authority must match the provider declared in the manifest, or getUriForFile throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        // The read grant lets the receiving app open the content address without any storage
        // permission.
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .putExtra(Intent.EXTRA_TEXT, text)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, title));
    }

    public static int dpToPx(Context context, int dp) {
        // Rounded to the nearest pixel: 30 dp at density 1.5 gives 45 px, and 2 dp at 0.75 gives
        // 2.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    private static boolean writePng(Bitmap bitmap, File file) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect; false means compression
            // failed.
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
