package app.historyscreen;

import app.base.BaseFragment;
import app.core.OrderRecord;

/** The screen model of the payment history: its binding, icons and texts are set by its component. */
public final class HistoryView extends BaseFragment {
    public final int kind;

    public HistoryView(OrderRecord record, int kind) {
        super(record);
        this.kind = kind;
    }
}
