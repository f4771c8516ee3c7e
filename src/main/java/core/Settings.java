/*
 * Stores the appearance choice in shared preferences under one key, as the ToggleState's name, and
 * maps it to AppCompat's default night mode. Reading falls back to DEVICE_SPECIFIC when nothing is
 * stored. Writing saves first and then applies the mode at once.
 */
package core;

import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatDelegate;

import app.dispatch5.ToggleState;
import display.UiModeProvider;

/** The appearance setting: dark mode on, off or as the device has it. Setting it applies it. */
public final class Settings {
    private static final String KEY_APPEARANCE = "appearance_mode";

    public final SharedPreferences preferences;
    public final UiModeProvider uiModeProvider;

    public Settings(SharedPreferences preferences, UiModeProvider uiModeProvider) {
        this.preferences = preferences;
        this.uiModeProvider = uiModeProvider;
    }

    public ToggleState getToggle() {
        String name = preferences.getString(KEY_APPEARANCE, ToggleState.DEVICE_SPECIFIC.name());
        try {
            // valueOf throws for a stored name that matches no constant, and that case also reads
            // as DEVICE_SPECIFIC.
            return ToggleState.valueOf(name);
        } catch (IllegalArgumentException e) {
            return ToggleState.DEVICE_SPECIFIC;
        }
    }

    /** The same as getToggle. */
    public ToggleState getState() {
        return getToggle();
    }

    /** The same as setToggle. */
    public void setState(ToggleState state) {
        setToggle(state);
    }

    public void setToggle(ToggleState state) {
        // state must not be null, since its name is what gets stored.
        preferences.edit().putString(KEY_APPEARANCE, state.name()).apply();
        int mode;
        if (state == ToggleState.ON) {
            mode = AppCompatDelegate.MODE_NIGHT_YES;
        } else if (state == ToggleState.OFF) {
            mode = AppCompatDelegate.MODE_NIGHT_NO;
        } else {
            // DEVICE_SPECIFIC, and any other state, follows the system setting.
            mode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
        }
        AppCompatDelegate.setDefaultNightMode(mode);
    }
}
