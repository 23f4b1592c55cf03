/*
 * Connects HomeActivity's views to its field and click methods, and undoes that link on unbind.
 * The constructor looks up each required view in source and stores the play background into the
 * activity's field. It gives each of the four menu views a debouncing listener that calls the
 * matching activity method. The views are kept here so unbind can remove those listeners.
 */
package com.rallaza.android;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pokemoncoloringpages.game.R;

public class HomeActivity_ViewBinding<T extends HomeActivity> implements Unbinder {
  protected T target;

  private View viewStart;

  private View viewMoreApps;

  private View viewGallery;

  private View viewRateApp;

  public HomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if the id is absent, and the quoted description names the
    // field or method in the message.
    target.ivPlayBg = Utils.findRequiredViewAsType(source, R.id.home_ivPlayBg, "field 'ivPlayBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.viewStart, "method 'onStartClicked'");
    viewStart = view;
    // DebouncingOnClickListener drops a click that arrives before an earlier one has been handled,
    // so a quick double-tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewMoreApps, "method 'onMoreClicked'");
    viewMoreApps = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewGallery, "method 'myArtworksClicked'");
    viewGallery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myArtworksClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewRateApp, "method 'rateAppClicked'");
    viewRateApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rateAppClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivPlayBg = null;

    // Clearing the listeners drops the references from the views back to the activity.
    viewStart.setOnClickListener(null);
    viewStart = null;
    viewMoreApps.setOnClickListener(null);
    viewMoreApps = null;
    viewGallery.setOnClickListener(null);
    viewGallery = null;
    viewRateApp.setOnClickListener(null);
    viewRateApp = null;

    this.target = null;
  }
}
