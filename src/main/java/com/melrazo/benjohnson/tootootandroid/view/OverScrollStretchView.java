/*
 * A CoordinatorLayout behavior for a scrolling view below an AppBarLayout. When the user keeps
 * pulling down once the view's top offset has reached the height of the image's parent, it
 * stretches the image tagged "overScrollScale" and that parent instead of scrolling. onLayoutChild
 * finds the image once and initializes the controller. onNestedScroll adds the unused downward
 * pull to currentOffset, capped at maxOffset, and calls stretch; onStopNestedScroll calls
 * animateBack. The controller reads and writes the behavior's scaleView, currentOffset, maxOffset
 * and pivot fields, so initialize must run before stretch.
 */
package com.melrazo.benjohnson.tootootandroid.view;

import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

import com.google.android.material.appbar.AppBarLayout;

public class OverScrollStretchView extends AppBarLayout.ScrollingViewBehavior {
    /**
     * The image found by its tag at first layout. It stays null until then, and while it is null
     * every nested scroll resets the controller and passes straight to the superclass.
     */
    private ImageView scaleView;
    /**
     * Pull distance in pixels at which the stretch is full. initialize sets it to 50, so getScale
     * runs from 1 to 2.
     */
    private int maxOffset;
    /**
     * Pull gathered during the current over-scroll, kept between 0 and maxOffset. It is cleared
     * when ordinary scrolling resumes or when the image springs back.
     */
    private int currentOffset = 0;
    /**
     * Centre of the image, set in initialize and used as its scale pivot, so the image grows
     * evenly about its middle.
     */
    private int pivotX;
    private int pivotY;

    /**
     * Both constructors create the scale controller, which does all the stretching.
     */
    public OverScrollStretchView() {
        if (controller == null) {
            controller = new ScaleStretchController();
        }
    }

