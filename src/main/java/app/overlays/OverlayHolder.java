package app.overlays;

/** Holds the map overlay (a MapOverlay) a marker presenter shows and hides; null until one is added. */
public final class OverlayHolder {
    public Object overlay;

    public OverlayHolder(Object overlay) {
        this.overlay = overlay;
    }
}
