/*
 * Copies the splash container and the skip text view from the source into LauncherActivity's
 * fields. Each view is looked up by id through the Finder and cast to its field's type. The
 * returned unbinder keeps the activity. On unbind it nulls both fields and drops its own
 * reference, so a second unbind throws.
 */
package com.selranor.catdesktoppet.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selranor.catdesktoppet.R;

public class LauncherActivity$$ViewBinder<T extends com.selranor.catdesktoppet.activity.LauncherActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.splash_container, "field 'container'");
    target.container = finder.castView(view, R.id.splash_container, "field 'container'");
    view = finder.findRequiredView(source, R.id.skip_view, "field 'skip_view'");
    target.skip_view = finder.castView(view, R.id.skip_view, "field 'skip_view'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.selranor.catdesktoppet.activity.LauncherActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so this check makes a repeated call throw
      // IllegalStateException instead of clearing the fields a second time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.container = null;
      target.skip_view = null;
    }
  }
}
