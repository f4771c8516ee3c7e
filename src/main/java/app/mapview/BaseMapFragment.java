/*
 * Keeps the map's padding and a density-scaled focus margin for a map host fragment, and turns a
 * target square into a camera update that fits it. setPadding stores the four insets and
 * pushPadding sends them to the map delegate. While mapView is null, pushPadding instead marks the
 * padding pending so applyPendingPadding can send it once the map is ready. computeFocusPadding
 * and buildBoundsUpdate read the same padding fields, so both follow the latest setPadding call.
 * onDestroyView turns the my-location layer off, runs the onMapTeardown hook and then drops
 * mapView, after which padding changes are held as pending again.
 */
package app.mapview;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.TypedValue;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import app.dispatch5.MapController;
import app.message.Point2;
import app.message.Square;
import app.util2.AppUtils;
import camera.CameraUpdates;
import checks.Diagnostics;
import app.util3.GeoUtils;
import logging.Logger2;
import mapdelegate.MapDelegateProxy;
import maps.MapHostFragment;
import mapupdate.DelegateWrapper;
import remote.ParcelWriter;
import remote.RemoteProxy;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.IObjectWrapper.Stub;

/**
 * Common functionality for maps.
 */
public class BaseMapFragment extends MapHostFragment {
    /**
     * Passes the runtime class, so a subclass instance logs under its own class.
     */
    public final Logger2 logger = Logger2.forClass(this.getClass());

    /**
     * Null after onDestroyView; pushPadding and the my-location click handler check it before use.
     */
    public MapController mapView;

    // Set when the padding changed before the map was ready.
    public boolean pendingPadding = false;

    /**
     * Insets in pixels as last stored by setPadding, starting at zero; they are subtracted from
     * view sizes in computeFocusPadding and in the subclass's focus square.
     */
    public int paddingLeft = 0;
    public int paddingTop = 0;
    public int paddingRight = 0;
    public int paddingBottom = 0;

    // Default padding around the focus area.
    public int defaultPadding;

    /**
     * Hook run by onDestroyView after the superclass teardown and before mapView is cleared; empty
     * here.
     */
    public void onMapTeardown() {
    }

    /**
     * Hook run only after padding has been sent to the map, not when it is merely marked pending.
     */
    public void onPaddingChanged() {
    }

    /**
     * The flag is cleared before calling pushPadding, so if mapView is still null the nested call
     * sets it again and nothing is lost.
     */
    public void applyPendingPadding() {
        if (pendingPadding) {
            pendingPadding = false;
            pushPadding();
        }
    }

    /**
     * Reads the four stored fields at call time, so the latest setPadding values win even if
     * several calls were made before the map existed.
     */
    public final void pushPadding() {
        MapController mapController = this.mapView;
        if (mapController != null) {
            int left = paddingLeft;
            int top = paddingTop;
            int right = paddingRight;
            int bottom = paddingBottom;
            // Sends left, top, right and bottom as four ints in that order under code 39 on the
            // map delegate.
            try {
                // Apply the padding to the map.
                RemoteProxy delegate = (MapDelegateProxy) mapController.delegate;
                Parcel parcel = delegate.newRequest();
                parcel.writeInt(left);
                parcel.writeInt(top);
                parcel.writeInt(right);
                parcel.writeInt(bottom);
                delegate.transact(parcel, 39);
            } catch (RemoteException exception) {
                throw new androidx.fragment.app.z_2(16, exception);
            }

            // Reached only when the transaction did not throw.
            onPaddingChanged();
        } else {
            // Nothing is sent now; the stored values are resent by applyPendingPadding later.
            pendingPadding = true;
        }
    }

    /**
     * When all four values equal the stored ones nothing happens, so repeating the same padding
     * neither contacts the map nor fires onPaddingChanged.
     */
    public final void setPadding(int left, int top, int right, int bottom) {
        if (paddingLeft != left || paddingTop != top || paddingRight != right || paddingBottom != bottom) {
            paddingLeft = left;
            paddingTop = top;
            paddingRight = right;
            paddingBottom = bottom;
            pushPadding();
        }
    }

