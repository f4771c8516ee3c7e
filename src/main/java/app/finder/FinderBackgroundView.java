package app.finder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/** The dimmed background of the card scanner with a clear window where the view finder is. */
public class FinderBackgroundView extends View {
    private final Paint background = new Paint();
    private final Paint window = new Paint();
    private Rect viewFinderRect;

    public FinderBackgroundView(Context context) {
        this(context, null);
    }

    public FinderBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        background.setColor(Color.argb(0x99, 0, 0, 0));
        window.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    /** Sets where the clear window is, in this view's coordinates. */
    public void setViewFinderRect(Rect rect) {
        viewFinderRect = rect;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth(), getHeight(), background);
        if (viewFinderRect != null) {
            canvas.drawRect(viewFinderRect, window);
        }
    }
}
