/*
 * Carries a driver's confirmation for one order under message type id 406: a required order id,
 * plus an optional cost set by the driver and an optional address. writeTo checks the class,
 * writes the type id under tag 1 and hands off to the private writeContents. writeContents writes
 * orderId and then, when present, the cost at tag 4 and the address at tag 5. mergeField reads the
 * same three tags back, each occurrence overwriting the previous value. appendTo prints a redacted
 * form that marks orderId with "*".
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.log.RedactedContent;
import app.message.Address2;
import app.message.Address;
import app.message.Money;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.protocol.RequiredFieldException;
import app.resolve.LocationCallbackRemover;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

public final class DriverConfirmSummaryMessage implements ProtocolMessage {

    /**
     * required Address2 orderId = 1
     */
    public Address2 orderId;

    /**
     * optional Money costByDriver = 4
     */
    public Money costByDriver;

    /**
     * optional Address address = 5
     */
    public Address address;

    @Override
    public int getId() {
        return 406;
    }

    @Override
    public boolean isInitialized() {
        return orderId != null;
    }

    @Override
    public void writeTo(final DelegatingAdapter output, final boolean o, final Class c)
        throws IOException {
        // The class check comes before any output, so a mismatched class leaves the output
        // unchanged.
        if (c != null && !c.equals(DriverConfirmSummaryMessage.class)) {
            throw new RuntimeException(DriverConfirmSummaryMessage.class + " does not extends " + c);
        }
        output.writeEnum(1, getId());
        writeContents(output, o, c);
    }

    @Override
    public void appendTo(final TextBuilder content, final PrintOptions filter) {
        content.append("DriverConfirmSummaryMessage{");
        if (filter.isTruncated()) {
            content.append("..}");
        } else {
            final LocationCallbackRemover fieldAppender = new LocationCallbackRemover(3, content, filter);
            // orderId is passed through hashValue, while the two optional messages go through
            // redactEntry.
            fieldAppender.appendField(1, "orderId*", RedactedContent.hashValue(orderId, 1));
            fieldAppender.appendField(4, "costByDriver", RedactedContent.redactEntry(costByDriver));
            fieldAppender.appendField(5, "address", RedactedContent.redactEntry(address));
            content.append("}");
        }
    }

    @Override
    public boolean mergeField(final MessageReader s, final BaseViewPresenter callbackOwner, final int position) {
        switch (position) {
            case 1:
                // Each known tag returns true. Any other tag returns false, so the caller learns
                // the field was not consumed here.
                orderId = (Address2) s.readMessage(callbackOwner);
                return true;
            case 4:
                costByDriver = (Money) s.readMessage(callbackOwner);
                return true;
            case 5:
                address = (Address) s.readMessage(callbackOwner);
                return true;
            default:
                return false;
        }
    }

    private void writeContents(final DelegatingAdapter output, final boolean delegatingWrite, final Class e)
        throws IOException {
        if (e == null || e.equals(DriverConfirmSummaryMessage.class)) {
            // By the time a null orderId throws RequiredFieldException, writeTo has already
            // written the type id.
            if (orderId != null) {
                output.writeGroup(1, delegatingWrite,
                    delegatingWrite ? Address2.class : null,
                    orderId);
            } else {
                throw new RequiredFieldException("DriverConfirmSummaryMessage", "orderId");
            }
            // Optional messages are simply omitted when null; they are not written as empty
            // values.
            if (costByDriver != null) {
                output.writeGroup(4, delegatingWrite,
                    delegatingWrite ? Money.class : null,
                    costByDriver);
            }
            if (address != null) {
                output.writeGroup(5, delegatingWrite,
                    delegatingWrite ? Address.class : null,
                    address);
            }
        }
    }

    @Override
    public String toString() {
        // Renders through appendTo with the default print options, so orderId appears in its
        // hashed form.
        final TextBuilder appendable = new TextBuilder();
        appendTo(appendable, PrintOptions.DEFAULT);
        return appendable.toString();
    }
}
