package app.host;

/**
 * Keeps the code being entered (current.value), so it survives the screen and is cleared when
 * entry starts over; a code is checked on the server by joining it (referrals).
 */
public final class CodeStore {
    public final Current current = new Current();
    public app.presenters.ReferralRepository referrals;

    public static final class Current {
        public Object value;
    }
}
