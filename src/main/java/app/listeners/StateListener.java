package app.listeners;

/** Told when a state switches on or off. */
public interface StateListener {
    void onChanged(boolean enabled);
}
