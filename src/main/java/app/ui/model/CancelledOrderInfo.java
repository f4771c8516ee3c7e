package app.ui.model;

/** The cancelled order the cancellation screen reports: its state, id and the summary's two lines. */
public final class CancelledOrderInfo {
    public final Object state;
    public final Object orderId;
    public final String title;
    public final String subtitle;

    public CancelledOrderInfo(Object state, Object orderId, String title, String subtitle) {
        this.state = state;
        this.orderId = orderId;
        this.title = title;
        this.subtitle = subtitle;
    }
}
