package checks;

import java.util.Optional;
import java.util.function.Function;

import android.content.Context;

import app.connectivity.EnumPrefs;
import app.connectivity.PrefsHolder;
import app.geo.ViewUtils;
import app.settings.EmulatorStatus;

/**
 * Resolves a device check from what the device preferences hold. Kind 4, the emulator check: a stored
 * status is used as it is; without one the device is checked now and the status stored for next time.
 * The flag is kept as given.
 */
public final class DevicePrefsFunction implements Function<Object, Object> {

    public final int kind;
    public final Context app;
    public final PrefsHolder prefs;
    public final boolean flag;

    public DevicePrefsFunction(int kind, Context app, PrefsHolder prefs, boolean flag) {
        this.kind = kind;
        this.app = app;
        this.prefs = prefs;
        this.flag = flag;
    }

    @Override
    public Object apply(Object stored) {
        Optional<?> value = (Optional<?>) stored;
        if (value.isPresent()) {
            return value;
        }
        EmulatorStatus status = ViewUtils.isEmulator() ? EmulatorStatus.EMULATOR : EmulatorStatus.NOT_EMULATOR;
        EnumPrefs.putEnum(prefs, "IS_EMULATOR_KEY", status);
        return Optional.of(status);
    }
}
