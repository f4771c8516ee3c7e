/*
 * Ties a periodic connection check to a Processor's open and close. The constructor builds
 * pollTask and the two DelayedTask steps over this controller. onOpen stores the processor, its
 * handler and navigator, marks the controller attached and registers the listener; onClose
 * reverses this and cancels any queued poll. DelayedTask reads handler, navigator and processor,
 * so it depends on onOpen having run.
 */
package app.ride.polling;

import app.common.IndexedRunnable;
import app.events.EventCallback;
import app.navigation.PassengerNavigator;
import app.data2.MainThreadHandler;
import app.processor.Processor;
import app.transition.TransitionListener;

public final class PollingController implements TransitionListener
{
    public final IndexedRunnable pollTask;
    public final DelayedTask startTask;
    public final DelayedTask stopTask;
    public final EventCallback listener;
    public Processor processor;
    public PassengerNavigator navigator;
    public MainThreadHandler handler;
    public boolean attached;
    
    public PollingController() {
        this.pollTask = new IndexedRunnable(this, 23);
        this.startTask = new DelayedTask(this, 0);
        this.stopTask = new DelayedTask(this, 1);
        this.listener = new EventCallback(this, 1);
    }
    
    @Override
    public final void onOpen(final Processor processor) {
        this.processor = processor;
        this.handler = processor.getHandler();
        this.navigator = processor.navigator;
        this.attached = true;
        processor.addCallback(this.listener);
    }
    
    @Override
    public final void onClose(final Processor processor) {
        processor.removeCallback(this.listener);
        // Queued polls are cancelled while the handler is still set, before it is dropped.
        this.handler.removeCallbacks(this.pollTask);
        this.processor = null;
        this.navigator = null;
        this.handler = null;
    }
}
