/*
 * A driver subscription period that carries no data of its own: it reads no fields, writes only
 * its type id (3011) in field 1, and prints as empty braces.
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
 * A period of a driver subscription (DriverSubscriptionInfo fields 5 and 6). No caller reads its fields.
 * Its type id, 3011, is this build's own.
 */
public final class SubscriptionPeriod implements ProtocolMessage {

    @Override
    public int getId() {
        return 3011;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("SubscriptionPeriod{");
        // Short options give "SubscriptionPeriod{..}"; the full form is "SubscriptionPeriod{}",
        // since there are no fields to list.
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        sb.append("}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        // Every field number is declined, so a read never stores anything here.
        return false;
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        // Only a null selfClass or this class itself is accepted; anything else throws.
        if (selfClass != null && !selfClass.equals(SubscriptionPeriod.class)) {
            throw new RuntimeException(SubscriptionPeriod.class + " does not extends " + selfClass);
        }
        // The type id is the whole output; no other field follows.
        out.writeInt32(1, 3011);
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
