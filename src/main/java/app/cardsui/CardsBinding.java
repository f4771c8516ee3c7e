package app.cardsui;

import app.toolbar.IconButton;
import app.toolbar.ToolbarView;
import app.ui6.ListenerRegistry;
import session.BaseSessionHost;
import source.IconButtonSource;

/**
 * Presenters of the cards screen: back button, title, subtitle, hint and the add-card action.
 * The screen's view fills them in when it binds; they are null until then.
 */
public final class CardsBinding extends BaseSessionHost {
    public IconButton backButton;
    public ToolbarView titleView;
    public ToolbarView subtitleView;
    public ToolbarView hintView;
    public IconButtonSource actionView;

    public CardsBinding(ListenerRegistry registry) {
        super(registry);
    }
}
