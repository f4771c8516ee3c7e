package app.routing;

/** The texts of the menu's routes to other screens. */
public interface Route {
    /** The label of the row that opens the appearance settings. */
    String appearanceText();
}
