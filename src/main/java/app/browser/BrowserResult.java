package app.browser;

/** Where a web page should open: its url, its title, and whether in the external browser. */
public final class BrowserResult {
    public final String url;
    public final boolean openExternally;
    public final String title;

    public BrowserResult(String url, boolean openExternally) {
        this(url, openExternally, null);
    }

    public BrowserResult(String url, boolean openExternally, String title) {
        this.url = url;
        this.openExternally = openExternally;
        this.title = title;
    }
}
