package items;

import app.message.Money;

/**
 * One row of a status list: its status (null when unknown), the reason that goes with it, and the amount shown
 * under it.
 */
public final class StatusItem {
    public final Enum<?> status;
    public final String detail;
    public final Money value;

    public StatusItem(Enum<?> status, String detail, Money value) {
        this.status = status;
        this.detail = detail;
        this.value = value;
    }
}
