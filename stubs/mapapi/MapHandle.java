// Stand-in for the Google Maps SDK's GoogleMap, which is not served here: it keeps the style and
// markers it is given and draws nothing. delegate is the handle the real SDK would talk through
// (null here).
package mapapi;

import java.util.ArrayList;
import java.util.List;

import mapmodel.MapStyle;
import mapmodel.MarkerSpec;

/** A map that is ready to use. */
public final class MapHandle {
    /** The map's UI settings (gestures, buttons). */
    public static final class UiSettings {
        public final Object delegate;
        public boolean defaultsApplied;

        public UiSettings(Object delegate) {
            this.delegate = delegate;
        }

        /** Turns the settings back to the app's defaults. */
        public void applyDefaults() {
            defaultsApplied = true;
        }
    }

    public final Object delegate;
    private final UiSettings uiSettings;
    private final List<MarkerSpec> markers = new ArrayList<>();
    private MapStyle style;

    public MapHandle(Object delegate) {
        this.delegate = delegate;
        this.uiSettings = new UiSettings(null);
    }

    public UiSettings uiSettings() {
        return uiSettings;
    }

    /** Sets the map's style; true when it was taken. */
    public boolean applyStyle(MapStyle style) {
        this.style = style;
        return style != null;
    }

    public MarkerSpec addMarker(MarkerSpec options) {
        markers.add(options);
        return options;
    }
}
