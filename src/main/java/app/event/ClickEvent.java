package app.event;

import action.ActionPayload;

/**
 * A click on a screen element: a kind (an enum constant naming the element) and its value.
 */
public final class ClickEvent extends ActionPayload {
    public ClickEvent(Enum type, Object data) {
        super(type, data);
    }
}
