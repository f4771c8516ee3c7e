package checks;

import android.content.Context;

import app.restriction.DeviceSettingType;

/** The check of one device setting that can hold the app back (power saving, auto start). */
public final class DeviceSettingCheck implements CapabilityCheck {
    public final Context context;
    public final DeviceSettingType type;

    public DeviceSettingCheck(Context context, DeviceSettingType type) {
        this.context = context;
        this.type = type;
    }
}
