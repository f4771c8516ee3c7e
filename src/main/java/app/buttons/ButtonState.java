package app.buttons;

/**
 * One business-vertical button of the main screen (such as food or shop): the location it was
 * filled for, its text and the company it opens. Made empty (kind 0) or as a copy of another.
 */
public final class ButtonState {
    public final int kind;
    public Object location;
    public String text;
    public Object companyId;

    public ButtonState(int kind) {
        this.kind = kind;
    }

    public ButtonState(ButtonState other) {
        this.kind = other.kind;
        this.location = other.location;
        this.text = other.text;
        this.companyId = other.companyId;
    }

    public void update(Object location, String text, Object companyId) {
        this.location = location;
        this.text = text;
        this.companyId = companyId;
    }
}