    /**
     * Inflation constructor, which CoordinatorLayout uses when the behavior is named in a layout.
     */
    public OverScrollStretchView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (controller == null) {
            controller = new ScaleStretchController();
        }
    }

    private StretchController controller;

    /**
     * Depending on the app bar lets the superclass position the child below it.
     */
    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, final View child, int layoutDirection) {

        boolean handled = super.onLayoutChild(parent, child, layoutDirection);
        // The image is looked up only once, after the superclass has laid out the child. At that
        // point sizes are known, so initialize can read the parent's height and the image's size.
        if (scaleView == null) {
            scaleView = (ImageView) parent.findViewWithTag("overScrollScale");
            if (scaleView != null) {
                controller.initialize();
            }
        }
        return handled;
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        // With no image, or when the content scrolled itself, any stretch is cancelled and the
        // ordinary scroll runs.
        if (scaleView == null || dyConsumed != 0) {
            controller.reset();
            super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
            return;
        }

        boolean scroll = true;
        // A negative dyUnconsumed is a downward pull the content could not use. Two pulls of 30
        // give currentOffset 60, which is capped to 50, so the scale becomes 2.
        if (dyUnconsumed < 0) {
            //check to make sure we are at the top
            int offset = getTopAndBottomOffset();
            if (offset >= controller.getTargetHeight()) {
                int delta = Math.abs(dyUnconsumed);
                currentOffset += delta;
                currentOffset = Math.min(currentOffset, maxOffset);
                controller.stretch();
                scroll = false;
            }
        }

        // Any other scroll clears the pull, so the next over-scroll starts again from scale 1.
        if (scroll) {
            currentOffset = 0;
            controller.setStretching(false);
            if (dyConsumed != 0) {
                controller.reset();
            }

            super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        }
    }

    /**
     * The test is an exact match, so a scroll that reports both axes is not taken.
     */
    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes) {
        // only the vertical scroll axis
        return nestedScrollAxes == 2;
    }

    /**
     * When the gesture ends, the stretched parent and image spring back to their resting size.
     */
    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target) {
        controller.animateBack();
        super.onStopNestedScroll(coordinatorLayout, child, target);
    }

    /**
     * The strategy the behavior drives: initialize once after the image is found, stretch while
     * the user pulls, animateBack on release, and reset during ordinary scrolling.
     */
    public interface StretchController {

        void initialize();

        void reset();

        int getTargetHeight();

        void animateBack();

        void setStretching(boolean stretching);

        public void stretch();
    }

    /**
     * Holds the shared state and stretches the parent's height. As an inner class it reads and
     * writes the behavior's scaleView, currentOffset, maxOffset and pivot fields.
     */
    private abstract class BaseStretchController implements StretchController {
        /**
         * True from a stretch until the spring-back ends or a reset runs.
         */
        boolean stretching = false;
        private int height;
        /**
         * The parent's height at initialize, and 1.1 times it as the fully stretched bottom: a
         * height of 400 gives 440.
         */
        private int maxHeight;

        private ViewGroup parent;
        private ValueAnimator animator;
        float lastScale;
        IntEvaluator evaluator = new IntEvaluator();
        float baseScale;


        @Override
        public void initialize() {
            // Runs only with a non-null scaleView, because onLayoutChild checks for it first. The
            // parent must already be laid out, or its height reads as zero.
            parent = (ViewGroup) scaleView.getParent();
            height = parent.getHeight();
            maxHeight = (int) (height * 1.1);

            pivotX = scaleView.getWidth() / 2;
            pivotY = scaleView.getHeight() / 2;
            ViewCompat.setPivotX(scaleView, pivotX);
            ViewCompat.setPivotY(scaleView, pivotY);
            maxOffset = 50;
        }

        @Override
        public void reset() {
            stretching = false;
            // Cancelling a running spring-back keeps it from overwriting the parent's bottom after
            // the reset.
            if (animator != null && animator.isRunning()) {
                animator.cancel();
            }
        }

        @Override
        public int getTargetHeight() {
            return height;
        }

        @Override
        public void animateBack() {
            final View view = parent;
            // Nothing to restore before a scale view was found.
            if (view == null) {
                return;
            }
            // Nothing needs animating unless the parent was stretched past its resting height.
            final int bottom = view.getBottom();
            if (bottom <= height) {
                return;
            }

            // Animates the parent's bottom edge from its stretched value down to its resting
            // height, setting the bottom on each update.
            animator = ValueAnimator.ofInt(bottom, height);
            animator.setEvaluator(evaluator);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int newBottom = (Integer) animation.getAnimatedValue();
                    view.setBottom(newBottom);
                }
            });
            animator.start();
        }

        @Override
        public void setStretching(boolean stretching) {
            this.stretching = stretching;
        }

        public float getScale() {
            // Maps the pull to a scale: an offset of 0 gives 1, 25 of 50 gives 1.5, and 50 gives
            // 2.
            return (float) currentOffset / maxOffset + 1F;
        }

        public void applyScale(float scale) {
            final View view = parent;
            // The scale, 1 to 2, less 1 is the interpolation fraction. With height 400 and
            // maxHeight 440, scale 1.5 gives 400 + 0.5 × 40 = 420.
            Integer value = evaluator.evaluate(scale - 1F, height, maxHeight);
            // Setting the bottom moves the edge directly without a new layout pass, and
            // postInvalidate requests a redraw.
            view.setBottom(value);
            view.postInvalidate();
        }
    }

    /**
     * On top of the parent stretch, scales the image itself by the same factor and springs it back
     * with a view property animation.
     */
    private class ScaleStretchController extends BaseStretchController {

        private boolean animating = false;
        private ViewPropertyAnimatorCompat springAnimator;
        /**
         * Clears stretching once the spring-back animation finishes.
         */
        private ViewPropertyAnimatorListener animatorListener = new ViewPropertyAnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(View view) {
                stretching = false;
            }
        };

        @Override
        public void initialize() {
            super.initialize();
            baseScale = Math.max(ViewCompat.getScaleX(scaleView), ViewCompat.getScaleY(scaleView));
        }

        @Override
        public void reset() {
            super.reset();
            stretching = false;
            // Without a scale view there is nothing to put back.
            if (scaleView == null) {
                return;
            }
            // Cancels any spring-back in flight before snapping the image back to scale 1.
            ViewCompat.animate(scaleView)
                    .cancel();
            ViewCompat.setScaleY(scaleView, 1F);
            ViewCompat.setScaleX(scaleView, 1F);
        }

        @Override
        public void animateBack() {
            super.animateBack();
            // Only a stretched image needs the spring. currentOffset is cleared so the next pull
            // starts at scale 1.
            if (stretching) {
                animating = true;

                springAnimator = ViewCompat.animate(scaleView)
                        .setListener(animatorListener)
                        .scaleY(1F)
                        .scaleX(1F);
                springAnimator.start();
                currentOffset = 0;
            }
        }

        @Override
        public void stretch() {
            // The scale comes from currentOffset, which onNestedScroll has just raised and capped,
            // so stretch must run after that update.
            float scale = getScale();
            applyScale(scale);
            lastScale = scale;
            stretching = true;
        }

        @Override
        public void applyScale(float scale) {
            // Stretches the parent through the base class, then scales the image by the same
            // factor about its centre pivot.
            super.applyScale(scale);
            ViewCompat.setScaleX(scaleView, scale);
            ViewCompat.setScaleY(scaleView, scale);
        }
    }
}
