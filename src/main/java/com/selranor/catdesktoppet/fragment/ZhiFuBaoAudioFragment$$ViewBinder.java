/*
 * Wires the six play_audio views in a ZhiFuBaoAudioFragment's layout to its onClick method through
 * ButterKnife, and returns an Unbinder that later detaches them. bind looks up each view by id,
 * records it on an InnerUnbinder and attaches a DebouncingOnClickListener that forwards the click
 * to target.onClick. The InnerUnbinder holds those views and the target until unbind is called
 * once, which clears all six listeners and drops the target.
 */
package com.selranor.catdesktoppet.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selranor.catdesktoppet.R;

public class ZhiFuBaoAudioFragment$$ViewBinder<T extends ZhiFuBaoAudioFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first so that each view can be stored on it as soon as it is
        // found; createUnbinder can be overridden to return an InnerUnbinder subtype.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView is the required lookup, so a layout without this id fails here, and the
        // description string names the binding in that failure; the same steps repeat for
        // play_audio2 through play_audio6.
        view = finder.findRequiredView(source, R.id.play_audio1, "method 'onClick'");
        unbinder.playAudio1View = view;
        // DebouncingOnClickListener filters rapid repeat clicks before doClick runs, so
        // target.onClick sees a thinned stream that it then throttles again with its own
        // one-second rule.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.play_audio2, "method 'onClick'");
        unbinder.playAudio2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.play_audio3, "method 'onClick'");
        unbinder.playAudio3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.play_audio4, "method 'onClick'");
        unbinder.playAudio4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.play_audio5, "method 'onClick'");
        unbinder.playAudio5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.play_audio6, "method 'onClick'");
        unbinder.playAudio6View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends ZhiFuBaoAudioFragment> implements Unbinder
    {
        private T target;
        View playAudio1View;
        View playAudio2View;
        View playAudio3View;
        View playAudio4View;
        View playAudio5View;
        View playAudio6View;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call fails here, because target is set to null after the first call.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            unbind(target);
            target = null;
        }

        /**
         * Removing the listeners means the views no longer reference the anonymous listeners,
         * which capture the target.
         */
        protected void unbind(T target) {
            playAudio1View.setOnClickListener(null);
            playAudio2View.setOnClickListener(null);
            playAudio3View.setOnClickListener(null);
            playAudio4View.setOnClickListener(null);
            playAudio5View.setOnClickListener(null);
            playAudio6View.setOnClickListener(null);
        }
    }
}
