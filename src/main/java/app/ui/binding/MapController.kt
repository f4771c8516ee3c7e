/*
 * Wraps a Google Maps MapView: the constructor creates the view under a relaxed StrictMode policy,
 * requestMap asks for the map and stores a callback, and onMapReady configures the map, applies a
 * dark style in night mode, then runs the stored callbacks. googleMap is lateinit and is set only
 * after the ready-time setup succeeds. addMarker, requestMap and moveCamera check it, and
 * addMarker and moveCamera do nothing until it is set.
 */
package app.ui.binding

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.os.RemoteException
import android.os.StrictMode
import app.callbacks.ValidationService
import app.dispatch.LambdaDispatcher
import app.message.Point2
import app.message.Square
import app.util3.GeoUtils
import camera.CameraUpdates
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.itsmyride.passenger.R
import deferred.CreateStep
import deferred.LifecycleHelper
import com.google.android.gms.dynamic.IObjectWrapper.Stub as ObjectHandleStub
import binder.ParcelCodec as Parcels
import logging.Logger2
import mapapi.MapHandle
import mapdelegate.MapDelegateProxy as MapDelegate
import mapdelegate.MarkerDrawables
import mapdelegate.UiSettingsProxy as UiSettingsDelegate
import mapicons.MarkerIcon
import mapmodel.MapStyle
import mapmodel.MarkerSpec
import mapview.MapReadyCallback
import mapview.MapViewDelegate
import checks.Diagnostics
import java.util.function.Consumer
import kotlin.jvm.functions.Function0

class MapController(val mapView: MapView) : MapReadyCallback {
    val logger: Logger2 = Logger2.create(MapController::class.java)
    val resourceHolder: ValidationService = ValidationService(mapView.context)
    val context: Context = mapView.context
    /**
     * Set in onMapReady; isInitialized checks serve as the ready flag.
     */
    lateinit var googleMap: MapHandle
    /**
     * Last dispatcher from requestMap; each call replaces it, and onMapReady runs it.
     */
    var pendingCallback: LambdaDispatcher? = null
    /**
     * Runs after pendingCallback in onMapReady, and right away in requestMap when the map is
     * ready.
     */
    var readyCallback: (() -> Unit)? = null

    init {
        // The thread policy is relaxed to permit everything while the map view is created, and
        // restored in finally even when creation throws.
        val originalPolicy = StrictMode.getThreadPolicy()
        StrictMode.setThreadPolicy(
            StrictMode.ThreadPolicy.Builder(originalPolicy).permitAll().build()
        )

        try {
            // Creates the map view without saved state.
            val lifecycleHelper = mapView.a
            lifecycleHelper.runStep(null, CreateStep(lifecycleHelper, null))

            // A still-null delegate after the create step hands the view to
            // LifecycleHelper.showUnavailable.
            if (lifecycleHelper.delegate == null) {
                LifecycleHelper.showUnavailable(mapView)
            }
        } finally {
            StrictMode.setThreadPolicy(originalPolicy)
        }

        mapView.isClickable = false
    }

