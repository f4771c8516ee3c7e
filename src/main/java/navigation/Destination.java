package navigation;

/** Where a flow's event asks to go next; the flow hands it on to its listener. */
public interface Destination {
}
