/*
 * Builds, on each get call, the object that its fixed kind number selects, from the suppliers and
 * environment held by the AppComponents module. Nothing is cached here: every call re-reads the
 * module's suppliers and builds a new instance. A few kinds return a plain value instead: the
 * clock, the brand string, the app label, EmptyState.DEFAULT and null. Most kinds cast
 * module.environment.context to PassengerApp, so the module must hold that application before any
 * get call. Kind 17 hands a LazyProvider of kind 5 to the watcher it builds, which ties the two
 * suppliers together.
 */
package app.dispatch5
import systemstate.SystemStateMonitor as ConfigProvider
import app.dispatch5.ErrorLogManager as ConfigTable

import access.ChannelConfig
import access.PermissionNameHelper
import android.app.Application
import android.os.PowerManager
import android.os.SystemClock
import app.network.ApiClient
import checks.CapabilityCheck
import com.itsmyride.passenger.R
import com.lanviren.taxi.customer.application.PassengerApp
import app.holder3.Delegate
import executors.Dispatcher
import geo.LocationService
import app.messaging2.MultiHandler
import app.holder2.ApplicationHolder as ApplicationWrapper
import java.util.function.Supplier
import app.consent.LocationSource
import logging.AppLog
import app.function.CaseFunction
import notify.StatusChangeNotifier
import app.text2.PhoneNumberResolver
import app.data2.AddressGeocoder
import app.data2.AnalyticsTracker
import app.data2.AppContextWrapper
import app.data2.PhoneCallHelper as AppEnvironment
import platform.AppForegroundTracker
import platform.AppInfoProvider
import app.data2.NearbyPlacesSource
import app.data2.PerformanceTracer
import app.data2.PermissionHandler
import app.data2.UrlLoader
import location.LocationTracker as LocationProvider
import power.DeviceCapabilities
import app.restriction.DeviceSettingType
import power.PendingPermissions
import app.settings2.AppProperties
import reactive.ActivityObservable
import services.ServiceBinder
import app.storage.KeyValueStore as SettingsRepository
import state.EmptyState
import stats.UsageReporter
import app.util3.CollectionUtils
import app.util3.LazyValue
import app.common.DataType
import tracking.AnalyticsState
import app.delegate.RecaptchaClient
import usage.UsageStats
import app.events2.LogHandler as LoggerFactory
import app.events2.TripRepository
import app.events2.TripStore
import app.connectivity.NetworkMonitor
import app.events2.TripRepository as UserStore
import watch.PermissionWatcher
import web.ActivityLifecycle

/**
 * The kind is fixed at construction, so one instance always yields the same sort of object; make
 * one instance for each kind needed.
 */
