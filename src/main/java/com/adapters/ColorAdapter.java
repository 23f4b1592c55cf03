/*
 * Supplies the palette swatches to a list: getCount and getItem read the palette in AppUtils, and
 * getView draws each entry as a bordered circle that is larger when its position equals the one
 * given to setSelectedPosition.
 */
package com.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.utils.AppUtils;

/**
 * One round swatch per palette color; the selected one is the larger.
 */
public class ColorAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Starts at 0, so the first swatch is drawn large until another position is set.
     */
    private int selectedPosition;

    public ColorAdapter(Context context) {
        this.context = context;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
        return AppUtils.getColorCount();
    }

    @Override
    public Object getItem(int position) {
        return AppUtils.getColor(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView swatch = (ImageView) convertView;
        if (swatch == null) {
            swatch = new ImageView(context);
            // CENTER draws the circle at the size set on the drawable, unscaled, in the middle of
            // the cell.
            swatch.setScaleType(ImageView.ScaleType.CENTER);
            swatch.setLayoutParams(new ViewGroup.LayoutParams(AppUtils.dpToPx(context, 48), ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Recomputed on every call, because a reused view may have been the selected one. At
        // density 2, 44 dp gives 88 px and 30 dp gives 60 px, inside a 96 px wide cell.
        int size = AppUtils.dpToPx(context, position == selectedPosition ? 44 : 30);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setSize(size, size);
        circle.setColor(AppUtils.getColor(position));
        circle.setStroke(AppUtils.dpToPx(context, 2), Color.DKGRAY);
        swatch.setImageDrawable(circle);
        return swatch;
    }
}
