package account;

/** A process-wide counter that RpcHolder reads while its codecs are set up; reading it loads this class. */
public final class CurrentUser {
    public static volatile int value;

    private CurrentUser() {
    }
}
