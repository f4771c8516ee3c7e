package graphics;

import androidx.compose.ui.geometry.RoundRect;

/** The outline of a shape that is a round rect (roundRect: its bounds and corner radii). */
public class RoundedOutline {
    public final RoundRect roundRect;

    public RoundedOutline(RoundRect roundRect) {
        this.roundRect = roundRect;
    }
}
