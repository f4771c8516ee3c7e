package app.api;

import api.ServiceType;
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

// Type id 3407 and field tags 2 and 3 (declaration order; field 1 is the type id) are this build's choice.
/**
 * A line of business a company offers besides rides (food, shops...): its type and the title
 * shown on its button. A vertical without a title gets no button. Nested in CompanyServiceInfo
 * (field 103); both fields optional.
 */
public final class BusinessVertical implements ProtocolMessage {
    public ServiceType type;
    public String title;

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final int getId() {
        return 3407;
    }

    @Override
    public final void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("BusinessVertical{");
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        LocationCallbackRemover printer = new LocationCallbackRemover(3, sb, options);
        printer.appendObjectField("type", 2, RedactedContent.redactObject(1, type));
        printer.appendStringField(3, "title", RedactedContent.redactString(1, title));
        sb.append("}");
    }

    @Override
    public final boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2: {
                // A code that matches no constant leaves type null.
                int value = reader.readInt32();
                ServiceType[] all = ServiceType.values();
                type = value >= 1 && value <= all.length ? all[value - 1] : null;
                return true;
            }
            case 3:
                title = reader.readString();
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        if (selfClass != null && !selfClass.equals(BusinessVertical.class)) {
            throw new RuntimeException(Strings.concat(String.valueOf(BusinessVertical.class), " does not extends ", String.valueOf(selfClass)));
        }
        out.writeEnum(1, 3407);
        // The type goes out as its position from 1, as it has no wire code.
        if (type != null) {
            out.writeInt32(2, type.ordinal() + 1);
        }
        if (title != null) {
            out.writeString(3, title);
        }
    }

    @Override
    public final String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
