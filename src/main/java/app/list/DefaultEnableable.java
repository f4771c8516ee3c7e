/*
 * Enableable whose state is a mutable flag that starts enabled.
 */
package app.list;

public final class DefaultEnableable implements Enableable {
    public boolean enabled = true;

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }
}
