package app.gestures;

/** A gesture listener as registered with a listener owner's registry. */
public interface ListenerRef2 {
}
