/*
 * Holds an offer id and an estimation, both required, and moves them between the protocol stream
 * and objects. mergeField fills the fields one tag at a time from a MessageReader. writeTo writes
 * the message id 404 as enum field 1, then tags 2 and 3 in that order. appendTo and toString give
 * a readable dump in which offerId is hashed and estimation goes through redaction. isInitialized
 * and writeTo apply the same rule: both fields must be non-null.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import app.log.RedactedContent;
import app.message.Address2;
import app.ui.BaseViewPresenter;
import fields.FieldAppender;
import java.io.IOException;
import app.format.PrintOptions;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.protocol.RequiredFieldException;
import app.text.TextBuilder;

public final class AcceptOfferDriverRequest implements ProtocolMessage {

    // =========================================================================
    // Fields
    // =========================================================================

    public Address2 offerId;
    public Estimation estimation;

    // =========================================================================
    // ProtocolMessage methods
    // =========================================================================

    @Override
    public boolean isInitialized() {
        // The two fields checked here are the two marked with "*" in appendTo, and they are the
        // two whose absence makes writeTo throw RequiredFieldException.
        return offerId != null && estimation != null;
    }

    @Override
    public int getId() {
        // This is the same number that writeTo emits as enum field 1.
        return 404;
    }

    @Override
    public void appendTo(TextBuilder tb, PrintOptions options) {
        tb.append("AcceptOfferDriverRequest{");
        // Terse output prints only the type name and "..}", so no field value, hashed or not,
        // appears in it.
        if (options.isTerse()) {
            tb.append("..}");
        } else {
            final FieldAppender appender = new FieldAppender(3, tb, options);
            // offerId is passed through hashValue, while estimation goes through redactEntry, so
            // the two fields are masked in different ways.
            appender.appendField(2, "offerId*", RedactedContent.hashValue(offerId, 1));
            appender.appendField(3, "estimation*", RedactedContent.redactEntry(estimation));
            tb.append("}");
        }
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter base, final int protoId) {
        // The ids here are the tags writeTo uses, 2 for offerId and 3 for estimation. A repeated
        // tag replaces the earlier value, and any other id returns false, meaning this method did
        // not consume the field.
        switch (protoId) {
            case 2:
                offerId = (Address2) reader.readMessage(base);
                return true;
            case 3:
                estimation = (Estimation) reader.readMessage(base);
                return true;
            default:
                return false;
        }
    }

    // =========================================================================
    // public methods for publishing AcceptOfferDriverRequest
    // =========================================================================

    @Override
    @SuppressWarnings({"unchecked"})
    public void writeTo(DelegatingAdapter out, boolean flat, final Class assumedType) throws IOException {
        // Only null or this exact class is accepted. A superclass or interface passed as
        // assumedType is rejected as well, because equals is used and not isAssignableFrom.
        if (assumedType != null && !assumedType.equals(AcceptOfferDriverRequest.class)) {
            throw new RuntimeException(AcceptOfferDriverRequest.class + " does not extends " + assumedType);
        }
        out.writeEnum(1, 404);
        final Class declaredType = !(assumedType != null && assumedType.equals(AcceptOfferDriverRequest.class)) ? assumedType : null;
        if (declaredType != null) {
            return;
        }
        final Address2 offerId = this.offerId;
        if (offerId == null) {
            throw new RequiredFieldException("AcceptOfferDriverRequest", "offerId");
        }
        // When flat is true the concrete class is passed along with the value; otherwise null is
        // passed. The same pattern is used for every nested group in these messages.
        out.writeGroup(2, flat, flat ? Address2.class : null, offerId);

        final Estimation estimation = this.estimation;
        if (estimation == null) {
            throw new RequiredFieldException("AcceptOfferDriverRequest", "estimation");
        }
        out.writeGroup(3, flat, flat ? Estimation.class : null, estimation);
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
