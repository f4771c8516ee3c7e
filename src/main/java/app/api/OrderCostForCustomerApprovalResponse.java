/*
 * Answers an order cost approval query under message type id 2188 with a required success flag and
 * an optional cost. The flag is a boxed Boolean, so null means unset while false is a real answer.
 * writeTo writes the type id, the flag and the cost when present, and mergeField reads tags 1 and
 * 2 back. appendTo prints a redacted form that marks success with "*".
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.log.RedactedContent;
import app.message.Money;
import app.protocol.MessageParseException;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.protocol.RequiredFieldException;
import app.resolve.LocationCallbackRemover;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

public final class OrderCostForCustomerApprovalResponse implements ProtocolMessage {

    /**
     * required bool success = 1
     */
    public Boolean success;

    /**
     * optional Money costForCustomerApproval = 2
     */
    public Money costForCustomerApproval;

    @Override
    public int getId() {
        return 2188;
    }

    @Override
    public boolean isInitialized() {
        return success != null;
    }

    @Override
    public void writeTo(final DelegatingAdapter output, final boolean delegatingWrite, final Class e)
        throws IOException {
        // A null class skips the check, and any other class throws before any output.
        if (e == null || e.equals(OrderCostForCustomerApprovalResponse.class)) {
            output.writeEnum(1, getId());
            // A false success is still written, because only null counts as missing. Null throws
            // RequiredFieldException after the type id is already out.
            if (success != null) {
                output.writeBool(1, success);
            } else {
                throw new RequiredFieldException("OrderCostForCustomerApprovalResponse",
                    "success");
            }
            // The cost is omitted entirely when null.
            if (costForCustomerApproval != null) {
                output.writeGroup(2, delegatingWrite,
                    delegatingWrite ? Money.class : null,
                    costForCustomerApproval);
            }
        } else {
            throw new RuntimeException(OrderCostForCustomerApprovalResponse.class + " does not extends "
                + e);
        }
    }

    @Override
    public void appendTo(final TextBuilder content, final PrintOptions filter) {
        content.append("OrderCostForCustomerApprovalResponse{");
        if (filter.isTruncated()) {
            content.append("..}");
        } else {
            final LocationCallbackRemover fieldAppender = new LocationCallbackRemover(3, content, filter);
            // The "*" suffix marks success as the one required field, matching isInitialized.
            fieldAppender.appendObjectField("success*", 1, RedactedContent.redactObject(1, success));
            fieldAppender.appendField(2, "costForCustomerApproval", RedactedContent.redactEntry(costForCustomerApproval));
            content.append("}");
        }
    }

    @Override
    public boolean mergeField(final MessageReader s, final BaseViewPresenter callbackOwner, final int position)
            throws MessageParseException {
        switch (position) {
            case 1:
                // Any decoded value, including false, is autoboxed into success and makes
                // isInitialized true.
                success = s.readBool();
                return true;
            case 2:
                costForCustomerApproval = (Money) s.readMessage(callbackOwner);
                return true;
            // Tags other than 1 and 2 return false, leaving the field unconsumed.
            default:
                return false;
        }
    }

    @Override
    public String toString() {
        // The text comes from appendTo with the default print options.
        final TextBuilder appendable = new TextBuilder();
        appendTo(appendable, PrintOptions.DEFAULT);
        return appendable.toString();
    }
}
