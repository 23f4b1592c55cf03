/*
 * Unit tests for helpers under com.utils and com.support: a BrushView built from XML attributes,
 * the PreferenceStore that keeps objects and bitmaps by key, the rules PromotionManager uses to
 * pick a promotion, and AppLabelReader. Every test works on the app context inherited from
 * AppTest. Within one test, the singletons from getInstance(app) keep their state between calls.
 * The promotion test relies on each savePromotionData call replacing what was saved before it.
 */
package com.rallaza.android;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import com.pokemoncoloringpages.game.R;
import com.support.appinfo.AppLabelReader;
import com.utils.BrushView;
import com.utils.PreferenceStore;
import com.utils.PromotionManager;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class HelpersTest extends AppTest {

    @Test
    public void aBrushViewFromXmlReadsItsAttributesAndDrawsItsCircle() {
        // Attributes are given as strings, as an inflated layout would supply them, and must come
        // back parsed as 30, Color.RED and 128.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.brushRadius, "30")
                .addAttribute(R.attr.brushColor, "#FF0000")
                .addAttribute(R.attr.brushAlpha, "128")
                .build();
        BrushView brush = new BrushView(app, attrs);
        assertEquals(30, brush.getRadius());
        assertEquals(Color.RED, brush.getColor());
        assertEquals(128, brush.getAlphaValue());

        // Measure and layout give the view a fixed 200 by 100 frame before it draws, so the
        // checked pixels have known positions.
        brush.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        brush.layout(0, 0, 200, 100);
        Bitmap drawn = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        brush.draw(new Canvas(drawn));
        // Pixel (100, 50) is the middle of the 200 by 100 frame, where the test expects the
        // circle.
        int centre = drawn.getPixel(100, 50);
        assertEquals(128, Color.alpha(centre));
        // Red is only bounded below, which leaves room for rounding when a half-transparent pixel
        // is read back.
        assertTrue(Color.red(centre) > 250 && Color.green(centre) == 0 && Color.blue(centre) == 0);
        // Outside the circle, whose left edge lies at 100 − 30 = 70, the two points differ: x = 10
        // must be opaque blue and x = 40 must stay untouched (0).
        assertEquals(Color.BLUE, drawn.getPixel(10, 50));
        assertEquals(0, drawn.getPixel(40, 50));
    }

    @Test
    public void thePreferenceStoreKeepsObjectsAndBitmapsByKey() {
        PreferenceStore store = PreferenceStore.getInstance(app);
        ArrayList<String> list = new ArrayList<>(Arrays.asList("one", "two"));
        // putObject reports success as a boolean rather than throwing.
        assertTrue(store.putObject("list", list));
        Bitmap bitmap = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        assertTrue(store.putObject("picture", bitmap));

        // getObject takes the expected class. The list must come back equal element by element,
        // and the bitmap must keep its 3x2 size and green pixels.
        assertEquals(list, store.getObject("list", ArrayList.class));
        Bitmap read = (Bitmap) store.getObject("picture", Bitmap.class);
        assertEquals(3, read.getWidth());
        assertEquals(Color.GREEN, read.getPixel(2, 1));
        // A key never written gives null.
        assertNull(store.getObject("never stored", Bitmap.class));

        // Stored objects live as files in a "preference" folder of the external files directory.
        // With that folder gone, the next putObject must return false.
        File folder = new File(app.getExternalFilesDir(null), "preference");
        // The folder is emptied first because File.delete does not remove a directory that still
        // has entries.
        for (File stored : folder.listFiles())
            stored.delete();
        assertTrue(folder.delete());
        assertFalse(store.putObject("list", list));
    }

    @Test
    public void promotionsFollowTheirRules() {
        PromotionManager promotions = PromotionManager.getInstance(app);
        // Nothing is saved yet, so no promotion is offered.
        assertNull(promotions.getRandomPromotion());

        // Names and package ids are parallel lists. The result is a two-element array of name,
        // then package.
        promotions.savePromotionData(new ArrayList<>(Arrays.asList("Paint Fun")), new ArrayList<>(Arrays.asList("com.example.paintfun")));
        assertArrayEquals(new String[]{"Paint Fun", "com.example.paintfun"}, promotions.getRandomPromotion());

        String self = app.getPackageName();
        // Saving replaces the earlier data, and a promotion for the app's own package is never
        // offered, so nothing remains.
        promotions.savePromotionData(new ArrayList<>(Arrays.asList("Us")), new ArrayList<>(Arrays.asList(self)));
        assertNull(promotions.getRandomPromotion());

        promotions.savePromotionData(new ArrayList<>(Arrays.asList("Us", "Paint Fun")), new ArrayList<>(Arrays.asList(self, "com.example.paintfun")));
        // Twenty draws make it unlikely that a random pick of the app's own entry would slip
        // through unnoticed.
        for (int i = 0; i < 20; i++)
            assertEquals("com.example.paintfun", promotions.getRandomPromotion()[1]);

        // Two names against one package yields no promotion.
        promotions.savePromotionData(new ArrayList<>(Arrays.asList("Paint Fun", "Other")), new ArrayList<>(Arrays.asList("com.example.paintfun")));
        assertNull(promotions.getRandomPromotion());
    }

    @Test
    public void theAppLabelIsTheManifests() {
        assertEquals(app.getString(R.string.app_name), new AppLabelReader(app).getAppLabel());
    }
}
