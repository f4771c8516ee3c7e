/*
 * Carries an address and a counter value as message 3190. mergeField reads tag 2 as a nested
 * Address2 message and tag 3 as a 64-bit integer. Both fields are required: isInitialized checks
 * both, and writeTo throws RequiredFieldException naming whichever one is missing.
 */
package api;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.message.Address2;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.protocol.RequiredFieldException;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import fields.FieldAppender;
import java.io.IOException;

/**
 * Tells the server the new value of the counter kept for one address. Both fields are required;
 * its type id, 3190, is this build's own (as AccountRequest's 3189).
 */
public class CounterRequest implements ProtocolMessage {
    public Address2 address;
    public Long counter;

    @Override
    public int getId() {
        return 3190;
    }

    @Override
    public boolean isInitialized() {
        // Both fields must be set; a decoded message lacking either tag reports false.
        return address != null && counter != null;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("CounterRequest{");
        // The abbreviated form is chosen by isCollapsed here, where the other messages use
        // isShort.
        if (options.isCollapsed()) {
            sb.append("..}");
            return;
        }
        FieldAppender printer = new FieldAppender(3, sb, options);
        // The '*' suffixes mark the two fields as required in the printed form, matching the
        // checks in writeTo.
        printer.appendMessage(2, "address*", address);
        printer.appendField(3, "counter*", counter);
        sb.append("}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2:
                address = (Address2) reader.readMessage(registry);
                return true;
            case 3:
                counter = reader.readInt64();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class<?> selfClass) throws IOException {
        if (selfClass != null && !selfClass.equals(CounterRequest.class)) {
            // The error text uses getClass(), so a subclass instance reports its own class name.
            throw new RuntimeException(getClass() + " does not extends " + selfClass);
        }
        // Tag 1 is written with writeEnum here rather than writeInt32.
        out.writeEnum(1, 3190);
        // The required checks run after tag 1 is written, so a missing address throws with the
        // type id already in the output.
        if (address == null) {
            throw new RequiredFieldException("CounterRequest", "address");
        }
        out.writeGroup(2, protect, protect ? Address2.class : null, address);
        if (counter == null) {
            throw new RequiredFieldException("CounterRequest", "counter");
        }
        // counter is unboxed here; the null check above is what keeps this from throwing
        // NullPointerException.
        out.writeInt64(3, counter);
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
