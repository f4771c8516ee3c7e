/*
 * Turns a style name and an optional map point key into a map overlay. It reuses the passed
 * overlay when it already has the type the chosen branch builds, and otherwise creates a new one.
 * Icons come from the shared IconRegistry engine, loaded either from a drawable resource or from a
 * coloured LayerDrawable, or come from a detached view that is measured, laid out and drawn into a
 * bitmap by hand. The two marker holders are built lazily on first use and then reused, so each
 * call overwrites their text and colours. For a circle overlay that already exists, colours are
 * pushed to the remote circle through a binder proxy only when they change.
 */
package app.map.marker

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.RemoteException
import android.util.TypedValue
import android.view.View

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.fragment.app.z_2

import com.itsmyride.passenger.R

import app.mapview.BitmapDescriptor
import app.mapview.CircleOverlay
import app.mapview.IconOverlay
import app.mapview.IconRegistry
import app.mapview.LocationMarker
import app.mapview.MapOverlay
import app.mapview.OverlayFactory
import app.mapview.ResourceRequest
import app.mapview.LayerRequest
import app.mapview.VehicleOverlay
import app.mapview.WaypointOverlay

import binder.CircleDelegateProxy

import driver.VehicleKey

import icons.IconUtils

import app.key.PairKey
import app.key.BaseKey as PointKey
import point.StopKey

import shapes.CircleShape

import stop.StopMarker

import app.theme.MetricsFactory

import vehicle.DataType

import waypoint.WaypointType

/**
 * Creates map overlays for the given map point style.
 */
class MapPointStyleProvider( private val context: Context ) : OverlayFactory {

    /**
     * Built once, without synchronisation, on the first PairKey waypoint and then reused; every
     * call rewrites the same views, so concurrent calls would overwrite each other's text and
     * colours.
     */
    private val textMarkerHolder = lazy( LazyThreadSafetyMode.NONE ) {
        TextMarkerHolder( context )
    }
    /**
     * Follows the same lazy, reused pattern, for the STOP_WAYPOINT label.
     */
    private val stopMarkerHolder = lazy( LazyThreadSafetyMode.NONE ) {
        StopMarker( context )
    }

