package app.terms;

import remoteconfig.RemoteSettings;

/** Where the signup terms come from: the app's remote settings. */
public final class TermsSource {
    public final RemoteSettings config;

    public TermsSource(RemoteSettings config) {
        this.config = config;
    }
}
