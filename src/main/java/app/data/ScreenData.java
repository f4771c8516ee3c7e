package app.data;

/** What the wallet top-up screen shows: the amount, formatted, and the kind of its swipe button. */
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
}
