package com.lanviren.taxi.customer.widget.tripstatus;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import app.animation.AnimatedLayer;

/**
 * The animated background of the trip-status card: it draws the layer set for the trip's stage,
 * frame by frame. The layer configures the animator (length, repeat) when it is set.
 */
public class TripStatusBackgroundView extends View {
    private AnimatedLayer layer;
    private ValueAnimator animator;

    public TripStatusBackgroundView(Context context) {
        super(context);
    }

    public TripStatusBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Replaces the drawn layer and restarts the animation with it. */
    public void setDrawStrategy(AnimatedLayer layer) {
        if (animator != null) {
            animator.cancel();
        }
        this.layer = layer;
        ValueAnimator next = ValueAnimator.ofFloat(0f, 1f);
        layer.onAnimationUpdate(next);
        next.addUpdateListener(a -> invalidate());
        animator = next;
        next.start();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (layer != null) {
            layer.drawFrame(canvas, animator != null ? animator.getAnimatedFraction() : 0f);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
