package navigation;

/** The side menu's badge settings that the main screen's component hands to its presenter. */
public class MenuBadgeSettings {
}
