/*
 * Connects an XiangSuSettingFragment to its layout. bind stores the photo view, seek bar and radio
 * group in the fragment. It attaches debouncing listeners to the photo and the go button, and both
 * forward to onClick. The returned InnerUnbinder holds the two clicked views so unbind can remove
 * their listeners and null all three fields. unbind may be called only once.
 */
package com.selranor.catdesktoppet.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selranor.catdesktoppet.R;
import com.warkiz.widget.IndicatorSeekBar;

/**
 * Binds the photo view, seek bar and radio group, and routes clicks on the photo and the go button
 * to onClick.
 */
public class XiangSuSettingFragment$$ViewBinder<T extends XiangSuSettingFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.add_photo, "field 'add_photo' and method 'onClick'");
    target.add_photo = finder.castView(view, R.id.add_photo, "field 'add_photo'");
    unbinder.addPhotoView = view;
    // The debouncing base drops repeat taps made before the current click is handled, so the photo
    // picker is not launched twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The seek bar and radio group get no click listener here; the fragment attaches its own
    // change listeners after bind returns.
    target.seek_bar = finder.castView(finder.findRequiredView(source, R.id.seek_bar, "field 'seek_bar'"), R.id.seek_bar, "field 'seek_bar'");
    target.radio_group = finder.castView(finder.findRequiredView(source, R.id.radio_group, "field 'radio_group'"), R.id.radio_group, "field 'radio_group'");
    // The go button is looked up only for its click, so it has no fragment field and only the
    // unbinder keeps it.
    view = finder.findRequiredView(source, R.id.go_show_xiangsudian, "method 'onClick'");
    unbinder.goShowXiangsudianView = view;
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

  protected static class InnerUnbinder<T extends XiangSuSettingFragment> implements Unbinder {
    private T target;

    View addPhotoView;

    View goShowXiangsudianView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target after the first call makes any later unbind throw instead of touching
      // views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      addPhotoView.setOnClickListener(null);
      target.add_photo = null;
      target.seek_bar = null;
      target.radio_group = null;

      goShowXiangsudianView.setOnClickListener(null);
    }
  }
}
