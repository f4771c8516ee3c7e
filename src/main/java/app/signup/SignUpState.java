package app.signup;

/** How sign-up goes on: the mode, and the profile chosen for PROFILE_SELECTED (null for a public sign-up). */
public final class SignUpState {

    public final SignUpMode mode;
    public final Object profile;

    public SignUpState(SignUpMode mode, Object profile) {
        this.mode = mode;
        this.profile = profile;
    }

    @Override
    public String toString() {
        return "SignUpState{mode=" + mode + ", profile=" + profile + "}";
    }
}
