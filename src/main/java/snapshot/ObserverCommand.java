package snapshot;

import java.util.Arrays;

import kotlin.jvm.functions.Function1;

/** One queued action of a StateChangeObserver and the set of entries collected for it. */
public final class ObserverCommand {
    /**
     * The entries in groups of eight slots: a slot holds an entry when its metadata byte is below
     * 128; an empty slot's byte is 0x80.
     */
    public static final class Slots {
        public Object[] elements = new Object[8];
        public long[] metadata = new long[] {EMPTY_GROUP, EMPTY_GROUP};

        /** Empties every slot. */
        public void clear() {
            Arrays.fill(elements, null);
            Arrays.fill(metadata, EMPTY_GROUP);
        }
    }

    static final long EMPTY_GROUP = 0x8080808080808080L;

    public final Slots sch = new Slots();
    public final Function1<Object, ?> action;

    public ObserverCommand(Function1<Object, ?> action) {
        this.action = action;
    }
}
