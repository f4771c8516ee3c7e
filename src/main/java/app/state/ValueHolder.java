package app.state;

import java.util.ArrayList;

import app.buttons.ButtonState;
import app.functions.TriFunction;

/**
 * Five slots of screen state. The main screen's vertical buttons keep the two vertical types in
 * first and second, their button states in third and fourth, and in fifth whether a ride vertical
 * was seen; a map layer keeps its location indicator in first. A holder that starts requests keeps
 * in requester the function that makes one from a button and the request's two inputs.
 */
public final class ValueHolder {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public TriFunction requester;

    /** The request for one button (a copy of its state) with the two inputs; null without a requester. */
    public Object combine(ButtonState button, Object firstInput, Object secondInput) {
        return requester == null ? null : requester.combineThree(button, firstInput, secondInput);
    }

    /**
     * The services the main screen's buttons offer (its view's ViewState items): the ride unless the
     * company list showed no ride vertical (fifth false), then the verticals whose buttons have a title
     * (first with third, second with fourth).
     */
    public ArrayList buildItems() {
        ArrayList items = new ArrayList();
        if (!Boolean.FALSE.equals(fifth)) {
            items.add(api.ServiceType.RIDE);
        }
        if (first != null && third instanceof ButtonState && ((ButtonState) third).text != null) {
            items.add(first);
        }
        if (second != null && fourth instanceof ButtonState && ((ButtonState) fourth).text != null) {
            items.add(second);
        }
        return items;
    }
}
