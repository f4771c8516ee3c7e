package app.details;

import app.toolbar.IconButton;

/** The views of the order details form: the close button, the comment and promo fields, and the done button. */
public class DetailsBinding {
    /** An input field with a hint. */
    public interface Field {
        void setHint(CharSequence hint);
    }

    /** A view showing one piece of content (a text or an icon). */
    public interface ContentView {
        void setContent(Object content);
    }

    public final IconButton navigationButton;
    public final Field commentField;
    public final Field promoField;
    public final ContentView doneButton;

    public DetailsBinding(IconButton navigationButton, Field commentField, Field promoField, ContentView doneButton) {
        this.navigationButton = navigationButton;
        this.commentField = commentField;
        this.promoField = promoField;
        this.doneButton = doneButton;
    }
}
