package app.buttons;

/**
 * A button of an alert or action dialog: the action it runs when tapped and its label (the text with its
 * style or priority), or, for a dialog that reports taps itself, just the text and the style.
 */
public final class DialogButton implements java.util.function.Supplier<Object> {

    /** What the tap runs, or null when the dialog's own callbacks handle it. */
    public final Object action;
    /** The label: a label object with text and priority, or the text alone. */
    public final Object label;
    public final Object style;
    /** For a button told apart by kind alone (the dialog's handler compares the instance); else -1. */
    public final int kind;

    public DialogButton(Object action, Object label) {
        this.action = action;
        this.label = label;
        this.style = null;
        this.kind = -1;
    }

    public DialogButton(String text, Object style) {
        this.action = null;
        this.label = text;
        this.style = style;
        this.kind = -1;
    }

    public DialogButton(int kind) {
        this.action = null;
        this.label = null;
        this.style = null;
        this.kind = kind;
    }

    /** The event a tap on a button told apart by kind sends: 14 confirms the trip's cancellation; others send none. */
    @Override
    public Object get() {
        return kind == 14 ? new app.event.TripActionEvent(app.event.TripAction.CANCEL_CONFIRMED, null) : null;
    }
}
