/*
 * A card payment order that extends PaymentOrder with two optional fields, authorizedAt as field
 * 12 and payment3dsUrl as field 16, under type id 1183. writeTo stamps the id and calls
 * writeContents, which lets PaymentOrder write its fields before these two. mergeField reads 12
 * and 16 itself and passes every other field number up to PaymentOrder. appendTo works the same
 * way, printing the PaymentOrder part first and these fields after it.
 */
package app.api;

import app.protocol.MessageReader;
import app.format.PrintOptions;
import app.text.TextBuilder;
import app.dispatch6.DelegatingAdapter;
import app.layout.TensorUtils;
import app.log.RedactedContent;
import app.resolve.LocationCallbackRemover;
import app.ui.BaseViewPresenter;

import java.io.IOException;

public final class ApiCardPaymentOrder extends PaymentOrder {

    public long authorizedAt;
    public String payment3dsUrl;

    @Override
    public void writeContents(DelegatingAdapter outputStream, boolean shouldWriteTag,
            Class parentClass) throws IOException {
        // Writing as this class counts as writing with no parent, so super.writeTo runs with
        // null before these two fields are written.
        if (parentClass != null && parentClass.equals(ApiCardPaymentOrder.class)) {
            parentClass = null;
        }
        super.writeContents(outputStream, shouldWriteTag, parentClass);
        // Only a null parent writes the two fields of this class, including the case reset to null
        // above; any other parentClass leaves the writing to the superclass alone.
        if (parentClass == null) {
            // Zero counts as unset, so an authorizedAt of 0 is not written and reads back as the
            // default 0.
            if (authorizedAt != 0) {
                outputStream.writeInt64(12, authorizedAt);
            }
            if (payment3dsUrl != null) {
                outputStream.writeString(16, payment3dsUrl);
            }
        }
    }

    @Override
    public int getId() {
        return 1183;
    }

    @Override
    public void appendTo(TextBuilder out, PrintOptions options) {
        out.write("ApiCardPaymentOrder{");
        if (options.isAbbreviated()) {
            out.write("..}");
            return;
        }
        super.appendTo(out, options);
        // The ", " separator makes these fields follow the text the superclass has already
        // appended.
        LocationCallbackRemover request =
                TensorUtils.newRequest(out, ", ", out, options);
        request.appendObjectField("authorizedAt", 12,
                RedactedContent.redactObject(1, authorizedAt));
        request.appendStringField(16, "payment3dsUrl",
                RedactedContent.redactString(1, payment3dsUrl));
        out.write("}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter sink, int fieldNumber)
            throws IOException {
        switch (fieldNumber) {
            case 12:
                authorizedAt = reader.readInt64();
                return true;
            case 16:
                payment3dsUrl = reader.readString();
                return true;
            default:
                // Unknown field numbers go to PaymentOrder, so its inherited fields merge through
                // this object too.
                return super.mergeField(reader, sink, fieldNumber);
        }
    }

    @Override
    public void writeTo(DelegatingAdapter outputStream, boolean shouldWriteTag,
            Class parentClass) throws IOException {
        // For any other parentClass, such as a superclass, the superclass writeTo handles the
        // call, and this method writes neither id 1183 nor these fields.
        if (parentClass == null || parentClass.equals(ApiCardPaymentOrder.class)) {
            outputStream.writeEnum(1, 1183);
            writeContents(outputStream, shouldWriteTag, parentClass);
            return;
        }
        super.writeTo(outputStream, shouldWriteTag, parentClass);
    }

    @Override
    public String toString() {
        TextBuilder out = new TextBuilder();
        appendTo(out, PrintOptions.DEFAULT);
        return out.toString();
    }
}
