package stats;

/**
 * How often a variant was seen: when it was last seen, how many times, and its label.
 */
public final class VariantStats {
    public final Long timestamp;
    public final Long count;
    public final String label;

    public VariantStats(Long timestamp, Long count, String label) {
        this.timestamp = timestamp;
        this.count = count;
        this.label = label;
    }

    @Override
    public String toString() {
        return "VariantStats(" + label + ", count=" + count + ", at=" + timestamp + ")";
    }
}
