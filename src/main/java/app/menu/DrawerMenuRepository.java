package app.menu;

/** The drawer menu's item source that the platform component hands to the menu presenter. */
public final class DrawerMenuRepository implements MenuRepository {
}
