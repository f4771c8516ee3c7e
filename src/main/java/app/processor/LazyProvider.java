/*
 * Supplier whose kind picks what get builds: 0 yields a LocationMessenger over the owner's
 * location service, any other value an EventArchive.
 */
package app.processor;

import app.dispatch5.EventArchive;
import app.messaging2.LocationMessenger;

import java.util.function.Supplier;

public final class LazyProvider implements Supplier
{
    /** @see #get */
    public final int kind;
    
    /**
     * Dependencies.
     */
    public final Processor owner;
    
    public LazyProvider(Processor owner, int kind)
    {
        this.kind = kind;
        this.owner = owner;
    }
    
    @Override
    public final Object get()
    {
        switch (this.kind) {
            case 0: return new LocationMessenger(this.owner.locationService);
            // Built from the service's handler registry and the feedback state, whose supplied
            // value must be a KeyValueStore or the cast throws.
            default: return new EventArchive(this.owner.locationService.handlerRegistry, (app.storage.KeyValueStore) this.owner.components.feedbackState.get());
        }
    }
}
