package app.config;

import java.time.Duration;

/** How long a session token stays valid before its timeout runs. */
public final class TimeoutConfig {
    public final Duration timeout;

    public TimeoutConfig(Duration timeout) {
        this.timeout = timeout;
    }
}
