package config;

import java.util.function.Consumer;

/**
 * Whether remote settings are pushed in real time ("realtime_remote_config_enabled"); apply hands
 * the current choice to the listener that starts or stops the realtime updates, if one is set.
 */
public class RealtimeConfig {
    public boolean realtimeEnabled;
    public Consumer<Boolean> listener;

    public void apply() {
        if (listener != null) {
            listener.accept(realtimeEnabled);
        }
    }
}
