package app.marker;

import app.key.RouteStyle;

/** The style of a driver's marker, by the slot of the request it belongs to; equal slots are equal styles. */
public final class MarkerStyle implements RouteStyle {
    public final int slot;

    public MarkerStyle(int slot) {
        this.slot = slot;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MarkerStyle && ((MarkerStyle) o).slot == slot;
    }

    @Override
    public int hashCode() {
        return slot;
    }

    @Override
    public String toString() {
        return "MarkerStyle(slot=" + slot + ")";
    }
}
