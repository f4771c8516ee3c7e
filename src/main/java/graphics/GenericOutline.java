package graphics;

/** The outline of a shape given as any path (neither a rectangle nor a round rect). */
public class GenericOutline {
    public final AndroidPath path;

    public GenericOutline(AndroidPath path) {
        this.path = path;
    }
}
