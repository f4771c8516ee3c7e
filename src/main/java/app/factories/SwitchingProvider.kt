/*
 * Builds one of 26 numbered object kinds, or a default one, selected by caseIndex, from a single
 * stored dependency. For each case the dependency is cast to whatever that case needs: a supplier
 * to call, a module that is only type-checked, or another SwitchingProvider whose result is used.
 * Three cases chain through another SwitchingProvider. Case 2 needs one that yields a
 * LocationRepository, as case 18 does, case 11 one that yields a ProviderBaseHolder, as case 3
 * does, and case 25 the object that case 8 returns. A dependency of the wrong type fails only when
 * get runs.
 */
package app.factories

import app.inject.ProviderSupplier as AccountProvider
import app.session.CurrentUser
import app.inject.ProviderSupplier as CurrentUserProvider
import app.account.sync.SharedPrefs
import app.prefs.Preferences as AccountGateway
import app.api.Provider as PaymentMethod
import app.bindings.StateBinding
import app.calendar.DateRangeAdapter
import app.checkout.CheckoutModule
import app.checks.Checks as NullChecks
import app.client.ClientModule
import app.di.AppComponent as ClientConfig
import app.di.AppComponent as ClientContext
import app.inject.ProviderSupplier as ClientProvider
import app.inject.ProviderSupplier as ComponentProvider
import app.inject.ProviderSupplier as StateStoreProvider
import app.core2.SwitchLambda
import app.coroutines.CoroutineDispatchers
import app.sync.ComponentHolder
import app.sync.PreferenceStore
import app.sync.SubjectProvider
import app.delegate.DelegatingHandler
import app.inject.ProviderSupplier as BindingProvider
import app.di.LazyProviders
import app.inject.Provider
import app.dispatch6.DelegatingAdapter
import app.endpoint.EndpointModule
import app.account.sync.EventHub
import app.inject.ProviderSupplier as FetchProvider
import app.formatting.Formatter
import app.metadata.ProxyHolder as ProviderBaseHolder
import app.inject.ProviderSupplier as ExecutorProvider
import app.location.LocationFetcher
import app.location.LocationSettings
import app.main.MainComponent
import app.network.ApiClient
import app.context.OrderContext
import app.payments.PaymentsModule
import app.inject.ProviderSupplier as RegistryProvider
import app.repository.LocationCache
import app.repository.LocationRepository
import app.repository.RepositoryConfig
import app.scheduler.IoDispatcher
import app.accounts.AccountSource
import app.dispatch8.StateHolder
import state.StateStore
import app.tasks.ClientHolder
import app.tasks.PriceMapper
import app.tasks.SessionHolder
import app.transport.RequestExecutor
import app.callbacks.BaseHost as ValueCounter
import app.callbacks.ValidationService as ValuePolicy
import app.views.PreferenceViewModel
import app.tasks3.ConsentStatusMap as ViewConfig
import app.session.SessionHolder as WalletSession
import java.util.Arrays
import java.util.HashSet
import java.util.LinkedHashMap

class SwitchingProvider : Provider<Any?> {

    /**
     * The type this value must have depends entirely on caseIndex. The constructors do no checks,
     * so a mismatch surfaces as a ClassCastException in get.
     */
    val dependency: Any?
    val caseIndex: Int

    constructor(dependency: Any?, caseIndex: Int) {
        this.dependency = dependency
        this.caseIndex = caseIndex
    }

    constructor(dummy: Any?, dependency: BindingProvider, caseIndex: Int) {
        this.dependency = dependency
        this.caseIndex = caseIndex
    }

