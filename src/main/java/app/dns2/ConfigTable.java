package app.dns2;

/**
 * What a screen's message bar shows (the toasts presenter's value, AmountInputPresenter.submitValue;
 * TaskRunnable 9 shows it): the text (null hides the bar), the text's hash, whether it reports a
 * success, and after how many milliseconds the bar hides itself.
 */
public final class ConfigTable {
    public final String text;
    public final int duration;
    public final boolean success;
    public final long delayMillis;

    public ConfigTable(String text, int duration, boolean success, long delayMillis) {
        this.text = text;
        this.duration = duration;
        this.success = success;
        this.delayMillis = delayMillis;
    }
}
