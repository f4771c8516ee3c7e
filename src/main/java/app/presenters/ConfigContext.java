package app.presenters;

import app.controller.Controller;
import app.message.Waypoint;
import app.tasks.ComponentHolder;
import reactive.Observable;
import subjects.ValueSubject;

/**
 * The base of a point-picking screen, as its callbacks see it: it looks addresses up through its
 * geocoder (loading is true while a lookup runs), takes the waypoint that was picked, remembers
 * whether the location was checked, and sends its view commands.
 */
public abstract class ConfigContext extends Controller {

    /** Looks up the address of a query (a point or a place). */
    public interface Geocoder {
        Observable lookup(Object query);
    }

    /** True while an address lookup runs. */
    public final ValueSubject loading = ValueSubject.create(Boolean.FALSE);
    public Geocoder geocoder;
    public boolean locationChecked;

    protected ConfigContext(ComponentHolder context) {
        super(context);
    }

    /** Sends a view command with its data. */
    public void send(Enum command, Object data) {
        emitIntentWithData(command, data);
    }

    /** Takes the waypoint the user picked (its address already looked up). */
    public abstract void onWaypoint(Waypoint waypoint);
}
