/*
 * Draws a map pin by hand in onDraw and drives its look from public float fields that animators
 * change. setState starts a short animator that moves progress toward 0 or 1, and setProcessing
 * starts or stops three endless animators for the arc and the pulse ring. setHasContent and
 * setHasCentralDot choose what sits inside the head. Each animator reports to an
 * AnimatedPinUpdateListener built with this view and its own index, and onDraw reads the fields
 * whenever it draws. Detaching from the window cancels every animator.
 */
package com.lanviren.taxi.design.customviews;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import java.util.function.Consumer;

import app.ui7.AnimatedPinUpdateListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import pinview.PinAnimationState;

/**
 * The map pin over the pickup point: a round head on a short stem. The head stands up
 * (EXPANDING) or is pressed down (SQUEEZING); it can show its child views as content (for
 * example the time to pickup), a central dot, or a spinning arc with a pulse while processing.
 * progress is how far the pin stands up (0 pressed, 1 up); secondaryProgress turns the arc;
 * pulseProgress and pulseFade size and fade the pulse ring.
 */
public final class AnimatedPinView extends FrameLayout {
    /**
     * Starts at 1, the standing pose, to match the initial EXPANDING state, so a first
     * setState(SQUEEZING) animates down from 1.
     */
    public float progress = 1.0f;
    public float secondaryProgress;
    public float pulseProgress;
    public float pulseFade = 1.0f;
    /** Told every step of the stand-up animation, with the animated value. */
    public Function1<Float, Unit> progressListener;

    private final Paint headPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint stemPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pulsePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    /**
     * Read once; the stroke widths below use it, so a 2 dp line is 2 pixels at density 1 and 6 at
     * density 3.
     */
    private final float density;

    private final ValueAnimator spinner;
    private final ValueAnimator pulse;
    private final ValueAnimator pulseFader;
    /**
     * Null until the first state change; a new one is made on every change after the old one is
     * cancelled.
     */
    private ValueAnimator stateAnimator;

    private PinAnimationState state = PinAnimationState.EXPANDING;
    private boolean hasContent;
    private boolean hasCentralDot = true;
    private boolean processing;
    private Consumer<Boolean> contentVisibilityListener;

    public AnimatedPinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A FrameLayout skips onDraw by default, so without this only the children would appear
        // and the pin itself would not be drawn.
        setWillNotDraw(false);
        density = getResources().getDisplayMetrics().density;
        headPaint.setColor(Color.rgb(0x21, 0x21, 0x21));
        stemPaint.setColor(Color.rgb(0x21, 0x21, 0x21));
        stemPaint.setStrokeWidth(2.0f * density);
        stemPaint.setStrokeCap(Paint.Cap.ROUND);
        dotPaint.setColor(Color.WHITE);
        arcPaint.setColor(Color.WHITE);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(2.0f * density);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        pulsePaint.setColor(Color.rgb(0x21, 0x21, 0x21));

        // Constant speed, no easing, one pass from 0 to 1 every second, repeating until cancelled.
        spinner = ValueAnimator.ofFloat(0.0f, 1.0f);
        spinner.setDuration(1000L);
        spinner.setRepeatCount(ValueAnimator.INFINITE);
        spinner.setInterpolator(new LinearInterpolator());
        spinner.addUpdateListener(new AnimatedPinUpdateListener(this, 2));

        pulse = ValueAnimator.ofFloat(0.0f, 1.0f);
        pulse.setDuration(1200L);
        pulse.setRepeatCount(ValueAnimator.INFINITE);
        pulse.addUpdateListener(new AnimatedPinUpdateListener(this, 3));

