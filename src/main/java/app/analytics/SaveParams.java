/*
 * Acts as a filler for Analytics.paramsOf: accept runs on a new EventParams and puts all four
 * values into it.
 */
package app.analytics;

import java.util.function.Consumer;

/** The parameters of the profile "save" event: the mode, which optional fields were filled, and the attempt number. */
public final class SaveParams implements Consumer<Object> {

    public final boolean anonymousMode;
    public final boolean emailEntered;
    public final boolean referralEntered;
    public final int attempt;

    public SaveParams(boolean anonymousMode, boolean emailEntered, boolean referralEntered, int attempt) {
        this.anonymousMode = anonymousMode;
        this.emailEntered = emailEntered;
        this.referralEntered = referralEntered;
        this.attempt = attempt;
    }

    @Override
    public void accept(Object target) {
        EventParams params = (EventParams) target;
        // putValue stores each boolean as its text, "true" or "false". A boxed boolean is never
        // null, so none of these keys is dropped.
        params.putValue(anonymousMode, "anonymous_mode");
        params.putValue(emailEntered, "email_entered");
        params.putValue(referralEntered, "referral_entered");
        // The attempt is stored as a double, so attempt 2 is kept as 2.0.
        params.putNumber("attempt", attempt);
    }
}
