/*
 * Ties a required dispatcher to an optional location for transport over the message protocol.
 * mergeField reads tag 3 into dispatcher and tag 4 into location. writeTo emits id 241 as enum
 * field 1, then the dispatcher group, then the location group only when one is set. appendTo
 * prints both through redactEntry, with a star on the required dispatcher. isInitialized and
 * writeTo agree that dispatcher alone is mandatory.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import app.log.RedactedContent;
import app.message.Location2;
import app.ui.BaseViewPresenter;
import fields.FieldAppender;
import java.io.IOException;
import app.format.PrintOptions;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.protocol.RequiredFieldException;
import app.text.TextBuilder;

public final class DispatcherSession implements ProtocolMessage {

    // =========================================================================
    // Fields
    // =========================================================================

    public Dispatcher dispatcher;
    public Location2 location;

    // =========================================================================
    // ProtocolMessage methods
    // =========================================================================

    @Override
    public boolean isInitialized() {
        // location may stay null; writeTo simply leaves tag 4 out in that case.
        return dispatcher != null;
    }

    @Override
    public int getId() {
        return 241;
    }

    @Override
    public void appendTo(TextBuilder tb, PrintOptions options) {
        tb.append("DispatcherSession{");
        if (options.isTerse()) {
            tb.append("..}");
        } else {
            final FieldAppender appender = new FieldAppender(3, tb, options);
            appender.appendField(3, "dispatcher*", RedactedContent.redactEntry(dispatcher));
            // No star is printed here, which matches location being skipped by isInitialized.
            appender.appendField(4, "location", RedactedContent.redactEntry(location));
            tb.append("}");
        }
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter base, final int protoId) {
        // Tags start at 3 and there is no tag 2 in this message. Any other id returns false so the
        // caller knows it was not handled here.
        switch (protoId) {
            case 3:
                dispatcher = (Dispatcher) reader.readMessage(base);
                return true;
            case 4:
                location = (Location2) reader.readMessage(base);
                return true;
            default:
                return false;
        }
    }

    // =========================================================================
    // public methods for publishing DispatcherSession
    // =========================================================================

    @Override
    @SuppressWarnings({"unchecked"})
    public void writeTo(DelegatingAdapter out, boolean flat, final Class assumedType) throws IOException {
        if (assumedType != null && !assumedType.equals(DispatcherSession.class)) {
            throw new RuntimeException(DispatcherSession.class + " does not extends " + assumedType);
        }
        // The id goes out before the required dispatcher is checked, so a missing dispatcher
        // leaves this enum already written to out when the exception is thrown.
        out.writeEnum(1, 241);
        final Class declaredType = !(assumedType != null && assumedType.equals(DispatcherSession.class)) ? assumedType : null;
        if (declaredType != null) {
            return;
        }
        final Dispatcher dispatcher = this.dispatcher;
        if (dispatcher == null) {
            throw new RequiredFieldException("DispatcherSession", "dispatcher");
        }
        out.writeGroup(3, flat, flat ? Dispatcher.class : null, dispatcher);

        final Location2 location = this.location;
        // An absent location produces no tag 4. Reading such a message back leaves the field null,
        // which gives the same state as before writing.
        if (location != null) {
            out.writeGroup(4, flat, flat ? Location2.class : null, location);
        }
    }

    /**
     * make string that represent this protocol message
     */
    @Override
    public String toString() {
        final TextBuilder tb = new TextBuilder();
        appendTo(tb, PrintOptions.DEFAULT);
        return tb.toString();
    }
}
