package app.dns2;

/**
 * What the message bar at the bottom of a screen shows: the text (null hides the bar), how long
 * the show animation takes, whether it reports a success, and after how many milliseconds it
 * hides itself.
 */
public final class MessageBarData {
    public final String text;
    public final Integer duration;
    public final boolean success;
    public final long delayMillis;

    public MessageBarData(String text, Integer duration, boolean success, long delayMillis) {
        this.text = text;
        this.duration = duration;
        this.success = success;
        this.delayMillis = delayMillis;
    }
}
