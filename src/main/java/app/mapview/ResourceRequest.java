package app.mapview;

/**
 * Asks the icon registry for a marker image drawn from a drawable resource.
 */
public final class ResourceRequest {
    public final int resId;

    public ResourceRequest(int resId) {
        this.resId = resId;
    }
}
