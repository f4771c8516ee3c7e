package bankui;

/**
 * What the bank login screen shows, made from the server's bank login state: the pages, the
 * attempts, the flags, and the attempts left (null when attempts are not limited).
 */
public final class BankLoginModel {
    public final String signOutUrl;
    public final Integer bankLoginAttempts;
    public final String bankLoginUrl;
    public final boolean bankLoginSuspended;
    public final Integer failedAttemptsBank;
    public final boolean isVerified;
    public final Integer remainingAttempts;
    public final boolean showResendBtn;
    public final boolean isActive;

    public BankLoginModel(String signOutUrl, Integer bankLoginAttempts, String bankLoginUrl, boolean bankLoginSuspended,
                          Integer failedAttemptsBank, boolean isVerified, Integer remainingAttempts,
                          boolean showResendBtn, boolean isActive) {
        this.signOutUrl = signOutUrl;
        this.bankLoginAttempts = bankLoginAttempts;
        this.bankLoginUrl = bankLoginUrl;
        this.bankLoginSuspended = bankLoginSuspended;
        this.failedAttemptsBank = failedAttemptsBank;
        this.isVerified = isVerified;
        this.remainingAttempts = remainingAttempts;
        this.showResendBtn = showResendBtn;
        this.isActive = isActive;
    }
}
