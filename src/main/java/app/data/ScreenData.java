package app.data;

/** What the wallet top-up screen shows: the amount, formatted, and the kind of its swipe button (or the time-offset screen's zone). */
public final class ScreenData {
    private final String formattedAmount;
    private final Object swipeButtonType;

    public ScreenData(String formattedAmount, Object swipeButtonType) {
        this.formattedAmount = formattedAmount;
        this.swipeButtonType = swipeButtonType;
    }

    public String formattedAmount() {
        return formattedAmount;
    }

    public Object swipeButtonType() {
        return swipeButtonType;
    }

    private String subtitle;
    private String value;

    /** What the time-offset screen shows under its title: a zone's name and its offset. */
    public static ScreenData ofZone(String subtitle, String value) {
        ScreenData data = new ScreenData(null, null);
        data.subtitle = subtitle;
        data.value = value;
        return data;
    }

    public String subtitle() {
        return subtitle;
    }

    public String value() {
        return value;
    }
}
