/*
 * Shows one full-size card per adapter item, all placed at the same top-left corner. It then
 * moves, scales and fades the cards by their distance from a fractional front position, so the
 * stack looks piled to the right. A horizontal drag changes that position. On release, settle()
 * picks a whole card, reports it if it changed, and animates position there. onLayout and every
 * drag or animation frame call applyPositions, the only place card transforms are set. The
 * reversed drawing order keeps lower-index cards on top.
 */
package com.selranor.catdesktoppet.grally;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

/**
 * 卡片堆叠布局：最前面的卡片完整显示，后面的卡片依次向右错开并缩小。
 * 左右滑动把下一张/上一张卡片换到最前面，并通过 Adapter.displaying 报告当前位置；
 * 点击卡片（没有滑过 touch slop）调用 Adapter.onItemClick。
 * Child i shows item i; a lower index is always drawn above a higher one.
 */
public class PileLayout extends ViewGroup {

    /**
     * Cards visible behind the front card.
     */
    private static final int BEHIND_COUNT = 3;
    /**
     * Horizontal step between stacked cards, as a part of the card width.
     */
    private static final float STEP_RATIO = 0.12f;
    /**
     * Each card further back is this much smaller.
     */
    private static final float SCALE_STEP = 0.08f;
    /**
     * A drag over this part of a card width changes the front card.
     */
    private static final float SWITCH_THRESHOLD = 0.3f;

    /**
     * Null until setAdapter; onTouchEvent refuses touches while it is null.
     */
    private Adapter adapter;
    /**
     * Fractional front position: 1.5 means halfway from card 1 to card 2.
     */
    private float position = 0;
    /**
     * The position last reported through displaying.
     */
    private int displayPosition = 0;
    /**
     * Set in onMeasure. It is also the drag distance that moves position by one whole card.
     */
    private int cardWidth;

    private final int touchSlop;
    private final int minFlingVelocity;
    private VelocityTracker velocityTracker;
    /**
     * Touch start point and the position at that moment; drags and settle measure from these.
     */
    private float downX, downY, downPosition;
    /**
     * Set once a move passes the slop horizontally. It makes onInterceptTouchEvent take the
     * gesture and makes card click listeners ignore clicks.
     */
    private boolean isDragging = false;
    /**
     * Kept so that a new touch or a new adapter can cancel a running settle.
     */
    private ValueAnimator settleAnimator;

    public PileLayout(Context context) {
        this(context, null);
    }

