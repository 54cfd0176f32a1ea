/*
 * Binds the XiangSuEffectActivity layout's ImageView to its photo_container field and returns an
 * unbinder that clears that field again. bind looks the view up by id through the Finder and casts
 * it. createUnbinder supplies the object that bind returns, so a subclass can override it to clear
 * more fields.
 */
package com.selranor.catdesktoppet.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selranor.catdesktoppet.R;

public class XiangSuEffectActivity$$ViewBinder<T extends XiangSuEffectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws, naming the field in its message, when the id is missing, so after
    // bind returns photo_container is set.
    view = finder.findRequiredView(source, R.id.photo_container, "field 'photo_container'");
    target.photo_container = finder.<ImageView>castView(view, R.id.photo_container, "field 'photo_container'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends XiangSuEffectActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind nulls target, so any later call ends here with an exception instead of
      // touching the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.photo_container = null;
    }
  }
}