    /**
     * Most branches construct a new object on each call. Cases 10, 15, 20, 21, 22 and 23 instead
     * return a value obtained from elsewhere, so whether repeated calls share an instance depends
     * on that source.
     */
    override fun get(): Any? {
        when (caseIndex) {
            0 -> {
                // The supplier is handed to LazyProviders.lazyOf and not read with get, so this
                // branch takes no value from it.
                val lazyRegistry = LazyProviders.lazyOf(dependency as RegistryProvider)
                return SwitchLambda(lazyRegistry, 3)
            }
            1 -> {
                (dependency as PaymentsModule).javaClass
                // The module is only cast, and the cast throws if the dependency is anything else.
                // The result is a new, empty, mutable map that keeps insertion order.
                return LinkedHashMap<String, String>()
            }
            2 -> {
                // A fresh adapter is made on every call, while the repository comes from the
                // chained provider.
                val adapter = DelegatingAdapter(16)
                val repository = (dependency as SwitchingProvider).get() as LocationRepository
                return SessionHolder(adapter, repository)
            }
            3 -> {
                val config = (dependency as RepositoryConfigProvider).get() as RepositoryConfig
                return ProviderBaseHolder(config, 18)
            }
            4 -> {
                // The counter starts at 0 on every call, so each ClientHolder gets its own
                // counter.
                val counter = ValueCounter(0)
                val gateway = (dependency as FetchProvider).get() as AccountGateway
                return ClientHolder(counter, gateway)
            }
            5 -> {
                val session = (dependency as FetchProvider).get() as WalletSession
                val viewConfig = ViewConfig(0)
                return PriceMapper(session, viewConfig)
            }
            6 -> {
                val config = (dependency as ClientProvider).get() as ClientConfig
                return SubjectProvider(config)
            }
            7 -> {
                val clientContext = (dependency as ClientProvider).get() as ClientContext
                return ComponentHolder(clientContext)
            }
            8 -> {
                val clientContext = (dependency as ClientProvider).get() as ClientContext
                // This is the value that case 25 expects its chained SwitchingProvider to return.
                return com.google.android.material.datepicker.i_2(clientContext, 11)
            }
            9 -> {
                (dependency as CheckoutModule).javaClass
                // All thirteen constants go into a HashSet, so duplicates would collapse and
                // iteration order is not the listed order.
                val rahal = PaymentMethod.BY_RAHAL
                val orangeMoney = PaymentMethod.BY_ORANGE_MONEY
                return HashSet(Arrays.asList<PaymentMethod>(
                    PaymentMethod.BY_COUPON, PaymentMethod.BY_CARD, PaymentMethod.BY_NATIVE_APPLE_PAY,
                    PaymentMethod.BY_STRIPE_APPLE_PAY, PaymentMethod.BY_PIX, PaymentMethod.BY_GOPAY,
                    PaymentMethod.BY_DANA_E_WALLET, PaymentMethod.BY_MTN, PaymentMethod.BY_MPESA,
                    PaymentMethod.BY_ZAIN_CASH, PaymentMethod.BY_FAWRY, rahal, orangeMoney
                ))
            }
            10 -> {
                // Returns the supplier's value after the cast, with no new object built.
                return (dependency as CurrentUserProvider).get() as CurrentUser
            }
            11 -> {
                val holder = (dependency as SwitchingProvider).get() as ProviderBaseHolder
                return DelegatingHandler(holder, 19)
            }
            12 -> {
                val fetcher = (dependency as ComponentProvider).get() as LocationFetcher
                return SharedPrefs(fetcher)
            }
            13 -> {
                val store = (dependency as ComponentProvider).get() as PreferenceStore
                return PreferenceViewModel(store)
            }
            14 -> {
                val orderContext = (dependency as ComponentProvider).get() as OrderContext
                return AccountSource(orderContext)
            }
            15 -> {
                (dependency as PaymentsModule).javaClass
                // Reads the dispatchers holder before the I/O dispatcher is taken.
                CoroutineDispatchers.defaultDispatcher
                // The dispatcher goes through requireProvided before it is returned.
                val dispatcher = IoDispatcher.instance
                NullChecks.requireProvided(dispatcher)
                return dispatcher
            }
            16 -> {
                val policy = (dependency as FetchProvider).get() as ValuePolicy
                return StateHolder(policy)
            }
            17 -> {
                (dependency as AccountProvider).get()
                // The value fetched by the call just above is discarded. Formatter is built from
                // the constant alone.
                return Formatter(21)
            }
            18 -> {
                val fetcher = (dependency as ComponentProvider).get() as LocationFetcher
                return LocationRepository(fetcher)
            }
            19 -> {
                val settings = (dependency as ComponentProvider).get() as LocationSettings
                return LocationCache(settings)
            }
            20 -> {
                // Passes the supplier's executor straight through. The cast throws if the supplier
                // yields any other type.
                val executor = (dependency as ExecutorProvider).get() as RequestExecutor
                return executor
            }
            21 -> {
                val component = (dependency as ComponentProvider).get() as app.processor.Processor
                // The hub is read from the component's own graph (its geocoder's hub), not from the
                // dependency directly.
                val eventHub = component.appComponent.geoCoder.eventHubProvider.get() as EventHub
                // The hub goes through requireProvided before being returned, as the dispatcher in
                // case 15 does.
                NullChecks.requireProvided(eventHub)
                return eventHub
            }
            22 -> {
                val orderContext = (dependency as ComponentProvider).get() as OrderContext
                // Returns the result of current() on each call, not the OrderContext itself.
                return orderContext.current()
            }
            23 -> {
                // The app's one connected client (the hub's), not a new one that no connection sends for.
                return (dependency as geocoding.GeoCoder).processor.components.configStore.get() as ApiClient
            }
            24 -> {
                (dependency as EndpointModule).javaClass
                // A fresh client on every call, unlike case 23, which returns the client held in
                // the config store. The module only gates the branch through its cast.
                return ApiClient()
            }
            25 -> {
                val picker = (dependency as SwitchingProvider).get() as com.google.android.material.datepicker.i_2
                return DateRangeAdapter(picker)
            }
            else -> {
                // Reached for any index above 25 and for negative indices.
                val store = (dependency as StateStoreProvider).get() as StateStore
                return StateBinding(store, 23)
            }
        }
    }
}
