/*
 * ButterKnife binding for the LED settings screen. bind resolves three fields and five clickable
 * views from source, and wires all five clickable views to the fragment's single onClick. It also
 * records those views in the unbinder, so that unbind can detach their listeners and clear the
 * fields. bind must run on an already inflated layout.
 */
package com.selranor.catdesktoppet.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selranor.catdesktoppet.R;

/**
 * Connects the fragment's fields and its onClick handler to views in the inflated layout;
 * findRequiredView throws if any id is missing.
 */
public class LedSettingFragment$$ViewBinder<T extends LedSettingFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.select_color, "field 'select_color'");
    target.select_color = finder.castView(view, R.id.select_color, "field 'select_color'");
    view = finder.findRequiredView(source, R.id.input_content, "field 'input_content'");
    target.input_content = finder.castView(view, R.id.input_content, "field 'input_content'");
    // go_show_led is both a field and a click source. It is cast into the fragment's field and
    // also kept in the unbinder for later detaching.
    view = finder.findRequiredView(source, R.id.go_show_led, "field 'go_show_led' and method 'onClick'");
    target.go_show_led = finder.castView(view, R.id.go_show_led, "field 'go_show_led'");
    unbinder.goShowLedView = view;
    // Each debouncing listener drops rapid repeat clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four colour views are only click sources. The fragment has no fields for them, so the
    // unbinder holds the only references used to remove their listeners.
    view = finder.findRequiredView(source, R.id.click_green, "method 'onClick'");
    unbinder.clickGreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.click_yellow, "method 'onClick'");
    unbinder.clickYellowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.click_blue, "method 'onClick'");
    unbinder.clickBlueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.click_red, "method 'onClick'");
    unbinder.clickRedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * This is a protected factory hook, so a subclass binder can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends LedSettingFragment> implements Unbinder {
    private T target;

    /**
     * These references let unbind reach the same view instances to clear their listeners, even
     * after the fragment's fields are set to null.
     */
    View goShowLedView;
    View clickGreenView;
    View clickYellowView;
    View clickBlueView;
    View clickRedView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The guard makes a second unbind throw, because target is set to null after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The fields are set to null and every listener is removed, so neither the fragment nor the
     * views keep each other after unbinding. The colour views have no fields, so only their
     * listeners are cleared.
     */
    protected void unbind(T target) {
      target.select_color = null;
      target.input_content = null;

      goShowLedView.setOnClickListener(null);
      target.go_show_led = null;

      clickGreenView.setOnClickListener(null);
      clickYellowView.setOnClickListener(null);
      clickBlueView.setOnClickListener(null);
      clickRedView.setOnClickListener(null);

    }
  }
}
