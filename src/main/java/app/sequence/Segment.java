package app.sequence;

/**
 * The attribute keys a sequence node carries when it takes part in a segmented list: KIND on an
 * item, KIND_PARENT and RANGE (the visible index range) on the list, ELIGIBLE on items that may
 * form a segment.
 */
public final class Segment {
    public static final String KIND = "segment.kind";
    public static final String KIND_PARENT = "segment.kindParent";
    public static final String RANGE = "segment.range";
    public static final String ELIGIBLE = "segment.eligible";

    private Segment() {
    }
}
