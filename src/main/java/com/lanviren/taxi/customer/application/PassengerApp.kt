/*
 * Application class that builds the shared component on demand and sets up process-wide services
 * at start. getComponent makes an AnnotationArgsVisitor from platform components, a list of
 * ConfigProvider plugins and two navigators. getComponentFactory wraps that same instance in a
 * cached ComponentHolder. onCreate resets logging, may upload stored error logs through the
 * component, installs the notification handler, creates the notification channels and registers
 * two activity result contracts, all before calling super. The companion's from reaches the
 * PassengerApp behind a Service or any other context wrapper.
 */
package com.lanviren.taxi.customer.application

import subscriptions.DisposableActivity
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.ContextWrapper
import android.content.res.Configuration
import android.media.AudioAttributes
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import app.tasks.ComponentHolder
import appcontext.AppContextHolder
import app.tasks3.AnnotationArgsVisitor
import app.data.NotificationSound
import com.itsmyride.passenger.R
import app.config2.AppConfig
import connection.trace.ConnectionLogThrottle
import connection.trace.ConnectionTracePlugin
import defaultproviders.GeneralProvider
import providers.IndexedProvider
import defaultproviders.StandardProvider
import app.function.CaseFunction
import graph.DependencyGraph
import app.util3.CollectionUtils
import listutils.ViewListHolder
import logging.Loggers
import app.ui.LogLevel
import app.events2.LogHandler as ConsoleLogHandler
import logs.CrashEventSender
import app.events2.LogHandler
import logs.LogRegistry
import logging.LoggerProvider
import app.theme.MetricsFactory
import app.navigation2.ActivityNavigator
import notificationchannels.ChannelDescription
import notificationchannels.ChannelTypes
import modes.ModeOptions
import notifications.NotificationHandler
import app.navigation.PassengerNavigator
import platform.IntentSenderHandler
import app.data2.PermissionHandler
import app.data2.PhoneCallHelper as PlatformComponents
import app.dispatch5.AppComponents
import app.dispatch5.ErrorLogManager
import app.transition.TransitionListener as ConfigProvider
import bundles.BundleUtils
import routenavigation.RouteNavigator
import app.throttle.LibraryThrottler
import app.notifications.ActiveItemTracker
import app.notifications.OrderNotificationTracker
import app.notifications.SessionInitializer

class PassengerApp : Application() {

    /**
     * Null until getComponentFactory first runs; Java code can also read or replace it directly.
     */
    @JvmField
    var componentFactory: ComponentHolder? = null

    @JvmField
    var component: AnnotationArgsVisitor? = null

    /**
     * Builds the component only while the field is null; later calls return the cached instance.
     */
    fun getComponent(): AnnotationArgsVisitor {
        if (component == null) {
            val activityNavigator = w50.l.wrapStream(ActivityNavigator.selectionSubject)
            val caseFunction = CaseFunction(this, 15)
            val platformComponents = PlatformComponents(this, activityNavigator, caseFunction)
            // Starts with one context-bound OrderNotificationTracker, so the list is not empty and
            // the ViewListHolder branch below is the one taken.
            var components: List<ConfigProvider> = listOf(OrderNotificationTracker(this))
            val targetNavigationComponent = PassengerNavigator()
            // The navigator follows every activity's lifecycle (resumed, destroyed) from its making.
            registerActivityLifecycleCallbacks(targetNavigationComponent)
            val routeNavigationComponent = RouteNavigator()
            // Defaults made without a context; SessionInitializer appears with argument 0 here and
            // with 2 and 1 in the fixed list below.
            val defaultProviders = arrayOf<ConfigProvider>(SessionInitializer(0), ActiveItemTracker(), OrderNotificationTracker())
            // Context providers are wrapped together with the defaults; without any, the defaults alone are used
            components = if (components.isNotEmpty()) {
                ViewListHolder(components, defaultProviders, 1)
            } else {
                defaultProviders.asList()
            }
            // The joined list holds the wrapped providers first and then these nine fixed ones, in
            // this order.
            val outputs = CollectionUtils.concat(components, listOf<ConfigProvider>(StandardProvider(), SessionInitializer(2), LibraryThrottler(), IndexedProvider(1), IndexedProvider(0), GeneralProvider(), SessionInitializer(1), ConnectionTracePlugin(), ConnectionLogThrottle()))
            // The navigator passed in is the instance already registered for lifecycle callbacks
            // above.
            component = AnnotationArgsVisitor(AppComponents(platformComponents), outputs, targetNavigationComponent, routeNavigationComponent)
        }
        return component!!
    }

    fun getComponentFactory(): ComponentHolder {
        if (componentFactory == null) {
            // Goes through getComponent, so the holder always wraps the cached component and
            // builds it if needed.
            componentFactory = ComponentHolder(getComponent())
        }
        return componentFactory!!
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only raises a static flag on MetricsFactory; nothing is recomputed here.
        MetricsFactory.configurationChanged = true
    }

