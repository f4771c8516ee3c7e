package app.session2;

/**
 * How a dialog button looks: its label and its style.
 */
public final class ButtonSpec {
    public final String label;
    public final ButtonStyle style;

    public ButtonSpec(String label, ButtonStyle style) {
        this.label = label;
        this.style = style;
    }
}
