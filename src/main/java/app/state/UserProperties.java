package app.state;

/**
 * The passenger's properties as the profile screen reads them: whether they are enabled (the
 * delete, phone and emergency phone edits follow it) and the stored emergency phone, under the
 * name provider (null when none is stored).
 */
public final class UserProperties {
    public final boolean enabled;
    public final String provider;

    public UserProperties(boolean enabled, String provider) {
        this.enabled = enabled;
        this.provider = provider;
    }
}
