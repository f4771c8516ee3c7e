// Kind branches of app.di.ProviderFactory that no code constructs; kept verbatim, out of the build.
// Kind 0 (the application's log holder): no `new ProviderFactory(..., 0)` of this class anywhere, and AppComponents
// has no logHolderProvider.
package app.di;

import app.scope.AppLogHolder;

final class ProviderFactoryUnreachedCopies {
    public final Object get() {
        switch (this.kind) {
            case 0: {
                AppLogHolder logHolder = (AppLogHolder) ((Processor) this.component.get()).components.logHolderProvider.get();
                Checks.requireProvided(logHolder);
                return logHolder;
            }
        }
    }
}
