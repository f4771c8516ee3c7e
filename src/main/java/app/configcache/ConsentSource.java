package app.configcache;

/**
 * Where a consent status came from.
 */
public enum ConsentSource {
    UNSET,
    API,
    MANIFEST,
    INITIALIZATION,
    TCF
}
