package app.ui.model;

import app.message.Address;

/** The place being edited: its point (null until picked) and its name. */
public final class PlaceState {
    public final Address point;
    public final String name;

    public PlaceState(Address point, String name) {
        this.point = point;
        this.name = name;
    }
}
