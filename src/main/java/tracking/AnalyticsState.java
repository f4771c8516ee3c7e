package tracking;

/** The app-wide analytics state handed to the services that report to analytics (permission names, captcha). */
public class AnalyticsState {
}
