package shapes;

/** A circle drawn on the map; delegate is the map's remote circle that changes are pushed to. */
public class CircleShape {
    public final Object delegate;

    public CircleShape(Object delegate) {
        this.delegate = delegate;
    }
}
