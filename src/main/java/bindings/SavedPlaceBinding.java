package bindings;

import widgets.ActionButton;
import widgets.TextInput;

/**
 * The views of the saved-place screen: toolbar, progress, name input, type list header, and the
 * remove and confirm buttons.
 */
public class SavedPlaceBinding {
    /** The screen's toolbar. */
    public interface Toolbar {
        void setIcon(Object icon);

        void setTitle(CharSequence title);
    }

    /** A view that can be shown or hidden. */
    public interface Visible {
        void setVisible(boolean visible);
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
    public final Visible progress;
    public final TextInput nameInput;
    public final TextView typesLabel;
    public final ActionButton removeButton;
    public final Button confirmButton;

    public SavedPlaceBinding(Toolbar toolbar, Visible progress, TextInput nameInput, TextView typesLabel,
                             ActionButton removeButton, Button confirmButton) {
        this.toolbar = toolbar;
        this.progress = progress;
        this.nameInput = nameInput;
        this.typesLabel = typesLabel;
        this.removeButton = removeButton;
        this.confirmButton = confirmButton;
    }
}
