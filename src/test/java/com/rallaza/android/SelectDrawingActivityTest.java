/*
 * Checks that the start button leads to the drawing picker and that its grid shows both drawings
 * once their images load. A tap on a drawing must open FloodFillActivity with that drawing's file
 * name in the "imagepath" extra.
 */
package com.rallaza.android;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ImageView;

import com.pokemoncoloringpages.game.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class SelectDrawingActivityTest extends AppTest {

    @Test
    public void startShowsEveryDrawingAndATapOpensItForColouring() throws Exception {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        click(home.findViewById(R.id.viewStart));
        // The intent started from home is passed to the picker, so it opens as it would after that
        // click.
        SelectDrawingActivity screen = Robolectric.buildActivity(SelectDrawingActivity.class, nextStartedActivity()).setup().get();

        GridView grid = (GridView) screen.findViewById(R.id.drawingsGrid);
        assertEquals(2, grid.getChildCount());
        waitFor(() -> ((ImageView) grid.getChildAt(0)).getDrawable() != null
                && ((ImageView) grid.getChildAt(1)).getDrawable() != null);

        // Position 1 is the second drawing, Picture_Square_1.png.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent opened = nextStartedActivity();
        assertEquals(FloodFillActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Picture_Square_1.png", opened.getStringExtra("imagepath"));
    }
}
