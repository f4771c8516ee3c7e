package drawcache;

/**
 * The scope a cached drawing is built in: the density and the draw parameters (size and layout
 * direction). onDraw keeps the draw step that the built cache runs on each draw.
 */
public class CacheScope {
    /** What the cache is built for. */
    public interface Params {
        /** The size, packed as two floats: width in the high 32 bits, height in the low. */
        long getSize();

        Object getLayoutDirection();
    }

    /** The draw step kept by onDraw. */
    public static final class DrawResult {
        public final Object block;

        public DrawResult(Object block) {
            this.block = block;
        }
    }

    public Params params;
    public float density;
    /** The last draw step set, or null. */
    public DrawResult drawResult;

    public CacheScope(Params params, float density) {
        this.params = params;
        this.density = density;
    }

    public float getDensity() {
        return density;
    }

    /** Sets the draw step (a function of the draw scope) and gives it as the result. */
    public DrawResult onDraw(Object block) {
        drawResult = new DrawResult(block);
        return drawResult;
    }
}
