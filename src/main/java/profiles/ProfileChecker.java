package profiles;

import storage.StateStore;

/** Checks a product's review state against the store where reviews and their comments are kept. */
public final class ProfileChecker {
    public final StateStore repository;

    public ProfileChecker(StateStore repository) {
        this.repository = repository;
    }
}
