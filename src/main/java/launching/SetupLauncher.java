package launching;

import setup.SetupConfiguration;
import setup.SetupOptions;

/** Opens the payment setup screen. */
public interface SetupLauncher {
    void present(SetupConfiguration configuration, SetupOptions options);
}
