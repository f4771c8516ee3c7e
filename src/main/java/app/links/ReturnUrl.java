package app.links;

/**
 * The URL that a payment provider's web page returns to, so the app takes over again after a
 * browser-based step. It is built from the app's package name.
 */
public final class ReturnUrl {
    public final String packageName;
    public final String value;

    public ReturnUrl(String packageName) {
        this.packageName = packageName;
        this.value = "stripesdk://payment_return_url/" + packageName;
    }

    @Override
    public String toString() {
        return value;
    }
}
