package app.api;

/** The signed-in passenger's own profile data, as the profile repository holds it. */
public class ProfileDetails {
    public String firstName;
    public String lastName;
}
