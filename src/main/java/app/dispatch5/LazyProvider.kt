package app.dispatch5
import app.data2.PermissionHandler as CurrentUser

import android.os.Looper
import api.DelegateTask
import api.RequestRunner
import cache.CacheLoader as AsyncReceiverCache
import cache.AsyncReceiverCache as ReceiverCache
import com.lanviren.taxi.customer.application.PassengerApp
import defaults.DefaultConfiguration
import emit.EmitterSource
import flow.SourceAdapter
import java.util.function.Supplier
import observe.ObservableSource
import platform.APIHandler
import app.data2.MainThreadHandler
import app.data2.NotificationSoundProvider
import platform.PermissionProvider
import prefs.backup.PreservedPreferences
import reactive.ActivityObservable
import reactive.ActivityObservable as Stream
import services.ServiceLauncher
import app.storage.KeyValueStore as SettingsRepository
import core.Settings
import display.UiModeProvider
import app.dispatch11.NoopTask
import reactive.Clock as TaskScheduler
import app.inject.ProviderSupplier as CachedValue
import app.util3.LazyValue
import schedulers.SchedulerPool

/**
 * Supplier keyed by kind, like DependencyProvider. Kinds 0 to 10 are mapped, and every other value
 * builds the appearance Settings.
 */
class LazyProvider(
  val module: AppComponents,
  val kind: Int,
) : Supplier<Any?> {
  override fun get(): Any? = when (kind) {
    // Kinds 0 and 7 both take their TaskScheduler from the same lazyStore entry, and each builds
    // its own receiver cache around it.
    // The link's socket events (connecting, open, frames, close) run one at a time in order: on a pool an
    // open could run before its connecting event, which then left the connection unable to send.
    0 -> AsyncReceiverCache(u60.e_2.a, NoopTask.DEFAULT)
    1 -> APIHandler()
    2 -> {
      val application = module.environment.context as PassengerApp
      // Lazily creates the shared instance under double-checked locking
      if (NotificationSoundProvider.instance == null) {
        synchronized(NotificationSoundProvider::class.java) {
          if (NotificationSoundProvider.instance == null) {
            NotificationSoundProvider.instance = NotificationSoundProvider(application)
          }
        }
      }
      // Only the first call constructs the instance, so that call's application is kept. Later
      // calls return the same object whatever context they hold.
      NotificationSoundProvider.instance
    }
    3 -> (module.environment.phoneCodes as Supplier<*>).get() as CurrentUser
    4 -> {
      val application = module.environment.context as PassengerApp
      ServiceLauncher(application)
    }
    5 -> {
      val component = module.environment
      val state = PermissionProvider()
      val activityObservable = component.logger as ActivityObservable
      // The observable is set before the provider is returned, so no caller gets it without one.
      state.foregroundActivityObservable = activityObservable
      state
    }
    6 -> {
      val source = EmitterSource(22)
      val stream: Stream = com.bumptech.glide.d_2.q(SourceAdapter(source, 1))
      stream
    }
    7 -> {
      val scheduler = SchedulerPool.background
      val taskRunner = ReceiverCache(scheduler, NoopTask.DEFAULT)
      DelegateTask(RequestRunner(taskRunner))
    }
    8 -> {
      ObservableSource(DefaultConfiguration.VALUE, 1)
      // promoState: its readers (Processor, presenters through ModuleFactory 19) observe on it before touching views: the graph's main-thread scheduler.
      app.tasks3.DispatcherHolder.MAIN_SCHEDULER.get()
    }
    9 -> {
      // getMainLooper can be called from any thread, so this kind can be built from any thread.
      val looper = Looper.getMainLooper()
      MainThreadHandler(looper)
    }
    10 -> {
      val component = module.environment
      val settingsRepository = (component.defaultPhoneCode as LazyValue).get() as SettingsRepository
      PreservedPreferences(settingsRepository)
    }
    else -> {
      val component = module.environment
      val application = component.context as PassengerApp
      // The appearance setting, which Processor.getNetworkClient() reads as core.Settings.
      Settings(application.getSharedPreferences("${application.packageName}_preferences", 0), UiModeProvider(application))
    }
  }
}
