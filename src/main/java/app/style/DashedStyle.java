package app.style;

/** A dashed route line whose dashes are sized to the route's width (in pixels). */
public final class DashedStyle extends RouteStyleBase {
    public final float width;

    public DashedStyle(float width) {
        this.width = width;
    }
}
