package app.dispatch3;

/** Told when a running animation ends. */
public interface AnimationEndState {

    void onEnd();
}