    override fun onCreate() {
        // The image loader of the screens' image views takes the application context from here.
        app.sdk.AppContext.set(this)
        val logDispatcher = LogRegistry.root
        // Existing handlers are removed first; when the log manager is disabled the root is left
        // with none.
        logDispatcher.handlers.clear()

        Loggers.provider = LoggerProvider()

        if (AppConfig.DEFAULT.logManagerEnabled) {

            val logEventHandler: LogHandler = ConsoleLogHandler(2)

            logEventHandler.defaultLevel = if (hf.c_2.a().a.g) LogLevel.DEBUG else LogLevel.INFO

            logDispatcher.handlers.add(logEventHandler)

            hf.c_2.a().b(true)

            if (hf.c_2.a().a.g) {

                // Calling getComponent here builds the whole component during onCreate on this
                // path.
                try {
                    // The stored error logs are uploaded; while an upload runs, a second one is
                    // not started.
                    val errorLogManager = (getComponent().values as AppComponents).deepLinkState.get() as ErrorLogManager
                    if (!errorLogManager.uploading) {
                        errorLogManager.uploadLogs()
                    }
                } catch (exception: Throwable) {
                    // A failure to fetch or upload is logged as ERROR with tag CrashEventSender;
                    // if that logging fails too, it is swallowed and start-up goes on.
                    try {
                        logEventHandler.log(LogLevel.ERROR, "CrashEventSender", null, null, exception)
                    } catch (ignored: Throwable) {
                    }
                }

            }
        }

        // A second PlatformComponents is made below, separate from the one inside getComponent,
        // with a fresh CaseFunction 15.
        val activityNavigator = w50.l.wrapStream(ActivityNavigator.selectionSubject)

        val caseFunction = CaseFunction(this, 15)

        // The navigate URL is passed through the CaseFunction; the cast throws ClassCastException
        // unless the result is a NotificationHandler.
        val notificationHandler = caseFunction.apply(PlatformComponents(this, activityNavigator, caseFunction).getNavigateUrl()) as NotificationHandler

        ModeOptions.handler = notificationHandler

        // The when has no else branch, so it compiles only while it covers every NotificationSound
        // value.
        val notificationChannels = ChannelTypes.all.map { channel ->
            when (channel) {
                NotificationSound.DEFAULT -> ChannelDescription(channel, "channel_default", getString(R.string.Notification_Channel_Default_Name), getString(R.string.Notification_Channel_Default_Description), Settings.System.DEFAULT_NOTIFICATION_URI)
                NotificationSound.DEFAULT_CUSTOM_SOUND -> ChannelDescription(channel, "channel_default_custom_sound", getString(R.string.Notification_Channel_Common_Name), getString(R.string.Notification_Channel_Default_Description), BundleUtils.notificationSoundUri(this))
                // This channel alone gets no description.
                NotificationSound.NOTIFICATION_CENTER -> ChannelDescription(channel, "channel_notification_center", getString(R.string.Notification_Channel_Notification_Center_Name), null, BundleUtils.notificationSoundUri(this))
            }
        }

        // Fills both ModeOptions maps, type to channel id and channel id to type, so each can be
        // looked up from the other.
        notificationChannels.forEach { channel ->
            ModeOptions.channelIdsByType[channel.type] = channel.channelId
            ModeOptions.typesByChannelId[channel.channelId] = channel.type

            val audioAttributes = AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build()

            // Every channel gets high importance; once a channel exists, Android keeps its
            // importance and sound, so later changes here show only under a new channel id or
            // after the channel is deleted.
            NotificationManagerCompat.from(this@PassengerApp).createNotificationChannel(NotificationChannel(channel.channelId, channel.name, NotificationManager.IMPORTANCE_HIGH).apply {
                setSound(channel.sound, audioAttributes)
                description = channel.description
            })
        }

        AppContextHolder.context = applicationContext

        // Each result contract may be registered only once
        val intentSenderContract = IntentSenderHandler.resultContract
        // add reports no change for a key already present, which turns a second registration into
        // this RuntimeException.
        if (!DisposableActivity.subscriptionKeys.add(intentSenderContract)) throw RuntimeException("ActivityResultContract already added to the current contracts")

        val permissionContract = PermissionHandler.requestPermissionContract
        if (!DisposableActivity.subscriptionKeys.add(permissionContract)) throw RuntimeException("ActivityResultContract already added to the current contracts")

        super.onCreate()
    }

    companion object {
        /**
         * A Service gives its Application directly; any other wrapper goes through
         * applicationContext, whose cast throws ClassCastException if it is not an Application.
         */
        fun from(wrapper: ContextWrapper): PassengerApp {
            val app: Application = when (wrapper) {
                is Service -> wrapper.application
                else -> wrapper.applicationContext as Application
            }
            // Throws instead of returning null when the process runs another Application class.
            if (app !is PassengerApp) {
                throw RuntimeException("The application does not extend class ${PassengerApp::class.java.name}")
            }
            return app
        }

    }

}
