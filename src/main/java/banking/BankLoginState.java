package banking;

/**
 * The state of the passenger's bank login as the server reports it: the login and sign-out
 * pages, attempts made and allowed, and whether the login is verified, suspended or active.
 */
public final class BankLoginState {
    public final String signOutUrl;
    public final Integer bankLoginAttempts;
    public final String bankLoginUrl;
    public final boolean bankLoginSuspended;
    public final Integer failedAttemptsBank;
    public final boolean isVerified;
    /** Null when the server does not say whether attempts are limited. */
    public final Boolean hasAttemptLimit;
    public final int maxAttempts;
    public final long usedAttempts;
    public final boolean showResendBtn;
    public final LoginStatus status;

    public BankLoginState(String signOutUrl, Integer bankLoginAttempts, String bankLoginUrl, boolean bankLoginSuspended,
                          Integer failedAttemptsBank, boolean isVerified, Boolean hasAttemptLimit, int maxAttempts,
                          long usedAttempts, boolean showResendBtn, LoginStatus status) {
        this.signOutUrl = signOutUrl;
        this.bankLoginAttempts = bankLoginAttempts;
        this.bankLoginUrl = bankLoginUrl;
        this.bankLoginSuspended = bankLoginSuspended;
        this.failedAttemptsBank = failedAttemptsBank;
        this.isVerified = isVerified;
        this.hasAttemptLimit = hasAttemptLimit;
        this.maxAttempts = maxAttempts;
        this.usedAttempts = usedAttempts;
        this.showResendBtn = showResendBtn;
        this.status = status;
    }
}
