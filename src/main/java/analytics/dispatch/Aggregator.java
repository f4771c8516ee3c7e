package analytics.dispatch;

/** The device facts sent with analytics hits: the locale tag and the screen size in pixels. */
public final class Aggregator {
    public String language;
    public int width;
    public int height;

    @Override
    public final String toString() {
        return "DeviceInfo(language=" + language + ", width=" + width + ", height=" + height + ")";
    }
}
