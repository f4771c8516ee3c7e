package emulator;

import java.util.Optional;
import java.util.function.Function;

/** Mappers of the stored emulator check. */
public final class EmulatorMappers {
    /** The value read from the preferences, as a present Optional. */
    public static final Function<Object, Object> fromStoredValue = Optional::of;

    private EmulatorMappers() {
    }
}
