package screens;

import app.core.OrderRecord;
import app.screen2.BaseScreen;

/** The base of the main (map) screen: a screen built from an order record. */
public abstract class MainScreen extends BaseScreen {
    public MainScreen(OrderRecord record) {
        super(record);
    }
}
