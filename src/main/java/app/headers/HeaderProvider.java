package app.headers;

/** Gives the texts of a screen header. */
public interface HeaderProvider {
    Texts texts();

    /** The header's texts. */
    interface Texts {
        String headerLabel();
    }
}
