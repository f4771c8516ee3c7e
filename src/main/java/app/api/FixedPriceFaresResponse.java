/*
 * Wraps a repeatable list of fixed-price fare descriptions under message id 274. Each entry is one
 * tag-2 group on the wire. mergeField appends one decoded entry per tag-2 field it meets, creating
 * the list on first use. writeTo emits the id and then every entry in list order. Nothing in the
 * message is required.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import app.log.RedactedContent;
import app.ui.BaseViewPresenter;
import fields.FieldAppender;
import java.io.IOException;
import java.util.ArrayList;
import app.format.PrintOptions;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;

public final class FixedPriceFaresResponse implements ProtocolMessage {

    // =========================================================================
    // Fields
    // =========================================================================

    public ArrayList fixedPriceFareDescriptions;

    // =========================================================================
    // ProtocolMessage methods
    // =========================================================================

    @Override
    public boolean isInitialized() {
        // Returns true regardless of state, because a null or empty list is a valid message here.
        return true;
    }

    @Override
    public int getId() {
        return 274;
    }

    @Override
    public void appendTo(TextBuilder tb, PrintOptions options) {
        tb.append("FixedPriceFaresResponse{");
        if (options.isTerse()) {
            tb.append("..}");
        } else {
            final FieldAppender appender = new FieldAppender(3, tb, options);
            // The list is passed through redactListValues and labelled with tag 2.
            appender.appendListField("fixedPriceFareDescriptions", RedactedContent.redactListValues(fixedPriceFareDescriptions), 2);
            tb.append("}");
        }
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter base, final int protoId) {
        switch (protoId) {
            case 2:
                // The list is only created when the first tag-2 field arrives. A message with no
                // entries therefore keeps the field null rather than holding an empty list.
                if (fixedPriceFareDescriptions == null) {
                    fixedPriceFareDescriptions = new ArrayList();
                }
                // Each read result is cast to FixedPriceFareDescription, so a reader that returns
                // any other type causes a ClassCastException here. Three tag-2 fields produce
                // three entries in the order they were read.
                fixedPriceFareDescriptions.add((FixedPriceFareDescription) reader.readMessage(base));
                return true;
            default:
                return false;
        }
    }

    // =========================================================================
    // public methods for publishing FixedPriceFaresResponse
    // =========================================================================

    @Override
    @SuppressWarnings({"unchecked"})
    public void writeTo(DelegatingAdapter out, boolean flat, final Class assumedType) throws IOException {
        if (assumedType != null && !assumedType.equals(FixedPriceFaresResponse.class)) {
            throw new RuntimeException(FixedPriceFaresResponse.class + " does not extends " + assumedType);
        }
        out.writeEnum(1, 274);
        final Class declaredType = !(assumedType != null && assumedType.equals(FixedPriceFaresResponse.class)) ? assumedType : null;
        if (declaredType != null) {
            return;
        }
        // A null list and an empty list both produce output containing only the id. Reading either
        // back yields a null list.
        final ArrayList descriptions = this.fixedPriceFareDescriptions;
        if (descriptions != null) {
            for (final Object entry : descriptions) {
                // Each entry is written as its own tag-2 group, not as one packed block. This is
                // what lets mergeField rebuild the list by appending one element at a time.
                out.writeGroup(2, flat, flat ? FixedPriceFareDescription.class : null, entry);
            }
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
