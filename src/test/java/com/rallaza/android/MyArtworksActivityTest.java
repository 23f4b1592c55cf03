/*
 * Tests of the artworks screen. Each test writes single-colour PNGs into the artwork directory,
 * opens MyArtworksActivity and inspects its RecyclerView. Because each file holds one colour and
 * is named by its hex value, a cell's file name can be rebuilt from the first pixel of the bitmap
 * it shows; the delete test uses this to know which file a cell stands for. The decoration test
 * calls GridSpacingItemDecoration directly on the laid-out children.
 */
package com.rallaza.android;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.pokemoncoloringpages.game.R;
import com.utils.AppUtils;
import com.utils.GridSpacingItemDecoration;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class MyArtworksActivityTest extends AppTest {

    /** Artworks of one colour each, named by it: "ff0000ff.png" is blue. */
    private MyArtworksActivity openWith(int... colours) throws Exception {
        for (int colour : colours) {
            // PNG is lossless, so a pixel read back later matches the colour in the file name.
            try (FileOutputStream out = new FileOutputStream(new File(AppUtils.getArtworkDirectory(app), Integer.toHexString(colour) + ".png"))) {
                Bitmap artwork = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
                artwork.eraseColor(colour);
                artwork.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // The files are written before setup, so the screen finds them as it opens.
        return Robolectric.setupActivity(MyArtworksActivity.class);
    }

    private static String shownFile(View cell) {
        Drawable picture = ((ImageView) cell.findViewById(R.id.artworkImage)).getDrawable();
        // Gives null while the cell's image has not loaded yet. Otherwise it rebuilds the file
        // name from pixel (0, 0).
        return picture == null ? null : Integer.toHexString(((BitmapDrawable) picture).getBitmap().getPixel(0, 0)) + ".png";
    }

    @Test
    public void listsTheArtworksInTwoColumnsAndDeleteRemovesOne() throws Exception {
        RecyclerView list = openWith(Color.RED, Color.GREEN, Color.BLUE).mRecyclerView;
        // Three children, with the first two sharing a top and the third below the first one's
        // bottom, make two columns.
        assertEquals(3, list.getChildCount());
        assertEquals(list.getChildAt(0).getTop(), list.getChildAt(1).getTop());
        assertTrue(list.getChildAt(2).getTop() > list.getChildAt(0).getBottom());

        // Images arrive after the cells, so the test waits until all three show a bitmap before
        // reading names.
        waitFor(() -> shownFile(list.getChildAt(0)) != null && shownFile(list.getChildAt(1)) != null
                && shownFile(list.getChildAt(2)) != null);
        String deleted = shownFile(list.getChildAt(1));
        click(list.getChildAt(1).findViewById(R.id.artworkDelete));
        // Delete removes the file from disk and the cell from the list, leaving the other two
        // artworks.
        assertFalse(new File(AppUtils.getArtworkDirectory(app), deleted).exists());
        assertEquals(2, AppUtils.getArtworkDirectory(app).list().length);
        assertEquals(2, list.getChildCount());
        for (int i = 0; i < list.getChildCount(); i++)
            assertNotEquals(deleted, shownFile(list.getChildAt(i)));
    }

    @Test
    public void anEmptyFolderOpensEmptyAndBackCloses() throws Exception {
        MyArtworksActivity screen = openWith();
        assertEquals(0, screen.mRecyclerView.getChildCount());
        click(screen.findViewById(R.id.aMyDrawing_btnBack));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theDecorationSpacesTheColumnsWithAndWithoutEdges() throws Exception {
        RecyclerView list = openWith(Color.RED, Color.GREEN, Color.BLUE).mRecyclerView;
        // Rows are Rect(left, top, right, bottom) for spacing 30 over 2 columns. With edges,
        // column 0 gets 30 left and 15 right and column 1 gets 15 and 30, so the outer margins are
        // the full 30 and the gap is 15 + 15 = 30. The first row has 30 on top, and every item has
        // 30 below. Without edges, the outer sides are 0, the gap is still 15 + 15, and only the
        // second row gets 30 on top.
        int[][] withEdge = {{30, 30, 15, 30}, {15, 30, 30, 30}, {30, 0, 15, 30}};
        int[][] withoutEdge = {{0, 0, 15, 0}, {15, 0, 0, 0}, {0, 30, 15, 0}};
        for (boolean includeEdge : new boolean[]{true, false}) {
            GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(2, 30, includeEdge);
            for (int position = 0; position < 3; position++) {
                Rect offsets = new Rect();
                // The state argument is null, so the decoration must work from the view and its
                // parent alone.
                decoration.getItemOffsets(offsets, list.getChildAt(position), list, null);
                int[] expected = (includeEdge ? withEdge : withoutEdge)[position];
                assertEquals(new Rect(expected[0], expected[1], expected[2], expected[3]), offsets);
            }
        }
    }
}
