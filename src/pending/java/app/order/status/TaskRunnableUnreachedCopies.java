// Kind branches of app.order.status.TaskRunnable that no code constructs; kept verbatim, out of the build.
// Kind 1 (the app settings' default data collection): no `new TaskRunnable(settingsHolder, enabled)` anywhere, and
// SettingsHolder has no refresh() whose work the callers would show.
package app.order.status;

import app.configcache.AppSettings;
import app.analytics.EventLog;
import app.preferences.SettingsHolder;

import java.util.Objects;

final class TaskRunnableUnreachedCopies {
    public final void run() {
        switch (this.index) {
            // Replaces the holder settings' default data-collection flag with enabled, logs when
            // the value was already set, warns on a mismatch with the effective state, then
            // refreshes the holder.
            case 1:
                SettingsHolder holder = (SettingsHolder) this.target;
                AppSettings settings = (AppSettings) holder.settings;
                boolean oldState = settings.isDataCollectionEnabled();
                // changed becomes true only when the previous default is non-null and true. For
                // example, with a previous null default and enabled false, changed == enabled, so
                // the "already set" message is logged.
                boolean changed = false;
                if (settings.defaultDataCollection != null && settings.defaultDataCollection.booleanValue()) {
                    changed = settings.defaultDataCollection.booleanValue();
                }
                settings.defaultDataCollection = Boolean.valueOf(this.enabled);
                if (changed == this.enabled) {
                    EventLog f = settings.eventLog;
                    AppSettings.check(f);
                    f.verbose.log(this.enabled, "Default data collection state already set to");
                }
                // Warns when the effective state reads the same as before, or when it disagrees
                // with the new default. For example, if it was true, enabled is false and it still
                // reads true, both conditions hold.
                if (settings.isDataCollectionEnabled() == oldState
                        || settings.isDataCollectionEnabled() != (settings.defaultDataCollection != null && settings.defaultDataCollection.booleanValue())) {
                    EventLog f2 = settings.eventLog;
                    AppSettings.check(f2);
                    f2.warn.log(this.enabled, oldState, "Default data collection is different than actual status");
                }
                holder.refresh();
                break;
        }
    }

    public TaskRunnable(SettingsHolder holder, boolean value) {
        this.index = 1;
        this.enabled = value;
        // A null holder throws NullPointerException after index and enabled are set but before
        // target is assigned.
        Objects.requireNonNull(holder);
        this.target = holder;
    }
}
