/*
 * ButterKnife binder for HuoHuDieSetFragment. bind looks up the switch, the radio group and the go
 * button in source, and assigns the first two to the fragment's fields. It routes the button's
 * clicks to the fragment's onClick. The returned unbinder reverses all of this. bind needs the
 * inflated layout, because findRequiredView throws when an id is absent.
 */
package com.selranor.catdesktoppet.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selranor.catdesktoppet.R;

public class HuoHuDieSetFragment$$ViewBinder<T extends HuoHuDieSetFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.switch_keep_fire, "field 'switch_keep_fire'");
    target.switch_keep_fire = finder.castView(view, R.id.switch_keep_fire, "field 'switch_keep_fire'");
    view = finder.findRequiredView(source, R.id.radio_group, "field 'radio_group'");
    target.radio_group = finder.castView(view, R.id.radio_group, "field 'radio_group'");
    // The go button is only a click source and has no field, so the unbinder keeps the view to
    // detach its listener later.
    view = finder.findRequiredView(source, R.id.go_cat_effect, "method 'onClick'");
    unbinder.goCatEffectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * This is a protected factory hook, so a subclass binder can return its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HuoHuDieSetFragment> implements Unbinder {
    private T target;

    View goCatEffectView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind a second time throws, because the first call sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.switch_keep_fire = null;
      target.radio_group = null;

      // Only the listener is removed here, since the button never had a fragment field to clear.
      goCatEffectView.setOnClickListener(null);

    }
  }
}
