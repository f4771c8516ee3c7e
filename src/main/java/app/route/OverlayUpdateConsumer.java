/*
 * Makes each overlay a route listener reports into the owner's single current overlay. A different
 * previous overlay is removed from the host before the new one is added, and null just clears it.
 * Once setListener sets ignoreUpdates, calls change nothing.
 */
package app.route;

import java.util.function.Consumer;

import app.mapview.BaseMapFragment;

public final class OverlayUpdateConsumer implements Consumer {
    public boolean ignoreUpdates;
    public final MapPresenter owner;

    public OverlayUpdateConsumer(MapPresenter mapPresenter) {
        this.owner = mapPresenter;
    }

    @Override
    public final void accept(Object obj) {
        BaseMapFragment entry = (BaseMapFragment) obj;
        if (!this.ignoreUpdates) {
            MapPresenter mapPresenter = this.owner;
            LocationIntentReceiver overlayManager = mapPresenter.overlayManager;
            if (entry != mapPresenter.mapMarker && mapPresenter.mapMarker != null) {
                overlayManager.removeOverlay(mapPresenter.mapMarker);
            }
            mapPresenter.mapMarker = entry;
            if (entry != null) {
                overlayManager.addOverlay(entry);
            }
        }
    }
}
