package app.contact

import app.dispatch5.CacheHolder
import app.modules.ModuleProvider
import app.processor.Processor
import app.profile.ProfileStore
import com.google.android.material.datepicker.i_2
import icons.IconProvider
import javax.inject.Provider
import tracking.AnalyticsState

/**
 * What the contact links screen fills its fields from, over the processor that hosts it: the app
 * components (analytics state, URL loader), the service component (icons, the cached link store),
 * the app graph (the session manager), the profile store and the loading service.
 */
class ContactsComponent(host: Processor) {
    val app = App(host)

    /** A new profile store on each get. */
    val profileStoreProvider: Provider<ProfileStore> = Provider { ProfileStore() }

    val modules = Modules(host)

    class Modules(host: Processor) {
        /** Makes the screen's loading service (ModuleProvider kind 29). */
        val loadingServiceProvider = ModuleProvider(host.components, 29)
    }

    class App(private val host: Processor) {
        private val services = host.appComponent.serviceComponent

        /** The URL loader of the app components (DependencyProvider kind 21). */
        val urlLoaderProvider = host.components.referralState

        /** The app-wide analytics state (ModuleProvider kind 26, held by the app components). */
        fun analytics() = host.components.analyticsState.get() as AnalyticsState

        /** The cached store the link repository wraps, as AppComponent2.cachedFacebookState reads it. */
        fun linkStore() = services.factoryProvider.get() as CacheHolder

        fun iconProvider(): IconProvider = services.networkClient

        /** Hands out the session state of the app graph's sessionManager (kind 10: what its target loads). */
        fun sessionManager() = i_2(java.util.function.Supplier { host.appComponent.orderStateStore.sessionManager.get() }, 10)
    }
}
