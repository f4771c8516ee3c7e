package cache;

/** The app-wide instances of the cache package: the one index of the wallet's charge records. */
public final class MapperDefaults {
    public static final MonthIndex DEFAULT_MAPPER = new MonthIndex();

    private MapperDefaults() {
    }
}
