/*
 * Writing goes through writeTo, which checks selfClass and writes the id, then writeContents,
 * which writes amount, then currency, then formattedName, throwing RequiredFieldException at the
 * first missing required field. Both copying paths, the Money(Money) constructor and copy, produce
 * a new instance holding the same three field references. mergeField fills one field per tag, and
 * toString prints through appendTo with default options.
 */
package app.message;
import app.message.Currency2;

import app.dispatch6.DelegatingAdapter;
import app.log.RedactedContent;
import app.util.Strings;
import app.resolve.LocationCallbackRemover;
import app.ui.BaseViewPresenter;
import java.io.IOException;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.protocol.RequiredFieldException;
import app.format.PrintOptions;
import app.text.TextBuilder;

/**
 * Money, id 40: a required amount (int64, tag 2), a required currency (sent as its code, tag 3)
 * and an optional formattedName (tag 4). The class is not final, and writeTo is the step a
 * subclass would extend.
 */
public class Money implements ProtocolMessage {
    public Long amount;
    public Currency2 currency;
    public String formattedName;

    public Money(Long amount2, Currency2 currency2) {
        amount = amount2;
        currency = currency2;
    }

    /**
     * Copies the three references from other; a null other throws NullPointerException.
     */
    public Money(Money other) {
        amount = other.amount;
        currency = other.currency;
        formattedName = other.formattedName;
    }

    /**
     * Gives the same result as the copying constructor, but is built through the no-argument one.
     */
    public Money copy() {
        Money other = new Money();
        other.amount = amount;
        other.currency = currency;
        other.formattedName = formattedName;
        return other;
    }

    public void writeContents(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        if (selfClass != null && selfClass.equals(Money.class)) {
            selfClass = null;
        }
        // A selfClass still set here names some other class, and then nothing is written after the
        // id.
        if (selfClass == null) {
            Long l = amount;
            if (l != null) {
                out.writeInt64(2, l);
                // amount is checked and written first, so a null currency throws after tag 2 is
                // already out.
                Currency2 currency2 = currency;
                if (currency2 != null) {
                    // Currency2 goes out as its numeric code. mergeField reads it back through
                    // Currency2.fromCode.
                    out.writeInt32(3, currency2.code);
                    String str = formattedName;
                    if (str != null) {
                        out.writeString(4, str);
                        return;
                    }
                    // formattedName is optional, so a null one ends the write without error once
                    // amount and currency are written.
                    return;
                }
                throw new RequiredFieldException("Money", "currency");
            }
            throw new RequiredFieldException("Money", "amount");
        }
    }

    @Override
    public boolean isInitialized() {
        // Matches the fields writeTo requires: amount and currency, but not formattedName.
        return (amount == null || currency == null) ? false : true;
    }

    @Override
    public int getId() {
        return 40;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("Money{");
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        final LocationCallbackRemover opt = new LocationCallbackRemover(3, sb, options);
        opt.appendObjectField("amount*", 2, RedactedContent.redactObject(1, amount));
        opt.appendObjectField("currency*", 3, RedactedContent.redactObject(1, currency));
        opt.appendStringField(4, "formattedName", RedactedContent.redactString(1, formattedName));
        sb.append("}");
    }

    @Override
    public boolean mergeField(MessageReader r, BaseViewPresenter registry, int tag) throws IOException {
        if (tag == 2) {
            amount = r.readInt64();
            return true;
        } else if (tag == 3) {
            // currency is set to whatever Currency2.fromCode returns for the code read.
            currency = Currency2.fromCode(r.readEnum());
            return true;
        } else if (tag != 4) {
            return false;
        } else {
            formattedName = r.readString();
            return true;
        }
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        if (selfClass != null && !selfClass.equals(Money.class)) {
            // The message uses getClass(), so for a subclass instance it shows the subclass name
            // rather than Money.
            throw new RuntimeException(Strings.concat(String.valueOf(getClass()), " does not extends ", String.valueOf(selfClass)));
        }
        out.writeEnum(1, 40);
        writeContents(out, protect, selfClass);
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }

    /**
     * Leaves every field null, so isInitialized is false until amount and currency are set.
     */
    public Money() {}
}
