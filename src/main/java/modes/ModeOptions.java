package modes;

import bundles.BundleUtils;

import app.data.NotificationSound;

import app.enums.EntryList;

public abstract class ModeOptions {

    /**
     * Built once at class load from all NotificationSound values.
     */
    public static final EntryList modes = BundleUtils.entriesOf(NotificationSound.values());
}
