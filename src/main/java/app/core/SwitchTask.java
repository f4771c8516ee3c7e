package app.core;

import service.ServiceHandle;

/**
 * The app's shared service handle; kind 0 is the one ServiceLocator's startup task publishes as
 * ServiceLocator.sharedService (through FacebookState kind 21).
 */
public final class SwitchTask implements ServiceHandle {
    public final int kind;

    public SwitchTask(int kind) {
        this.kind = kind;
    }
}
