package app.restriction;

/**
 * A device setting that can keep the app from running in the background.
 */
public enum DeviceSettingType {
    POWER_SAVE,
    AUTO_START
}
