/*
 * Holds one wallet transaction on top of Money's amount, currency and name. mergeField takes
 * fields 5 to 11 and passes every other number to Money. writeTo does not call Money's writeTo; it
 * writes the inherited fields itself, so the output runs in field order 1 to 11 under type id
 * 3001. isInitialized and writeTo both demand an id.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.message.Address2;
import app.message.Currency2;
import app.message.Money;
import app.protocol.MessageReader;
import app.protocol.RequiredFieldException;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

/**
 * One wallet transaction: the Money it moved (amount and currency, fields 2 to 4 as in Money) plus
 * its id, the amount before conversion, its category, how it was paid, when it was made and a note.
 * Its type id, 3001, is this build's own.
 */
public final class TransactionRecord extends Money {
    public Address2 id;
    public Long originalAmount;
    public Currency2 originalCurrency;
    public TransactionCategory category;
    public PaymentType paymentType;
    /**
     * Zero stands for unset here, since writeTo leaves out field 10 when createdAt is 0.
     */
    public long createdAt;
    public String note;

    @Override
    public int getId() {
        return 3001;
    }

    @Override
    public boolean isInitialized() {
        // Adds the id to whatever Money itself requires; writeTo throws for the same missing id.
        return super.isInitialized() && id != null;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("TransactionRecord{");
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        // A starred name marks a field that writeTo refuses to send as null.
        sb.append("amount*=" + amount + ", currency*=" + currency + ", formattedName=" + formattedName
                + ", id*=" + id + ", originalAmount=" + originalAmount + ", originalCurrency=" + originalCurrency
                + ", category=" + category + ", paymentType=" + paymentType + ", createdAt=" + createdAt
                + ", note=" + note + "}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 5:
                id = (Address2) reader.readMessage(registry);
                return true;
            case 6:
                originalAmount = reader.readInt64();
                return true;
            case 7:
                originalCurrency = Currency2.fromCode(reader.readInt32());
                return true;
            case 8:
                // fromValue gives null for a code outside 1 to 40 (for example 0 or 41), so an
                // unknown category reads as unset and is then left out on write.
                category = TransactionCategory.fromValue(reader.readInt32());
                return true;
            case 9:
                paymentType = PaymentType.fromCode(reader.readInt32());
                return true;
            case 10:
                createdAt = reader.readInt64();
                return true;
            case 11:
                note = reader.readString();
                return true;
            default:
                // Numbers not taken here, including Money's fields 2 to 4, go to the superclass.
                return super.mergeField(reader, registry, fieldNumber);
        }
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        if (selfClass != null && !selfClass.equals(TransactionRecord.class)) {
            throw new RuntimeException(TransactionRecord.class + " does not extends " + selfClass);
        }
        out.writeInt32(1, 3001);
        // amount, currency and id are required. A null one throws RequiredFieldException after the
        // fields before it have already gone to out.
        if (amount == null) {
            throw new RequiredFieldException("TransactionRecord", "amount");
        }
        out.writeInt64(2, amount);
        if (currency == null) {
            throw new RequiredFieldException("TransactionRecord", "currency");
        }
        out.writeInt32(3, currency.code);
        if (formattedName != null) {
            out.writeString(4, formattedName);
        }
        if (id == null) {
            throw new RequiredFieldException("TransactionRecord", "id");
        }
        out.writeGroup(5, protect, protect ? Address2.class : null, id);
        if (originalAmount != null) {
            out.writeInt64(6, originalAmount);
        }
        if (originalCurrency != null) {
            out.writeInt32(7, originalCurrency.code);
        }
        if (category != null) {
            out.writeInt32(8, category.value);
        }
        if (paymentType != null) {
            // Kinds that are no account type (CREDIT, CREDIT_CARD_EMPTY) are not sent.
            for (AccountType type : AccountType.values()) {
                // The match is by constant name, and field 9 carries the matching AccountType's
                // value rather than a PaymentType code. Enum names are unique, so at most one
                // write happens.
                if (type.name().equals(paymentType.name())) {
                    out.writeInt32(9, type.value);
                }
            }
        }
        // A record read without field 10 keeps createdAt at 0 and is written back without it too.
        if (createdAt != 0L) {
            out.writeInt64(10, createdAt);
        }
        if (note != null) {
            out.writeString(11, note);
        }
    }
}
