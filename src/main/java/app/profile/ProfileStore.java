package app.profile;

/** Where the passenger's profile is kept; the contact links screen reads the profile through it. */
public class ProfileStore {
}
