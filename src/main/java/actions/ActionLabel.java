package actions;

/**
 * The text of an action button and how it is drawn.
 */
public final class ActionLabel {
    public final String text;
    public final ActionStyle style;

    public ActionLabel(String text, ActionStyle style) {
        this.text = text;
        this.style = style;
    }
}
