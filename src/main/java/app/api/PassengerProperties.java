/*
 * Marks the passenger variant of BaseProperties, using message id 308. It adds no fields of its
 * own. Copying, content writing and printing all delegate to the base class. writeTo hands off to
 * super.writeTo when asked to write as some other type. Otherwise it writes its own id and then
 * the base contents.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import java.io.IOException;
import app.format.PrintOptions;
import app.text.TextBuilder;

public final class PassengerProperties extends BaseProperties {

    // =========================================================================
    // public methods for copying PassengerProperties
    // =========================================================================

    @Override
    public BaseProperties copy() {
        // super.copy() returns a BaseProperties, which is passed through the copy constructor so
        // that the result has type PassengerProperties.
        return new PassengerProperties(super.copy());
    }

    // =========================================================================
    // Constructors
    // =========================================================================

    public PassengerProperties() {
    }

    public PassengerProperties(BaseProperties old) {
        super(old);
    }

    // =========================================================================
    // ProtocolMessage methods
    // =========================================================================

    @Override
    public void writeContents(DelegatingAdapter out, boolean flat, final Class assumedType) throws IOException {
        // When assumedType is this class it is replaced by null before being passed to the base.
        // Any other value, including null, is passed through unchanged.
        super.writeContents(out, flat, !(assumedType != null && assumedType.equals(PassengerProperties.class)) ? assumedType : null);
    }

    @Override
    public boolean isInitialized() {
        // With no fields of its own, this class always reports itself as initialized.
        return true;
    }

    @Override
    public int getId() {
        return 308;
    }

    @Override
    public void appendTo(TextBuilder tb, PrintOptions options) {
        tb.append("PassengerProperties{");
        if (options.isTerse()) {
            tb.append("..}");
        } else {
            // The base class prints the shared fields, then ", " and "}" close the text under this
            // class's name.
            super.appendTo(tb, options);
            tb.append(", ");
            tb.append("}");
        }
    }

    // =========================================================================
    // public methods for publishing PassengerProperties
    // =========================================================================

    @Override
    @SuppressWarnings({"unchecked"})
    public void writeTo(DelegatingAdapter out, boolean flat, final Class assumedType) throws IOException {
        // For any other non-null assumedType, the decision is left to the base class and nothing
        // is written here.
        if (assumedType != null && !assumedType.equals(PassengerProperties.class)) {
            super.writeTo(out, flat, assumedType);
            return;
        }
        // When control reaches this line, assumedType is null or equals this class, so
        // declaredType is null and writeContents passes null on to the base.
        final Class declaredType = !(assumedType != null && assumedType.equals(PassengerProperties.class)) ? assumedType : null;
        out.writeEnum(1, 308);
        writeContents(out, flat, declaredType);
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
