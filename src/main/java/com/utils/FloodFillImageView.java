/*
 * Holds the working bitmap, fills it in place where a tap lifts, and keeps full copies of earlier
 * states for undo and redo. setFloodFillBitmap must come first and clears both histories. A new
 * fill clears redo, and undo and redo move the shown bitmap between the two stacks.
 */
package com.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.ArrayDeque;

/**
 * Shows the working bitmap and fills the tapped region with the selected color, with undo and
 * redo of the fills.
 */
public class FloodFillImageView extends ImageView {

    private Bitmap bitmap;
    /**
     * Stays 0 until setColor is called.
     */
    private int color;
    private final ArrayDeque<Bitmap> undoStack = new ArrayDeque<Bitmap>();
    private final ArrayDeque<Bitmap> redoStack = new ArrayDeque<Bitmap>();

    public FloodFillImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The bitmap must be mutable, since fills write into it.
     */
    public void setFloodFillBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        undoStack.clear();
        redoStack.clear();
        setImageBitmap(bitmap);
    }

    public void setColor(int color) {
        this.color = color;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false while disabled lets the touch go to other views.
        if (!isEnabled() || bitmap == null)
            return false;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Maps the touch from view coordinates to the bitmap's pixels.
            Matrix inverse = new Matrix();
            // Example: if the image is shown at twice its size, a tap at view point (200, 200)
            // maps to pixel (100, 100).
            getImageMatrix().invert(inverse);
            float[] point = {event.getX(), event.getY()};
            inverse.mapPoints(point);
            int x = (int) point[0], y = (int) point[1];
            // FloodFill never ends when the fill color equals the target color.
            if (x >= 0 && y >= 0 && x < bitmap.getWidth() && y < bitmap.getHeight()
                    && bitmap.getPixel(x, y) != color) {
                // The copy is mutable, so the bitmap restored by undo can be filled again.
                undoStack.push(bitmap.copy(Bitmap.Config.ARGB_8888, true));
                redoStack.clear();
                new FloodFill(bitmap, bitmap.getPixel(x, y), color).fillFrom(x, y);
                // The fill changed the bitmap already on screen, so a redraw is needed to show it.
                invalidate();
            }
        }
        return true;
    }

    public void undo() {
        step(undoStack, redoStack);
    }

    public void redo() {
        step(redoStack, undoStack);
    }

    /**
     * Shows the newest bitmap of one stack and keeps the current one on the other.
     */
    private void step(ArrayDeque<Bitmap> from, ArrayDeque<Bitmap> to) {
        if (from.isEmpty())
            return;
        // No copy is made here: the current bitmap object moves onto the other stack.
        to.push(bitmap);
        bitmap = from.pop();
        setImageBitmap(bitmap);
    }
}
