/*
 * ButterKnife binder for the number-rain settings screen. Each of the two bound views is cast into
 * a fragment field and also wired as a click source to the fragment's onClick. The unbinder keeps
 * both views so that unbind can remove their listeners and then clear the fields. Any missing id
 * makes findRequiredView throw during bind.
 */
package com.selranor.catdesktoppet.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selranor.catdesktoppet.R;

public class NumberRainSetingFragment$$ViewBinder<T extends NumberRainSetingFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The same view instance is stored in the field, kept in the unbinder and given the debouncing
    // click listener.
    view = finder.findRequiredView(source, R.id.click_select_color, "field 'click_select_color' and method 'onClick'");
    target.click_select_color = finder.castView(view, R.id.click_select_color, "field 'click_select_color'");
    unbinder.clickSelectColorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_start_use, "field 'btn_start_use' and method 'onClick'");
    target.btn_start_use = finder.castView(view, R.id.btn_start_use, "field 'btn_start_use'");
    unbinder.btnStartUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * This is a protected hook, so a subclass binder can provide a different unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NumberRainSetingFragment> implements Unbinder {
    private T target;

    View clickSelectColorView;
    View btnStartUseView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws, because the first call sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the unbinder's own view references, and only then are the
     * matching fragment fields set to null.
     */
    protected void unbind(T target) {
      clickSelectColorView.setOnClickListener(null);
      target.click_select_color = null;
      btnStartUseView.setOnClickListener(null);
      target.btn_start_use = null;

    }
  }
}
