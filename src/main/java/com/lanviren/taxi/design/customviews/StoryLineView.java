package com.lanviren.taxi.design.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The row of story segments at the top of the onboarding: one segment per step; steps before
 * the current one are full, the current one (r) is filled to its progress (s, 0 to 1). Callers
 * set r and s directly and then invalidate.
 */
public final class StoryLineView extends View {
    /** The current step. */
    public int r;
    /** Progress of the current step, 0 to 1. */
    public float s;

    private int stepsCount;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF segment = new RectF();
    private final float gap;

    public StoryLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = 4 * getResources().getDisplayMetrics().density;
        trackPaint.setColor(Color.argb(0x4D, 0xFF, 0xFF, 0xFF));
        fillPaint.setColor(Color.WHITE);
    }

    public void setStepsCount(int count) {
        this.stepsCount = count;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (stepsCount <= 0) {
            return;
        }
        float width = (getWidth() - gap * (stepsCount - 1)) / stepsCount;
        float height = getHeight();
        float radius = height / 2;
        for (int i = 0; i < stepsCount; i++) {
            float left = i * (width + gap);
            segment.set(left, 0, left + width, height);
            canvas.drawRoundRect(segment, radius, radius, trackPaint);
            float filled = i < r ? 1.0f : i == r ? Math.max(0.0f, Math.min(1.0f, s)) : 0.0f;
            if (filled > 0.0f) {
                segment.set(left, 0, left + width * filled, height);
                canvas.drawRoundRect(segment, radius, radius, fillPaint);
            }
        }
    }
}
