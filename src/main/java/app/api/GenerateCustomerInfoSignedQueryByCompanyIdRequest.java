/*
 * Carries a single required company id under message type id 332. writeTo writes the type id and
 * then companyId at tag 2, and mergeField reads tag 2 back. Unlike the appender-based messages,
 * appendTo applies the field filter inline: it hashes companyId, looks up the view for tag 2 and
 * decides whether to print nothing, a null, a placeholder or the value.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.format.FieldView;
import app.layout.TensorUtils;
import app.log.RedactedContent;
import app.message.Address2;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.protocol.RequiredFieldException;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

public final class GenerateCustomerInfoSignedQueryByCompanyIdRequest implements ProtocolMessage {

    /**
     * required Address2 companyId = 2
     */
    public Address2 companyId;

    @Override
    public int getId() {
        return 332;
    }

    @Override
    public boolean isInitialized() {
        return companyId != null;
    }

    @Override
    public void writeTo(final DelegatingAdapter output, final boolean delegatingWrite, final Class e)
        throws IOException {
        // A null class skips the check. Any other class goes to the RuntimeException branch below.
        if (e == null || e.equals(GenerateCustomerInfoSignedQueryByCompanyIdRequest.class)) {
            output.writeEnum(1, getId());
            if (companyId != null) {
                output.writeGroup(2, delegatingWrite,
                    delegatingWrite ? Address2.class : null,
                    companyId);
            } else {
                // By the time a null companyId throws here, the type id has already been written
                // to the output.
                throw new RequiredFieldException("GenerateCustomerInfoSignedQueryByCompanyIdRequest",
                    "companyId");
            }
        } else {
            throw new RuntimeException(GenerateCustomerInfoSignedQueryByCompanyIdRequest.class + " does " +
                "not extends " + e);
        }
    }

    @Override
    public void appendTo(final TextBuilder content, final PrintOptions filter) {
        content.append("GenerateCustomerInfoSignedQueryByCompanyIdRequest{");
        if (filter.isTruncated()) {
            content.append("..}");
        } else {
            // The filter is looked up by tag 2 and the value is hashed first. A hidden view prints
            // nothing. With companyId null and the view not present, the result is
            // "GenerateCustomerInfoSignedQueryByCompanyIdRequest{}"; with the view present it is
            // "...{companyId*=null}".
            final ProtocolMessage redactedValue = RedactedContent.hashValue(companyId, 1);
            final FieldView fieldFilter = filter.get(2);
            if (!fieldFilter.isHidden()) {
                if (redactedValue != null || fieldFilter.isPresent()) {
                    content.text().append("companyId*");
                    content.append("=");
                    if (redactedValue == null) {
                        content.append("null");
                    } else if (fieldFilter.isNested()) {
                        content.append("{..}");
                    } else {
                        TensorUtils.dispatch(redactedValue, fieldFilter, content);
                    }
                }
            }
            content.append("}");
        }
    }

    @Override
    public boolean mergeField(final MessageReader s, final BaseViewPresenter callbackOwner, final int position) {
        if (position == 2) {
            // A repeated tag 2 overwrites the earlier companyId. Any other tag returns false.
            companyId = (Address2) s.readMessage(callbackOwner);
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        // Uses the default print options, so companyId appears in its hashed form.
        final TextBuilder appendable = new TextBuilder();
        appendTo(appendable, PrintOptions.DEFAULT);
        return appendable.toString();
    }
}
