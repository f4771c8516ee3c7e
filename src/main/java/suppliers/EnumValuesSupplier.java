package suppliers;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.connectivity.StoredEnum;
import app.settings.EmulatorStatus;
import kotlin.jvm.functions.Function0;

/** Gives the values of a stored enum, for reading it back from preferences; kind 14 is the emulator check. */
public final class EnumValuesSupplier implements Function0<List<StoredEnum>> {
    public final int kind;

    public EnumValuesSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public List<StoredEnum> invoke() {
        switch (kind) {
            case 14:
                return Arrays.asList(EmulatorStatus.values());
            default:
                return Collections.emptyList();
        }
    }
}
