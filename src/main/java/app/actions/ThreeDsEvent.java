package app.actions;

import action.ActionPayload;

/** A view event: its action (an enum constant) and the value that goes with it; the 3-D Secure page's EventMessage is one. */
public class ThreeDsEvent extends ActionPayload {
    public ThreeDsEvent(Enum type, Object value) {
        super(type, value);
    }
}
