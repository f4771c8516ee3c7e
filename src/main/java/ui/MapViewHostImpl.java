package ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.function.Consumer;

import app.ui.model.MapEvent;
import gf.MapViewHost;

/**
 * The passenger map's host view. The map SDK is not served here, so the view is an empty frame: it
 * keeps the event listener, and no map events or camera moves happen.
 */
public final class MapViewHostImpl implements MapViewHost {
    private final FrameLayout view;
    private Consumer<MapEvent> listener;

    public MapViewHostImpl(Context context) {
        this.view = new FrameLayout(context);
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void setEventListener(Consumer<MapEvent> listener) {
        this.listener = listener;
    }

    @Override
    public void moveToMyLocation() {
        // No map to move.
    }
}
