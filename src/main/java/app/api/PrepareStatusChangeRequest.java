/*
 * An empty request under message id 2472. It has no fields, so reading consumes nothing and
 * writing emits only the id. Only null or this exact class is accepted as assumedType.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import app.ui.BaseViewPresenter;
import java.io.IOException;
import app.format.PrintOptions;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;

public final class PrepareStatusChangeRequest implements ProtocolMessage {

    // =========================================================================
    // ProtocolMessage methods
    // =========================================================================

    @Override
    public boolean isInitialized() {
        // With no fields, there is nothing that could be missing.
        return true;
    }

    @Override
    public int getId() {
        return 2472;
    }

    @Override
    public void appendTo(TextBuilder tb, PrintOptions options) {
        tb.append("PrepareStatusChangeRequest{");
        if (options.isTerse()) {
            tb.append("..}");
        } else {
            tb.append("}");
        }
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter base, final int protoId) {
        // Every id falls to default, so each incoming field is reported back as not handled.
        switch (protoId) {
            default:
                return false;
        }
    }

    // =========================================================================
    // public methods for publishing PrepareStatusChangeRequest
    // =========================================================================

    @Override
    public void writeTo(DelegatingAdapter out, boolean flat, final Class assumedType) throws IOException {
        // The same rule as the other messages applies here: any assumedType other than null or
        // this class is rejected before anything is written.
        if (assumedType != null && !assumedType.equals(PrepareStatusChangeRequest.class)) {
            throw new RuntimeException(PrepareStatusChangeRequest.class + " does not extends " + assumedType);
        }
        // This is the only output for this message.
        out.writeEnum(1, 2472);
        final Class declaredType = !(assumedType != null && assumedType.equals(PrepareStatusChangeRequest.class)) ? assumedType : null;
    }

    /**
     * make string that represent this protocol message
     */
    @Override
    public String toString() {
        // Built directly rather than through appendTo. It equals the non-terse output of
        // appendTo.
        return "PrepareStatusChangeRequest{" +
                "}";
    }
}
