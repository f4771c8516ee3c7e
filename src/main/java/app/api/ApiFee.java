/*
 * ApiFee is a message with type id 1120. It holds a required FeeType at field 2, a list of
 * FeeValue entries at field 3 and an optional name at field 4. mergeField fills these one field at
 * a time and appends each field-3 entry to the list. writeTo checks the target class, writes the
 * id, enforces that type is set and then writes the fields in number order. appendTo prints type,
 * values and name through RedactedContent so that the printed text can be redacted.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.log.RedactedContent;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.protocol.RequiredFieldException;
import app.resolve.LocationCallbackRemover;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import app.util.Strings;
import java.io.IOException;
import java.util.ArrayList;

public final class ApiFee implements ProtocolMessage
{
    /**
     * Required: isInitialized is false while type is null, and writeTo then throws
     * RequiredFieldException.
     */
    public FeeType type;
    /**
     * Raw list that only ever receives FeeValue objects from mergeField. It stays null until the
     * first field-3 entry is read.
     */
    public ArrayList values;
    public String name;
    
    @Override
    public final boolean isInitialized()
    {
        return this.type != null;
    }
    
    @Override
    public final int getId()
    {
        return 1120;
    }
    
    @Override
    public final void appendTo(final TextBuilder textFormatter, final PrintOptions fieldOptions) {
        textFormatter.write("ApiFee{");
        if (fieldOptions.isCompact()) {
            textFormatter.write("..}");
            return;
        }
        final LocationCallbackRemover locationCallbackRemover = new LocationCallbackRemover(3, textFormatter, fieldOptions);
        // The asterisk in "type*" marks a required field, as with the other required fields
        // printed in these messages.
        locationCallbackRemover.appendObjectField("type*", 2, RedactedContent.redactObject(1, this.type));
        locationCallbackRemover.appendListField("values", RedactedContent.redactListValues(this.values), 3);
        locationCallbackRemover.appendStringField(4, "name", RedactedContent.redactString(1, this.name));
        textFormatter.write("}");
    }
    
    @Override
    public final boolean mergeField(final MessageReader messageReader, final BaseViewPresenter baseViewPresenter, final int n) throws IOException {
        // Only field numbers 2, 3 and 4 are handled; any other number returns false.
        switch (n) {
            default: {
                return false;
            }
            case 4: {
                this.name = messageReader.readString();
                return true;
            }
            case 3: {
                // The list is created on first use, so a message with no field-3 entries keeps
                // values null rather than an empty list.
                if (this.values == null) {
                    this.values = new ArrayList();
                }
                this.values.add((FeeValue)messageReader.readMessage(baseViewPresenter));
                return true;
            }
            case 2: {
                // Codes 1 to 5 map to the five FeeType constants. Any other code, 0 included, sets
                // type to null, which clears an earlier value and makes isInitialized false. The
                // field still counts as consumed and true is returned. For example, code 3 gives
                // CANCELLATION and code 9 gives null.
                switch (messageReader.readInt32()) {
                    default: {
                        this.type = null;
                        break;
                    }
                    case 1: {
                        this.type = FeeType.TRANSACTIONAL;
                        break;
                    }
                    case 2: {
                        this.type = FeeType.BOOKING;
                        break;
                    }
                    case 3: {
                        this.type = FeeType.CANCELLATION;
                        break;
                    }
                    case 4: {
                        this.type = FeeType.ADDITIONAL_ON_TOP;
                        break;
                    }
                    case 5: {
                        this.type = FeeType.ADDITIONAL_INCLUDING;
                        break;
                    }
                }
                return true;
            }
        }
    }
    
    @Override
    public final void writeTo(final DelegatingAdapter delegatingAdapter, final boolean b, final Class clazz) throws IOException {
        // Only null or ApiFee.class is accepted; any other class throws a RuntimeException that
        // names both classes.
        if (clazz != null && !clazz.equals(ApiFee.class)) {
            throw new RuntimeException(Strings.concat(String.valueOf(ApiFee.class), " does not extends ", String.valueOf(clazz)));
        }
        // The id is written before type is checked, so a missing type throws after the id has
        // already gone to the adapter.
        delegatingAdapter.writeEnum(1, 1120);
        Object o = clazz;
        // Because other classes were rejected above, o is always null here and the field block
        // always runs.
        if (clazz != null && clazz.equals(ApiFee.class)) {
            o = null;
        }
        if (o == null) {
            if (this.type == null) {
                throw new RequiredFieldException("ApiFee", "type");
            }
            delegatingAdapter.writeInt32(2, this.type.value);
            if (this.values != null) {
                // Each FeeValue is written as its own field-3 group, in list order. An empty list
                // writes nothing.
                for (final FeeValue feeValue : (ArrayList<FeeValue>) this.values) {
                    delegatingAdapter.writeGroup(3, b, (Class)(b ? FeeValue.class : null), feeValue);
                }
            }
            // A null name is left out entirely rather than written as an empty string.
            if (this.name != null) {
                delegatingAdapter.writeString(4, this.name);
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
