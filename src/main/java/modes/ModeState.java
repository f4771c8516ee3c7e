package modes;

import binding.BoundState;

/** The state of the mode screen: the mode it is in (primary or secondary). */
public final class ModeState implements BoundState {
    public final Object mode;

    public ModeState(Object mode) {
        this.mode = mode;
    }
}
