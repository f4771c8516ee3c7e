package profile;

/**
 * Holds the source the passenger profile is read from (a ProfileSourceWrapper around the profile
 * repository).
 */
public final class ProfileHolder {
    public final Object source;

    public ProfileHolder(Object source) {
        this.source = source;
    }
}
