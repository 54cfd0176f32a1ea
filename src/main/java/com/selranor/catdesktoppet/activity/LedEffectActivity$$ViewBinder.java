/*
 * Looks up the LED view, the horizontal scroll view and the exit click area by id in the source
 * and stores them in LedEffectActivity's fields. The first two are cast to their field types;
 * click_exit is stored as a plain View. The returned unbinder nulls all three fields on unbind,
 * then drops its target, so a later unbind throws.
 */
package com.selranor.catdesktoppet.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selranor.catdesktoppet.R;

public class LedEffectActivity$$ViewBinder<T extends com.selranor.catdesktoppet.activity.LedEffectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.led_view, "field 'led_view'");
    target.led_view = finder.castView(view, R.id.led_view, "field 'led_view'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.click_exit, "field 'click_exit'");
    // No cast is needed because the field is declared as View.
    target.click_exit = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.selranor.catdesktoppet.activity.LedEffectActivity> implements Unbinder {
    private T target;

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
      target.led_view = null;
      target.scrollView = null;
      target.click_exit = null;
    }
  }
}
