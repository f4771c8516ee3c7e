package geo;

/** The place a client request is about (its target point and region), handed along with the request. */
public class TargetContext {
    public final Object target;
    public final Object region;

    public TargetContext(Object target, Object region) {
        this.target = target;
        this.region = region;
    }
}
