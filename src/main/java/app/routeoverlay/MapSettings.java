/*
 * Session host holding the public presenter fields cameraConfig, startMarker, pickupMarker,
 * endMarker and mapStyle; the constructor only passes the registry to BaseSessionHost.
 */
package app.routeoverlay;

import app.ui6.ListenerRegistry;
import app.ui6.SelectPresenter;
import app.ui6.SimplePresenter;
import app.ui6.SimpleTextPresenter;
import session.BaseSessionHost;

public final class MapSettings extends BaseSessionHost {
    public SelectPresenter cameraConfig;
    public SimpleTextPresenter endMarker;
    public SimpleTextPresenter pickupMarker;
    public SimplePresenter mapStyle;
    public SimpleTextPresenter startMarker;

    public MapSettings(ListenerRegistry registry) {
        super(registry);
    }
}
