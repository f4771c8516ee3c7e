// Stand-in for the Google Maps SDK's SupportMapFragment, which is not served here: a fragment
// that shows the MapView stand-in. Its map is ready once its view is made: the callbacks that take
// the map fragment (Consumers, as the screens' map callbacks are) are then given it; the binder-backed
// GoogleMap callbacks wait for good (no map service here). The map keeps the camera's centre, which
// the user's drag (dragCameraTo) moves; the camera-idle listeners are told when a drag settles.
package maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class MapHostFragment extends Fragment {
    /** The callbacks waiting for the map, in the order they were given. */
    public final List<Object> pendingCallbacks = new ArrayList<>();
    /** Told each time the camera settles. */
    public final List<Runnable> cameraIdleListeners = new ArrayList<>();
    private CameraPosition camera = CameraPosition.fromLatLngZoom(new LatLng(0, 0), 2f);
    private boolean ready;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new MapView(inflater.getContext());
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        ready = true;
        for (Object callback : new ArrayList<>(pendingCallbacks)) {
            deliver(callback);
        }
    }

    /** The view that hosts the map (null before the view is made). */
    public View mapHost() {
        return getView();
    }

    /** Keeps callback until the map is ready. */
    public void getMapAsync(Object callback) {
        pendingCallbacks.add(callback);
        if (ready) {
            deliver(callback);
        }
    }

    @SuppressWarnings("unchecked")
    private void deliver(Object callback) {
        if (callback instanceof Consumer) {
            pendingCallbacks.remove(callback);
            ((Consumer<Object>) callback).accept(this);
        }
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    /** The user drags the map to centre it on target: the camera moves there and settles. */
    public void dragCameraTo(LatLng target) {
        camera = CameraPosition.fromLatLngZoom(target, camera.zoom);
        for (Runnable listener : new ArrayList<>(cameraIdleListeners)) {
            listener.run();
        }
    }
}
