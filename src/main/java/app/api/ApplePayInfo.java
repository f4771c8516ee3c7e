/*
 * A message with no fields: mergeField keeps nothing that is read, and writeTo emits only type id
 * 3007 in field 1. toString prints an empty field list unless the options are short.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

/**
 * Apple Pay settings of a region (RegionInfoResponse field 20); this Android app reads none of them.
 * Its type id, 3007, is this build's own.
 */
public final class ApplePayInfo implements ProtocolMessage {

    @Override
    public int getId() {
        return 3007;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("ApplePayInfo{");
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        sb.append("}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        // Returning false for every field number reports each one as not handled, so nothing read
        // is kept.
        return false;
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        // A null selfClass skips the check; any class other than ApplePayInfo is refused.
        if (selfClass != null && !selfClass.equals(ApplePayInfo.class)) {
            throw new RuntimeException(ApplePayInfo.class + " does not extends " + selfClass);
        }
        // Field 1 is the only field ever written.
        out.writeInt32(1, 3007);
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
