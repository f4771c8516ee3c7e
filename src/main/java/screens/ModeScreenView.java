package screens;

/** The view of a mode screen: its title label shows the title of the mode chosen (none for other modes). */
public class ModeScreenView {
    public final Label titleLabel;

    public ModeScreenView(Label titleLabel) {
        this.titleLabel = titleLabel;
    }

    /** A label that shows a text, or nothing for null. */
    public interface Label {
        void showText(String text);
    }
}
