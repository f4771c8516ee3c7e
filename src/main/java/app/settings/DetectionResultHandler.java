package app.settings;

import app.connectivity.EnumPrefs;
import app.connectivity.PrefsHolder;
import root.RootStatus;

// Stores the result of a finished device check: kind 0 the emulator check, any other kind the
// root check (the timeout counterpart is DetectionTimeoutHandler).
public final class DetectionResultHandler implements z50.f_2, java.util.function.Consumer<Object> {
    public final PrefsHolder preferences;
    public final int kind;

    public DetectionResultHandler(PrefsHolder preferences, int kind) {
        this.preferences = preferences;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        boolean detected = Boolean.TRUE.equals(value);
        if (kind == 0) {
            EnumPrefs.putEnum(preferences, "IS_EMULATOR_KEY",
                    detected ? EmulatorStatus.EMULATOR : EmulatorStatus.NOT_EMULATOR);
        } else {
            EnumPrefs.putEnum(preferences, "IS_ROOTED_KEY",
                    detected ? RootStatus.ROOTED : RootStatus.NOT_ROOTED);
        }
    }
}
