package app.message;

import app.dispatch6.DelegatingAdapter;
import app.util.Strings;
import java.io.IOException;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.format.PrintOptions;
import app.ui.BaseViewPresenter;
import app.text.TextBuilder;

/**
 * Base message with id 1474 and no fields of its own. Subclasses add theirs through writeTo.
 */
public class PaymentOrderResponseData implements ProtocolMessage {
    // Has no fields of its own; subclasses write theirs after calling this.
    public void writeContents(DelegatingAdapter out, boolean protect, Class<?> selfClass) throws IOException {
        if (selfClass != null) {
            selfClass.equals(PaymentOrderResponseData.class);
        }
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public int getId() {
        return 1474;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("PaymentOrderResponseData{");
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        sb.append("}");
    }

    @Override
    public boolean mergeField(MessageReader r, BaseViewPresenter registry, int tag) throws IOException {
        // Every tag is reported as unhandled, because this base defines no fields.
        return false;
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class<?> selfClass) throws IOException {
        if (selfClass != null && !selfClass.equals(PaymentOrderResponseData.class)) {
            // getClass() names the runtime class, so a subclass instance written through here is
            // named in the error rather than this base.
            throw new RuntimeException(Strings.concat(String.valueOf(getClass()), " does not extends ", String.valueOf(selfClass)));
        }
        // writeTo is virtual. For a subclass instance written with selfClass set to this
        // class, the subclass override runs but leaves out its own fields, because selfClass stays
        // non-null there.
        out.writeEnum(1, 1474);
        writeContents(out, protect, selfClass);
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
