package app.sequence;

/**
 * The source that SlotEmitter walks: a slot table whose entries are chained in insertion order.
 * Bits 31..61 of offsets[i] hold the index of the slot after i (Integer.MAX_VALUE ends the chain),
 * index is the first slot and values[i] the value of slot i.
 */
public final class SlotSource {
    public final Table holder;

    public SlotSource(Table holder) {
        this.holder = holder;
    }

    /** The chained slot table. */
    public static final class Table {
        public long[] offsets;
        public int index;
        public Object[] values;

        public Table(long[] offsets, int index, Object[] values) {
            this.offsets = offsets;
            this.index = index;
            this.values = values;
        }
    }
}
