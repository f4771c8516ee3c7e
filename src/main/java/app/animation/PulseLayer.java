package app.animation;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.itsmyride.passenger.R;

/**
 * The trip-status background when the car has arrived: a circle pulses out from the middle and
 * fades, over the base colour.
 */
public final class PulseLayer extends DensityHost {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int baseColor;
    private final int pulseColor;

    public PulseLayer(Context context) {
        super(context);
        this.baseColor = context.getColor(R.color.accent_positive);
        this.pulseColor = context.getColor(R.color.technical_3);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        animator.setDuration(1500L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void drawFrame(Canvas canvas, float fraction) {
        canvas.drawColor(baseColor);
        // The circle grows from 10 dp to 40 dp and fades as it grows.
        float smallest = (Float) new DensityScaleSupplier(this, 3).invoke();
        float largest = (Float) new DensityScaleSupplier(this, 0).invoke();
        float radius = smallest + fraction * (largest - smallest);
        paint.setColor(pulseColor);
        paint.setAlpha((int) (255 * (1f - fraction)));
        canvas.drawCircle(canvas.getWidth() / 2f, canvas.getHeight() / 2f, radius, paint);
    }
}
