/*
 * Tracks whether the active network offers internet and whether it has also passed validation.
 * Each change updates a field, emits on a value subject and goes to one optional listener.
 * setListener registers both a broadcast receiver and a network callback for a non-null listener,
 * and unregisters both for null, so those calls must alternate. refreshState compares fresh
 * readings with the stored flags and acts only on a difference. The location and VPN checks query
 * system services when they are called. observeStartupState gathers device data on a background
 * worker and hands the result to a consumer on the main scheduler.
 */
package app.connectivity

import adapters.ArrayFunctionAdapter
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import checks.DevicePrefsFunction
import com.lanviren.taxi.customer.application.PassengerApp
import deviceinfo.DeviceInfoStore
import emulator.EmulatorMappers
import app.util.ConstantFunction
import app.errors.ErrorHandler
import java.util.Optional
import java.util.function.Consumer
import lambdas.MappingFunction
import listeners.ISystemStateListener
import logging.Logger
import mainthread.MainSchedulers
import maybeops.MaybeOperator
import observers.CallbackObserver
import receivers.ConnectivityReceiver
import schedulers.BackgroundSchedulers
import reactive.mixed.SingleToMaybe as FlatMapMaybeOperator
import singlesources.CallableSingle
import reactive.Single as SingleStream
import subjects.ValueSubject
import suppliers.EnumValuesSupplier
import app.dispatch5.SystemChangeType
import systemstate.SystemStateMonitor

