package pointer;

/**
 * Hands scroll deltas to a scrollable: the part of an offset (x's float bits in the high 32 bits, y's in
 * the low) along the orientation goes to the scope, and what it consumed comes back as an offset.
 */
public class ScrollLogic {
    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;

    /** The scrollable that consumes deltas. */
    public Scroller scope;
    /** VERTICAL or HORIZONTAL. */
    public int direction;

    public ScrollLogic(Scroller scope, int direction) {
        this.scope = scope;
        this.direction = direction;
    }

    /** Scrolls by a delta in pixels and answers how much of it was consumed. */
    public interface Scroller {
        float scrollBy(float delta);
    }

    /** Dispatches the offset's component along the orientation; the result is the consumed offset. */
    public long dispatch(Scroller scroller, long offset, int orientation) {
        if (orientation == HORIZONTAL) {
            float consumed = scroller.scrollBy(Float.intBitsToFloat((int) (offset >> 32)));
            return pack(consumed, 0f);
        }
        float consumed = scroller.scrollBy(Float.intBitsToFloat((int) offset));
        return pack(0f, consumed);
    }

    private static long pack(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xffffffffL);
    }
}
