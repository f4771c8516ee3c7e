package events;

/** Told when the user has settled on a value of a picker wheel. */
public interface ValueListener {
    void onSelected();
}
