package text;

/** The texts of the saved-place screen, and the string joining its callers share. */
public interface Strings {
    String savedPlaceTitle();

    String removePlaceLabel();

    /** The parts joined in order; a null part reads "null". */
    static String concat(String... parts) {
        return app.util.Strings.concat(parts);
    }
}