class DependencyProvider(
  val module: AppComponents,
  val kind: Int,
) : Supplier<Any?>, util.ValueSource {
  /**
   * Kinds 0 to 28 each have a branch; any other value, negative ones included, falls to the else
   * branch and returns LoggerFactory(1).
   */
  override fun get(): Any? = when (kind) {
    // Milliseconds since boot, deep sleep included, so the value keeps rising when the wall clock
    // is changed.
    0 -> SystemClock.elapsedRealtime()
    1 -> {
      // Each cast throws ClassCastException at get time if the module supplier holds another type.
      // Kind 26 reads the same configStore, apiClient and eventBus entries.
      val targetResource = module.configStore.get() as ApiClient
      val themeMode = module.configProvider.get() as ConfigProvider
      // Kind 27 reads this same feedbackState supplier and casts it to SettingsRepository for
      // AppProperties.
      val amountSelection = module.feedbackState.get() as SettingsRepository
      val savedAddressSource = module.apiClient.get() as String
      val autoTopUpHandler = module.eventBus.get() as String
      val featureProgress = module.userStore.get() as UserStore
      ConfigTable(
        targetResource,
        themeMode,
        amountSelection,
        savedAddressSource,
        autoTopUpHandler,
        featureProgress,
      )
    }
    2 -> {
      val application = module.environment.context as PassengerApp
      // If CollectionUtils.isEmpty reports the brand id resource as empty, the package name is
      // used instead.
      val string = application.getResources().getString(R.string.ts_brand_id)
      // Without a configured brand id, fall back to the package name minus its common prefix
      val brandId = if (CollectionUtils.isEmpty(string)) {
        val packageName = application.packageName
        if (packageName.startsWith("com.examplecabs.taxi.")) {
          // For example, the package "com.examplecabs.taxi.metro" loses its 21-character prefix
          // and leaves "metro"; a package without that prefix is used whole.
          packageName.substring(21)
        } else {
          packageName
        }
      } else {
        string
      }
      // With the example above, "android." and "metro" are passed to DataType.join.
      DataType.join("android.", brandId)
    }
    3 -> {
      val application = module.environment.context as PassengerApp
      val helper = Delegate(application)
      // Kind 25 also reads the analyticsState supplier.
      val profileSource = module.analyticsState.get() as AnalyticsState
      // The helper and the analytics state go into a PermissionNameHelper, which is then wrapped
      // in app.notifications.NotificationManager; that wrapper is what this kind returns.
      PermissionNameHelper(helper, profileSource)
        .let { app.notifications.NotificationManager(it) } // cacheState: read as the remote settings store (Processor.getSessionStore)
    }
    4 -> {
      val context = (module.environment.context as PassengerApp).applicationContext
      // LocationSource gets the applicationContext, not the PassengerApp object itself.
      LocationService(LocationSource(context))
    }
    5 -> {
      val application = module.environment.context as PassengerApp
      UsageReporter(UsageStats(application))
    }
    6 -> {
      val component = module.environment
      // The phoneCodes supplier is read again on every call; kind 8 reads it the same way.
      val permissionHandler = (component.phoneCodes as Supplier<*>).get() as PermissionHandler
      val application = component.context as PassengerApp
      // The handler's completable becomes the LocationProvider's second argument.
      val dispatcher = permissionHandler.completable
      LocationProvider(application, dispatcher)
    }
    7 -> {
      val application = module.environment.context as PassengerApp
      AddressGeocoder(application)
    }
    8 -> {
      val component = module.environment
      val application = component.context as PassengerApp
      val lazyValue = component.phoneCodes as Supplier<*>
      val profile = lazyValue.get() as PermissionHandler
      NearbyPlacesSource(application, profile)
    }
    9 -> {
      val application = module.environment.context as PassengerApp
      AppContextWrapper(application)
    }
    10 -> {
      val application = module.environment.context as PassengerApp
      val performanceTracer = PerformanceTracer(application)
      TracingService(performanceTracer)
    }
    11 -> {
      val component = module.environment
      AnalyticsTracker(component.context as PassengerApp)
    }
    12 -> {
      val application = module.environment.context as PassengerApp
      // labelRes must name a string resource. A manifest label written as plain text leaves it 0,
      // and getString then throws Resources.NotFoundException.
      application.getString(application.applicationInfo.labelRes)
    }
    13 -> {
      val application = module.environment.context as PassengerApp
      AppLog(application)
    }
    14 -> {
      // Returns the same shared constant on every call.
      EmptyState.DEFAULT
    }
    15 -> {
      val application = module.environment.context as PassengerApp
      PhoneNumberResolver(AppEnvironment(application))
    }
    16 -> {
      val application = module.environment.context as PassengerApp
      AppInfoProvider(application)
    }
    17 -> {
      // Each call wraps a new LazyProvider of kind 5, whose get builds a PermissionProvider bound
      // to environment.logger.
      PermissionWatcher(LazyProvider(module, 5))
    }
    18 -> {
      // Callers of kind 18 must accept null.
      null
    }
    19 -> {
      val component = module.environment
      val application = component.context as PassengerApp
      // environment.logger is cast to ActivityObservable here and also in kinds 20 and 21.
      val activityObservable = component.logger as ActivityObservable
      AppForegroundTracker(application, activityObservable)
    }
    20 -> {
      val component = module.environment
      val application = component.context as PassengerApp
      val activityObservable = component.logger as ActivityObservable
      val capabilities = DeviceCapabilities()
      val requestCode = PendingPermissions.REQUEST_CODE
      val pendingPermissions = PendingPermissions()
      // "power" is the Context.POWER_SERVICE name, so the cast to PowerManager holds.
      val powerManager = application.getSystemService("power") as PowerManager
      val app = application.packageName
      // Flag 4096 is PackageManager.GET_PERMISSIONS; without it, requestedPermissions is left
      // null.
      val requestedPermissions = application.packageManager.getPackageInfo(app, 4096).requestedPermissions
      // There are three checks: the pending permissions, then one from f_2.j for each of the
      // POWER_SAVE and AUTO_START setting types.
      val checks = arrayOf<CapabilityCheck>(
        pendingPermissions,
        com.bumptech.glide.f_2.j(application, DeviceSettingType.POWER_SAVE),
        com.bumptech.glide.f_2.j(application, DeviceSettingType.AUTO_START),
      )
      kotlin.collections.v_2.w(checks)
      // The result is the DeviceCapabilities created at the start of this branch.
      capabilities
    }
    21 -> {
      val activityObservable = module.environment.logger as ActivityObservable
      UrlLoader(activityObservable)
    }
    22 -> {
      val application = module.environment.context as PassengerApp
      ActivityLifecycle(application)
    }
    23 -> {
      // Nothing else builds the monitor of the device state: it is made here from the app.
      NetworkMonitor(module.environment.context as PassengerApp)
    }
    24 -> {
      val application = module.environment.context as PassengerApp
      ServiceBinder(application)
    }
    25 -> {
      val analyticsState = module.analyticsState.get() as AnalyticsState
      val application = module.environment.context as PassengerApp
      // The cast throws ClassCastException if the applicationContext is not an Application.
      val context = application.applicationContext as Application
      val applicationWrapper = ApplicationWrapper(context)
      val newSingleThreadExecutor = Dispatcher(20)
      // The client gets the analytics state, the wrapped application and the dispatcher, in that
      // order.
      RecaptchaClient(analyticsState, applicationWrapper, newSingleThreadExecutor)
    }
    26 -> {
      // The app's one API client (the hub's); the log path is the app id (kind 2), the bundle the app's label (kind 12).
      val targetResource = module.configStore.get() as ApiClient
      // These two String suppliers also feed the fourth and fifth arguments of kind 1.
      val string = module.apiClient.get() as String
      val string2 = module.eventBus.get() as String
      TripStore(targetResource, string, string2)
    }
    27 -> {
      val settingsRepository = module.feedbackState.get() as SettingsRepository
      AppProperties(settingsRepository)
    }
    28 -> {
      val component = module.environment
      val theme = StatusChangeNotifier(component.context as PassengerApp)
      // supportedRegions must be a CaseFunction. It is applied to the configProvider's current
      // value, and its result must be a ChannelConfig, or the cast throws.
      val channel = (component.supportedRegions as CaseFunction).apply(module.configProvider.get()) as ChannelConfig
      // The returned notifications object pairs the status notifier with the channel config chosen
      // above.
      StatusNotifications(theme, channel)
    }
    else -> LoggerFactory(1)
  }
}
