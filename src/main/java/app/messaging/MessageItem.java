/*
 * Turns a ChargeRecord into display-ready row values: an icon name chosen by transaction type, a
 * formatted date, a signed amount, an enabled flag and a text status. All formatting happens once
 * in the constructor, so each field is a fixed snapshot of the record at that moment. The diff
 * methods then match rows by the record's account.
 */
package app.messaging;

import java.util.Objects;

import app.api.PaymentType;
import app.api.TransactionCategory;

import app.format.DateFormatter;
import app.format.MoneyFormatter;
import app.payment.charge.ChargeRecord;
import app.payment.charge.TransactionType;
import app.widgets.TextStatus;

import util.compare.Item;

public final class MessageItem implements Item {

    public final ChargeRecord record;

    public final String iconName;

    public final String date;

    public final boolean enabled;

    public final String amount;

    public final TextStatus status;

    public MessageItem(ChargeRecord chargeRecord, DateFormatter dateFormatter, MoneyFormatter moneyFormatter) {
        String str;
        this.record = chargeRecord;
        TransactionType transactionType = chargeRecord.type;
        PaymentType paymentType = chargeRecord.method;
        // The icon follows the type ordinal: ordinals 1, 2 and 3 get their own small icons, and
        // ordinal 0 or any higher ordinal falls back to IC_SECURE.
        int ordinal = transactionType.ordinal();
        if (ordinal == 1) {
            str = "IC_PLUS_SMALL";
        } else if (ordinal == 2) {
            str = "IC_ARROW_RIGHT_SMALL";
        } else if (ordinal == 3) {
            str = "IC_ALERT_SMALL";
        } else {
            str = "IC_SECURE";
        }
        this.iconName = str;
        this.date = dateFormatter.dateFormat.format(Long.valueOf(chargeRecord.timestamp));
        // Only authorization entries are shown disabled.
        this.enabled = transactionType != TransactionType.AUTHORIZATION;
        // The boolean passed to the formatter is true exactly when the payment method is CREDIT.
        this.amount = moneyFormatter.formatSignedMoney(chargeRecord.amount, paymentType == PaymentType.CREDIT);
        TransactionCategory transactionCategory = chargeRecord.status;
        TransactionCategory transactionCategory2 = TransactionCategory.ORDER_CHARGE;
        TextStatus textStatus = TextStatus.NORMAL;
        // Order charges stay NORMAL. Otherwise payment-method ordinal 0 gives SUCCESS, ordinal 1
        // gives ERROR, and any other ordinal stays NORMAL.
        if (transactionCategory != transactionCategory2) {
            int ordinal2 = paymentType.ordinal();
            if (ordinal2 == 0) {
                textStatus = TextStatus.SUCCESS;
            } else if (ordinal2 == 1) {
                textStatus = TextStatus.ERROR;
            }
        }
        this.status = textStatus;
    }

    @Override
    public final Object getType() {
        return ItemType.ITEM;
    }

    @Override
    public final boolean isSameItem(Item item) {
        // Two rows match when both are MessageItems and their records have equal account values;
        // Objects.equals also lets two null accounts match.
        if (!(item instanceof MessageItem) || !Objects.equals(this.record.account, ((MessageItem) item).record.account)) {
            return false;
        }
        return true;
    }

    @Override
    public final boolean isSameKind(Item item) {
        return item instanceof MessageItem;
    }
}
