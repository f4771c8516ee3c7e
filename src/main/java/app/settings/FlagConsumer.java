/*
 * Stores a boolean flag as an enum preference in the given PrefsHolder. Kind 0 writes
 * EmulatorStatus under IS_EMULATOR_KEY, and every other kind writes RootStatus under
 * IS_ROOTED_KEY. For example, kind 0 with true stores EMULATOR.
 */
package app.settings;

import functions.ValueConsumer;
import logging.Logger2;
import app.connectivity.EnumPrefs;
import app.connectivity.PrefsHolder;
import root.RootStatus;

public final class FlagConsumer implements ValueConsumer {

    public final int kind;
    public final PrefsHolder target;

    public FlagConsumer(PrefsHolder target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object arg) {
        switch (this.kind) {
            case 0: {
                // The argument must be a Boolean: a null fails on unboxing with a
                // NullPointerException, and any other type throws ClassCastException.
                Boolean flag = (Boolean) arg;
                Logger2 logger = EnumPrefs.log;
                EnumPrefs.putEnum(this.target, "IS_EMULATOR_KEY", flag.booleanValue() ? EmulatorStatus.EMULATOR : EmulatorStatus.NOT_EMULATOR);
                return;
            }
            // Kind 1 and every other nonzero value reach this branch, so root status is the
            // fallback.
            default: {
                Boolean flag = (Boolean) arg;
                Logger2 logger = EnumPrefs.log;
                EnumPrefs.putEnum(this.target, "IS_ROOTED_KEY", flag.booleanValue() ? RootStatus.ROOTED : RootStatus.NOT_ROOTED);
                return;
            }
        }
    }
}
