package app.gestures;

/** Collects an amount (such as a scroll delta) until it is handed on; pending is what is held. */
public class CounterHolder {
    public float pending;
}
