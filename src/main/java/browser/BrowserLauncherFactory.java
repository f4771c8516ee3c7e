package browser;

/** Makes the launchers that open a page in the browser; kind 0 is the default launcher. */
public final class BrowserLauncherFactory {
    public final int kind;

    public BrowserLauncherFactory(int kind) {
        this.kind = kind;
    }
}
