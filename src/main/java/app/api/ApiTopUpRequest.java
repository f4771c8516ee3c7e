/*
 * Protocol message requesting a top-up of a payment account by an amount of money. Both fields are
 * required nested messages, which mergeField reads from fields 2 and 3. writeTo writes the message
 * id in field 1 and then calls writeContents, and appendTo prints both fields through
 * RedactedContent.
 */
package app.api;
import app.message.Money;

import app.dispatch6.DelegatingAdapter;
import fields.FieldAppender;
import app.log.RedactedContent;
import app.message.Address2;
import app.format.PrintOptions;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.protocol.RequiredFieldException;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

public class ApiTopUpRequest implements ProtocolMessage {
    public Address2 paymentAccountId;
    public Money money;

    /**
     * Writes the body only; the message id comes from writeTo. Returns without writing when cls is
     * a different non-null class. Throws RequiredFieldException at the first null field, so a null
     * money leaves field 2 already written.
     */
    public void writeContents(DelegatingAdapter writer, boolean omit, Class cls) throws IOException {
        Class record = null;
        if (cls == null || !cls.equals(ApiTopUpRequest.class)) {
            record = cls;
        }

        if (record != null) {
            return;
        }
        if (paymentAccountId == null) {
            throw new RequiredFieldException("ApiTopUpRequest", "paymentAccountId");
        } else {
            // The nested class is passed only when field names are omitted.
            writer.writeGroup(2, omit, omit?Address2.class:null, this.paymentAccountId);
            if (money == null) {
                throw new RequiredFieldException("ApiTopUpRequest", "money");
            } else {
                writer.writeGroup(3, omit, omit?Money.class:null, this.money);
            }
        }
    }

    @Override
    public boolean isInitialized() {
        // Checks the same two fields that writeTo requires.
        return paymentAccountId != null && money != null;
    }

    @Override
    public int getId() {
        return 1117;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions contentSettings) {
        sb.append("ApiTopUpRequest{");
        if (contentSettings.isCollapsed()) {
            sb.append("..}");
        } else {
            FieldAppender printer = new FieldAppender(3, sb, contentSettings);
            // The id goes through hashValue and the amount through redactEntry; the asterisk marks
            // both as required.
            printer.appendMessage(2, "paymentAccountId*", RedactedContent.hashValue(paymentAccountId, 1));
            printer.appendMessage(3, "money*", RedactedContent.redactEntry(money));

            sb.append("}");
        }
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter secretsFactory, int fieldId) throws IOException {
        switch(fieldId) {
            case 2:
                this.paymentAccountId = (Address2)reader.readMessage(secretsFactory);
                return true;
            case 3:
                this.money = (Money)reader.readMessage(secretsFactory);
                return true;
            // Field numbers other than 2 and 3 return false and change nothing.
            default:
                return false;
        }
    }

    @Override
    public void writeTo(DelegatingAdapter writer, boolean omit, Class cls) throws IOException {
        if (cls == null || cls.equals(ApiTopUpRequest.class)) {
            // The message id, equal to getId, goes out as field 1 before the body.
            writer.writeEnum(1, 1117);
            this.writeContents(writer, omit, cls);
        } else {
            throw new RuntimeException(this.getClass() + " does not extends " + cls);
        }
    }

    @Override
    public String toString() {
        TextBuilder res = new TextBuilder();
        this.appendTo(res, PrintOptions.DEFAULT);
        return res.toString();
    }
}
