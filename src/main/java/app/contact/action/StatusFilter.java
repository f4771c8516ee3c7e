package app.contact.action;

/**
 * The kinds of rows in the contacts list. The order matters: the list picks each row's label by
 * ordinal. iconKey names the row's icon for the icon provider; null shows none.
 */
public enum StatusFilter {
    TERMS(null),
    COPYRIGHT(null),
    PRIVACY_POLICY(null),
    DRIVER_PORTAL(null),
    SUPPORT(null),
    CALL(null),
    EMAIL(null),
    LEGAL(null),
    HELP(null);

    public final String iconKey;

    StatusFilter(String iconKey) {
        this.iconKey = iconKey;
    }
}
