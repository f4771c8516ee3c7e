/*
 * Sends which card was chosen under type id 3366, with the card id as string field 2. mergeField
 * reads only that field. writeTo writes the id in field 1 and writes the card id only when it is
 * set. toString reuses appendTo with the default options.
 */
package app.message;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

/**
 * The payload of a card payment request: the chosen card's id (null for none).
 */
public class CardSelection implements ProtocolMessage {
    /**
     * A null value writes no field 2, so a fresh instance that reads the message keeps cardId
     * null; an empty string is still written.
     */
    public String cardId;

    @Override
    public int getId() {
        return 3366;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("CardSelection{");
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        // For cardId "c1" this prints CardSelection{cardId=c1}; with short options appendTo stops
        // earlier at CardSelection{..}.
        sb.append("cardId=").append(String.valueOf(cardId));
        sb.append("}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2:
                cardId = reader.readString();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        if (selfClass != null && !selfClass.equals(CardSelection.class)) {
            throw new RuntimeException(CardSelection.class + " does not extends " + selfClass);
        }
        out.writeInt32(1, 3366);
        if (cardId != null) out.writeString(2, cardId);
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
