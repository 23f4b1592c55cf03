/*
 * Replaces a connected region of one colour in a bitmap with another, using a queue-driven
 * scanline fill that links pixels up, down, left and right from a seed point. The bitmap is
 * changed in place and returned; null is returned when the seed pixel does not have the target
 * colour.
 */
package com.utils;

import android.graphics.Bitmap;
import android.graphics.Point;

import java.util.LinkedList;
import java.util.Queue;

class FloodFill {
    private int height;
    private int width;
    private Bitmap bitmap;
    private int targetColor;
    private int fillColor;

    public FloodFill(Bitmap bitmap, int target, int fill) {
        this.bitmap = bitmap;
        this.targetColor = target;
        this.fillColor = fill;
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
    }

    public Bitmap fillFrom(int x, int y) {
        Queue<Point> queue = new LinkedList<Point>();
        if (bitmap.getPixel(x, y) == targetColor) {
            queue.add(new Point(x, y));
        } else {
            return null;
        }

        while (!queue.isEmpty()) {
            Point p = queue.poll();
            // A queued point may already have been filled by an earlier span, so it is checked
            // again before scanning.
            if (bitmap.getPixel(p.x, p.y) == targetColor) {
                int w = p.x, e = p.x + 1;
                // w walks left past the start of the run and e walks right past its end, so after
                // w++ the span to fill is w up to, but not including, e.
                while (w >= 0 && bitmap.getPixel(w, p.y) == targetColor) {
                    w--;
                }

                while (e <= width - 1
                        && bitmap.getPixel(e, p.y) == targetColor) {
                    e++;
                }

                for (w++; w < e; w++) {
                    bitmap.setPixel(w, p.y, fillColor);

                    // Each filled pixel queues the target-coloured pixels directly above and below
                    // it, so the same point can be queued more than once.
                    if (p.y - 1 >= 0
                            && bitmap.getPixel(w, p.y - 1) == targetColor) {
                        queue.add(new Point(w, p.y - 1));
                    }
                    if (p.y + 1 < height
                            && bitmap.getPixel(w, p.y + 1) == targetColor) {
                        queue.add(new Point(w, p.y + 1));
                    }
                }
            }
        }
        return bitmap;
    }
}