class NetworkMonitor(
    @JvmField val app: PassengerApp
) : SystemStateMonitor, provider.DeviceLocationStatus {

    companion object {

        /**
         * Fields and subjects both start at false. On a connected device, the first call sets
         * connected to true, emits true and notifies the listener. A later call with the same
         * readings emits nothing.
         */
        @JvmStatic
        fun refreshState(monitor: NetworkMonitor) {
            val nowConnected = monitor.hasInternet()
            if (monitor.connected != nowConnected) {
                monitor.connected = nowConnected
                monitor.connectedSubject.onNext(nowConnected)

                // With no listener set, the subject still emits and only this notification is
                // skipped.
                monitor.listener?.onSystemConfigChanged(SystemChangeType.NETWORK_CONNECTION_CHANGED)
            }

            val connectivityManager =
                monitor.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // The active network counts as validated only if it offers internet and passed validation
            val validated = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)?.let {
                // With no active network the capabilities are null, the let block is skipped, and
                // == true turns null into false.
                it.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                        it.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            } == true

            if (monitor.validated != validated) {
                monitor.validated = validated
                monitor.validatedSubject.onNext(validated)

                monitor.listener?.onSystemConfigChanged(SystemChangeType.NETWORK_VALIDATED_CHANGED)
            }
        }

    }

    @JvmField
    var listener: ISystemStateListener? = null

    @JvmField
    val log = Logger.create(NetworkMonitor::class.java)

    /**
     * Both subjects start at false, matching the initial connected and validated fields, so
     * subscribers and fields agree until the first change.
     */
    @JvmField
    val connectedSubject = ValueSubject.withValue(false)
    @JvmField
    val validatedSubject = ValueSubject.withValue(false)

    /**
     * These hold the last readings from refreshState and are used only to detect changes.
     */
    @JvmField
    var connected = false
    @JvmField
    var validated = false

    @JvmField
    val intentFilter = IntentFilter().apply {
        addAction(Intent.ACTION_LOCALE_CHANGED)
        addAction(LocationManager.PROVIDERS_CHANGED_ACTION)
        addAction(Intent.ACTION_TIMEZONE_CHANGED)
        addAction(Intent.ACTION_TIME_CHANGED)
        addAction(ConnectivityManager.CONNECTIVITY_ACTION)
    }

    @JvmField
    val receiver = ConnectivityReceiver(this, 1)
    @JvmField
    val networkCallback = NetworkStateCallback(this)

    /**
     * Read once when the monitor is built; this class never reassigns it.
     */
    @JvmField
    var timeFormat = uses24HourClock()

    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    // 2 for the 24-hour clock, 1 otherwise
    fun uses24HourClock(): Int {
        return when (android.text.format.DateFormat.is24HourFormat(app)) {
            true -> 2
            else -> 1
        }
    }

    /**
     * Checks every network the system knows, not just the active one, and returns true if any has
     * VPN transport. Any exception from the connectivity service yields false.
     */
    fun hasVpnTransport(): Boolean {
        return try {
            val connectivityManager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            var vpnTransport = false
            for (network in connectivityManager.allNetworks) {
                vpnTransport =
                    vpnTransport or (connectivityManager.getNetworkCapabilities(network)?.hasTransport(
                        NetworkCapabilities.TRANSPORT_VPN
                    ) == true)
            }

            vpnTransport
        } catch (e: Throwable) {
            false
        }
    }

    override fun getContext(): Context = app

    override fun isLocationEnabled() = isLocationEnabled2()

    fun isLocationEnabled2(): Boolean {
        // On API 28 and above LocationManager answers directly. Older versions read the secure
        // LOCATION_MODE setting, and a missing setting is logged and treated as off.
        return if (Build.VERSION.SDK_INT >= 28) {
            val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            locationManager.isLocationEnabled
        } else {
            val locationMode = try {
                Settings.Secure.getInt(app.contentResolver, Settings.Secure.LOCATION_MODE)
            } catch (e: Settings.SettingNotFoundException) {
                log.warn(e)
                Settings.Secure.LOCATION_MODE_OFF
            }

            locationMode != Settings.Secure.LOCATION_MODE_OFF
        }
    }

    fun hasInternet(): Boolean {
        val connectivityManager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(network)

        // Only the internet capability is checked, not validation, so a network that has not
        // passed validation still counts as connected.
        return networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }

    /**
     * Each call registers or unregisters without checking current state, so a non-null listener
     * should be followed by null before another non-null one.
     */
    fun setListener(newListener: ISystemStateListener?) {
        this.listener = newListener
        if (newListener != null) {
            app.registerReceiver(receiver, intentFilter)
        } else {
            app.unregisterReceiver(receiver)
        }

        val connectivityManager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (newListener != null) {
            connectivityManager.registerNetworkCallback(
                NetworkStateCallback.NETWORK_REQUEST,
                networkCallback
            )
        } else {
            connectivityManager.unregisterNetworkCallback(networkCallback)
        }
    }

    fun observeStartupState(consumer: Consumer<*>) {
        // Mode 0 is Context.MODE_PRIVATE.
        val devicePrefs = PrefsHolder(app.getSharedPreferences("ERASE_AFTER_RESTART_DEVICE_INFO_PREFS", 0))
        val deviceTask = ContextTask(app, 0)
        val deviceSingle = com.bumptech.glide.d_2.q(CallableSingle(deviceTask, 2))

        // Stored device info; errors and missing values become an empty Optional
        val storedInfo = synchronized(DeviceInfoSource::class.java) {
            val filteredInfo = DeviceInfoStore.load(app, devicePrefs).filter(MappingFunction(25))
            val mapper = MappingFunction(27)
            val mappedInfo = com.bumptech.glide.d_2.o(MaybeOperator(filteredInfo, mapper, 1))
            val fallback = ConstantFunction(Optional.empty<Any>())
            com.bumptech.glide.d_2.o(MaybeOperator(mappedInfo, fallback, 3))
                .switchIfEmptySingle(SingleStream.just<Any>(Optional.empty<Any>()))
        }

        // Emulator flag cached in the preferences; errors and missing values become an empty Optional
        val emulatorFlag = EnumPrefs.getEnum(devicePrefs, "IS_EMULATOR_KEY", EnumValuesSupplier(14))
        val storedFlag = com.bumptech.glide.d_2.o(MaybeOperator(emulatorFlag, EmulatorMappers.fromStoredValue, 1))
            .defaultIfEmpty(Optional.empty<Any>())
        val prefsFunction = DevicePrefsFunction(4, app, devicePrefs, false)
        val resolvedFlag = com.bumptech.glide.d_2.o(FlatMapMaybeOperator(storedFlag, prefsFunction, 1))
        val filteredFlag = resolvedFlag.filter(MappingFunction(26))
        val flagMapper = MappingFunction(27)
        val mappedFlag = com.bumptech.glide.d_2.o(MaybeOperator(filteredFlag, flagMapper, 1))
        val flagFallback = ConstantFunction(Optional.empty<Any>())
        val emulatorSingle = com.bumptech.glide.d_2.o(MaybeOperator(mappedFlag, flagFallback, 3))
            .switchIfEmptySingle(SingleStream.just<Any>(Optional.empty<Any>()))

        // Combine the three sources and deliver the result on the main scheduler
        val combiner = MappingFunction(24)
        // zip waits for all three singles and hands them to the combiner in this order: device
        // task, emulator flag, stored info. If any single fails, the error callback runs instead.
        val combined = SingleStream.zip<Any>(ArrayFunctionAdapter(combiner, 10), deviceSingle, emulatorSingle, storedInfo)
            .subscribeOn(BackgroundSchedulers.worker)
            .observeOn(MainSchedulers.main)
        val onSuccess = ConsumerCallback(consumer, 0)
        val onError = ErrorHandler(2, this, consumer)
        // Nothing in the combined chain runs until this subscription. The consumer is reached
        // through onSuccess, and ErrorHandler also receives it along with this monitor.
        combined.subscribe(CallbackObserver(1, onSuccess, onError))
    }

}
