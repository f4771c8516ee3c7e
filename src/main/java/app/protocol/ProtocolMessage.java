package app.protocol;

import app.dispatch6.DelegatingAdapter;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;
import app.format.PrintOptions;

/**
 * A message of the server protocol. Field 1 of every message is its type id (getId); the other
 * fields are read one by one through mergeField and written by writeTo.
 */
public interface ProtocolMessage {
    int getId();

    /** False while a required field is still unset. */
    boolean isInitialized();

    /** Appends the debug text form, as in "Ping{time*=1}". */
    void appendTo(TextBuilder sb, PrintOptions options);

    /**
     * Reads the value of one field from the reader. Returns false for a field this message does
     * not know, which the reader then skips.
     */
    boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException;

    /**
     * Writes field 1 (the id) and the fields. selfClass, when not null, names the class whose
     * fields are wanted, so a subclass can write its parent's part.
     */
    void writeTo(DelegatingAdapter out, boolean protect, Class<?> selfClass) throws IOException;
}
