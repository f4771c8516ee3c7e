/*
 * GeoApiRequest is a message with type id 686. It holds a required GeoService at field 2, an
 * optional locale string at field 3 and a kill flag at field 4. mergeField reads each field by
 * number. writeTo rejects other classes, writes the id, throws if geoService is missing and writes
 * only the fields that are present. appendTo prints all three through the redaction helpers.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.layout.TensorUtils;
import app.log.RedactedContent;
import app.message.GeoService;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.protocol.RequiredFieldException;
import app.resolve.LocationCallbackRemover;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import app.util.Strings;
import java.io.IOException;

public final class GeoApiRequest implements ProtocolMessage
{
    public GeoService geoService;
    public String locale;
    /**
     * Defaults to false. Because writeTo sends it only when true, false and absent look the same
     * on the wire.
     */
    public boolean kill;
    
    @Override
    public final boolean isInitialized()
    {
        // Only geoService is required; locale and kill may stay unset.
        return this.geoService != null;
    }
    
    @Override
    public final int getId()
    {
        return 686;
    }
    
    @Override
    public final void appendTo(final TextBuilder textFormatter, final PrintOptions fieldOptions) {
        textFormatter.write("GeoApiRequest{");
        if (fieldOptions.isCompact()) {
            textFormatter.write("..}");
            return;
        }
        final LocationCallbackRemover locationCallbackRemover = new LocationCallbackRemover(3, textFormatter, fieldOptions);
        locationCallbackRemover.appendObjectField("geoService*", 2, RedactedContent.redactObject(1, this.geoService));
        locationCallbackRemover.appendStringField(3, "locale", RedactedContent.redactString(1, this.locale));
        // The flag is printed through TensorUtils.appendBoolean with level 1 at field number 4.
        TensorUtils.appendBoolean(this.kill, 1, locationCallbackRemover, 4, "kill");
        textFormatter.write("}");
    }
    
    @Override
    public final boolean mergeField(final MessageReader messageReader, final BaseViewPresenter baseViewPresenter, final int n) throws IOException {
        switch (n) {
            default: {
                return false;
            }
            case 4: {
                this.kill = messageReader.readBool();
                return true;
            }
            case 3: {
                this.locale = messageReader.readString();
                return true;
            }
            case 2: {
                // Whatever GeoService.fromValue returns for the code is stored as is. If that is
                // null, isInitialized becomes false and writeTo will throw.
                this.geoService = GeoService.fromValue(messageReader.readInt32());
                return true;
            }
        }
    }
    
    @Override
    public final void writeTo(final DelegatingAdapter delegatingAdapter, final boolean b, final Class clazz) throws IOException {
        // Any class other than null or GeoApiRequest throws a RuntimeException naming both
        // classes.
        if (clazz != null && !clazz.equals(GeoApiRequest.class)) {
            throw new RuntimeException(Strings.concat(String.valueOf(GeoApiRequest.class), " does not extends ", String.valueOf(clazz)));
        }
        // The id is written before the required check, so a missing geoService throws after the id
        // is out.
        delegatingAdapter.writeEnum(1, 686);
        Object o = clazz;
        if (clazz != null && clazz.equals(GeoApiRequest.class)) {
            o = null;
        }
        if (o == null) {
            if (this.geoService == null) {
                throw new RequiredFieldException("GeoApiRequest", "geoService");
            }
            // The enum is written as its int code, which is read back through
            // GeoService.fromValue.
            delegatingAdapter.writeInt32(2, this.geoService.value);
            if (this.locale != null) {
                delegatingAdapter.writeString(3, this.locale);
            }
            // Field 4 is written only when kill is true.
            if (this.kill) {
                delegatingAdapter.writeBool(4, this.kill);
            }
        }
    }
    
    @Override
    public final String toString() {
        final TextBuilder textFormatter = new TextBuilder();
        this.appendTo(textFormatter, PrintOptions.DEFAULT);
        return textFormatter.toString();
    }
}
