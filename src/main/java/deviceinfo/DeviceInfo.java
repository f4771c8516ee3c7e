package deviceinfo;

import android.os.Build;

/**
 * The phone a request is sent from, as the order requests report it. The delivery request functions read it
 * as BookmarkState (ButtonStateCombiner) and DisplayFormat (RouteFilterFunction, DeliveryStateStore): the same
 * value under other names.
 */
public final class DeviceInfo extends app.bookmarks.BookmarkState implements app.format.DisplayFormat {
    public final String manufacturer;
    public final String model;
    public final String osVersion;

    public DeviceInfo(String manufacturer, String model, String osVersion) {
        this.manufacturer = manufacturer;
        this.model = model;
        this.osVersion = osVersion;
    }

    /** This device. */
    public DeviceInfo() {
        this(Build.MANUFACTURER, Build.MODEL, Build.VERSION.RELEASE);
    }
}
