/*
 * Binds the single outline view of ShouHuiEffectActivity by id and returns an Unbinder that sets
 * it back to null, in the same way the main screen's binder works.
 */
package com.selranor.catdesktoppet.activity;


import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selranor.catdesktoppet.R;
import com.selranor.catdesktoppet.customview.shouhui.DrawOutlineView;

public class ShouHuiEffectActivity$$ViewBinder<T extends ShouHuiEffectActivity>
    implements ViewBinder<T>
{


    /**
     * The layout id is outlineView while the field is drawOutlineView. The field name appears only
     * in the failure message from findRequiredView.
     */
    public Unbinder bind(Finder finder, T target, Object source)
    {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.drawOutlineView = finder.castView(finder.findRequiredView(source, R.id.outlineView, "field 'drawOutlineView'"), R.id.outlineView, "field 'drawOutlineView'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target)
    {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ShouHuiEffectActivity>
        implements Unbinder
    {

        private T target;

        /**
         * Throws if called a second time, because the target is dropped after the first clear.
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
            target.drawOutlineView = null;
        }

        protected InnerUnbinder(T target)
        {
            this.target = target;
        }
    }
}
