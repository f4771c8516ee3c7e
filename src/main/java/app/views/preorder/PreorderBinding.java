package app.views.preorder;

import app.ui6.SimplePresenter;

/** The views of the preorder screen: header, hint, book and cancel buttons and the footer. */
public class PreorderBinding {
    /** A view showing a text. */
    public interface TextView {
        void setText(CharSequence text);
    }

    /** A view that can be turned on and off. */
    public interface Switchable {
        void setEnabled(boolean enabled);
    }

    public final TextView header;
    public final Switchable hintLabel;
    public final SimplePresenter bookButton;
    public final TextView cancelButton;
    public final TextView footer;

    public PreorderBinding(TextView header, Switchable hintLabel, SimplePresenter bookButton, TextView cancelButton,
            TextView footer) {
        this.header = header;
        this.hintLabel = hintLabel;
        this.bookButton = bookButton;
        this.cancelButton = cancelButton;
        this.footer = footer;
    }
}
