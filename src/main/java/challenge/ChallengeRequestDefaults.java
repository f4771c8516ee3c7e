package challenge;

/** Fixed values of a 3-D Secure challenge request. */
public final class ChallengeRequestDefaults {
    /** The ACS UI type the app asks for: "01", native text. */
    public static final String ACS_UI_TYPE = "01";

    private ChallengeRequestDefaults() {
    }
}
