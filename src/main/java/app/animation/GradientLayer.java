package app.animation;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import com.itsmyride.passenger.R;

/**
 * The trip-status background while the car is on its way: a light band sweeps across the base
 * colour, left to right for kind 1 (the car is arriving) and right to left for kind 0 (the ride).
 */
public final class GradientLayer extends AnimationHost {
    public final int kind;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int baseColor;
    private final int bandColor;

    public GradientLayer(Context context, int kind) {
        super(context);
        this.kind = kind;
        this.baseColor = context.getColor(kind == 1 ? R.color.accent_neutral : R.color.technical_1);
        this.bandColor = (Integer) new DimenSupplier(this, 0).invoke();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        animator.setDuration(kind == 1 ? 1200L : 2000L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void drawFrame(Canvas canvas, float fraction) {
        canvas.drawColor(baseColor);
        float band = (Float) new DimenSupplier(this, 4).invoke();
        float width = canvas.getWidth();
        float progress = kind == 1 ? fraction : 1f - fraction;
        float start = -band + progress * (width + band);
        int clear = Color.argb(0, Color.red(bandColor), Color.green(bandColor), Color.blue(bandColor));
        paint.setShader(new LinearGradient(start, 0f, start + band, 0f,
                new int[] {clear, bandColor, clear}, null, Shader.TileMode.CLAMP));
        canvas.drawRect(0f, 0f, width, canvas.getHeight(), paint);
    }
}
