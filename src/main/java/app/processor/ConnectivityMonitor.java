/*
 * Tracks connectivity flips reported through setEnabled. Each flip cancels any pending disconnect
 * task, then resumes the communication client if the owner's tracking controller is connected or
 * else schedules that task, and finally forwards the new state to the owner's attached listeners
 * and disposables stream.
 */
package app.processor;

import app.messages.SessionController;
import app.screens.TaskRunnable;
import app.transition.VisibilityCallback;
import app.transport.CommunicationClient;
import android.os.Handler;

public final class ConnectivityMonitor implements VisibilityCallback
{
    /** @see #setEnabled */
    public boolean connected;
    
    /**
     * Dependencies.
     */
    public final Handler handler;
    public final CommunicationClient scheduler;
    public final Processor owner;
    
    /** @see #setEnabled */
    public final TaskRunnable disconnectTask;
    
    public ConnectivityMonitor(Processor owner, SessionController controller, CommunicationClient scheduler, Handler handler)
    {
        this.owner = owner;
        this.scheduler = scheduler;
        this.handler = handler;
        
        this.disconnectTask = new TaskRunnable(this, controller, scheduler);
    }
    
    @Override
    public final void setEnabled(boolean enabled)
    {
        // Same-value calls do nothing, so listeners only see real changes.
        if (this.connected != enabled) {
            this.connected = enabled;
            
            Handler handler = this.handler;
            TaskRunnable disconnectTask = this.disconnectTask;
            handler.removeCallbacks(disconnectTask);
            if (this.owner.trackingController.connected) {
                this.scheduler.suspend(false);
            }
            else {
                // Delay is in milliseconds, so 180000 means three minutes; the earlier
                // removeCallbacks keeps at most one pending copy.
                handler.postDelayed(disconnectTask, 180000L);
            }
            
            for (VisibilityCallback listener : this.owner.attachedListeners) {
                listener.setEnabled(enabled);
            }
            this.owner.disposables.onNext(enabled);
        }
    }
}
