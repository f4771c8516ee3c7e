package app.menu;

/** Source of the drawer menu's items, handed by the platform component to the menu presenter. */
public interface MenuRepository {
}
