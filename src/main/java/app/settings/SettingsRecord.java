package app.settings;

import app.message.Point2;

/** One stored setting value: its key, the point it applies to and the value. */
public final class SettingsRecord {
    public final String key;
    public final Point2 point;
    public final Float value;

    public SettingsRecord(String key, Point2 point, Float value) {
        this.key = key;
        this.point = point;
        this.value = value;
    }
}
