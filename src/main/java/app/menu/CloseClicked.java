package app.menu;

/** The user tapped the menu's close button. */
public class CloseClicked {
    public static final CloseClicked INSTANCE = new CloseClicked();

    protected CloseClicked() {
    }
}
