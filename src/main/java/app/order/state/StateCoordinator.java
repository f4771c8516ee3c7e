package app.order.state;

import app.state.StateHolder;

/** Told when a state holder starts and ends publishing a new value, so updates can be batched. */
public interface StateCoordinator {
    void beginUpdate(StateHolder holder);

    void endUpdate(StateHolder holder);
}
