/*
 * Filter chip model for a transaction type. The constructor picks a subtitle from Route and an
 * icon name from the type's ordinal, and records whether the chip is selected. ViewBinder displays
 * these values; isEqual matches chips by type, and isSimilar compares only the selection flag.
 */
package app.messaging;

import app.payment.charge.TransactionType;
import app.texts.Route;
import util.compare.AbstractEquality;

public final class StatusItem extends AbstractEquality {
    public final String iconName;
    public final boolean selected;
    public final String subtitle;
    public final TransactionType status;

    public StatusItem(TransactionType transactionType, Route route, boolean z) {
        this.status = transactionType;
        this.selected = z;
        int ordinal = transactionType.ordinal();
        String icon = null;
        // Ordinals 0–3 take the all, deposits, payments and failed titles from Route; any other
        // ordinal leaves the subtitle null.
        String title = ordinal != 0 ? ordinal != 1 ? ordinal != 2 ? ordinal != 3 ? null : route.failedTitle() : route.paymentsTitle() : route.depositsTitle() : route.allTransactionsTitle();
        this.subtitle = title;
        int ordinal2 = transactionType.ordinal();
        // Icons are shifted from the subtitles: ordinal 0 gets no icon and ordinals 1–4 get one,
        // so ViewBinder hides the chip flag for ordinal 0.
        if (ordinal2 != 1) {
            if (ordinal2 != 2) {
                if (ordinal2 != 3) {
                    if (ordinal2 == 4) {
                        icon = "IC_SECURE";
                    }
                } else {
                    icon = "IC_ALERT_SMALL";
                }
            } else {
                icon = "IC_ARROW_RIGHT_SMALL";
            }
        } else {
            icon = "IC_PLUS_SMALL";
        }
        this.iconName = icon;
    }

    @Override
    public final boolean isEqual(AbstractEquality abstractEquality) {
        if (!(abstractEquality instanceof StatusItem) || this.status != ((StatusItem) abstractEquality).status) {
            return false;
        }
        return true;
    }

    @Override
    public final boolean isSimilar(AbstractEquality abstractEquality) {
        if (!(abstractEquality instanceof StatusItem) || this.selected != ((StatusItem) abstractEquality).selected) {
            return false;
        }
        return true;
    }
}
