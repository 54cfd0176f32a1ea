/*
 * Connects a XuanCaiDanMuSettingFragment to its layout. bind fills the color card, start button,
 * text field and seek bar fields. It attaches debouncing listeners to the card and the button, and
 * both forward to the fragment's onClick. The InnerUnbinder keeps those two views so unbind can
 * detach their listeners and null all four fields. A missing or mistyped view makes bind throw
 * before it returns.
 */
package com.selranor.catdesktoppet.fragment;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selranor.catdesktoppet.R;
import com.warkiz.widget.IndicatorSeekBar;

/**
 * Binds the color swatch, start button, text field and seek bar, and routes clicks on the first
 * two to onClick.
 */
public class XuanCaiDanMuSettingFragment$$ViewBinder<T extends XuanCaiDanMuSettingFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.click_select_color, "field 'click_select_color' and method 'onClick'");
    target.click_select_color = finder.castView(view, R.id.click_select_color, "field 'click_select_color'");
    unbinder.clickSelectColorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both listeners call the same onClick, which tells the card from the button by view id.
    // Debouncing drops repeated taps made before a click is handled.
    view = finder.findRequiredView(source, R.id.btn_start_use, "field 'btn_start_use' and method 'onClick'");
    target.btn_start_use = finder.castView(view, R.id.btn_start_use, "field 'btn_start_use'");
    unbinder.btnStartUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The text field and seek bar have no click handler, so the unbinder keeps no view for them;
    // it only nulls their fields.
    target.input_content = finder.castView(finder.findRequiredView(source, R.id.input_content, "field 'input_content'"), R.id.input_content, "field 'input_content'");
    target.seek_bar = finder.castView(finder.findRequiredView(source, R.id.seek_bar, "field 'seek_bar'"), R.id.seek_bar, "field 'seek_bar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends XuanCaiDanMuSettingFragment> implements Unbinder {
    private T target;

    View clickSelectColorView;

    View btnStartUseView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a repeat call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // The listeners are removed before the fields are cleared, so a late click cannot reach
      // onClick with null fields.
      clickSelectColorView.setOnClickListener(null);
      target.click_select_color = null;

      btnStartUseView.setOnClickListener(null);
      target.btn_start_use = null;
      target.input_content = null;
      target.seek_bar = null;
    }
  }
}
