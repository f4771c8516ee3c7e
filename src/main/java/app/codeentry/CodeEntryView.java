package app.codeentry;

import app.core.OrderRecord;
import app.screen2.BaseScreen;

/**
 * The promo-code entry screen's view side: its layout (a CodeEntryLayout, set when the screen is
 * laid out) and the event bus its presenter gives it. Kind 0 is the promo-code screen.
 */
public final class CodeEntryView extends BaseScreen {
    public final int kind;
    public Object layout;
    public app.util3.ClockOffset eventBus;

    public CodeEntryView(OrderRecord record, int kind) {
        super(record);
        this.kind = kind;
    }
}
