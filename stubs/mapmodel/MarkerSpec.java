// Stand-in for the Google Maps SDK's MarkerOptions, which is not served here: it holds the
// options that are set.
package mapmodel;

/** The options of a marker to add to the map: position, icon, anchor, and flags. */
public final class MarkerSpec {
    public Object position;
    public Object icon;
    public float anchorU = 0.5f;
    public float anchorV = 1f;
    public boolean visible = true;
    public boolean flat;
}
