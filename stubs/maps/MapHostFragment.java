// Stand-in for the Google Maps SDK's SupportMapFragment, which is not served here: a fragment
// that shows the MapView stand-in and keeps the callbacks given to getMapAsync; no map ever
// becomes ready, so they are never called.
package maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.MapView;

import java.util.ArrayList;
import java.util.List;

public class MapHostFragment extends Fragment {
    /** The callbacks waiting for the map, in the order they were given. */
    public final List<Object> pendingCallbacks = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new MapView(inflater.getContext());
    }

    /** The view that hosts the map (null before the view is made). */
    public View mapHost() {
        return getView();
    }

    /** Keeps callback until the map is ready. */
    public void getMapAsync(Object callback) {
        pendingCallbacks.add(callback);
    }
}
