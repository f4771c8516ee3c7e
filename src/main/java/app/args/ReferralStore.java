package app.args;

/** Keeps the referral code the app was opened with until it is used. */
public final class ReferralStore {
    /** The stored referral state; code is null once used or when there was none. */
    public static final class State {
        public volatile Object code;
    }

    public final State state = new State();
}
