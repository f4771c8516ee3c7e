/*
 * Receives Location2 updates; WarmUpLocationSource both implements one and forwards to one.
 */
package app.location2;

import app.message.Location2;

public interface LocationListener {
    void onLocation(Location2 location);
}
