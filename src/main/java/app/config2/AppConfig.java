/*
 * Holds build settings as public fields of one shared instance, DEFAULT, which the static
 * initializer builds once. Every field except serverUrls is final and fixed by the no-argument
 * constructor. ConfigLoader fills serverUrls on DEFAULT later. The view members inherited from
 * BaseViewPresenter are overridden to do nothing.
 */
package app.config2;

import app.loglevel.LogLevel;
import app.ui.BaseViewPresenter;

public final class AppConfig extends BaseViewPresenter {

    public static final AppConfig DEFAULT;

    /**
     * Not final and not set by the constructor, so it stays null until ConfigLoader assigns it on
     * DEFAULT.
     */
    public String[] serverUrls;
    public final long cacheDuration;
    public final long cacheMaxAge;
    public final long refreshInterval;
    public final boolean retryOnFailure;
    public final boolean useCache;
    public final int maxFileSize;
    public final int maxBufferSize;
    public final LogLevel logLevel;
    /** Whether the app's own log handlers are installed at start (PassengerApp). */
    public final boolean logManagerEnabled;

    public AppConfig() {
        super(5);
        this.cacheDuration = 10000L;
        this.cacheMaxAge = 2592000000L;
        this.refreshInterval = 600000L;
        this.retryOnFailure = true;
        this.useCache = true;
        this.maxFileSize = 256 * 1024;
        // 524288, twice the 262144 of maxFileSize.
        this.maxBufferSize = 256 * 1024 * 2;
        this.logLevel = LogLevel.INFO;
        this.logManagerEnabled = true;
    }

    static {
        DEFAULT = new AppConfig();
    }

    // Build settings have no view: the view members of BaseViewPresenter do nothing here.
    @Override
    public void applyTransition(android.widget.TextView textView, boolean expanded) {
    }

    @Override
    public void configureAnimator(android.widget.TextView textView, android.view.ViewPropertyAnimator propertyAnimator, boolean isExpanded) {
    }

    @Override
    public boolean isExpanded() {
        return false;
    }
}
