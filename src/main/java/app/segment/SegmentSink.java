package app.segment;

/** Receives the segment position worked out for a node. */
public interface SegmentSink {
    void emit(SegmentResult result);
}
