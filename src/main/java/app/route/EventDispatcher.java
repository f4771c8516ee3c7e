/*
 * Routes one camera presenter stream to a MapPresenter, and the index fixed at construction
 * chooses the handler. MapPresenter creates five of these, one per stream, with index 0 for idle,
 * 1 for move, 2 for start, 3 for stop and 4 for change.
 */
package app.route;

import app.dns2.CameraEvent;
import functions.Consumer;

public final class EventDispatcher implements Consumer {
    public final int index;
    public final MapPresenter target;

    public EventDispatcher(MapPresenter mapPresenter, int index) {
        this.index = index;
        this.target = mapPresenter;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.index) {
            case 0:
                // Position updates need no handling here
                return;
            case 1: {
                CameraEvent event = (CameraEvent) obj;
                boolean online = event.online;
                boolean changed = event.changed;
                boolean routeActive = event.routeActive;
                MapPresenter mapPresenter = this.target;
                // Move events after release() are dropped. A change while a route is active sets
                // routeActive before setMode(1) runs, and setMode never clears it when switching
                // to mode 1.
                if (!mapPresenter.released) {
                    if (changed && routeActive) {
                        mapPresenter.routeActive = true;
                    }
                    if (changed && online) {
                        mapPresenter.setMode(1);
                    }
                    if (online != mapPresenter.driverOnline) {
                        mapPresenter.driverOnline = online;
                    }
                }
                return;
            }
            case 2:
                // The start stream must deliver a non-null Boolean, because it is unboxed here.
                this.target.onOnlineChanged(((Boolean) obj).booleanValue());
                return;
            case 3:
                this.target.onDispose();
                return;
            // Every index other than 0 to 3, including the 4 used for the change stream, lands
            // here.
            default:
                this.target.onDetached();
                return;
        }
    }
}
