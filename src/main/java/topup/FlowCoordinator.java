package topup;

import w50.g_2;

/**
 * Runs a flow's steps as child screens of a parent controller: runStep opens the child that the
 * supplier gives, started by the launcher, and its stream gives the child's result.
 */
public abstract class FlowCoordinator {
    public abstract g_2 runStep(Object parent, Object childSupplier, Object launcher);
}
