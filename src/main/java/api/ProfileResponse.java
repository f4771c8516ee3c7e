package api;

/** A successful answer to a profile request: the user's profile (first and last name, null until given). */
public class ProfileResponse extends app.api.ProfileDetails {
}
