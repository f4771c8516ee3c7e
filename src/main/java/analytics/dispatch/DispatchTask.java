/*
 * Runnable that acts on a ContainerTask's service state when run. Kind 0 flushes it, and any other
 * kind dispatches with a null first argument and the service's last activity time, as stamped by
 * touchTimestamp.
 */
package analytics.dispatch;

public final class DispatchTask implements Runnable 
{
    /**
     * 0 flushes the owner's service, anything else dispatches with its last activity time
     */
    public final int kind;

    public final ContainerTask owner;

    public DispatchTask(final ContainerTask owner, final int kind) 
    {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() 
    {
        switch (kind) 
        {
            case 0: {
                ((AnalyticsService)owner.state).flush();
                return;
            }
            default: {
                // The owner's state is cast to the service, so the owner must have been built in
                // mode 0.
                final AnalyticsService state = (AnalyticsService)owner.state;
                state.dispatch(null, state.lastActivityTime);
                return;
            }
        }
    }
}
