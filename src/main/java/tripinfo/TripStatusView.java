package tripinfo;

import android.view.View;

/** The trip info screen's status block; root is the view that holds it. */
public class TripStatusView {
    public final View root;

    public TripStatusView(View root) {
        this.root = root;
    }
}
