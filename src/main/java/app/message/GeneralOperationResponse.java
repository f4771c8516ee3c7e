/*
 * Response message 12 carrying one required Boolean success flag in field 2. It is the only
 * non-final class among these messages. Writing is split in two: writeTo checks the leaf and
 * writes the type id in field 1, and writeContents writes the flag, throwing
 * RequiredFieldException when it is unset. isInitialized reports the same requirement, so callers
 * can test it before writing.
 */
package app.message;

import app.dispatch6.DelegatingAdapter;
import app.layout.TensorUtils;
import app.log.RedactedContent;
import app.ui.BaseViewPresenter;
import java.io.IOException;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.protocol.RequiredFieldException;
import app.format.PrintOptions;
import app.format.FieldView;
import app.text.TextBuilder;

public class GeneralOperationResponse implements ProtocolMessage
{
    /**
     * Boxed so that null means not yet received; false is a valid received value.
     */
    public Boolean success;

    @Override
    public String toString()
    {
        final TextBuilder out = new TextBuilder();
        appendTo(out, PrintOptions.DEFAULT);
        return out.toString();
    }

    @Override
    public boolean mergeField(final MessageReader in,
                              final BaseViewPresenter context,
                              final int fieldNumber)
            throws IOException
    {
        switch (fieldNumber)
        {
            case 2:
            {
                success = in.readBool();
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public int getId()
    {
        return 12;
    }

    @Override
    public boolean isInitialized()
    {
        return (success != null);
    }

    @Override
    public void writeTo(final DelegatingAdapter out,
                        final boolean mustBeNonNull,
                        Class leaf)
            throws IOException
    {
        // The message uses getClass(), so the name of a subclass appears in the exception text.
        if (leaf != null && !leaf.equals(GeneralOperationResponse.class))
            throw new RuntimeException(String.valueOf(getClass()) + " does not extends " + String.valueOf(leaf));
        out.writeEnum(1, 12);
        writeContents(out, mustBeNonNull, leaf);
    }

    public void writeContents(final DelegatingAdapter out,
                            final boolean mustBeNonNull,
                            Class leaf)
            throws IOException
    {
        // When called from writeTo here, leaf is null or this class, so the flag is always written
        // or the required-field exception is thrown.
        if (leaf != null && leaf.equals(GeneralOperationResponse.class))
            leaf = null;
        if (leaf == null)
        {
            if (success == null)
                throw new RequiredFieldException("GeneralOperationResponse", "success");
            out.writeBool(2, success);
        }
    }

    @Override
    public void appendTo(final TextBuilder out, final PrintOptions options)
    {
        out.append("GeneralOperationResponse{");
        if (options.isCompact()) out.append("..}");
        else
        {
            final Object successValue = RedactedContent.redactObject(1, success);
            final FieldView successMode = options.getField(2);
            // The success entry is printed only when the field view for number 2 reports not
            // present. When appendAndCheck then returns true, '{..}' is printed in place of the
            // value.
            if (!successMode.isPresent())
            {
                if (TensorUtils.appendAndCheck(out.buffer, "success*", out, "=", successMode))
                    out.append("{..}");
                else
                    out.appendObject(successValue);
            }
            out.append("}");
        }
    }
}
