/*
 * Message with id 32 carrying a repeated list of Location2 messages under tag 2. mergeField
 * appends one element per tag-2 entry and creates the list on first use. writeTo writes the id and
 * then each element in list order as a nested group. appendTo prints the list after passing it
 * through RedactedContent.redactListValues.
 */
package app.message;

import app.dispatch6.DelegatingAdapter;
import app.util.Strings;
import app.log.RedactedContent;
import app.resolve.LocationCallbackRemover;
import app.ui.BaseViewPresenter;
import java.io.IOException;
import java.util.ArrayList;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.format.PrintOptions;
import app.text.TextBuilder;

public final class MeteredLocationsMessage implements ProtocolMessage {
    /**
     * Raw list that holds Location2 elements. It stays null until the first tag 2 is read or a
     * caller sets it, and a null or empty list writes no elements.
     */
    public ArrayList locations;

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final int getId() {
        return 32;
    }

    @Override
    public final void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("MeteredLocationsMessage{");
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        final LocationCallbackRemover opt = new LocationCallbackRemover(3, sb, options);
        opt.appendListField("locations", RedactedContent.redactListValues(locations), 2);
        sb.append("}");
    }

    @Override
    public final boolean mergeField(MessageReader r, BaseViewPresenter registry, int tag) {
        if (tag != 2) {
            return false;
        }
        if (locations == null) {
            locations = new ArrayList();
        }
        // The message read through the registry is cast to Location2; a nested message of any
        // other type throws ClassCastException here.
        locations.add((Location2) r.readMessage(registry));
        return true;
    }

    @Override
    public final void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        // There is no base message, so any other selfClass throws before the id is written.
        if (selfClass != null && !selfClass.equals(MeteredLocationsMessage.class)) {
            throw new RuntimeException(Strings.concat(String.valueOf(MeteredLocationsMessage.class), " does not extends ", String.valueOf(selfClass)));
        }
        out.writeEnum(1, 32);
        if (selfClass != null && selfClass.equals(MeteredLocationsMessage.class)) {
            selfClass = null;
        }
        if (selfClass == null) {
            final ArrayList list = locations;
            if (list != null) {
                int i = 0;
                for (int count = locations.size(); i < count; i++) {
                    final Location2 other = (Location2) list.get(i);
                    // When protect is true, the nested write is told its class is Location2;
                    // otherwise it gets null. protect itself is passed on unchanged.
                    out.writeGroup(2, protect, protect ? Location2.class : null, other);
                }
            }
        }
    }

    @Override
    public final String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
