package app.strings;

/** The texts of the side menu's own items. */
public interface MenuStrings {
    String getInTouchText();

    String updateAvailableText();
}
