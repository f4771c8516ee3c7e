package config;

import java.util.function.Consumer;

/**
 * The remote settings (values) with whether they are pushed in real time ("realtime_remote_config_enabled"); apply hands
 * the current choice to the listener that starts or stops the realtime updates, if one is set.
 */
public class RealtimeConfig extends remote.RemoteSettings {
    public boolean realtimeEnabled;
    public Consumer<Boolean> listener;

    public void apply() {
        if (listener != null) {
            listener.accept(realtimeEnabled);
        }
    }
}
