package app.customer.ui;

import android.app.Activity;

import app.ui.binding.ViewBinder;

// The "my location" button over a map: the screen shows or hides it and takes its clicks to
// move the map to the user.
public final class MyLocationView extends ViewBinder {
    public MyLocationView(Activity activity, int id) {
        super(activity, id);
    }
}
