package launching;

import setup.SetupConfiguration;
import setup.SetupOptions;

/** What a payment setup screen is started with: its configuration and options (or null). */
public final class SetupArgs {
    public final SetupConfiguration configuration;
    public final SetupOptions options;

    public SetupArgs(SetupConfiguration configuration, SetupOptions options) {
        this.configuration = configuration;
        this.options = options;
    }
}
