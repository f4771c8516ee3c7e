package preferenceactions;

/**
 * An action of the main screen kept with the preferences it records its outcome in and the
 * service it acts through (kind 10: the location policy, accepted under "locationPolicyAccepted").
 */
public final class PreferenceBackedAction {
    public final int kind;
    public final Object preferences;
    public final Object service;

    public PreferenceBackedAction(int kind, Object preferences, Object service) {
        this.kind = kind;
        this.preferences = preferences;
        this.service = service;
    }
}
