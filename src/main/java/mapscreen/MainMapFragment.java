package mapscreen;

import app.mapview.MyLocationMapFragment;

/** The map of the main screen: a map with the my-location button and its follow mode. */
public class MainMapFragment extends MyLocationMapFragment {
    public MainMapFragment() {
    }
}
