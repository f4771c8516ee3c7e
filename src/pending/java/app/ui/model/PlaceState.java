package app.ui.model;

import app.message.AddressPoint;

/** The place being edited: its point (null until picked) and its name. */
public final class PlaceState {
    public final AddressPoint point;
    public final String name;

    public PlaceState(AddressPoint point, String name) {
        this.point = point;
        this.name = name;
    }
}
