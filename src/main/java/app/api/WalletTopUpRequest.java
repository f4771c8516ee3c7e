/*
 * Protocol message that tops up a wallet from a card by an amount, with an optional card security
 * code. Wallet id, card id and money are required: isInitialized checks all three. writeTo writes
 * them as fields 2 to 4 after the message id, throwing at the first null one. cvv is written only
 * when present and is printed at a different redaction level from the ids.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import fields.FieldAppender;
import app.log.RedactedContent;
import app.message.Address2;
import app.message.Money;
import app.format.PrintOptions;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.protocol.RequiredFieldException;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

public final class WalletTopUpRequest implements ProtocolMessage {
    public Address2 walletId;
    public Address2 cardId;
    public Money money;
    /**
     * Optional. A null value skips field 5 on write, and mergeField sets it from a string read.
     */
    public String cvv;

    @Override
    public boolean isInitialized() {
        return walletId != null
            && cardId != null
            && money != null
        ;
    }

    @Override
    public int getId() { return 964; }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions contentSettings) {
        sb.append("WalletTopUpRequest{");
        if (contentSettings.isCollapsed()) {
            sb.append("..}");
            return;
        }
        FieldAppender printer = new FieldAppender(3, sb, contentSettings);
        // The ids go through hashValue and money through redactEntry; asterisks mark the required
        // ones.
        printer.appendMessage(2, "walletId*", RedactedContent.hashValue(walletId, 1));
        printer.appendMessage(3, "cardId*", RedactedContent.hashValue(cardId, 1));
        printer.appendMessage(4, "money*", RedactedContent.redactEntry(money));
        // cvv uses redaction level 3, where the other calls in these messages use 1.
        printer.appendString(5, "cvv", RedactedContent.redactString(3, cvv));
        sb.append("}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter secretsFactory, int fieldId) throws IOException {
        switch (fieldId) {
            case 2:
                walletId = (Address2)reader.readMessage(secretsFactory);
                return true;
            case 3:
                cardId = (Address2)reader.readMessage(secretsFactory);
                return true;
            case 4:
                money = (Money)reader.readMessage(secretsFactory);
                return true;
            case 5:
                cvv = reader.readString();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void writeTo(DelegatingAdapter writer, boolean omitFieldNames, Class refClz) throws IOException {
        // Only null or this class is accepted; any other class throws before field 1 is written.
        if ((refClz != null) && !refClz.equals(WalletTopUpRequest.class))
            throw new RuntimeException(WalletTopUpRequest.class + " does not extends " + refClz);
        Class childClz = null;
        writer.writeEnum(1, 964);
        // After that check, refClz is null or this class, so childClz stays null and the body
        // runs.
        if ((refClz == null) || !refClz.equals(WalletTopUpRequest.class))
            childClz = refClz;
        if (childClz == null) {
            childClz = null;
            if (walletId == null)
                throw new RequiredFieldException("WalletTopUpRequest", "walletId");
            if (omitFieldNames)
                childClz = Address2.class;
            writer.writeGroup(2, omitFieldNames, childClz, walletId);
            childClz = null;
            if (cardId == null)
                throw new RequiredFieldException("WalletTopUpRequest", "cardId");
            if (omitFieldNames)
                childClz = Address2.class;
            writer.writeGroup(3, omitFieldNames, childClz, cardId);
            childClz = null;
            // With money null, fields 1 to 3 are already written when RequiredFieldException is
            // thrown.
            if (money == null)
                throw new RequiredFieldException("WalletTopUpRequest", "money");
            if (omitFieldNames)
                childClz = Money.class;
            writer.writeGroup(4, omitFieldNames, childClz, money);
            // An empty cvv is non-null and is still written.
            if (cvv != null)
                writer.writeString(5, cvv);
        }
    }

    @Override
    public String toString() {
        TextBuilder res = new TextBuilder();
        appendTo(res, PrintOptions.DEFAULT);
        return res.toString();
    }
}
