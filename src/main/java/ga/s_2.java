package ga;

/**
 * The uploader of recorded transport events: d is the event store the events are kept in until
 * sent, i the store of client health metrics (dropped-event counts).
 */
public final class s_2 {
    public final Object d;
    public final Object i;

    public s_2(Object d, Object i) {
        this.d = d;
        this.i = i;
    }
}
