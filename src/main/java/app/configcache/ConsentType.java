package app.configcache;

/**
 * The kinds of analytics consent the user can give.
 */
public enum ConsentType {
    AD_STORAGE,
    ANALYTICS_STORAGE
}