        // Counts down with the same duration and repeat as pulse, and setProcessing starts and
        // cancels both together, so the two stay in step.
        pulseFader = ValueAnimator.ofFloat(1.0f, 0.0f);
        pulseFader.setDuration(1200L);
        pulseFader.setRepeatCount(ValueAnimator.INFINITE);
        pulseFader.addUpdateListener(new AnimatedPinUpdateListener(this, 4));
    }

    public void setState(PinAnimationState state) {
        // A repeated state returns early, so an animation already under way is not restarted.
        if (state == this.state) {
            return;
        }
        this.state = state;
        // Cancelling first keeps two animators from driving progress at once.
        if (stateAnimator != null) {
            stateAnimator.cancel();
        }
        float target = state == PinAnimationState.SQUEEZING ? 0.0f : 1.0f;
        // Starting from the current progress lets a reversal midway continue smoothly: at progress
        // 0.4 a switch to EXPANDING animates 0.4 to 1 in 250 ms.
        stateAnimator = ValueAnimator.ofFloat(progress, target);
        stateAnimator.setDuration(250L);
        stateAnimator.addUpdateListener(new AnimatedPinUpdateListener(this, 0));
        stateAnimator.addUpdateListener(new AnimatedPinUpdateListener(this, 1));
        stateAnimator.start();
    }

    /** Shows or hides the child views; the content visibility listener hears every change. */
    public void setHasContent(boolean hasContent) {
        boolean changed = hasContent != this.hasContent;
        this.hasContent = hasContent;
        for (int i = 0; i < getChildCount(); i++) {
            // INVISIBLE rather than GONE keeps the children's layout space while they are hidden.
            getChildAt(i).setVisibility(hasContent ? View.VISIBLE : View.INVISIBLE);
        }
        if (changed && contentVisibilityListener != null) {
            contentVisibilityListener.accept(hasContent);
        }
        invalidate();
    }

    public void setHasCentralDot(boolean hasCentralDot) {
        this.hasCentralDot = hasCentralDot;
        invalidate();
    }

    public void setProcessing(boolean processing) {
        // Guards against a second start, which would restart the running animators from their
        // beginning.
        if (processing == this.processing) {
            return;
        }
        this.processing = processing;
        if (processing) {
            spinner.start();
            pulse.start();
            pulseFader.start();
        } else {
            spinner.cancel();
            pulse.cancel();
            pulseFader.cancel();
            // Zero makes onDraw skip the pulse ring once the animators stop.
            pulseProgress = 0.0f;
        }
        invalidate();
    }

    public void setOnContentVisibilityListener(Consumer<Boolean> listener) {
        this.contentVisibilityListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        spinner.cancel();
        pulse.cancel();
        pulseFader.cancel();
        if (stateAnimator != null) {
            stateAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        // The head fits the width and the top 60% of the height: a 100x100 view gives radius
        // min(100, 60) / 2 = 30, with cx 50.
        float radius = Math.min(width, height * 0.6f) / 2.0f;
        float cx = width / 2.0f;
        // A pressed pin sits lower, with a shorter stem.
        float lift = (1.0f - progress) * radius * 0.3f;
        // With radius 30, progress 1 puts the head centre at y 30 and progress 0 at 30 + 9 = 39.
        float cy = radius + lift;
        // Taking off the stroke width keeps the round stem cap inside the view.
        float stemBottom = height - stemPaint.getStrokeWidth();

        // The ring is centred on the stem's foot and grows up to the head radius; its alpha is
        // 0x40 times pulseFade, so 64 at full and 32 at 0.5.
        if (pulseProgress > 0.0f) {
            pulsePaint.setAlpha((int) (0x40 * pulseFade));
            canvas.drawCircle(cx, stemBottom, radius * pulseProgress, pulsePaint);
        }
        // The stem starts inside the head, 90% of the radius below its centre, so no gap shows
        // between them.
        canvas.drawLine(cx, cy + radius * 0.9f, cx, stemBottom, stemPaint);
        // Pressed, the head shrinks to 85%: radius 30 gives 25.5 at progress 0 and 30 at progress
        // 1.
        float headRadius = radius * (0.85f + 0.15f * progress);
        canvas.drawCircle(cx, cy, headRadius, headPaint);

        // Processing wins over the dot, and the dot also stays hidden while content is shown.
        if (processing) {
            float inset = headRadius * 0.45f;
            arcBounds.set(cx - inset, cy - inset, cx + inset, cy + inset);
            // A 270-degree arc inside 45% of the head radius; secondaryProgress 0.25 starts it at
            // 90 degrees.
            canvas.drawArc(arcBounds, 360.0f * secondaryProgress, 270.0f, false, arcPaint);
        } else if (hasCentralDot && !hasContent) {
            canvas.drawCircle(cx, cy, headRadius * 0.2f, dotPaint);
        }
    }
}
