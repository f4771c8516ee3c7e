package app.consent;

import android.content.Context;

import app.util3.LazyValue;

/**
 * Holds the app's consent listeners, each made on first use: the consent state and consent mode
 * listeners (built for the app context by ProviderFactory), and the performance, analytics and
 * auto-init listeners. The toggles reach each one through its field.
 */
public final class LocationSource {
    public final Context settings;
    public final LazyValue stateListener;
    public final LazyValue modeListener;
    public final LazyValue performanceListener;
    public final LazyValue analyticsListener;
    public final LazyValue autoInitListener;

    public LocationSource(Context context) {
        this.settings = context;
        this.stateListener = new LazyValue(new ProviderFactory(this, 0));
        this.modeListener = new LazyValue(new ProviderFactory(this, 1));
        this.performanceListener = new LazyValue((java.util.function.Supplier<Object>) PerformanceConsentListener::new);
        this.analyticsListener = new LazyValue((java.util.function.Supplier<Object>) AnalyticsConsentListener::new);
        this.autoInitListener = new LazyValue((java.util.function.Supplier<Object>) AutoInitConsentListener::new);
    }
}
