package app.dispatch5;

import androidx.appcompat.app.AppCompatDelegate;

import app.account.sync.SharedPrefs;
import app.storage.KeyValueStore;

/**
 * The appearance setting (dark mode on, off or as the device has it), kept in the settings store.
 * Setting it applies it at once.
 */
public final class Aggregator {
    private static final String KEY_APPEARANCE = "appearance_mode";

    public final SharedPrefs app;
    public final KeyValueStore store;

    public Aggregator(SharedPrefs app, KeyValueStore store) {
        this.app = app;
        this.store = store;
    }

    public ToggleState getToggle() {
        String name = store.getString(KEY_APPEARANCE);
        if (name == null) {
            return ToggleState.DEVICE_SPECIFIC;
        }
        try {
            return ToggleState.valueOf(name);
        } catch (IllegalArgumentException e) {
            return ToggleState.DEVICE_SPECIFIC;
        }
    }

    public void setToggle(ToggleState state) {
        store.putString(KEY_APPEARANCE, state.name());
        int mode;
        if (state == ToggleState.ON) {
            mode = AppCompatDelegate.MODE_NIGHT_YES;
        } else if (state == ToggleState.OFF) {
            mode = AppCompatDelegate.MODE_NIGHT_NO;
        } else {
            mode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
        }
        AppCompatDelegate.setDefaultNightMode(mode);
    }
}
