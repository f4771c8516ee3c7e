/*
 * Paints one rounded block through a horizontal gradient that is darker at the sides and lighter
 * in a narrow middle band. sweep repeats from -1 to 1 while the view is attached and reports each
 * step to a ProgressPlaceholderUpdateListener with index 0; animator goes from 0 to 1 in 200 ms
 * and reports to one with index 1. The gradient, its matrix, the paint and targetVisibility are
 * public fields.
 */
package com.lanviren.taxi.design.customviews;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.itsmyride.passenger.R;

import app.anim.ReversibleAnimator;
import app.ui7.ProgressPlaceholderUpdateListener;

/**
 * Rounded grey block with a light band sweeping across it, shown where content is still loading.
 * Showing and hiding fade through animator; targetVisibility is the visibility being faded to.
 */
public final class ProgressPlaceholder extends View {
    public final Matrix gradientMatrix = new Matrix();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Shader gradientShader;
    public int targetVisibility;
    public final ReversibleAnimator animator;

    private final ValueAnimator sweep;
    private final RectF bounds = new RectF();
    private final float cornerRadius;

    public ProgressPlaceholder(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Copied from the visibility set at inflation.
        targetVisibility = getVisibility();
        // Half of the shared button corner radius resource.
        cornerRadius = getResources().getDimension(R.dimen.button_corner_radius) / 2.0f;

        // No easing and no end: each pass covers -1 to 1 in 1200 ms.
        sweep = ValueAnimator.ofFloat(-1.0f, 1.0f);
        sweep.setDuration(1200L);
        sweep.setRepeatCount(ValueAnimator.INFINITE);
        sweep.setInterpolator(new LinearInterpolator());
        sweep.addUpdateListener(new ProgressPlaceholderUpdateListener(this, 0));

        animator = ReversibleAnimator.ofFloat(0.0f, 1.0f);
        animator.setDuration(200L);
        animator.addUpdateListener(new ProgressPlaceholderUpdateListener(this, 1));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Rebuilt when the size changes because gradient positions are in pixels. For w 300 the
        // stops fall at x 105, 150 and 195, with CLAMP keeping the base colour to the left and
        // right of them.
        int base = Color.argb(0x1F, 0x80, 0x80, 0x80);
        int light = Color.argb(0x0A, 0x80, 0x80, 0x80);
        gradientShader = new LinearGradient(0.0f, 0.0f, w, 0.0f,
                new int[] {base, light, base}, new float[] {0.35f, 0.5f, 0.65f}, Shader.TileMode.CLAMP);
        // Carries whatever transform gradientMatrix holds right now into the new shader.
        gradientShader.setLocalMatrix(gradientMatrix);
        paint.setShader(gradientShader);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Started on attach and cancelled on detach, so the endless sweep runs only while the view
        // is in a window.
        sweep.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        sweep.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(0.0f, 0.0f, getWidth(), getHeight());
        // A single rounded rectangle; the look of the band comes entirely from the paint's shader.
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
    }
}
