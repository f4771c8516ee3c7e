package app.settings;

import app.connectivity.StoredEnum;

// Whether the device looks like an emulator; UNKNOWN when the check did not finish in time.
public enum EmulatorStatus implements StoredEnum {
    UNKNOWN,
    NOT_EMULATOR,
    EMULATOR;

    @Override
    public String code() {
        return name();
    }
}
