package flags;

/** Told when a flag turns on. */
public interface FlagListener {
    void onEnabled();
}
