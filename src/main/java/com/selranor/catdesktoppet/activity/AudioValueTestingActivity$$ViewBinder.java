package com.selranor.catdesktoppet.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenvanix.dashboardview.view.DashboardView;
import com.selranor.catdesktoppet.R;

/**
 * Finds the dashboard and the banner container of AudioValueTestingActivity by id in the given
 * source and assigns them to its fields. It returns an unbinder that sets the same two fields back
 * to null.
 */
public class AudioValueTestingActivity$$ViewBinder<T extends AudioValueTestingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws an exception naming the field if the layout lacks this id, so a
    // missing view fails at bind time rather than later as a null.
    view = finder.castView(finder.findRequiredView(source, R.id.dash_board_view, "field 'dash_board_view'"), R.id.dash_board_view, "field 'dash_board_view'");
    target.dash_board_view = (DashboardView) view;

    view = finder.castView(finder.findRequiredView(source, R.id.bannerContainer, "field 'bannerContainer'"), R.id.bannerContainer, "field 'bannerContainer'");
    target.bannerContainer = (FrameLayout) view;

    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AudioValueTestingActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because target is cleared after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.dash_board_view = null;
      target.bannerContainer = null;
    }
  }
}
