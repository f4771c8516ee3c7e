package ui;

import androidx.fragment.app.n_2;
import network.settings.Ride;

/** A pay-gate result of a ride that carries a title and a message (both may be null). */
public final class MessageFragment extends n_2 {
    public final String title;
    public final String message;

    public MessageFragment(Ride ride, String title, String message) {
        super(ride);
        this.title = title;
        this.message = message;
    }
}
