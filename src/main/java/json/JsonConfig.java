package json;

/** Settings of a JSON reader and writer, filled in before it is built. */
public final class JsonConfig {
    /** Keys with no matching property are skipped instead of failing. */
    public boolean ignoreUnknownKeys;
    /** Unquoted keys and strings and other loose syntax are accepted. */
    public boolean isLenient;
    /** Properties still holding their default value are written out too. */
    public boolean encodeDefaults;
}
