package app.signup;

/** How sign-up goes on: with a chosen profile, or as a public sign-up. */
public enum SignUpMode {
    PROFILE_SELECTED,
    PUBLIC_SIGN_UP
}
