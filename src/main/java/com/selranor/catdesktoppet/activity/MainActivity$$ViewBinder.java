/*
 * Fills MainActivity's six view fields from the layout by id and returns an Unbinder that later
 * clears them. bind looks up each required view in source, casts it to the field's type and stores
 * it on target. The Unbinder keeps that target until unbind is called once, then sets every field
 * back to null.
 */
package com.selranor.catdesktoppet.activity;


import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selranor.catdesktoppet.R;

public class MainActivity$$ViewBinder<T extends MainActivity>
    implements ViewBinder<T>
{


    /**
     * Each lookup goes through findRequiredView, so a layout missing any of these ids makes bind
     * fail at that field, and the description string names the field in the failure. The unbinder
     * is created before the lookups and holds the same target.
     */
    public Unbinder bind(final Finder finder, final T target, Object source)
    {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.effect_title1 = finder.castView(finder.findRequiredView(source, R.id.effect_title1, "field 'effect_title1'"), R.id.effect_title1, "field 'effect_title1'");
        target.effect_title2 = finder.castView(finder.findRequiredView(source, R.id.effect_title2, "field 'effect_title2'"), R.id.effect_title2, "field 'effect_title2'");
        target.pileLayout = finder.castView(finder.findRequiredView(source, R.id.pileLayout, "field 'pileLayout'"), R.id.pileLayout, "field 'pileLayout'");
        target.main_title = finder.castView(finder.findRequiredView(source, R.id.main_title, "field 'main_title'"), R.id.main_title, "field 'main_title'");
        target.bannerContainer = finder.castView(finder.findRequiredView(source, R.id.bannerContainer, "field 'bannerContainer'"), R.id.bannerContainer, "field 'bannerContainer'");
        target.bannerContainer2 = finder.castView(finder.findRequiredView(source, R.id.bannerContainer2, "field 'bannerContainer2'"), R.id.bannerContainer2, "field 'bannerContainer2'");
        return unbinder;
    }

    /**
     * A subclass binder can override this to return an unbinder that also clears its own extra
     * fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target)
    {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends MainActivity>
        implements Unbinder
    {

        private T target;

        /**
         * This works only once. The first call clears the fields and drops the target reference,
         * and a second call finds target null and throws.
         */
        public final void unbind()
        {
            if(target == null)
            {
                throw new IllegalStateException("Bindings already cleared.");
            } else
            {
                unbind(target);
                target = null;
                return;
            }
        }

        protected void unbind(T target)
        {
            target.effect_title1 = null;
            target.effect_title2 = null;
            target.pileLayout = null;
            target.main_title = null;
            target.bannerContainer = null;
            target.bannerContainer2 = null;
        }

        protected InnerUnbinder(T target)
        {
            this.target = target;
        }
    }
}