    public PileLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PileLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        // The fling threshold is four times the system minimum, so only a clearly fast swipe
        // overrides the distance rule in settle.
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 4;
        setChildrenDrawingOrderEnabled(true);
    }

    /**
     * Builds one card per item from the adapter's layout and reports position 0 once.
     */
    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        // Old cards and any running settle are dropped and both positions reset, so a new stack
        // always starts at item 0.
        removeAllViews();
        if (settleAnimator != null) settleAnimator.cancel();
        position = 0;
        displayPosition = 0;
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Inflating against this layout without attaching gives the card layout params from
            // this ViewGroup; addView then adds it in item order.
            View card = inflater.inflate(adapter.getLayoutId(), this, false);
            adapter.bindView(card, i);
            final int itemPosition = i;
            // The listener reads the adapter field when the click happens, and ignores the click
            // while a drag is in progress.
            card.setOnClickListener(v -> {
                if (!isDragging) PileLayout.this.adapter.onItemClick(v, itemPosition);
            });
            // Child index equals item index; getChildDrawingOrder, applyPositions and settle rely
            // on this.
            addView(card);
        }
        requestLayout();
        if (adapter.getItemCount() > 0) {
            adapter.displaying(0);
        }
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int drawingPosition) {
        // With 4 children, drawing slot 0 draws child 3 and slot 3 draws child 0, so child 0 is
        // painted last and sits on top.
        return childCount - 1 - drawingPosition;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // The size in each spec is used as is and the mode is ignored.
        setMeasuredDimension(width, height);
        int availableWidth = width - getPaddingLeft() - getPaddingRight();
        int cardHeight = Math.max(0, height - getPaddingTop() - getPaddingBottom());
        // Leaves room for the cards behind: with 3 behind and step 0.12, the card width is
        // available / 1.36, so 1000 px gives 735.
        cardWidth = Math.max(0, (int) (availableWidth / (1 + BEHIND_COUNT * STEP_RATIO)));
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cardWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cardHeight, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Every card gets the same padded corner; the stacked look comes only from the
            // transforms set in applyPositions.
            child.layout(getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
        // Transforms depend on cardWidth and on child sizes, so they are reapplied after every
        // layout.
        applyPositions();
    }

    /**
     * Places every card by its distance from the front position: cards behind move right and
     * shrink, a card that has left the front slides out to the left and fades.
     */
    private void applyPositions() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // rel is 0 for the front card, positive for cards behind, and negative for the card
            // leaving to the left. For example, position 1.25 gives child 1 a rel of -0.25 and
            // child 2 a rel of 0.75.
            float rel = i - position;
            // 以右边缘为缩放中心，后面的卡片从前一张右侧露出来
            child.setPivotX(child.getWidth());
            child.setPivotY(child.getHeight() / 2f);
            // Visible rel is strictly between -1 and 4. At a whole position that shows 4 cards;
            // between positions it can show 5.
            if (rel <= -1 || rel >= BEHIND_COUNT + 1) {
                child.setVisibility(INVISIBLE);
                continue;
            }
            child.setVisibility(VISIBLE);
            if (rel < 0) {
                // The leaving card slides left by its share of a card width and fades linearly:
                // rel -0.25 moves it a quarter width left at alpha 0.75.
                child.setTranslationX(rel * cardWidth);
                child.setScaleX(1);
                child.setScaleY(1);
                child.setAlpha(1 + rel);
            } else {
                // Each step back shrinks the card by 0.08 and shifts it right by 0.12 of a card.
                // The third card behind (rel 3) has scale 0.76 and sits 0.36 widths to the right.
                float scale = 1 - SCALE_STEP * rel;
                child.setTranslationX(rel * cardWidth * STEP_RATIO);
                child.setScaleX(scale);
                child.setScaleY(scale);
                // 最后一张在拖动时淡入/淡出
                child.setAlpha(Math.min(1f, BEHIND_COUNT + 1 - rel));
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // ACTION_DOWN clears the tracker, so the velocity reflects only the current gesture.
        trackVelocity(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                checkStartDrag(ev);
                break;
            default:
                break;
        }
        // Returns true only once the move has become a horizontal drag, which takes the rest of
        // the gesture from the card. Before that, taps still reach the card's click listener.
        return isDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With no cards, the layout doesn't consume touches.
        if (adapter == null || getChildCount() == 0) return false;
        // ACTION_DOWN always passes onInterceptTouchEvent first, which tracked it and started the touch.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) return true;
        trackVelocity(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                checkStartDrag(ev);
                if (isDragging) {
                    // Moving the finger right by one card width lowers position by one: 200 px
                    // right with cardWidth 400 from position 2 gives 1.5. The max(1, ...) avoids
                    // division by zero before the first measure.
                    float target = downPosition - (ev.getX() - downX) / Math.max(1, cardWidth);
                    // Clamped to the first and last card, so the stack can't be dragged past
                    // either end.
                    position = Math.max(0, Math.min(getChildCount() - 1, target));
                    applyPositions();
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isDragging) {
                    // Units are pixels per second; a negative x velocity means the finger moved
                    // left, toward later cards.
                    velocityTracker.computeCurrentVelocity(1000);
                    settle(velocityTracker.getXVelocity());
                }
                isDragging = false;
                return true;
            default:
                return true;
        }
    }

    private void trackVelocity(MotionEvent ev) {
        // The tracker is obtained once and then reused for every gesture.
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) velocityTracker.clear();
        velocityTracker.addMovement(ev);
    }

    private void startTouch(MotionEvent ev) {
        // Cancelling also runs the end listener, which snaps position to the settle target before
        // downPosition records it.
        if (settleAnimator != null) settleAnimator.cancel();
        downX = ev.getX();
        downY = ev.getY();
        downPosition = position;
        isDragging = false;
    }

    private void checkStartDrag(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - downX);
        // A drag starts only when movement beyond the slop is more horizontal than vertical, so
        // vertical scrolls stay with the parent. Once set, the flag holds until the next down or
        // the release.
        if (!isDragging && dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
            isDragging = true;
            // Stops an enclosing scrolling parent from taking the gesture mid-drag.
            if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    /**
     * Picks the card to settle on from the fling velocity or the dragged distance, reports it
     * through displaying and animates the stack to it.
     */
    private void settle(float velocityX) {
        int target;
        float moved = position - downPosition;
        // base is the nearest whole card to where the drag started.
        int base = Math.round(downPosition);
        if (Math.abs(velocityX) > minFlingVelocity) {
            // A fast fling moves exactly one card from base, whatever the distance: a leftward
            // fling from card 2 targets card 3.
            target = velocityX < 0 ? base + 1 : base - 1;
        } else if (Math.abs(moved) > SWITCH_THRESHOLD) {
            // A slower drag lands on a card it has passed by more than 0.3. Dragged forward to
            // 2.4, ceil(2.1) gives 3; dragged forward to 2.2, ceil(1.9) gives 2.
            target = moved > 0 ? (int) Math.ceil(position - SWITCH_THRESHOLD)
                    : (int) Math.floor(position + SWITCH_THRESHOLD);
        } else {
            // A short, slow drag springs back to the starting card.
            target = base;
        }
        // A fling target can lie past either end, so it is clamped here.
        target = Math.max(0, Math.min(getChildCount() - 1, target));
        // displaying fires once per change of front card, before the animation starts, and not
        // when the stack springs back.
        if (target != displayPosition) {
            displayPosition = target;
            adapter.displaying(target);
        }
        // The animation runs from the current fractional position and always takes 250 ms, however
        // far it has to go.
        settleAnimator = ValueAnimator.ofFloat(position, target);
        settleAnimator.setDuration(250);
        settleAnimator.setInterpolator(new DecelerateInterpolator());
        settleAnimator.addUpdateListener(animation -> {
            position = (float) animation.getAnimatedValue();
            applyPositions();
            invalidate();
        });
        final int end = target;
        settleAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Snaps to the exact whole number. This also runs when the animation is cancelled
                // by a new touch or a new adapter.
                position = end;
                applyPositions();
            }
        });
        settleAnimator.start();
    }

    /**
     * Supplies the cards: setAdapter uses the layout id, item count and bindView to build every
     * card up front. displaying and onItemClick are optional hooks with empty defaults.
     */
    public static abstract class Adapter {

        /**
         * 卡片的布局
         */
        public abstract int getLayoutId();

        /**
         * 绑定第 position 张卡片的数据
         */
        public abstract void bindView(View view, int position);

        public abstract int getItemCount();

        /**
         * 第 position 张卡片到了最前面
         */
        public void displaying(int position) {
        }

        /**
         * 点击了第 position 张卡片
         */
        public void onItemClick(View view, int position) {
        }
    }
}
