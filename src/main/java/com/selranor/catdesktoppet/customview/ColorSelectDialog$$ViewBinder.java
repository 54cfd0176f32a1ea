/*
 * Wires a ColorSelectDialog to its layout: bind looks up the picker and swatch views, stores them
 * in the dialog's fields, and attaches debounced click listeners to the cancel and confirm
 * buttons, both forwarding to the dialog's onClick. The returned unbinder keeps the two button
 * views so that unbind can later clear the fields and detach those listeners.
 */
package com.selranor.catdesktoppet.customview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selranor.catdesktoppet.R;


/**
 * Binds the dialog's views and its onClick handler for the cancel and confirm buttons.
 */
public class ColorSelectDialog$$ViewBinder<T extends ColorSelectDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws if the id is absent, so a layout lacking these views fails here at
    // bind time rather than later.
    target.colorPicker = finder.castView(finder.findRequiredView(source, R.id.colorPicker, "field 'colorPicker'"), R.id.colorPicker, "field 'colorPicker'");
    target.current_color = finder.findRequiredView(source, R.id.current_color, "field 'current_color'");
    View view;
    view = finder.findRequiredView(source, R.id.cancel_color, "method 'onClick'");
    unbinder.cancelColor = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables, so a quick double
    // tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.confirm_color, "method 'onClick'");
    unbinder.confirmColor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ColorSelectDialog> implements Unbinder {
    private T target;

    View cancelColor;

    View confirmColor;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target makes a second unbind throw instead of running twice.
      target = null;
    }

    protected void unbind(T target) {
      target.colorPicker = null;
      target.current_color = null;

      // Removing the listeners drops the anonymous classes that hold the dialog, so the button
      // views no longer keep it reachable.
      cancelColor.setOnClickListener(null);
      confirmColor.setOnClickListener(null);
    }
  }
}