    override fun onMapReady(googleMap: MapHandle) {
        googleMap.uiSettings().applyDefaults()
        val settings = googleMap.uiSettings()
        // Direct binder calls on the map's delegates.
        try {
            val proxy = settings.delegate as UiSettingsDelegate
            // Each call writes one int into a parcel from the proxy and sends it one-way with its
            // transaction code; a RemoteException is rethrown wrapped through z_2.
            val parcel = proxy.obtainParcel()
            parcel.writeInt(0)
            proxy.transactOneway(parcel, 1)
        } catch (e: RemoteException) {
            throw androidx.fragment.app.z_2(16, e)
        }
        try {
            val proxy = googleMap.delegate as MapDelegate
            val parcel = proxy.obtainParcel()
            parcel.writeInt(1)
            proxy.transactOneway(parcel, 16)
        } catch (e: RemoteException) {
            throw androidx.fragment.app.z_2(16, e)
        }
        // Assigned only after both transactions succeed, so a thrown exception leaves googleMap
        // unset and later calls stay no-ops.
        this.googleMap = googleMap

        val configuration = context.resources.configuration
        // Example: uiMode 0x21 masked with 0x30 gives 0x20, which equals UI_MODE_NIGHT_YES, so the
        // dark style is tried.
        if ((configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
            val darkStyle = MapStyle.fromRawResource(context, R.raw.dark_map_style)
            if (!googleMap.applyStyle(darkStyle)) {
                logger.warn("Failed to parse dark map style.")
                val fallback = MapStyle.fromRawResource(context, R.raw.dark_map_style_compat)
                // If the compat style also fails, the error is only logged and the map keeps its
                // default style.
                if (!googleMap.applyStyle(fallback)) {
                    logger.error("Failed to parse compat dark map style.")
                }
            }
        }

        // The stored callback runs before readyCallback on every map-ready event.
        pendingCallback?.invoke()
        readyCallback?.invoke()
    }

    fun addMarker(name: String, point: Point2?) {
        // Returns silently for a null point or before the map is ready, so markers added too early
        // are dropped.
        if (point == null || !::googleMap.isInitialized) return

        // MIDDLE_DROPOFF_LOCATION uses the stop-marker size and every other name the full waypoint
        // size, while MarkerDrawables.create is always given the stop-marker dimension.
        val dimension1 = if (name == "MIDDLE_DROPOFF_LOCATION") {
            resourceHolder.resources.getDimensionPixelSize(R.dimen.map_full_waypoint_stop_marker_size)
        } else {
            resourceHolder.resources.getDimensionPixelSize(R.dimen.map_full_waypoint_marker_size)
        }

        val description = when (name) {
            "MIDDLE_DROPOFF_LOCATION" -> {
                val drawable = resourceHolder.context.getDrawable(R.drawable.ic_point_c)
                IconDescription(drawable, dimension1, dimension1)
            }
            "REAL_DROPOFF_LOCATION" -> {
                val drawable = MarkerDrawables.create(
                    MarkerIcon.DROPOFF, resourceHolder.context, R.dimen.map_full_waypoint_stop_marker_size
                )
                IconDescription(drawable, dimension1, dimension1)
            }
            "PICKUP_LOCATION" -> {
                val drawable = MarkerDrawables.create(
                    MarkerIcon.PICKUP, resourceHolder.context, R.dimen.map_full_waypoint_stop_marker_size
                )
                IconDescription(drawable, dimension1, dimension1)
            }
            "STOP_WAYPOINT" -> {
                val drawable = resourceHolder.context.getDrawable(R.drawable.ic_point_c)
                IconDescription(drawable, dimension1, dimension1)
            }
            "FINAL_DROPOFF_LOCATION" -> {
                val drawable = MarkerDrawables.create(
                    MarkerIcon.DROPOFF, resourceHolder.context, R.dimen.map_full_waypoint_stop_marker_size
                )
                IconDescription(drawable, dimension1, dimension1)
            }
            else -> null
        }

        // An unknown name reaches here as null and throws, after the size has already been read.
        description ?: throw RuntimeException("No such style accepted.")

        val markerDrawable = description.drawable
        // A BitmapDrawable's own bitmap is used at its own pixel size; any other drawable is drawn
        // into a new ARGB_8888 bitmap of width by height, and a null drawable leaves that bitmap
        // blank.
        val markerBitmap = if (markerDrawable is BitmapDrawable) {
            markerDrawable.bitmap
        } else {
            val bitmap = Bitmap.createBitmap(description.width, description.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            markerDrawable?.setBounds(0, 0, canvas.width, canvas.height)
            markerDrawable?.draw(canvas)
            bitmap
        }

        // The stand-in map keeps the bitmap itself as the marker icon.
        val descriptor = markerBitmap
        val options = MarkerSpec()
        options.visible = true
        val position = LatLng(point.latitude, point.longitude)
        if (position == null) {
            throw IllegalArgumentException("latlng cannot be null - a position is required.")
        }
        options.position = position
        // Anchors of 0.5 and 0.5 center the icon on the point.
        options.anchorU = 0.5f
        options.anchorV = 0.5f
        options.flat = false
        options.icon = descriptor

        googleMap.addMarker(options)
    }

    fun requestMap(callback: Consumer<*>?) {
        // When the map exists, a one-way transaction 14 with no arguments written goes to the map
        // delegate instead of a new request.
        if (::googleMap.isInitialized) {
            try {
                val proxy = googleMap.delegate as MapDelegate
                proxy.transactOneway(proxy.obtainParcel(), 14)
            } catch (e: RemoteException) {
                throw androidx.fragment.app.z_2(16, e)
            }
        } else {
            // Registers this controller for the map-ready callback.
            Diagnostics.checkMainThread("getMapAsync() must be called on the main thread")
            val helper = mapView.a
            val delegate = helper.delegate
            // Before the delegate exists, the controller is queued in pendingCallbacks rather than
            // registered with getMapAsync.
            if (delegate != null) {
                (delegate as MapViewDelegate).getMapAsync(this)
            } else {
                helper.pendingCallbacks.add(this)
            }
        }

        // The dispatcher is built on every call; with a ready map it runs at once and is still
        // stored, so a later onMapReady runs it again.
        val dispatcher = LambdaDispatcher(9, callback, this)

        if (::googleMap.isInitialized) {
            dispatcher.invoke()
            readyCallback?.invoke()
        }

        pendingCallback = dispatcher
    }

    fun moveCamera(square: Square?) {
        if (::googleMap.isInitialized) {
            // A null square gives null bounds, which requireNonNull then rejects.
            val bounds = square?.let {
                val southwest = GeoUtils.southWestCorner(square)
                val northeast = GeoUtils.northEastCorner(square)
                LatLngBounds(
                    LatLng(southwest.latitude, southwest.longitude),
                    LatLng(northeast.latitude, northeast.longitude)
                )
            }

            val map = googleMap
            Diagnostics.requireNonNull(bounds, "bounds must not be null")
            // Builds the camera update through the CameraUpdates factory: bounds and an int 0 are
            // written, transaction 10 returns a reply whose strong binder becomes the update
            // handle, and the reply is recycled after reading.
            val update = try {
                val factory = CameraUpdates.delegate
                Diagnostics.requireNonNull(factory, "CameraUpdateFactory is not initialized")
                val p = factory.obtainData()
                Parcels.writeParcelable(p, bounds)
                p.writeInt(0)
                val parcel = factory.transactForReply(p, 10)
                val handle = ObjectHandleStub.asInterface(parcel.readStrongBinder())
                parcel.recycle()
                Diagnostics.checkNotNull(handle)
                handle
            } catch (e: RemoteException) {
                throw androidx.fragment.app.z_2(16, e)
            }
            // The handle is sent to the map delegate with one-way transaction 4.
            try {
                val proxy = map.delegate as MapDelegate
                val parcel = proxy.obtainParcel()
                Parcels.writeBinder(parcel, update)
                proxy.transactOneway(parcel, 4)
            } catch (e: RemoteException) {
                throw androidx.fragment.app.z_2(16, e)
            }
        }
    }
}
