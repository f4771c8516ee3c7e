// Stand-in for the map engine (the Google Maps SDK), which is not served here: the main screen's
// map controller is built on it, and it draws nothing.
package mapkit;

public final class MapEngineStandIn implements MapProvider {
}
