/*
 * Scales and moves its first child. Pinches change the scale between 1 and 5, one-finger drags
 * change the offset, and apply clamps the offset and writes both values to the child's scale and
 * translation. Whether the layout takes touches at all follows isEnabled.
 */
package com.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

/**
 * While enabled, pinch zooms and drag pans the content; while disabled, touches reach the child.
 */
public class ZoomLayout extends FrameLayout {

    private static final float MIN_SCALE = 1f, MAX_SCALE = 5f;
    /**
     * scale is the child's current factor, dx and dy are its translation, and lastX and lastY are
     * the previous touch point of the pan.
     */
    private float scale = 1f, dx, dy, lastX, lastY;
    private final ScaleGestureDetector scaleDetector;

    public ZoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // android:enabled is read by text views only, so the layout's first state is taken here.
        setEnabled(attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res/android", "enabled", true));
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Each pinch step multiplies the scale, so two steps of 1.5 give 2.25; the result
                // is kept between 1 and 5.
                scale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                apply();
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While enabled, every touch is taken from the child, so a tap on the drawing does not
        // reach it.
        return isEnabled();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled())
            return false;
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Panning is skipped during a pinch, so the two gestures do not move the content
                // at the same time.
                if (event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                    dx += event.getX() - lastX;
                    dy += event.getY() - lastY;
                    apply();
                }
                // Also updated during pinches, so the pan continues without a jump once only one
                // finger is left.
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The pan goes on from the finger that stays down.
                int staying = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(staying);
                lastY = event.getY(staying);
                break;
        }
        return true;
    }

    public void resetZoom() {
        scale = 1f;
        dx = 0;
        dy = 0;
        apply();
    }

    /**
     * Keeps the content covering the layout: it can't be panned past its edges.
     */
    private void apply() {
        View child = getChildAt(0);
        // With the child filling the layout and scaled about its center, a scale of 2 in a 400 px
        // wide layout makes each side stick out 200 px, which is as far as it may move. At scale 1
        // both offsets are held at 0.
        float maxX = (scale - 1) * getWidth() / 2, maxY = (scale - 1) * getHeight() / 2;
        dx = Math.max(-maxX, Math.min(maxX, dx));
        dy = Math.max(-maxY, Math.min(maxY, dy));
        child.setScaleX(scale);
        child.setScaleY(scale);
        child.setTranslationX(dx);
        child.setTranslationY(dy);
    }
}
