package app.route;

/**
 * A search for places around a point: the point, the text typed and an optional extra filter.
 * The kind tells which search it is (0 for an address search).
 */
public final class RouteQuery {
    public final int kind;
    public Object location;
    public String query;
    public Object filter;
    /** The region and the starting point that offered rides are looked up by. */
    public Object region;
    public Object origin;

    public RouteQuery(int kind) {
        this.kind = kind;
    }

    public void update(Object location, String query, Object filter) {
        this.location = location;
        this.query = query;
        this.filter = filter;
    }
}
