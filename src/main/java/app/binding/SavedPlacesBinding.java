package app.binding;

/** The views of the saved places screen: toolbar, header and subtitle texts, and the action button. */
public class SavedPlacesBinding {
    /** The screen's toolbar. */
    public interface Toolbar {
        void setNavigationIcon(Object icon);

        void setTitle(CharSequence title);
    }

    /** A view showing a text. */
    public interface TextView {
        void setText(CharSequence text);
    }

    /** A view that runs a handler when clicked. */
    public interface Button {
        void setOnClick(Object handler);
    }

    public final Toolbar toolbar;
    public final TextView headerText;
    public final TextView subtitleText;
    public final Button actionButton;

    public SavedPlacesBinding(Toolbar toolbar, TextView headerText, TextView subtitleText, Button actionButton) {
        this.toolbar = toolbar;
        this.headerText = headerText;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
    }
}
