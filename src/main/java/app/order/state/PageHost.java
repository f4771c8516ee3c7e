package app.order.state;

import app.state.StateHolder;
import java.util.Set;

/**
 * Coordinates the state holders of one screen. mode counts the holders now publishing; state
 * sets are let through only while it is 0, so a set built in the middle of an update is not
 * reported. lastValues is the last state set reported.
 */
public class PageHost implements StateCoordinator {
    public int mode;
    public Set lastValues;

    @Override
    public synchronized void beginUpdate(StateHolder holder) {
        mode++;
    }

    @Override
    public synchronized void endUpdate(StateHolder holder) {
        if (mode > 0) mode--;
    }

    /** Told after a state node (app.order.state.StateNode) reported a new state; nothing to do here. */
    public void onNodeStateChanged(Object node) {
    }

    /** Told each time a state node's built stream emits a value; nothing to do here. */
    public void onNodeValue(Object node) {
    }
}