    /**
     * Matches the exact style string, and an unknown style throws IllegalArgumentException. Where
     * a branch keeps the passed overlay, it does so only when that overlay already has the type
     * the branch would build.
     */
    override fun createOverlay( style: String, overlay: MapOverlay?, key: PointKey? ): MapOverlay {
        return when ( style ) {
            "PICKUP_WAYPOINT" -> createWaypointStyle( overlay, WaypointType.A, key )
            "DROPOFF_WAYPOINT" -> createWaypointStyle( overlay, WaypointType.B, key )
            "MY_LOCATION" -> {
                // Only the night bits of uiMode are compared, so other mode flags don't change the
                // result.
                val isDarkTheme =
                    ( context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK ) == Configuration.UI_MODE_NIGHT_YES

                // Dark mode takes palette colour 1 and light mode takes accent palette colour 2.
                // The same colour is also handed to createIcon along with the layered drawable.
                val strokeColor =
                    if ( isDarkTheme ) {
                        MetricsFactory.getInstance( context )
                            .palette.color( 1 )
                    } else {
                        MetricsFactory.getInstance( context )
                            .accentPalette().color( 2 )
                    }

                // 12 dp converted to pixels and truncated; at a density of 3.0 this is 36 px,
                // which sets the intrinsic size of the bottom oval.
                val circleSize =
                    TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_DIP, 12f, context.resources.displayMetrics )
                        .toInt()

                val strokeShape = GradientDrawable()
                    .apply {
                        shape = GradientDrawable.OVAL
                        setSize( circleSize, circleSize )
                        setColor( MetricsFactory.getInstance( context ).palette
                            .color( 9 ) )
                    }

                // No size is set here, so this oval simply fills whatever bounds its layer
                // receives.
                val strokeCircle = GradientDrawable()
                    .apply {
                        shape = GradientDrawable.OVAL
                        setColor( strokeColor )
                    }

                val strokeDrawable = LayerDrawable( arrayOf( strokeCircle ) )
                    .apply {
                        val strokeWidth =
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                2f,
                                context.resources.displayMetrics
                            )
                                .toInt()
                        // Insets the only layer by 2 dp on every side (6 px at density 3.0). As a
                        // result the strokeColor disc sits inside the bottom oval, with a 2 dp
                        // ring of palette colour 9 showing around it.
                        setLayerInset( 0, strokeWidth, strokeWidth, strokeWidth, strokeWidth )
                    }

                val layerDrawable = LayerDrawable( arrayOf( strokeShape, strokeDrawable ) )

                val icon = createIcon( strokeColor, layerDrawable, style )

                // The radius circle gets the resource fill colour and a transparent outline.
                applyCircle(
                    overlay,
                    icon,
                    context.getColor( R.color.my_location_radius_fill_color ),
                    Color.TRANSPARENT
                )
            }
            "DRIVER_LOCATION" -> {
                // Any key that isn't a VehicleKey, including null, reaches the null case and gets
                // the economy car pin.
                val vehicleKey = key as? VehicleKey
                val iconRes = when ( vehicleKey?.category ) {
                    DataType.ECONOMY_CAR -> R.drawable.ic_pin_economy_cars
                    DataType.BUSINESS_CAR -> R.drawable.ic_pin_business_cars
                    DataType.VAN -> R.drawable.ic_pin_vans
                    DataType.TRUCK -> R.drawable.ic_pin_trucks
                    DataType.MOTORCYCLE -> R.drawable.ic_pin_motorcycles
                    DataType.DELIVERY -> R.drawable.ic_pin_delivery
                    DataType.BOAT -> R.drawable.ic_pin_boats
                    DataType.HELICOPTER -> R.drawable.ic_pin_helicopters
                    DataType.PLANE -> R.drawable.ic_pin_planes
                    DataType.EXPERTS -> R.drawable.ic_pin_experts
                    DataType.RICKSHAW -> R.drawable.ic_pin_rickshaw
                    DataType.TAXI -> R.drawable.ic_pin_yellow
                    null -> R.drawable.ic_pin_economy_cars
                }

                // Anchored at the pin's centre rather than at an edge.
                val icon = loadIcon( iconRes ).apply {
                    anchorX = 0.5f
                    anchorY = 0.5f
                }

                // A VehicleOverlay is updated in place; any other overlay, or none, is replaced by
                // a new VehicleOverlay.
                if ( overlay is VehicleOverlay ) {
                    overlay.setIcon( icon )
                    overlay
                } else {
                    return VehicleOverlay( icon )
                }
            }
            "MY_LOCATION" -> {
                val icon = loadIcon( R.drawable.ic_pin_mylocation_d_a )
                val fillColor = context.getColor( R.color.color_maps_indicator_me_fill )
                val strokeColor = context.getColor( R.color.color_maps_indicator_me_stroke )

                if ( overlay is LocationMarker ) {
                    return applyCircle( overlay, icon, fillColor, strokeColor ) as LocationMarker
                } else {
                    return LocationMarker( icon, fillColor, strokeColor )
                }
            }
            "STOP_WAYPOINT_SINGLE" -> {
                val icon = loadIcon( R.drawable.ic_stop_single ).apply {
                    anchorX = 0.5f
                    anchorY = 0.5f
                }

                if ( overlay is IconOverlay ) {
                    overlay.setIcon( icon )
                    overlay
                } else {
                    return IconOverlay( icon )
                }
            }
            "STOP_WAYPOINT" -> {
                // A key that isn't a StopKey, or one with a null label, yields an empty label.
                val label = (key as? StopKey)?.label ?: ""

                val marker = stopMarkerHolder.value
                marker.label.text = label

                // UNSPECIFIED with size 0 places no bound on the view, so it measures to whatever
                // size its content asks for.
                val measureSpec = View.MeasureSpec.makeMeasureSpec( 0, View.MeasureSpec.UNSPECIFIED )
                marker.root.measure( measureSpec, measureSpec ) // the view is detached, so measure it by hand
                val viewWidth = marker.root.measuredWidth
                val viewHeight = marker.root.measuredHeight
                marker.root.layout( 0, 0, viewWidth, viewHeight ) // and lay it out by hand

                // If the measured width or height is 0, createBitmap throws
                // IllegalArgumentException.
                val image = Bitmap.createBitmap( viewWidth, viewHeight, Bitmap.Config.ARGB_8888 )
                image.eraseColor( Color.TRANSPARENT )
                marker.root.draw( Canvas( image ) )

                val icon = BitmapDescriptor( image, 0 )

                return if ( overlay is IconOverlay ) {
                    overlay.setIcon( icon )
                    overlay
                } else {
                    IconOverlay( icon )
                }
            }
            else -> {
                throw IllegalArgumentException( "Unknown map point style: $style" )
            }
        }
    }

    /**
     * Builds the pin icon for waypoint type A or B, plus a second text icon rendered from the
     * shared text marker, but only when the key is a PairKey. The pin always comes first in the
     * icon list.
     */
    private fun createWaypointStyle( overlay: MapOverlay?, type: WaypointType, key: PointKey? ): WaypointOverlay {
        val fillColor = type.colorOf( context )
        val strokeColor = type.textColorOf( context )
        val layerDrawable = IconUtils.loadDrawable( type, context, R.dimen.map_full_waypoint_marker_size )
        val pinIcon = createIcon( fillColor, layerDrawable, type.name ).apply {
            anchorX = 0.5f
            anchorY = 0.5f
        }
        val icons = arrayListOf<BitmapDescriptor>( pinIcon )

        if ( key is PairKey ) {
            val addressText = key.title
            val timeText = key.tag
            val textMarker = textMarkerHolder.value

            // The marker image is tinted with the waypoint fill colour, while both texts use the
            // type's text colour.
            textMarker.iconView.setColorFilter( fillColor )

            textMarker.titleView.apply {
                text = addressText
                setTextColor( strokeColor )
            }
            textMarker.subtitleView.apply {
                text = timeText
                setTextColor( strokeColor )
            }

            val measureSpec = View.MeasureSpec.makeMeasureSpec( 0, View.MeasureSpec.UNSPECIFIED )
            textMarker.root.measure( measureSpec, measureSpec ) // the view is detached, so measure it by hand
            val viewWidth = textMarker.root.measuredWidth
            val viewHeight = textMarker.root.measuredHeight
            textMarker.root.layout( 0, 0, viewWidth, viewHeight ) // and lay it out by hand

            val bitmap = Bitmap.createBitmap( viewWidth, viewHeight, Bitmap.Config.ARGB_8888 )
            bitmap.eraseColor( Color.TRANSPARENT )
            textMarker.root.draw( Canvas( bitmap ) )

            // Worked example for the anchor below: a 48 px pin and a 40 px label give 48 × 0.5 /
            // 40 + 1 = 1.6. That is one label height plus half the pin's height, expressed in
            // label heights. Because the pin is anchored at its centre, half its height reaches
            // the pin's edge.
            val icon = BitmapDescriptor( bitmap )

            // place the text label right below the pin
            icon.anchorY = ( pinIcon.height * 0.5 / icon.height + 1 ).toFloat()
            icon.anchorX = 0.5f

            icons += icon
        }

        // A reused WaypointOverlay receives the new icon list but keeps its existing labels; a new
        // one starts with an empty label list.
        return if ( overlay is WaypointOverlay ) {
            overlay.icons = icons
            overlay
        } else {
            WaypointOverlay().apply {
                this.icons = icons
                labels = arrayListOf()
            }
        }
    }

    private companion object {

        /**
         * The !! turns a null result from the engine into a NullPointerException.
         */
        private fun loadIcon( @DrawableRes iconId: Int ): BitmapDescriptor {
            return IconRegistry.engine.load(
                ResourceRequest( iconId )
            )!!
        }

        /**
         * Sends the colour, drawable and name together in a LayerRequest. As with loadIcon, a null
         * result throws NullPointerException.
         */
        private fun createIcon( color: Int, drawable: LayerDrawable, name: String ): BitmapDescriptor {
            return IconRegistry.engine.load(
                LayerRequest( color, drawable, name )
            )!!
        }

        /**
         * Updates an existing CircleOverlay in place or builds a new one. Remote calls happen only
         * when a colour actually changed and the overlay has a proxy; without a proxy, only the
         * local fields are updated.
         */
        private fun applyCircle(
            overlay: MapOverlay?,
            icon: BitmapDescriptor,
            @ColorInt color: Int,
            @ColorInt outlineColor: Int
        ): CircleOverlay {
            return if ( overlay is CircleOverlay ) {
                overlay.setIcon( icon )
                if ( ( overlay.fillColor != color ) || ( overlay.strokeColor != outlineColor ) ) {
                    overlay.fillColor = color
                    overlay.strokeColor = outlineColor
                    overlay.proxy?.apply {
                        // push the fill (transaction 11) and stroke (transaction 9) colours to the remote circle
                        val delegate = ( shape as CircleShape ).delegate as CircleDelegateProxy
                        // The fill colour is sent first. A RemoteException here is rethrown
                        // wrapped, which means the stroke call is then never made.
                        try {
                            val parcel = delegate.obtainParcel()
                            parcel.writeInt( color )
                            delegate.transactAndReadException( parcel, 11 )
                        } catch ( e: RemoteException ) {
                            throw z_2( 16, e )
                        }
                        try {
                            val parcel = delegate.obtainParcel()
                            parcel.writeInt( outlineColor )
                            delegate.transactAndReadException( parcel, 9 )
                        } catch ( e: RemoteException ) {
                            throw z_2( 16, e )
                        }
                    }
                }
                overlay
            } else {
                CircleOverlay( icon, color, outlineColor )
            }
        }
    }
}
