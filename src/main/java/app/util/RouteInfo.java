package app.util;

/**
 * The role table chosen for a locale and role by AppUtils.getRoleForLocale: a language's own table
 * for a known role, or that language's DefaultRoute or FallbackRoute for any other role.
 */
public interface RouteInfo {
    /** The locale the table was chosen for, as getRoleForLocale matched it ("de", "pt_PT"). */
    String language();

    /** The entry of the table: for a language's own table 0 courier, 1 expert, 2 ride, 3 technician. */
    int variant();
}
