package app.options;

/** The profile options a profile update applies, as the profile sync hands them to its options step. */
public interface ProfileOptions {
}
