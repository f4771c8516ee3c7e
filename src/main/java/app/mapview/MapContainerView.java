package app.mapview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The view that holds the map; marker animations post their delayed steps on it.
 */
public class MapContainerView extends FrameLayout {
    public MapContainerView(Context context) {
        super(context);
    }

    public MapContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
