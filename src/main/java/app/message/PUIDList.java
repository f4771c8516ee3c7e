/*
 * Message 41 holding a list of Address2 messages, one per occurrence of field 2. mergeField reads
 * each nested message through the reader with the supplied context. writeTo checks the leaf,
 * writes the id in field 1 and then each list element as a group, and appendTo prints the list
 * after RedactedContent.redactListValues.
 */
package app.message;

import app.dispatch6.DelegatingAdapter;
import app.log.RedactedContent;
import app.resolve.LocationCallbackRemover;
import app.ui.BaseViewPresenter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.format.PrintOptions;
import app.text.TextBuilder;

public final class PUIDList implements ProtocolMessage
{
    /**
     * Raw list of Address2. It stays null until the first field 2 is read, and while it is null
     * writeTo writes nothing after the id.
     */
    public ArrayList items;

    @Override
    public final String toString()
    {
        final TextBuilder out = new TextBuilder();
        appendTo(out, PrintOptions.DEFAULT);
        return out.toString();
    }

    @Override
    public final boolean mergeField(final MessageReader in,
                                    final BaseViewPresenter context,
                                    final int fieldNumber)
    {
        switch (fieldNumber)
        {
            case 2:
            {
                if (items == null)
                    items = new ArrayList();
                // The cast throws ClassCastException if the reader returns a message of another
                // type for field 2.
                items.add((Address2) in.readMessage(context));
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public final int getId()
    {
        return 41;
    }

    @Override
    public final boolean isInitialized()
    {
        return true;
    }

    @Override
    public final void writeTo(final DelegatingAdapter out,
                              final boolean mustBeNonNull,
                              Class leaf)
            throws IOException
    {
        if (leaf != null && !leaf.equals(PUIDList.class))
            throw new RuntimeException(String.valueOf(PUIDList.class) + " does not extends " + String.valueOf(leaf));
        out.writeEnum(1, 41);
        if (leaf != null && leaf.equals(PUIDList.class))
            leaf = null;
        if (leaf == null)
        {
            if (items != null)
            {
                final Iterator localIterator = items.iterator();
                while (localIterator.hasNext())
                {
                    final Address2 party = (Address2) localIterator.next();
                    // Elements are not null-checked here; each goes to writeGroup as it is. With
                    // mustBeNonNull true the group is written against Address2.class, otherwise
                    // with no leaf.
                    out.writeGroup(2, mustBeNonNull, mustBeNonNull ? Address2.class : null, party);
                }
            }
        }
    }

    @Override
    public final void appendTo(final TextBuilder out, final PrintOptions options)
    {
        out.append("PUIDList{");
        if (options.isCompact()) out.append("..}");
        else
        {
            // There are no superclass fields, so the printer is built directly instead of through
            // a separator after super.appendTo.
            new LocationCallbackRemover(3, out, options).appendListField("items", RedactedContent.redactListValues(items
                    ), 2);
            out.append("}");
        }
    }
}
