package app.aboutscreen;

import app.base.BaseFragment;
import app.core.OrderRecord;

/** The screen model of the about screen: its binding, icons and texts are set by its component. */
public final class AboutView extends BaseFragment {
    public final int kind;

    public AboutView(OrderRecord record, int kind) {
        super(record);
        this.kind = kind;
    }
}
