package app.profile.model;

/** A change of the passenger's profile to be saved: the new name, e-mail and avatar (null where unchanged). */
public final class ProfileUpdate {
    public final String name;
    public final String email;
    public final Object avatar;

    public ProfileUpdate(String name, String email, Object avatar) {
        this.name = name;
        this.email = email;
        this.avatar = avatar;
    }
}
