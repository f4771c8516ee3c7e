package surfaces;

/** One output edge of a surface processing node: the use-case target it feeds (2 is video capture). */
public class SurfaceEdge {
    public final int target;

    public SurfaceEdge(int target) {
        this.target = target;
    }
}
