package app.core;

import bundle.BundleUtils;

import scheduling.Scheduler;

import service.ServiceHandle;

import app.state.FacebookState;

public abstract class ServiceLocator {
    /**
     * Volatile so a handle written on one thread is visible to readers on other threads.
     */
    public static volatile ServiceHandle sharedService;

    // Registers the startup task with the shared scheduler when the class is loaded.
    static {
        Scheduler.INSTANCE.queue.schedule(BundleUtils.defaultTrigger(), new FacebookState(new SwitchTask(0), 21));
    }
}
