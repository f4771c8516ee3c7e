package review;

import android.app.PendingIntent;

/**
 * What is needed to show the in-app review: the intent that opens it, or a no-op ticket when no
 * review can be shown (then nothing is opened).
 */
public final class ReviewTicketData {
    public final PendingIntent confirmationIntent;
    public final boolean isNoOp;

    public ReviewTicketData(PendingIntent confirmationIntent, boolean isNoOp) {
        this.confirmationIntent = confirmationIntent;
        this.isNoOp = isNoOp;
    }
}
