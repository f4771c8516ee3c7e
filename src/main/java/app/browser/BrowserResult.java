package app.browser;

/** Where a web page should open: its url, and whether in the external browser. */
public final class BrowserResult {
    public final String url;
    public final boolean openExternally;

    public BrowserResult(String url, boolean openExternally) {
        this.url = url;
        this.openExternally = openExternally;
    }
}
