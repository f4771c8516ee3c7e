/*
 * Ping message with id 6 holding one required int64, time, under tag 2. writeTo accepts only a
 * null selfClass or Ping, writes the id, then writes time or throws RequiredFieldException if it
 * is null. mergeField reads tag 2 into time. appendTo writes the time field by hand through
 * options.stateOf rather than through a field helper.
 */
package app.message;

import app.dispatch6.DelegatingAdapter;
import app.layout.TensorUtils;
import app.log.RedactedContent;
import app.util.Strings;
import app.ui.BaseViewPresenter;
import java.io.IOException;
import app.protocol.MessageParseException;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.protocol.RequiredFieldException;
import app.format.FieldView;
import app.format.PrintOptions;
import app.text.TextBuilder;

public final class Ping implements ProtocolMessage {
    public Long time;

    public Ping(Long time2) {
        time = time2;
    }

    @Override
    public final boolean isInitialized() {
        return time != null;
    }

    @Override
    public final int getId() {
        return 6;
    }

    @Override
    public final void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("Ping{");
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        // time is passed through redaction before the field state is checked, so any printed value
        // is the redacted one.
        final Object value = RedactedContent.redactObject(1, time);
        final FieldView state = options.stateOf(2);
        // When the state for tag 2 reports empty, nothing is printed for time and the text is just
        // Ping{}.
        if (!state.isEmpty()) {
            // If appendAndCheck returns true, the value is replaced by {..}; otherwise the
            // redacted value follows the name.
            if (TensorUtils.appendAndCheck(sb.buffer, "time*", sb, "=", state)) {
                sb.append("{..}");
            } else {
                sb.appendValue(value);
            }
        }
        sb.append("}");
    }

    @Override
    public final boolean mergeField(MessageReader r, BaseViewPresenter registry, int tag) throws MessageParseException {
        if (tag != 2) {
            return false;
        }
        time = r.readInt64();
        return true;
    }

    @Override
    public final void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        if (selfClass != null && !selfClass.equals(Ping.class)) {
            throw new RuntimeException(Strings.concat(String.valueOf(Ping.class), " does not extends ", String.valueOf(selfClass)));
        }
        // The id is written before the check on time, so a null time throws after tag 1 is already
        // out.
        out.writeEnum(1, 6);
        if (selfClass != null && selfClass.equals(Ping.class)) {
            selfClass = null;
        }
        if (selfClass == null) {
            Long l = time;
            if (l != null) {
                out.writeInt64(2, l);
                return;
            }
            throw new RequiredFieldException("Ping", "time");
        }
    }

    @Override
    public final String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }

    /**
     * Leaves time null, so isInitialized is false and writeTo throws until time is set.
     */
    public Ping() {}
}
