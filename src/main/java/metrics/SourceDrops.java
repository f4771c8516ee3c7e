package metrics;

import java.util.List;

/** The dropped-event counts of one log source (telemetry storage metrics). */
public final class SourceDrops {
    /** The starting capacity of a source's drop list. */
    public static final int INITIAL_SIZE = 10;

    public final String source;
    public final List<DroppedEvents> drops;

    public SourceDrops(String source, List<DroppedEvents> drops) {
        this.source = source;
        this.drops = drops;
    }
}
