/*
 * Wires a ShouHuiFragment to its inflated layout. bind looks up each required view by id and
 * stores the photo image and the color card in the fragment's fields. It gives those two views and
 * the go button a click listener that forwards to the fragment's onClick. It returns an
 * InnerUnbinder that holds the three clicked views, so unbind can later detach the listeners and
 * clear the fragment fields. unbind works once per bind.
 */
package com.selranor.catdesktoppet.fragment;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selranor.catdesktoppet.R;

/**
 * Puts the layout's views into ShouHuiFragment fields and routes their clicks to onClick.
 */
public class ShouHuiFragment$$ViewBinder<T extends ShouHuiFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent, so the layout must contain all three views. The
    // description string names the field and method that the error message reports.
    view = finder.findRequiredView(source, R.id.add_photo, "field 'add_photo' and method 'onClick'");
    target.add_photo = finder.castView(view, R.id.add_photo, "field 'add_photo'");
    unbinder.addPhotoView = view;
    // Every listener forwards to the same onClick, which tells the views apart by id. The
    // debouncing base drops repeat taps that arrive before the current click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.click_select_color, "field 'click_select_color' and method 'onClick'");
    target.click_select_color = finder.castView(view, R.id.click_select_color, "field 'click_select_color'");
    unbinder.clickSelectColorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The go button has no fragment field, so only its view is kept here, for clearing its
    // listener later.
    view = finder.findRequiredView(source, R.id.go_show_showhui, "method 'onClick'");
    unbinder.goShowShowhuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ShouHuiFragment> implements Unbinder {
    private T target;

    View addPhotoView;

    View clickSelectColorView;

    View goShowShowhuiView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of touching the
      // views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      addPhotoView.setOnClickListener(null);
      target.add_photo = null;

      clickSelectColorView.setOnClickListener(null);
      target.click_select_color = null;

      goShowShowhuiView.setOnClickListener(null);
    }
  }
}
