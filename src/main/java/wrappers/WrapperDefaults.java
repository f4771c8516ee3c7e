package wrappers;

/** Defaults of the result wrappers: MODE is the wrapping mode used when none is given. */
public final class WrapperDefaults {
    public static final int MODE = 0;

    private WrapperDefaults() {
    }
}
