package kk;

import gd.ItemList;
import sources.ButtonSource;
import sources.ChatTitleSource;
import sources.ImageSource;
import ui.ListSource;

/** The view of the screen that picks a top-up method: the list of methods and the cancel button. */
public interface SelectTopUpMethodView {
    /** One method row: its icon and name. */
    interface MethodItem {
        ImageSource getIcon();

        ChatTitleSource name();
    }

    ButtonSource getCancelButton();

    ListSource<ItemList<MethodItem>> getMethodsList();
}
