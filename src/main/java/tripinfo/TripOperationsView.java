package tripinfo;

import android.view.View;

/** The trip info screen's operations list; root is the view that holds it. */
public class TripOperationsView {
    public final View root;

    public TripOperationsView(View root) {
        this.root = root;
    }
}
