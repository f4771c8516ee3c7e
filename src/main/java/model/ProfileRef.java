package model;

/** A reference to a passenger profile by its id, for requests about that profile. */
public final class ProfileRef {
    public final String id;

    public ProfileRef(String id) {
        this.id = id;
    }
}
