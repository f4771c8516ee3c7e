/*
 * Maps a marker's position name to a small integer, stores it as the marker's zIndex and passes
 * the same value to the overlay's setStrokeColor when a renderer exists. Markers without a
 * position are left untouched.
 */
package app.map.marker;

import java.util.function.Consumer;

import app.keys2.TextKey;

import app.mapview.MapOverlay;

import app.render.OverlayRenderer;

import app.route.RouteMarker;

final public class MarkerTypeMapper implements Consumer {
    @Override
    public final void accept(Object obj) {
        RouteMarker marker = (RouteMarker) obj;
        TextKey position = marker.position;
        // With a null position nothing changes, not even zIndex.
        if (position != null) {
            String posVal = position.value;
            // The default 0 covers DRIVER_HOME_LOCATION and every name not listed, so an unknown
            // name is treated like the home location.
            byte index = 0;
            // The hash picks a case and equals confirms the name, so a different string with the
            // same hash keeps index 0.
            switch (posVal.hashCode()) {
                // Names share indices by role: pickup names 1, stops and middle dropoffs 2, final,
                // current, real and waypoint dropoffs plus TEXT_MARKER 3, DRIVER_LOCATION 4,
                // MY_LOCATION 5, PASSENGER_LOCATION 6.
                case -2112353378:
                    if (posVal.equals("STOP_WAYPOINT")) index = 2;
                    break;
                case -1771876840:
                    if (posVal.equals("PICKUP_LOCATION")) index = 1;
                    break;
                case -1363355842:
                    if (posVal.equals("DRIVER_HOME_LOCATION")) index = 0;
                    break;
                case -1252415686:
                    if (posVal.equals("CURRENT_DROPOFF_LOCATION")) index = 3;
                    break;
                case -689806868:
                    if (posVal.equals("DRIVER_LOCATION")) index = 4;
                    break;
                case -492583462:
                    if (posVal.equals("PASSENGER_LOCATION")) index = 6;
                    break;
                case -392743677:
                    if (posVal.equals("FINAL_DROPOFF_CURRENT_LOCATION")) index = 3;
                    break;
                case -389117044:
                    if (posVal.equals("TEXT_MARKER")) index = 3;
                    break;
                case -313622307:
                    if (posVal.equals("FINAL_DROPOFF_LOCATION")) index = 3;
                    break;
                case -53435778:
                    if (posVal.equals("MIDDLE_DROPOFF_LOCATION")) index = 2;
                    break;
                case 799422816:
                    if (posVal.equals("DROPOFF_WAYPOINT")) index = 3;
                    break;
                case 911513406:
                    if (posVal.equals("PICKUP_CURRENT_LOCATION")) index = 1;
                    break;
                case 1322563172:
                    if (posVal.equals("PICKUP_WAYPOINT")) index = 1;
                    break;
                case 1470292172:
                    if (posVal.equals("NEXT_PICKUP_LOCATION")) index = 1;
                    break;
                case 1538054376:
                    if (posVal.equals("MY_LOCATION")) index = 5;
                    break;
                case 1735533988:
                    if (posVal.equals("MIDDLE_DROPOFF_CURRENT_LOCATION")) index = 2;
                    break;
                case 1879751689:
                    if (posVal.equals("STOP_WAYPOINT_SINGLE")) index = 2;
                    break;
                case 1903006101:
                    if (posVal.equals("REAL_DROPOFF_LOCATION")) index = 3;
                    break;
            }
            // One value serves as both draw order and stroke argument; for example,
            // PICKUP_WAYPOINT gives zIndex 1 and setStrokeColor(1).
            marker.zIndex = index;
            OverlayRenderer tile = marker.renderer;
            if (tile != null) {
                ((MapOverlay) tile.overlay).setStrokeColor(index);
            }
        }
    }
}
