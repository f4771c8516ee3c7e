package texts;

/** The texts of the saved place screen. */
public interface PlaceStrings {
    String nameHint();

    String typesHeader();
}
