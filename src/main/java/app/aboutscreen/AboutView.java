package app.aboutscreen;

import app.core.OrderRecord;
import app.screen2.ScreenView;

/** The screen model of the about screen (kind 2 of the order flow's small screens): its binding, icons and texts are set by its component. */
public final class AboutView extends ScreenView {

    public AboutView(OrderRecord record, int kind) {
        super(record, kind);
    }
}
