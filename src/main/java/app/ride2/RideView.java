/*
 * Marker type that FieldExtractor casts to before reading the waypoint-editing activity's views.
 */
package app.ride2;

import session.SessionCallback;

public interface RideView extends SessionCallback {
}
