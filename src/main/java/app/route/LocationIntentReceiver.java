/*
 * A concrete LifecycleHost that passes its type and flag straight through.
 */
package app.route;

import app.base.LifecycleHost;

public final class LocationIntentReceiver extends LifecycleHost {
    public LocationIntentReceiver(int type, boolean flag) {
        super(type, flag);
    }
}
