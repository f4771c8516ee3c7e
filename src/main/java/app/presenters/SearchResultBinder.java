/*
 * Writes a looked-up Address onto one fixed Waypoint. accept stores it as a consumer; apply stores
 * it and returns the same waypoint, so a stream of addresses becomes the updated waypoint.
 */
package app.presenters;

import app.message.Address;
import app.message.Waypoint;
import functions.Callback;
import functions.Receiver;

public final class SearchResultBinder implements Callback, Receiver {
    public final int kind;
    public final Waypoint target;

    public SearchResultBinder(Waypoint waypoint, int kind) {
        this.kind = kind;
        this.target = waypoint;
    }

    @Override
    public void accept(Object o) {
        target.address = (Address) o;
    }

    @Override
    public Object apply(Object o) {
        int i = kind;
        Address address = (Address) o;
        // Kind 0 falls through to the return after storing the address; any other kind returns the
        // waypoint untouched, though the argument is still cast to Address.
        switch (i) {
            case 0:
                final Waypoint waypoint = target;
                waypoint.address = address;
            default:
                return target;
        }
    }
}
