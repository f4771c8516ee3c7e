package app.settings;

/** What the about screen reads the app's name and link from: holds the adapter over the app-info provider. */
public final class AboutSource {
    public final Object holder;

    public AboutSource(Object holder) {
        this.holder = holder;
    }
}
