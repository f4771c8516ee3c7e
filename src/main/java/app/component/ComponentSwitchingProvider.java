package app.component;

import app.inject.ProviderSupplier;

/**
 * One binding of the trip component over the session's registry provider, picked by kind (7 to 11);
 * each get hands on what the registry provider gives (kind 8 its session's preferences, kind 11 a session
 * holder over it).
 */
public final class ComponentSwitchingProvider implements ProviderSupplier {
    public final ProviderSupplier source;
    public final int kind;

    public ComponentSwitchingProvider(ProviderSupplier source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Kind 8: the order client's preferences, over the session's local storage.
        if (kind == 8) {
            return new app.prefs.Preferences(((app.messages.HandlerRegistry) source.get()).session.localStorage);
        }
        // Kind 11: the prices' session holder (PriceMapper's), made from the session's registry.
        if (kind == 11) {
            return new app.session.SessionHolder(source.get());
        }
        return source.get();
    }
}
