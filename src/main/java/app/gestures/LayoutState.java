package app.gestures;

import androidx.compose.foundation.gestures.Orientation;

/** The state of a scrollable layout: the direction it scrolls in picks which axis of a drag offset it takes. */
public final class LayoutState {
    public final Orientation orientation;

    public LayoutState(Orientation orientation) {
        this.orientation = orientation;
    }
}
