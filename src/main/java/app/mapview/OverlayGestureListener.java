/*
 * Adds a zoom-in to double taps on the map when the OverlayManager's doubleTapZoom flag is set.
 * The zoom level is recorded in the manager's tapZoomLevel on the down event of the double-tap
 * stream and compared at the up event. If the level is unchanged, the listener gets a zoom-in
 * update from the camera update factory and animates the map to it over 400 ms.
 */
package app.mapview;

import android.os.Parcel;
import android.os.RemoteException;
import android.view.GestureDetector;
import android.view.MotionEvent;

import app.dispatch5.MapController;
import camera.CameraUpdates;
import checks.Diagnostics;
import mapdelegate.MapDelegateProxy;
import remote.ParcelWriter;
import remote.RemoteProxy;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.IObjectWrapper.Stub;

/**
 * Zooms in on a double tap when the tap did not change the zoom level.
 */
public final class OverlayGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final OverlayManager overlays;
    public final MapController map;

    public OverlayGestureListener(OverlayManager overlays, MapController map) {
        super();
        this.overlays = overlays;
        this.map = map;
    }

    /**
     * Returns true only when the zoom-in was issued; down and move events, a changed zoom and a
     * disabled flag all return false.
     */
    @Override
    public boolean onDoubleTapEvent(MotionEvent event) {

        if (this.overlays.doubleTapZoom) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                this.overlays.tapZoomLevel = this.map.getCameraPosition()
                                          .zoom;
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                // The float comparison is exact: e.g. 15.0 at down and 15.0 at up triggers the
                // zoom, while 15.0 and 14.2 do not, so a tap that already moved the camera adds no
                // extra zoom.
                if (this.overlays.tapZoomLevel == this.map.getCameraPosition()
                                          .zoom) {
                    // The zoom level did not change during the second tap:
                    // zoom in with a 400 ms animation.
                    IObjectWrapper zoomIn;
                    try {
                        RemoteProxy factory = CameraUpdates.delegate;
                        Diagnostics.checkNotNull(factory, "CameraUpdateFactory is not initialized");
                        // Sends an empty request under code 1; the reply binder is wrapped and
                        // must be non-null before it is used.
                        Parcel reply = factory.transactForReply(factory.newRequest(), 1);
                        zoomIn = Stub.asInterface(reply.readStrongBinder());
                        reply.recycle();
                        Diagnostics.requireNonNull(zoomIn);
                    } catch (RemoteException exception) {
                        throw new androidx.fragment.app.z_2(16, exception);
                    }
                    try {
                        RemoteProxy delegate = (MapDelegateProxy) map.delegate;
                        Parcel parcel = delegate.newRequest();
                        ParcelWriter.writeBinder(parcel, zoomIn);
                        // The update binder, a 400 ms duration and a null callback binder go out
                        // under code 7 on the map delegate.
                        parcel.writeInt(400);
                        ParcelWriter.writeBinder(parcel, null);
                        delegate.transact(parcel, 7);
                        return true;
                    } catch (RemoteException exception) {
                        throw new androidx.fragment.app.z_2(16, exception);
                    }
                }
            }
        }
        return false;
    }
}
