package addressscreen;

import app.core.OrderRecord;
import app.screen2.BaseScreen;

/** The base of the screens that show a list of address cells. */
public abstract class AddressListScreen extends BaseScreen {

    public AddressListScreen(OrderRecord record) {
        super(record);
    }
}
