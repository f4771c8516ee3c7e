package app.sequence;

/** A range of positions from start to end; a negative bound means it is not known. */
public final class Range {
    public final int start;
    public final int end;

    public Range(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
