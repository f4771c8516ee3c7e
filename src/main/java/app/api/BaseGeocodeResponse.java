package app.api;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

/**
 * The geocoding answer that GeocodeResponse extends; GeocodeResponse adds the address. No caller
 * reads a field of this part, so it carries none.
 * A subclass writes its own id and text braces. Its own type id, 3151, is this build's own.
 */
public class BaseGeocodeResponse implements ProtocolMessage {

    @Override
    public int getId() {
        return 3151;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        if (getClass() == BaseGeocodeResponse.class) {
            sb.append("BaseGeocodeResponse{}");
        }
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        return false;
    }

    /** Writes the fields of this part; it has none. */
    public void writeContents(DelegatingAdapter out, boolean protect, Class<?> selfClass) throws IOException {
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class<?> selfClass) throws IOException {
        if (getClass() == BaseGeocodeResponse.class) {
            if (selfClass != null && !selfClass.equals(BaseGeocodeResponse.class)) {
                throw new RuntimeException(BaseGeocodeResponse.class + " does not extends " + selfClass);
            }
            out.writeInt32(1, 3151);
        }
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
