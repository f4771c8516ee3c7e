package overlaystate;

/** Hears the state changes of a map's overlays on behalf of the map fragment that shows them. */
public final class OverlayStateListener {
    public final Object fragment;

    public OverlayStateListener(Object fragment) {
        this.fragment = fragment;
    }
}
