/*
 * Carries the kind of exit requested under message type id 133. The one-argument constructor
 * builds a message that is ready to write; the no-argument constructor leaves logoutType null, so
 * isInitialized is false until the field is set. writeTo sends the type id and then the exit
 * type's int value at tag 2. mergeField turns the incoming int back into an ExitType through
 * parseLogoutType.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.format.FieldView;
import app.layout.TensorUtils;
import app.log.RedactedContent;
import app.protocol.MessageParseException;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.protocol.RequiredFieldException;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

public final class LogoutInvocation implements ProtocolMessage {

    /**
     * required ExitType logoutType = 2
     */
    public ExitType logoutType;

    public LogoutInvocation() {
    }

    public LogoutInvocation(final ExitType logoutType) {
        this.logoutType = logoutType;
    }

    @Override
    public int getId() {
        return 133;
    }

    @Override
    public boolean isInitialized() {
        return logoutType != null;
    }

    @Override
    public void writeTo(final DelegatingAdapter output, final boolean delegatingWrite, final Class e)
        throws IOException {
        // A null class skips the check, and a mismatched class throws before anything is written.
        if (e == null || e.equals(LogoutInvocation.class)) {
            output.writeEnum(1, getId());
            if (logoutType != null) {
                // The exit type goes out as its int value. A null logoutType throws after the type
                // id has been written.
                output.writeInt32(2, logoutType.value);
            } else {
                throw new RequiredFieldException("LogoutInvocation",
                    "logoutType");
            }
        } else {
            throw new RuntimeException(LogoutInvocation.class + " does not extends " + e);
        }
    }

    @Override
    public void appendTo(final TextBuilder content, final PrintOptions filter) {
        content.append("LogoutInvocation{");
        if (filter.isTruncated()) {
            content.append("..}");
        } else {
            final Object redactedValue = RedactedContent.redactObject(1, logoutType);
            final FieldView fieldFilter = filter.get(2);
            if (!fieldFilter.isHidden()) {
                // When appendAndCheck returns true, the "{..}" placeholder is printed instead of
                // the redacted value; otherwise the value itself is appended.
                if (TensorUtils.appendAndCheck(content.text(), "logoutType*", content, "=", fieldFilter)) {
                    content.append("{..}");
                } else {
                    content.appendValue(redactedValue);
                }
            }
            content.append("}");
        }
    }

    @Override
    public boolean mergeField(final MessageReader s, final BaseViewPresenter callbackOwner, final int position)
            throws MessageParseException {
        if (position == 2) {
            // Unrecognised codes decode to null, which makes isInitialized false and a later
            // writeTo throw RequiredFieldException.
            logoutType = parseLogoutType(s.readInt32());
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        final TextBuilder appendable = new TextBuilder();
        appendTo(appendable, PrintOptions.DEFAULT);
        return appendable.toString();
    }

    /**
     * Codes 1, 2 and 3 map to EXIT, CLOSE_SESSION and CLOSE_AUTH. Any other code, such as 4,
     * yields null.
     */
    private ExitType parseLogoutType(int code) {
        switch (code) {
            case 1:
                return ExitType.EXIT;
            case 2:
                return ExitType.CLOSE_SESSION;
            case 3:
                return ExitType.CLOSE_AUTH;
            default:
                return null;
        }
    }
}
