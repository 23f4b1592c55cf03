/*
 * Shows every adapter item in one row and scrolls it by dragging, laying all items out again on
 * each layout pass. A drag adds the gesture distance to scrollOffset and requests layout. onLayout
 * rebuilds the children from the adapter and clamps the offset. A tap finds the child under the
 * finger and reports it as the item click, and data changes in the adapter also request layout
 * through the observer.
 */
package com.support.customviews;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * A list of the adapter's views side by side, scrolled by dragging; a tap calls the item click
 * listener with the item's position.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter adapter;
    /**
     * Pixels the row is moved left; onLayout keeps it between 0 and the total width minus the view
     * width.
     */
    private int scrollOffset;
    private final GestureDetector gestureDetector;

    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            requestLayout();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down is needed for the detector to report the scroll and tap
                // that follow.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is the previous x minus the current one, so dragging left by 20 px
                // adds 20 and moves the row left.
                scrollOffset += (int) distanceX;
                requestLayout();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                Rect hit = new Rect();
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    child.getHitRect(hit);
                    if (hit.contains((int) e.getX(), (int) e.getY())) {
                        // The child index doubles as the adapter position, because onLayout adds
                        // one child per item in adapter order.
                        performItemClick(child, i, adapter.getItemId(i));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Unregistering keeps the old adapter's data changes from still laying out this view.
        if (this.adapter != null)
            this.adapter.unregisterDataSetObserver(dataSetObserver);
        this.adapter = adapter;
        if (adapter != null)
            adapter.registerDataSetObserver(dataSetObserver);
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * Makes every item anew from the adapter and places them from the scroll offset, which is
     * kept within the items' total width.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // No views are recycled: every item's view is made anew with a null convertView.
        removeAllViewsInLayout();
        if (adapter == null)
            return;
        int height = bottom - top, totalWidth = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View child = adapter.getView(i, null, this);
            LayoutParams params = child.getLayoutParams();
            if (params == null)
                params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            addViewInLayout(child, -1, params, true);
            // Width is left unspecified, so a fixed width such as the swatches' 48 dp is taken
            // exactly. Height is this view's own height, so MATCH_PARENT fills the row.
            child.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, params.width),
                    getChildMeasureSpec(MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY), 0, params.height));
            totalWidth += child.getMeasuredWidth();
        }
        // Example: items 720 px wide in a 480 px view allow offsets 0 to 240, so 300 becomes 240.
        // When the items are narrower than the view, the upper bound is negative and the offset
        // becomes 0.
        scrollOffset = Math.max(0, Math.min(scrollOffset, totalWidth - (right - left)));
        // Children start left of the view's edge by the offset and follow one another without
        // gaps.
        int x = -scrollOffset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
        invalidate();
    }
}
