package settingsmenu;

/** The settings menu's model: the localization its item titles are read from. */
public class MenuViewModel {
    public final Localization localization;

    public MenuViewModel(Localization localization) {
        this.localization = localization;
    }

    /** Where the menu's current texts come from. */
    public interface Localization {
        MenuStrings strings();
    }

    /** The titles of the menu's items, in the order of their keys. */
    public interface MenuStrings {
        String firstMenuItemTitle();

        String secondMenuItemTitle();

        String thirdMenuItemTitle();

        String fourthMenuItemTitle();

        String fifthMenuItemTitle();

        String sixthMenuItemTitle();

        String seventhMenuItemTitle();

        String eighthMenuItemTitle();

        String ninthMenuItemTitle();

        String tenthMenuItemTitle();
    }
}