    /** Tapping view switches the map's my-location layer on. */
    public void setMyLocationButton(View view) {
        // The listener reads mapView at click time, so a click after onDestroyView does nothing.
        view.setOnClickListener(v -> {
            MapController map = this.mapView;
            if (map != null) {
                map.setMyLocationEnabled(true);
            }
        });
    }

    /** The callback waits, like getMapAsync's, until the map is ready. */
    public void addMapCallback(Object callback) {
        // Hands the callback straight to getMapAsync.
        getMapAsync(callback);
    }

    @Override
    public void onDestroyView() {
        // The layer is switched off before the superclass tears the view down, while mapView is
        // still set.
        MapController map = this.mapView;
        if (map != null) {
            map.setMyLocationEnabled(false);
        }
        super.onDestroyView();

        // Clean up extra references
        onMapTeardown();

        // Clean up map references
        this.mapView = null;
    }

    /**
     * Computes defaultPadding from 64 dp for the display density, e.g. 128 px at density 2.0,
     * before requesting the map, so later padding math can use it.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Default focus padding of 64dp.
        defaultPadding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64, getResources()
                .getDisplayMetrics()));

        getMapAsync(new MapViewReadyCallback(this, view));
    }

    /**
     * Returns defaultPadding unless the view is added, not hidden, attached to a window and
     * visible; then caps it at a third of the padded width or height. Example: defaultPadding 128,
     * view 900x1600, top 200, bottom 400, sides 0 gives min(128, 300, 333) = 128; with a view 300
     * wide the cap becomes 100.
     */
    public int computeFocusPadding() {
        final View view = getView();
        if (view != null && isAdded() && !isHidden()) {
            // Use the lesser of the default padding and a third of the padded area.
            View currentView = getView();
            if (currentView != null && currentView.getWindowToken() != null && getView().getVisibility() == View.VISIBLE) {
                int availableW = (view.getWidth() - paddingLeft - paddingRight) / 3;
                int availableH = (view.getHeight() - paddingTop - paddingBottom) / 3;
                return Math.min(defaultPadding, Math.min(availableW, availableH));
            } else {
                return defaultPadding;
            }
        } else {
            return defaultPadding;
        }
    }

    /**
     * Fits the square's south-west and north-east corners into a view-sized area with
     * computeFocusPadding as the margin, by calling the camera update factory directly with code
     * 11.
     */
    public final DelegateWrapper buildBoundsUpdate(Square target) {

        Point2 sw = GeoUtils.southWestCorner(target);
        Point2 ne = GeoUtils.northEastCorner(target);

        // Transform the square into lat/lon bounds.
        LatLng southWest = AppUtils.toLatLng(sw);
        LatLng northEast = AppUtils.toLatLng(ne);
        LatLngBounds bounds = new LatLngBounds(southWest, northEast);

        int w = 0;
        if (getView() != null) {
            w = getView().getWidth();
        }

        // A missing or not yet laid out view reports 0, so width and height each fall back on
        // their own to the display size; this lets the update be built before layout.
        if (w <= 0) {
            w = getResources().getDisplayMetrics().widthPixels;
        }

        int h = 0;
        View view = getView();
        if (view != null) {
            h = view.getHeight();
        }

        if (h <= 0) {
            h = getResources().getDisplayMetrics().heightPixels;
        }

        int padding = computeFocusPadding();

        try {
            RemoteProxy factory = CameraUpdates.delegate;
            Diagnostics.checkNotNull(factory, "CameraUpdateFactory is not initialized");
            Parcel parcel = factory.newRequest();
            ParcelWriter.writeParcelable(parcel, bounds);
            parcel.writeInt(w);
            parcel.writeInt(h);
            parcel.writeInt(padding);
            // The returned binder is read before the reply parcel is recycled, then wrapped for
            // moveCamera.
            Parcel reply = factory.transactForReply(parcel, 11);
            IObjectWrapper handle = Stub.asInterface(reply.readStrongBinder());
            reply.recycle();
            return new DelegateWrapper(handle);
        } catch (RemoteException exception) {
            throw new androidx.fragment.app.z_2(16, exception);
        }
    }
}
