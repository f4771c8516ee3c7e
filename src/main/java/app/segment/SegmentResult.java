package app.segment;

/**
 * Where a node sits among its eligible siblings: whether it is itself marked eligible, its depth
 * and the span of that slot, and the straight-path depth and its span (one of the two depths is 0).
 */
public final class SegmentResult {
    public final boolean eligible;
    public final int depth;
    public final int depthSpan;
    public final int maxDepth;
    public final int maxDepthSpan;

    private SegmentResult(boolean eligible, int depth, int depthSpan, int maxDepth, int maxDepthSpan) {
        this.eligible = eligible;
        this.depth = depth;
        this.depthSpan = depthSpan;
        this.maxDepth = maxDepth;
        this.maxDepthSpan = maxDepthSpan;
    }

    public static SegmentResult of(boolean eligible, int depth, int depthSpan, int maxDepth, int maxDepthSpan) {
        return new SegmentResult(eligible, depth, depthSpan, maxDepth, maxDepthSpan);
    }
}
