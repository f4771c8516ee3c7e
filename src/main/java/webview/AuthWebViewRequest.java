package webview;

/** A request of the authentication web page, with the arguments it was opened with. */
public final class AuthWebViewRequest {
    /** The page's arguments: the address of the page that referred to it (or null). */
    public static final class Args {
        public final String referrer;

        public Args(String referrer) {
            this.referrer = referrer;
        }
    }

    public final Args args;

    public AuthWebViewRequest(Args args) {
        this.args = args;
    }
}
