package formats;

/** Message patterns of argument errors; {0} is the wrong value, the rest are the limits. */
public enum ErrorCode {
    OUT_OF_RANGE_SIMPLE("{0} out of [{1}, {2}] range");

    public final String pattern;

    ErrorCode(String pattern) {
        this.pattern = pattern;
    }
}
