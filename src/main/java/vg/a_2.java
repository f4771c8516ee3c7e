package vg;

/** Handles a deferred dependency once its provider becomes available. */
public interface a_2 {
    void d(b_2 provider);
}
