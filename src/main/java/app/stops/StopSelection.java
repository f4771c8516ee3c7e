package app.stops;

import java.util.HashSet;
import java.util.Set;

import api.FieldVisibility;
import app.message.Point2;
import forms.FieldConfig;

/**
 * The pickup search's context on the confirm screen (the order's trip feed value, app.order.PickupRegion):
 * where the search starts and the stops the user has selected (the screen narrows them to the ride's
 * route and writes them back). This build offers no stops to select, so none are.
 */
public abstract class StopSelection extends FieldConfig {
    public Point2 origin;
    public Set selected = new HashSet();

    protected StopSelection(FieldVisibility visibility, Point2 origin) {
        super(visibility);
        this.origin = origin;
    }
}
