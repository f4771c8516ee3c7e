package app.launch;

import app.host.HostHolder;
import app.links.ReturnUrl;

/**
 * Launches a payment provider's step from the host screen itself (used when no launcher is registered
 * with the activity result registry); the provider's page returns to the default return URL.
 */
public final class HostLauncher {
    public final HostHolder host;
    public final ReturnUrl returnUrl;

    public HostLauncher(HostHolder host, ReturnUrl returnUrl) {
        this.host = host;
        this.returnUrl = returnUrl;
    }
}
