/*
 * Binds three required views of the XuanCaiDanMuActivity layout: a FixedTextureVideoView, a
 * TextView used as the sound toggle, and a MarqueeView. It returns an unbinder that nulls those
 * same three fields. bind resolves each view by id through the Finder and casts it to the field's
 * type. createUnbinder supplies the returned object, and InnerUnbinder lets unbind run once per
 * bind.
 */
package com.selranor.catdesktoppet.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selranor.catdesktoppet.R;
import com.selranor.catdesktoppet.customview.FixedTextureVideoView;
import com.selranor.catdesktoppet.customview.MarqueeView;

public class XuanCaiDanMuActivity$$ViewBinder<T extends XuanCaiDanMuActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each findRequiredView throws when its id is absent, so bind either sets all three fields or
    // leaves with an exception before returning.
    view = finder.findRequiredView(source, R.id.fix_video_view, "field 'fix_video_view'");
    target.fix_video_view = finder.<FixedTextureVideoView>castView(view, R.id.fix_video_view, "field 'fix_video_view'");
    view = finder.findRequiredView(source, R.id.open_sound, "field 'open_sound'");
    target.open_sound = finder.<TextView>castView(view, R.id.open_sound, "field 'open_sound'");
    view = finder.findRequiredView(source, R.id.tv_marquee_content, "field 'tv_marquee_content'");
    target.tv_marquee_content = finder.<MarqueeView>castView(view, R.id.tv_marquee_content, "field 'tv_marquee_content'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends XuanCaiDanMuActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is cleared after the first call, a repeated unbind throws here rather than
      // nulling fields a second time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The fields cleared here are the same ones bind assigns, so any field added to bind must also
     * be cleared here.
     */
    protected void unbind(T target) {
      target.fix_video_view = null;
      target.open_sound = null;
      target.tv_marquee_content = null;
    }
  }
}
