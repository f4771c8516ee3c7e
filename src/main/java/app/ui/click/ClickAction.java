package app.ui.click;

/** What a tap on a control runs. */
public interface ClickAction {

    void onAction();
}
