package cards;

import app.context.OrderContext;
import icons.IconProvider;

/** The saved-cards screen as its card rows see it: its order context and its icons. */
public class CardsScreen {
    public OrderContext orderContext;
    public IconProvider iconProvider;
}
