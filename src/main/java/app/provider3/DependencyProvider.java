/*
 * Provider whose get() fetches the Processor from sourceProvider on every call and picks a
 * dependency from it by kind. Kind 0 yields the MainThreadHandler held by the components'
 * settingsState, and any other kind yields the Processor's locationService. Each result passes
 * Guard.checkNotNull before it is returned.
 */
package app.provider3;

import app.processor.Processor;
import app.tasks4.TaskFactory;
import app.inject.Provider;
import app.di.ServiceProvider;
import app.data2.MainThreadHandler;
import app.util2.Guard;
import app.messages.SessionController;

public final class DependencyProvider implements Provider
{
    public final ServiceProvider sourceProvider;
    public final int kind;
    
    public DependencyProvider(final TaskFactory taskFactory, final ServiceProvider sourceProvider, final int kind) {
        this.kind = kind;
        this.sourceProvider = sourceProvider;
    }
    
    @Override
    public final Object get() {
        switch (this.kind) {
            // Every kind except 0 takes this branch, so a new kind needs its own case to return
            // anything other than locationService.
            default: {
                final SessionController locationService = ((Processor)this.sourceProvider.get()).locationService;
                Guard.checkNotNull(locationService);
                return locationService;
            }
            case 0: {
                // Kind 0 resolves the components' handler provider (the Processor's handler) on every call as well.
                final MainThreadHandler handlerResult = (MainThreadHandler)((Processor)this.sourceProvider.get()).components.settingsState.get();
                Guard.checkNotNull(handlerResult);
                return handlerResult;
            }
        }
    }
}
