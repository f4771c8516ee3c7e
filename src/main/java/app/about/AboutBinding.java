package app.about;

/** The views of the about screen: the navigation button, the about text and the link button. */
public class AboutBinding {
    /** A view that shows a content (a text or an icon). */
    public interface ContentView {
        void setContent(Object content);
    }

    /** The navigation button: its icon and its accessibility description. */
    public interface NavigationButton extends ContentView {
        void setDescription(CharSequence description);
    }

    /** A button that runs a handler when tapped. */
    public interface TapButton {
        void setOnTap(Object handler);
    }

    public final NavigationButton navigationButton;
    public final ContentView aboutText;
    public final TapButton linkButton;

    public AboutBinding(NavigationButton navigationButton, ContentView aboutText, TapButton linkButton) {
        this.navigationButton = navigationButton;
        this.aboutText = aboutText;
        this.linkButton = linkButton;
    }
}
