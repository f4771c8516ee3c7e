package sizing;

/** A value made for a size by its source; the size is read from a state cell when asked. */
public final class SizedValue {
    /** A size packed into one long (width and height as two floats). */
    public static final class Size {
        public final long packedValue;

        public Size(long packedValue) {
            this.packedValue = packedValue;
        }
    }

    /** The cell holding the current size. */
    public static final class SizeState {
        public Size value;

        public SizeState(Size value) {
            this.value = value;
        }
    }

    /** Makes the value for a packed size. */
    public interface Source {
        Object forSize(long packedSize);
    }

    public final SizeState size;
    public final Source source;

    public SizedValue(SizeState size, Source source) {
        this.size = size;
        this.source = source;
    }
}
