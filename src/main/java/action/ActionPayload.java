package action;

import app.action.ActionEvent;

/**
 * A view event: an enum saying what happened and an optional value. Callers read the enum under
 * the names type, action, kind or command and the value under value, payload or data.
 */
public class ActionPayload implements ActionEvent {
    public final Enum type;
    public final Enum action;
    public final Enum kind;
    public final Enum command;
    public final Object value;
    public final Object payload;
    public final Object data;

    public ActionPayload(Enum type, Object value) {
        this.type = type;
        this.action = type;
        this.kind = type;
        this.command = type;
        this.value = value;
        this.payload = value;
        this.data = value;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(type=" + type + ", value=" + value + ")";
    }
}
