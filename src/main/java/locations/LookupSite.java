package locations;

/** Where a name lookup comes from, for lookup tracking; FROM_JAVA_LOADER marks lookups of the Java class loader. */
public enum LookupSite {
    FROM_JAVA_LOADER
}
