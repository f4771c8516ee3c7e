/*
 * Bundles a LocaleHolder, SharedPrefs and ComponentHolder; ResultMapper reads lookup for kind 0
 * and store for other kinds.
 */
package app.dispatch8;

import app.account.sync.SharedPrefs;
import app.locale.LocaleHolder;
import app.sync.ComponentHolder;

public final class ContextHolder {
    public final LocaleHolder store;
    public final SharedPrefs lookup;
    public final ComponentHolder config;

    public ContextHolder(LocaleHolder store, SharedPrefs lookup, ComponentHolder config) {
        this.store = store;
        this.lookup = lookup;
        this.config = config;
    }
}
