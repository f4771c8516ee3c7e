package gf;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import app.ui.model.MapEvent;

/**
 * A fragment that shows the map made by createMap, passes its events on to the screen's
 * listeners, and moves the map to the device's location when the screen's "my location" view
 * is tapped.
 */
public abstract class TaxiMapFragment extends Fragment {
    private final List<Consumer<MapEvent>> listeners = new ArrayList<>();
    private MapViewHost map;
    private View myLocationView;

    public abstract MapViewHost createMap();

    /** Height of the panel over the bottom of the map, kept clear of map content. */
    public int getPeekHeight() {
        return 0;
    }

    public MapViewHost getMap() {
        return map;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        map = createMap();
        map.setEventListener(this::dispatch);
        return map.getView();
    }

    @Override
    public void onDestroyView() {
        if (map != null) {
            map.setEventListener(null);
            map = null;
        }
        super.onDestroyView();
    }

    public void addListener(Consumer<MapEvent> listener) {
        listeners.add(listener);
    }

    public void removeListener(Consumer<MapEvent> listener) {
        listeners.remove(listener);
    }

    /** Makes listener the only one that receives the map's events. */
    public void setMapEventListener(Consumer<MapEvent> listener) {
        listeners.clear();
        if (listener != null) {
            listeners.add(listener);
        }
    }

    /** Same as addListener: the consumer gets the map's events from now on. */
    public void requestMap(Consumer<MapEvent> consumer) {
        addListener(consumer);
    }

    private void dispatch(MapEvent event) {
        for (Consumer<MapEvent> listener : new ArrayList<>(listeners)) {
            listener.accept(event);
        }
    }

    /** Tapping view moves the map to the device's location. */
    public void setMyLocationIcon(View view) {
        if (myLocationView != null) {
            myLocationView.setOnClickListener(null);
        }
        myLocationView = view;
        if (view != null) {
            view.setOnClickListener(v -> {
                if (map != null) {
                    map.moveToMyLocation();
                }
            });
        }
    }

    public void setMyLocationButton(View view) {
        setMyLocationIcon(view);
    }

    public void setMyLocationView(View view) {
        setMyLocationIcon(view);
    }
}
