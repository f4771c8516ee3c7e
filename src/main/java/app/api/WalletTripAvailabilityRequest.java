/*
 * WalletTripAvailabilityRequest is a message with type id 1009 that carries a repeated list of
 * TripParam entries at field 2. mergeField appends one entry for each field-2 occurrence. writeTo
 * checks the target class, writes the id and then writes the entries in list order. appendTo
 * prints the list through RedactedContent.redactListValues.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.log.RedactedContent;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.resolve.LocationCallbackRemover;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import app.util.Strings;
import java.io.IOException;
import java.util.ArrayList;

public final class WalletTripAvailabilityRequest implements ProtocolMessage
{
    /**
     * A raw list that only ever receives TripParam objects. It stays null until the first field-2
     * entry arrives.
     */
    public ArrayList params;
    
    @Override
    public final boolean isInitialized() {
        // Always true, since the list may be absent or empty.
        return true;
    }
    
    @Override
    public final int getId()
    {
        return 1009;
    }
    
    @Override
    public final void appendTo(final TextBuilder textFormatter, final PrintOptions fieldOptions) {
        textFormatter.write("WalletTripAvailabilityRequest{");
        if (fieldOptions.isCompact()) {
            textFormatter.write("..}");
            return;
        }
        // The list is printed as field 2, in the form returned by redactListValues.
        new LocationCallbackRemover(3, textFormatter, fieldOptions).appendListField("params", RedactedContent.redactListValues(this.params), 2);
        textFormatter.write("}");
    }
    
    @Override
    public final boolean mergeField(final MessageReader messageReader, final BaseViewPresenter baseViewPresenter, final int n) {
        if (n != 2) {
            return false;
        }
        // The list is created on first use. Each field-2 occurrence adds one entry, and duplicates
        // are kept.
        if (this.params == null) {
            this.params = new ArrayList();
        }
        this.params.add((TripParam)messageReader.readMessage(baseViewPresenter));
        return true;
    }
    
    @Override
    public final void writeTo(final DelegatingAdapter delegatingAdapter, final boolean b, final Class clazz) throws IOException {
        if (clazz != null && !clazz.equals(WalletTripAvailabilityRequest.class)) {
            throw new RuntimeException(Strings.concat(String.valueOf(WalletTripAvailabilityRequest.class), " does not extends ", String.valueOf(clazz)));
        }
        delegatingAdapter.writeEnum(1, 1009);
        Object o = clazz;
        if (clazz != null && clazz.equals(WalletTripAvailabilityRequest.class)) {
            o = null;
        }
        // A null or empty list writes only the type id.
        if (o == null && this.params != null) {
            for (final TripParam tripParam : (ArrayList<TripParam>) this.params) {
                delegatingAdapter.writeGroup(2, b, (Class)(b ? TripParam.class : null), tripParam);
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
