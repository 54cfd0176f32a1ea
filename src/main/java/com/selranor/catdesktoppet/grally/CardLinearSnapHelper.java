/*
 * Snaps RecyclerView items like LinearSnapHelper, except that setting the public mNoNeedToScroll
 * flag makes every snap distance {0, 0}, so the list stays where it stopped.
 */
package com.selranor.catdesktoppet.grally;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class CardLinearSnapHelper extends LinearSnapHelper {

    public boolean mNoNeedToScroll = false;

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {

        if (mNoNeedToScroll) {

            return new int[]{0, 0};

        } else {

            return super.calculateDistanceToFinalSnap(layoutManager, targetView);

        }

    }

}
