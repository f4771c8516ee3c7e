/*
 * UpdateDriverMessage is a message with type id 611. Its three fields are all required: a
 * ShapeInfo driver at field 3, a DriverStatus at field 4 and an Address2 company id at field 5.
 * mergeField reads them by number. writeTo rejects other classes, writes the id and then checks
 * and writes each field in turn. appendTo prints all three, and the company id is hashed through
 * RedactedContent.hashValue.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.log.RedactedContent;
import app.message.Address2;
import app.protocol.MessageParseException;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.protocol.RequiredFieldException;
import app.resolve.LocationCallbackRemover;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import app.util.Strings;
import java.io.IOException;

public final class UpdateDriverMessage implements ProtocolMessage
{
    public ShapeInfo driver;
    public DriverStatus status;
    public Address2 companyId;
    
    @Override
    public final boolean isInitialized()
    {
        // All three fields must be set; if any one is missing, writeTo throws.
        return this.driver != null && this.status != null && this.companyId != null;
    }
    
    @Override
    public final int getId()
    {
        return 611;
    }
    
    @Override
    public final void appendTo(final TextBuilder textFormatter, final PrintOptions fieldOptions) {
        textFormatter.write("UpdateDriverMessage{");
        if (fieldOptions.isCompact()) {
            textFormatter.write("..}");
            return;
        }
        final LocationCallbackRemover locationCallbackRemover = new LocationCallbackRemover(3, textFormatter, fieldOptions);
        // Asterisks mark all three fields as required. companyId is printed only as a hash.
        locationCallbackRemover.appendField(3, "driver*", RedactedContent.redactEntry(this.driver));
        locationCallbackRemover.appendObjectField("status*", 4, RedactedContent.redactObject(1, this.status));
        locationCallbackRemover.appendField(5, "companyId*", RedactedContent.hashValue(this.companyId, 1));
        textFormatter.write("}");
    }
    
    @Override
    public final boolean mergeField(final MessageReader messageReader, final BaseViewPresenter baseViewPresenter, final int n) throws MessageParseException {
        // Only fields 3, 4 and 5 are claimed; any other number returns false.
        switch (n) {
            default: {
                return false;
            }
            case 5: {
                this.companyId = (Address2)messageReader.readMessage(baseViewPresenter);
                return true;
            }
            case 4: {
                // The result of DriverStatus.fromValue is stored as is. If that is null, the
                // message is no longer initialized.
                this.status = DriverStatus.fromValue(messageReader.readInt32());
                return true;
            }
            case 3: {
                this.driver = (ShapeInfo)messageReader.readMessage(baseViewPresenter);
                return true;
            }
        }
    }
    
    @Override
    public final void writeTo(final DelegatingAdapter delegatingAdapter, final boolean b, final Class clazz) throws IOException {
        // Any class other than null or UpdateDriverMessage throws a RuntimeException naming both.
        if (clazz != null && !clazz.equals(UpdateDriverMessage.class)) {
            throw new RuntimeException(Strings.concat(String.valueOf(UpdateDriverMessage.class), " does not extends ", String.valueOf(clazz)));
        }
        delegatingAdapter.writeEnum(1, 611);
        Object o = clazz;
        if (clazz != null && clazz.equals(UpdateDriverMessage.class)) {
            o = null;
        }
        if (o == null) {
            // Each check comes right before its write, so a missing companyId throws after the id,
            // driver and status have already been written.
            if (this.driver == null) {
                throw new RequiredFieldException("UpdateDriverMessage", "driver");
            }
            // The driver is written as a nested group. ShapeInfo is passed as the class only when
            // b is true.
            delegatingAdapter.writeGroup(3, b, (Class)(b ? ShapeInfo.class : null), this.driver);
            if (this.status == null) {
                throw new RequiredFieldException("UpdateDriverMessage", "status");
            }
            delegatingAdapter.writeInt32(4, this.status.value);
            if (this.companyId == null) {
                throw new RequiredFieldException("UpdateDriverMessage", "companyId");
            }
            delegatingAdapter.writeGroup(5, b, (Class)(b ? Address2.class : null), this.companyId);
        }
    }
    
    @Override
    public final String toString() {
        final TextBuilder textFormatter = new TextBuilder();
        this.appendTo(textFormatter, PrintOptions.DEFAULT);
        return textFormatter.toString();
    }
}
