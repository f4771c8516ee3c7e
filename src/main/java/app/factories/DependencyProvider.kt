/*
 * Builds one dependency on each get call, choosing which object by the kind fixed at construction.
 * The factory and registry fields are untyped inputs. Each branch casts them to what it needs,
 * usually unwrapping them by calling get on a provider. A kind paired with the wrong inputs
 * therefore fails with a ClassCastException when get runs, not at construction. Kind 0 passes its
 * inputs to DispatchFunction1 kind 0, and the final branch expects a SwitchProvider as its
 * registry.
 */
package app.factories

import android.app.Application
import android.content.Context

import app.holder3.ProviderFunction
import app.binders.ControllerBinder
import app.binders.ImageBinder
import app.binders.SourceBinder
import app.builders.ChangeSource
import app.di.RepositoryProvider
import app.di.ServiceProvider
import app.config2.AppConfig
import app.controllers.ConfigController
import app.delegates.DelegateHolder
import app.devices.ConfigHolder
import app.messages.HandlerRegistry
import app.host.HostFunction
import app.network3.ImageLoader
import app.inject.LazyCache
import app.inject.Provider
import app.dispatch2.ProviderHolder
import app.inject.ProviderSupplier
import app.jobs.TaskRunner
import app.links.ReturnUrl
import app.modules.ModuleHost
import app.navigation.LoaderHolder
import app.passengers.PassengerRepository
import app.paymentconfig.ClientInfoFactory
import app.inject.ProviderSupplier as ProviderBase
import app.registration.SwitchHolder
import app.inject.ProviderSupplier as ServiceProviderHolder
import app.session.EventSource
import app.sources.SourceRepository
import app.wrappers.SourceWrapper
import app.sync.SyncManager
import app.timesync.TimeSyncer
import app.wallets.WalletMode

/**
 * The kind selects the branch in get. The secondary constructor fixes kind at 3, so its factory
 * must be a RepositoryProvider whose component reaches the module config.
 */
class DependencyProvider(val factory: Any?, val registry: ProviderBase, val kind: Int) : Provider<Any?> {

    /**
     * Always kind 3, the ApiHolder.
     */
    constructor(registry: ProviderSupplier, factory: RepositoryProvider) : this(factory, registry, 3)

    /**
     * Each branch casts before it uses anything. For example, kind 2 with a factory whose get does
     * not return a ConfigController throws ClassCastException here.
     */
    override fun get(): Any? {
        when (kind) {
            0 -> {
                // The SwitchHolder is wrapped by LazyCache.lazy and the return URL is read now.
                // DispatchFunction1 kind 0 calls get on the wrapper each time it is invoked, so
                // the holder is looked up when invoked, not here.
                val lazyRegistry = LazyCache.lazy(factory as SwitchHolder)
                val defaultReturnUrl = (registry as ProviderSupplier).get() as ReturnUrl
                return DispatchFunction1(0, lazyRegistry, defaultReturnUrl)
            }
            // The order stream's rates loader (TaskBinder was CombinedLoader renamed), on the session link's subjects;
            // its card-route index follows the user's accepted cards (the card index's), each from the card to its gateway.
            1 -> {
                // The holder is created with an identity function and passed to the loader before
                // follow is called on it. The loader therefore holds the same instance that is
                // then bound.
                val cards = functions.FunctionHolder { it }
                val loader = app.tasks.CombinedLoader(
                    cards,
                    com.bumptech.glide.h_2(2),
                    (factory as RepositoryProvider).component.moduleConfig.getUserService()
                )
                cards.follow(app.function.Functions.groupBinding)
                return loader
            }
            // Kinds 2, 4 and 5 share one shape: a service unwrapped from the factory, a freshly
            // built helper, and the SyncManager unwrapped from the registry.
            2 -> return ControllerBinder(
                (factory as ServiceProviderHolder).get() as ConfigController,
                TaskRunner(15),
                (registry as ServiceProvider).get() as SyncManager
            )
            // The order component's API holder (AnalyticsListener was ApiHolder renamed): the service component's client and the app's preferences.
            3 -> return app.tasks.ApiHolder(
                (factory as RepositoryProvider).component.moduleConfig.repository.service,
                app.configcache.PreferenceStore(app.sdk.AppContext.get(), app.sdk.AppContext.get().packageName + "_preferences")
            )
            4 -> return SourceBinder(
                (factory as ServiceProviderHolder).get() as SourceRepository,
                SourceWrapper(8),
                (registry as ServiceProvider).get() as SyncManager
            )
            5 -> return ImageBinder(
                (factory as ServiceProviderHolder).get() as ImageLoader,
                LoaderHolder(),
                (registry as ServiceProvider).get() as SyncManager
            )
            // Unlike most kinds, the factory is used directly as a ConfigHolder rather than
            // unwrapped through get.
            6 -> return TaskRunner(
                3,
                factory as ConfigHolder,
                (registry as ServiceProvider).get() as ModuleHost,
                false
            )
            7 -> {
                // The documents' sync manager over the session link's subjects; the module is only checked.
                factory as ProviderSupplier
                // The registry is already typed as ProviderSupplier, so get needs no cast. The
                // same subjects object supplies both the source and the third argument.
                val subjects = registry.get() as app.sync.SubjectProvider
                return SyncManager(subjects.source, app.change.ChangeInfo(), subjects)
            }
            8 -> {
                // The module instance is only checked; the value comes from the source
                factory as EventSource
                val source = registry.get() as ChangeSource
                return source.create()
            }
            // Both inputs are unwrapped through ServiceProvider.get, and a value of the wrong type
            // fails the cast.
            9 -> return PassengerRepository(
                (factory as ServiceProvider).get() as AppConfig,
                (registry as ServiceProvider).get() as com.google.android.material.datepicker.i_2
            )
            // The feed's state holder (ComponentFactory 9): the session's registry and its event hub.
            10 -> return app.account.sync.StateHolder(
                (factory as ProviderBase).get() as HandlerRegistry,
                registry.get() as app.account.sync.EventHub
            )
            11 -> {
                // The module instance is only checked; the mode follows the flag
                factory as ConfigHolder
                // A non-Boolean value throws ClassCastException. True maps to ENABLED and false
                // maps to DISABLED.
                val enabled = (registry as Provider<*>).get() as Boolean
                return if (enabled) WalletMode.ENABLED else WalletMode.DISABLED
            }
            12 -> return ConfigController(
                (factory as ProviderBase).get() as HandlerRegistry,
                (registry as ServiceProvider).get() as TimeSyncer
            )
            else -> {
                // Any kind outside 0 to 12 lands here, including negative values. The factory must
                // be a ProviderHolder whose value is the Application, and the registry must be a
                // SwitchProvider.
                val application: Context = (factory as ProviderHolder).value as Application
                val publishableKeyProvider = (registry as SwitchProvider).get() as Function0<*>
                val packageManager = application.packageManager
                val packageName = application.packageName
                val safePackageName = packageName ?: ""
                // If the package lookup throws, runCatching turns the failure into a null
                // packageInfo instead of failing get. ClientInfoFactory then receives that null.
                val packageInfo = runCatching {
                    application.packageManager.getPackageInfo(application.packageName, 0)
                }.getOrNull()
                // The key supplier from the registry is wrapped as ProviderFunction kind 3. The
                // application reaches the HostFunction through a DelegateHolder.
                val keyProvider = ProviderFunction(3, publishableKeyProvider)
                val delegate = DelegateHolder(application)
                val hostFunction = HostFunction(delegate, 2)
                return ClientInfoFactory(packageManager, packageInfo, safePackageName, keyProvider, hostFunction)
            }
        }
    }
}
