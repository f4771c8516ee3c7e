// Stand-in for the Google Maps SDK's line cap (com.google.android.gms.maps.model.Cap), which is
// not served here: it only records the cap type.
package mapmodel;

/** How a drawn line ends: 0 butt, 1 round, 2 square. */
public final class LineCap {
    public final int type;

    public LineCap(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "LineCap(type=" + type + ")";
    }
}
