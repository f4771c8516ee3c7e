package profilesource;

/** A source of the passenger profile as the main screen reads it: the profile repository behind it. */
public final class ProfileSourceWrapper {
    public final Object repository;

    public ProfileSourceWrapper(Object repository) {
        this.repository = repository;
    }
}
