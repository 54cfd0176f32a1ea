package com.selranor.catdesktoppet.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenvanix.dashboardview.view.DashboardView;
import com.selranor.catdesktoppet.R;

/**
 * Looks up the three dashboards and three value labels of CiCangQiangDuActivity by id and assigns
 * them to its fields. The returned unbinder sets all six fields back to null.
 */
public class CiCangQiangDuActivity$$ViewBinder<T extends CiCangQiangDuActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each required lookup throws if the id is absent. castView then checks the found view against
    // the field's type, so a wrong view class also fails here, with the field named in the
    // message.
    view = finder.castView(finder.findRequiredView(source, R.id.xdash_board_view, "field 'xdash_board_view'"), R.id.xdash_board_view, "field 'xdash_board_view'");
    target.xdash_board_view = (DashboardView) view;

    view = finder.castView(finder.findRequiredView(source, R.id.ydash_board_view, "field 'ydash_board_view'"), R.id.ydash_board_view, "field 'ydash_board_view'");
    target.ydash_board_view = (DashboardView) view;

    view = finder.castView(finder.findRequiredView(source, R.id.zdash_board_view, "field 'zdash_board_view'"), R.id.zdash_board_view, "field 'zdash_board_view'");
    target.zdash_board_view = (DashboardView) view;

    view = finder.castView(finder.findRequiredView(source, R.id.x_value, "field 'x_value'"), R.id.x_value, "field 'x_value'");
    target.x_value = (TextView) view;

    view = finder.castView(finder.findRequiredView(source, R.id.y_value, "field 'y_value'"), R.id.y_value, "field 'y_value'");
    target.y_value = (TextView) view;

    view = finder.castView(finder.findRequiredView(source, R.id.z_value, "field 'z_value'"), R.id.z_value, "field 'z_value'");
    target.z_value = (TextView) view;

    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CiCangQiangDuActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind, since target becomes null after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same six fields that bind assigns, so any binding added above must also be
     * cleared here.
     */
    protected void unbind(T target) {
      target.xdash_board_view = null;
      target.ydash_board_view = null;
      target.zdash_board_view = null;
      target.x_value = null;
      target.y_value = null;
      target.z_value = null;
    }
  }
}
