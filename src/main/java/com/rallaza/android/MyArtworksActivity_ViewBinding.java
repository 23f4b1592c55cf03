/*
 * Connects MyArtworksActivity's recycler view field and back button to the activity, and undoes
 * that link on unbind. The back view is kept so its listener can be cleared later. unbind throws
 * if called twice, since it sets target to null at the end.
 */
package com.rallaza.android;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pokemoncoloringpages.game.R;

public class MyArtworksActivity_ViewBinding<T extends MyArtworksActivity> implements Unbinder {
  protected T target;

  private View backView;

  public MyArtworksActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the id, naming the field in the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.aMyDrawing_btnBack, "method 'onBackClicked'");
    backView = view;
    // The debouncing listener drops a repeat click that arrives before the first is handled, so
    // back calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
