/*
 * Holds an order request's outcome as a success flag and an address, read tag by tag in mergeField
 * and written back by writeTo. With no required fields isInitialized is always true, and toString
 * reuses appendTo with default options.
 */
package api;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.message.Address2;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The answer to an order request (CreateOrderCustomerRequest 919): on success the new order's address and
 * the drivers offered, else the failed order. Message 3482: success (field 2) and the order's address
 * (field 3), chosen by this build; no answer here offers drivers or carries a failed order.
 */
public class OrderCreated implements ProtocolMessage {
    /**
     * Defaults to false, which is also what a message without field 2 reads as.
     */
    public boolean success;
    public Address2 address;
    public List drivers = new ArrayList();
    public FailureInfo failure;

    @Override
    public int getId() {
        return 3482;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("OrderCreated{");
        // Short options print only "OrderCreated{..}".
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        sb.append("success=" + success + ", address=" + address + "}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2:
                success = reader.readBool();
                return true;
            case 3:
                address = (Address2) reader.readMessage(registry);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        // Writing as any class but OrderCreated throws; a null selfClass skips the check.
        if (selfClass != null && !selfClass.equals(OrderCreated.class)) {
            throw new RuntimeException(OrderCreated.class + " does not extends " + selfClass);
        }
        out.writeInt32(1, 3482);
        // Only true is written, so false and absent look the same on the wire and both read back
        // as false.
        if (success) {
            out.writeBool(2, true);
        }
        // A null address is left out, and the reader then keeps its own address unchanged, which
        // is null for a fresh instance.
        if (address != null) {
            out.writeGroup(3, protect, protect ? Address2.class : null, address);
        }
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
