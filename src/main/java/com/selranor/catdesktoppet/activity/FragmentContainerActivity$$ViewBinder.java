/*
 * Looks up the action bar and banner container views by id, casts them into the activity's fields,
 * and returns an unbinder that nulls both fields again; findRequiredView throws if either id is
 * absent from the layout.
 */
package com.selranor.catdesktoppet.activity;


import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selranor.catdesktoppet.R;

public class FragmentContainerActivity$$ViewBinder<T extends FragmentContainerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.my_action_bar = finder.castView(finder.findRequiredView(source, R.id.my_action_bar, "field 'my_action_bar'"), R.id.my_action_bar, "field 'my_action_bar'");
    target.bannerContainer = finder.castView(finder.findRequiredView(source, R.id.bannerContainer, "field 'bannerContainer'"), R.id.bannerContainer, "field 'bannerContainer'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FragmentContainerActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind() works once: the target reference is cleared after the fields are nulled, so a
      // second call hits this check and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.my_action_bar = null;
      target.bannerContainer = null;
    }
  }
}
