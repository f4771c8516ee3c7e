package app.api;

import api.NameParts;
import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.log.RedactedContent;
import app.message.Address2;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.resolve.LocationCallbackRemover;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import app.util.Strings;
import java.io.IOException;

// Type id 3409 and field tags 2 to 5 (declaration order; field 1 is the type id) are this build's choice.
/**
 * The driver's profile as an order shows it: the name in parts and the id that opens the chat.
 * Nested in UpdateDriverMessage (field 3). The name's parts travel as fields 2 (first name),
 * 3 (last name) and 4 (suffix), the chat id as field 5; all optional. It is a BaseAdmin: the
 * driver's phone to call is field 22.
 */
public class ShapeInfo extends BaseAdmin {
    public NameParts name;
    public Address2 title;

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public int getId() {
        return 3409;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("ShapeInfo{");
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        LocationCallbackRemover printer = new LocationCallbackRemover(3, sb, options);
        printer.appendStringField(2, "firstName", RedactedContent.redactString(1, name == null ? null : name.firstName));
        printer.appendStringField(3, "lastName", RedactedContent.redactString(1, name == null ? null : name.lastName));
        printer.appendStringField(4, "suffix", RedactedContent.redactString(1, name == null ? null : name.suffix));
        printer.appendField(5, "title", RedactedContent.hashValue(title, 1));
        printer.appendStringField(22, "phone", RedactedContent.redactString(1, phone));
        sb.append("}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2:
                nameParts().firstName = reader.readString();
                return true;
            case 3:
                nameParts().lastName = reader.readString();
                return true;
            case 4:
                nameParts().suffix = reader.readString();
                return true;
            case 5:
                title = (Address2) reader.readMessage(registry);
                return true;
            default:
                // The phone (field 22) is BaseAdmin's.
                return super.mergeField(reader, registry, fieldNumber);
        }
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        if (selfClass != null && !selfClass.equals(ShapeInfo.class)) {
            throw new RuntimeException(Strings.concat(String.valueOf(getClass()), " does not extends ", String.valueOf(selfClass)));
        }
        out.writeEnum(1, 3409);
        // No name parts, or a name without parts, writes none; either reads back as a null name.
        if (name != null && name.firstName != null) {
            out.writeString(2, name.firstName);
        }
        if (name != null && name.lastName != null) {
            out.writeString(3, name.lastName);
        }
        if (name != null && name.suffix != null) {
            out.writeString(4, name.suffix);
        }
        if (title != null) {
            out.writeGroup(5, protect, protect ? Address2.class : null, title);
        }
        writeContents(out, protect, selfClass);
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }

    // The name is made on its first part read.
    private NameParts nameParts() {
        if (name == null) {
            name = new NameParts();
        }
        return name;
    }
}
