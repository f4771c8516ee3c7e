/*
 * A bindable presenter for an item section that holds a title text field and two header fields.
 * The constructor only hands the registry to the base class, so all three fields start null.
 */
package menu.item;

import app.ui6.BaseBindablePresenter;
import app.ui6.HeaderField;
import app.ui6.ListenerRegistry;
import app.ui6.TextFieldPresenter;

public final class ItemSectionModel extends BaseBindablePresenter {

    public HeaderField primaryItem;
    public HeaderField secondaryItem;
    public TextFieldPresenter title;

    public ItemSectionModel(final ListenerRegistry registry) {
        super(registry);
    }
}
