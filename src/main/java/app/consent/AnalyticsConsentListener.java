/*
 * Applies a consent change to the tracking SDK's SlotSink settings, and only does so once the SDK
 * is initialized. The flag goes into three settings in turn: init, logging and collection. Each
 * gets the flag and the current time, and is then stored if the sink has loaded, or triggers
 * load() if it has not. Between these updates, a true flag marks the SDK as enabled once and
 * activates the event logger. Each setting update is skipped when ErrorReporter has disabled
 * SlotSink, and any Throwable it raises is reported instead of thrown.
 */
package app.consent;

import android.app.Application;

import appevents.EventLogger;
import privacy.ConsentListener;
import reporting.ErrorReporter;
import tracking.RefreshTask;
import tracking.SlotSink;
import tracking.TrackingSdk;

public final class AnalyticsConsentListener implements ConsentListener {
    @Override // privacy.ConsentListener
    public final void onConsentChanged(boolean enabled) {
        // Before initialization the change is discarded entirely; no setting is written and
        // nothing is queued.
        if (TrackingSdk.initialized.get()) {
            SlotSink sink = SlotSink.INSTANCE;
            if (!ErrorReporter.isDisabled(SlotSink.class)) {
                try {
                    RefreshTask initSetting = SlotSink.initSetting;
                    initSetting.value = enabled;
                    initSetting.updatedAt = System.currentTimeMillis();
                    // Only a loaded sink receives the single setting through store; an unloaded
                    // sink gets load() instead, and this setting is not passed to store here.
                    if (SlotSink.loaded.get()) {
                        sink.store(initSetting);
                    } else {
                        sink.load();
                    }
                } catch (Throwable e) {
                    // The failure is reported against SlotSink and not rethrown, so the later
                    // settings and the logger activation still run.
                    ErrorReporter.report(SlotSink.class, e);
                }
            }
            // Only true sets enabledOnce; false leaves its earlier value in place.
            if (enabled) {
                TrackingSdk.enabledOnce = true;
            }
            SlotSink sink2 = SlotSink.INSTANCE;
            if (!ErrorReporter.isDisabled(SlotSink.class)) {
                try {
                    RefreshTask loggingSetting = SlotSink.loggingSetting;
                    loggingSetting.value = enabled;
                    loggingSetting.updatedAt = System.currentTimeMillis();
                    if (SlotSink.loaded.get()) {
                        sink2.store(loggingSetting);
                    } else {
                        sink2.load();
                    }
                } catch (Throwable e) {
                    ErrorReporter.report(SlotSink.class, e);
                }
            }
            if (enabled) {
                // Runs only for true, and requires the SDK context to be an Application, or the
                // cast throws.
                EventLogger.activate((Application) TrackingSdk.getContext(), TrackingSdk.getAppId());
            }
            SlotSink sink3 = SlotSink.INSTANCE;
            if (!ErrorReporter.isDisabled(SlotSink.class)) {
                try {
                    RefreshTask collectionSetting = SlotSink.collectionSetting;
                    collectionSetting.value = enabled;
                    collectionSetting.updatedAt = System.currentTimeMillis();
                    if (SlotSink.loaded.get()) {
                        sink3.store(collectionSetting);
                    } else {
                        sink3.load();
                    }
                } catch (Throwable e) {
                    ErrorReporter.report(SlotSink.class, e);
                }
            }
        }
    }
}
