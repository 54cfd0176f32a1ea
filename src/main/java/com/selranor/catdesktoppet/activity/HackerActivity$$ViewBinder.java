/*
 * Finds the required number_rain view, stores it in the activity, and attaches a debouncing click
 * listener that forwards to the activity's handler; the returned unbinder can undo this once.
 */
package com.selranor.catdesktoppet.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selranor.catdesktoppet.R;

/**
 * Binds number_rain and routes its clicks to onClick.
 */
public class HackerActivity$$ViewBinder<T extends HackerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.number_rain, "field 'number_rain' and method 'onClick'");
    target.number_rain = finder.castView(view, R.id.number_rain, "field 'number_rain'");
    // The unbinder keeps the view itself so it can remove the click listener after the target's
    // field is nulled.
    unbinder.view = view;
    // DebouncingOnClickListener drops clicks arriving in quick succession, so fast repeated taps
    // may count as fewer taps in the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HackerActivity> implements Unbinder {
    private T target;

    View view;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      view.setOnClickListener(null);
      target.number_rain = null;
    }
  }
}
