package app.profile.settings;

/** The profile settings a profile update applies, as the profile sync hands them to its settings step. */
public interface ProfileSettings {
}
