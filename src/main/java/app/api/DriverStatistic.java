/*
 * A message with no fields: a read keeps none, it is complete at any time, and a write emits just
 * the type id 3010 as field 1.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

/**
 * One entry of DriverStatisticsAggregation. No caller reads its fields.
 * Its type id, 3010, is this build's own.
 */
public final class DriverStatistic implements ProtocolMessage {

    @Override
    public int getId() {
        return 3010;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("DriverStatistic{");
        // The shortened and full forms differ only in the braces: DriverStatistic{..} against
        // DriverStatistic{}.
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        sb.append("}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        // Every field number is refused, so a read leaves this object as it was.
        return false;
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        // A null class skips the check; a different class throws before anything is written.
        if (selfClass != null && !selfClass.equals(DriverStatistic.class)) {
            throw new RuntimeException(DriverStatistic.class + " does not extends " + selfClass);
        }
        out.writeInt32(1, 3010);
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
