package app.pickers;

import app.media.ImageSource;

/** The phone code picker of a form: the flag of the chosen country (a globe until one is chosen). */
public final class PhoneCodeView {
    public final FlagView flagView = new FlagView();

    /** Shows the flag icon it is given. */
    public static final class FlagView {
        public ImageSource icon;

        public void setIcon(ImageSource icon) {
            this.icon = icon;
        }
    }
}
