package app.sequence;

/** Told by SlotEmitter which slot it is emitting: index is the slot of the value last emitted. */
public final class SlotSink {
    public int index = -1;
}
