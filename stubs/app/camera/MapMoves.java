// Stand-in for the Google Maps SDK's camera update factory, which is not served here: a camera
// update that moves to a point is a wrapper around that point; no map service is asked.
package app.camera;

import mapupdate.DelegateWrapper;

public final class MapMoves {
    private MapMoves() {
    }

    /** A camera update centred on the point (a LatLng). */
    public static DelegateWrapper toPoint(Object latLng) {
        return new DelegateWrapper(latLng);
    }
}
