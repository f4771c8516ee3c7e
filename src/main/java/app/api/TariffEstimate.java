/*
 * Carries one tariff's estimate as a protocol message with two optional nested messages. A reader
 * hands mergeField one field number at a time, and writeTo emits the type id followed by whichever
 * nested messages are set. toString routes through appendTo with the default print options.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.message.Address2;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

/**
 * One tariff's price in the answer to the drivers search (content.ContentItem): the tariff (field 2, its
 * address) and its Estimation (215, field 3: the cost, the drivers' arrival). Id 3481 and the fields were
 * chosen by this build.
 */
public final class TariffEstimate implements ProtocolMessage {
    public Address2 tariffId;
    public Estimation estimation;

    @Override
    public int getId() {
        return 3481;
    }

    @Override
    public boolean isInitialized() {
        // Neither field is required, so a message with both fields null counts as complete and is
        // written as only its type id.
        return true;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("TariffEstimate{");
        // Short printing stops after the type name and gives "TariffEstimate{..}".
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        sb.append("tariffId=" + tariffId + ", estimation=" + estimation + "}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        // Only fields 2 and 3 return true, each decoding a nested message through the registry.
        // Any other number returns false, which marks the field as not taken here.
        switch (fieldNumber) {
            case 2:
                tariffId = (Address2) reader.readMessage(registry);
                return true;
            case 3:
                estimation = (Estimation) reader.readMessage(registry);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        // A given selfClass must be exactly this class; any other class throws before anything
        // reaches out.
        if (selfClass != null && !selfClass.equals(TariffEstimate.class)) {
            throw new RuntimeException(TariffEstimate.class + " does not extends " + selfClass);
        }
        out.writeInt32(1, 3481);
        if (tariffId != null) {
            // With protect set, the nested message's expected class goes along with it; otherwise
            // null is passed.
            out.writeGroup(2, protect, protect ? Address2.class : null, tariffId);
        }
        if (estimation != null) {
            out.writeGroup(3, protect, protect ? Estimation.class : null, estimation);
        }
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
