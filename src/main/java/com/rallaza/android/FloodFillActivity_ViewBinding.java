/*
 * Binds a FloodFillActivity to its views. The constructor looks up six views into the screen's
 * fields and wires the intro's OK button and six tool buttons, and unbind reverses all of it. Each
 * runs once per instance, in that order, and a second unbind throws.
 */
package com.rallaza.android;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pokemoncoloringpages.game.R;
import com.support.customviews.HorizontalListView;
import com.utils.FloodFillImageView;
import com.utils.ZoomLayout;

/**
 * Connects FloodFillActivity's fields, the intro's OK button and the tool buttons to the layout.
 */
public class FloodFillActivity_ViewBinding<T extends FloodFillActivity> implements Unbinder {
  protected T target;

  private View viewZoomIntroOk;

  private View[] toolViews;

  public FloodFillActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, so a layout change shows up at bind time.
    target.sketchViewContainer = Utils.findRequiredViewAsType(source, R.id.sketchViewContainer, "field 'sketchViewContainer'", ZoomLayout.class);
    target.zoomIntroLayout = Utils.findRequiredViewAsType(source, R.id.zoomIntroLayout, "field 'zoomIntroLayout'", LinearLayout.class);
    target.zoomToggle = Utils.findRequiredViewAsType(source, R.id.zoomToggle, "field 'zoomToggle'", ToggleButton.class);
    target.floodFillImageView = Utils.findRequiredViewAsType(source, R.id.floodFillImageView, "field 'floodFillImageView'", FloodFillImageView.class);
    target.zoomChildLayout = Utils.findRequiredViewAsType(source, R.id.zoomChildLayout, "field 'zoomChildLayout'", LinearLayout.class);
    target.horizontalListView = Utils.findRequiredViewAsType(source, R.id.horizontalListView, "field 'horizontalListView'", HorizontalListView.class);
    view = Utils.findRequiredView(source, R.id.zoomIntroOk, "method 'introOkClicked'");
    viewZoomIntroOk = view;
    // The debouncing listener drops further clicks until the main looper has run, so a double tap
    // runs introOkClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.introOkClicked();
      }
    });
    // All tool buttons go to the one onClick method, which tells them apart by id.
    int[] toolIds = {R.id.aSketch_btnSave, R.id.aSketch_btnShare, R.id.aSketch_btnBack,
        R.id.aSketch_btnReset, R.id.undo, R.id.redo};
    // Kept in the same order as toolIds so that unbind can clear every listener.
    toolViews = new View[toolIds.length];
    for (int i = 0; i < toolIds.length; i++) {
      view = Utils.findRequiredView(source, toolIds[i], "method 'onClick'");
      toolViews[i] = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sketchViewContainer = null;
    target.zoomIntroLayout = null;
    target.zoomToggle = null;
    target.floodFillImageView = null;
    target.zoomChildLayout = null;
    target.horizontalListView = null;

    // Removing the listeners drops the references that the anonymous listeners hold back to the
    // screen.
    viewZoomIntroOk.setOnClickListener(null);
    viewZoomIntroOk = null;
    for (View view : toolViews) {
      view.setOnClickListener(null);
    }
    toolViews = null;

    this.target = null;
  }
}
