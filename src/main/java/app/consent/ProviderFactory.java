/*
 * Builds a new consent listener over the owner's settings each time it is invoked. Kind 0 gives a
 * ConsentStateListener and any other kind a ConsentModeListener.
 */
package app.consent;
import app.consent.ConsentModeListener;
import app.consent.ConsentStateListener;

import kotlin.jvm.functions.Function0;

public final class ProviderFactory implements Function0 {
    public final int kind;
    public final LocationSource owner;

    public ProviderFactory(LocationSource locationSource, int kind) {
        this.kind = kind;
        this.owner = locationSource;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Nothing is cached, so two invoke calls return two distinct listeners sharing the same
        // settings object.
        switch (this.kind) {
            case 0:
                ConsentStateListener defaultProvider = new ConsentStateListener(this.owner.settings);
                return defaultProvider;
            default:
                ConsentModeListener fallbackProvider = new ConsentModeListener(this.owner.settings);
                return fallbackProvider;
        }
    }
}
