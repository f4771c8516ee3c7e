/*
 * Moves a single reference code between the wire and memory as field 2 of type 3384. mergeField
 * reads it, and writeTo emits the id in field 1 followed by the code when it is set. appendTo
 * prints the code for toString. A null code is omitted on write and shows as referenceCode=null.
 */
package app.message;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

/**
 * A pay-gate reply for a voucher payment: the reference code to pay with.
 */
public class VoucherResponseData extends ResponseBase {
    public String referenceCode;

    @Override
    public int getId() {
        return 3384;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("VoucherResponseData{");
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        sb.append("referenceCode=").append(String.valueOf(referenceCode));
        sb.append("}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        // If field 2 arrives twice, the later string replaces the earlier one. Other numbers,
        // including 1, return false.
        switch (fieldNumber) {
            case 2:
                referenceCode = reader.readString();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        // Only an exact class match or null passes; a supertype such as ResponseBase.class throws.
        if (selfClass != null && !selfClass.equals(VoucherResponseData.class)) {
            throw new RuntimeException(VoucherResponseData.class + " does not extends " + selfClass);
        }
        out.writeInt32(1, 3384);
        if (referenceCode != null) out.writeString(2, referenceCode);
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
