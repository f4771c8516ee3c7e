/*
 * A wire message carrying one boolean: writeTo puts the type id under field 1 and the flag under
 * field 2, mergeField reads field 2 back and returns false for any other field number, and
 * toString prints through appendTo with the default options.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;
import app.format.PrintOptions;

/**
 * Message 1500, the user's settings flags kept on the server; saving a snapshot stores them.
 * firstSignInCompleted is set once the first sign-in flow has been finished.
 */
public final class UserFlags implements ProtocolMessage {
    public boolean firstSignInCompleted;

    @Override
    public int getId() {
        return 1500;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("UserFlags{");
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        sb.append("firstSignInCompleted=" + firstSignInCompleted + "}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        if (fieldNumber == 2) {
            firstSignInCompleted = reader.readBool();
            return true;
        }
        return false;
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        // A null selfClass skips the check; any class other than this one throws before anything
        // is written.
        if (selfClass != null && !selfClass.equals(UserFlags.class)) {
            throw new RuntimeException(UserFlags.class + " does not extends " + selfClass);
        }
        out.writeInt32(1, 1500);
        // Only true is written, so a false flag leaves no field 2 and a fresh reader keeps its
        // false default.
        if (firstSignInCompleted) {
            out.writeBool(2, true);
        }
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
