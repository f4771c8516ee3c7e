package app.cardsui;

import app.toolbar.IconButton;
import app.toolbar.ToolbarView;
import app.presenter.ItemListPresenter;
import app.ui6.ListenerRegistry;
import app.ui6.ViewLifecycle;
import com.lanviren.taxi.android.presentation.view.CreditCardsActivity;
import java.util.function.Function;
import session.BaseSessionHost;
import source.IconButtonSource;

/**
 * Presenters of the cards screen: back button, title, subtitle, hint, the add-card action and the
 * card list. Each passes what it is given to its view of CreditCardsActivity when the screen binds
 * (the title to cards_title, the subtitle to the empty placeholder, the action to the toolbar's
 * right button, the list to cards_recycler); the back button and the hint have no view there.
 */
public final class CardsBinding extends BaseSessionHost {
    public IconButton backButton;
    public ToolbarView titleView;
    public ToolbarView subtitleView;
    public ToolbarView hintView;
    public IconButtonSource actionView;
    public final ItemListPresenter list;

    public CardsBinding(ListenerRegistry registry) {
        super(registry);
        backButton = new Part(this, null);
        titleView = new Part(this, screen -> ((CreditCardsActivity) screen).getCardsTitle().getValue());
        subtitleView = new Part(this, screen -> ((CreditCardsActivity) screen).getEmptyPlaceholder().getValue());
        hintView = new Part(this, null);
        actionView = new Part(this, screen -> ((CreditCardsActivity) screen).getSecondToolbarView());
        list = new ItemListPresenter(this, screen -> ((CreditCardsActivity) screen).getCardsList().getValue());
        // Each card row shows the card's masked number and expiry, and whether it is invalid or expired.
        list.setHandler((card, row) -> {
            ((app.cards.CardItemView) row).getNumberView().setText(((app.phone.ValidationResult) card).cardNumber);
            ((app.cards.CardItemView) row).getExpirationView().setText(((app.phone.ValidationResult) card).expiry);
            // A card the list's gateways do not hold, or an expired one, is marked (expired wins), as CallbackDispatcher 3's row does.
            app.phone.ValidationResult result = (app.phone.ValidationResult) card;
            strings.LocalizedStrings texts = strings.ResourceStrings.create(((recycler.BaseViewHolder) row).itemView.getContext());
            ((app.cards.CardItemView) row).getNonActiveOptionView().setVisible(result.isInvalid || result.isExpired);
            ((app.cards.CardItemView) row).getNonActiveOptionView().updateText(result.isExpired ? texts.expiredCardText() : texts.disabledCardText());
            // The row's action shows for an invalid or an expired card only, as CallbackDispatcher 3's row shows it.
            ((app.cards.CardItemView) row).getActionsHolder().setVisible(result.isInvalid || result.isExpired);
        });
    }

    /** The cards screen's commands (app.phone.CardListCommand): the cards to list and whether a card may be added. */
    public void handle(action.ActionPayload command) {
        switch (((app.phone.CardListCommand) command.type).ordinal()) {
            case 0:
                actionView.setVisible((Boolean) command.payload);
                break;
            case 1:
                list.setItems((java.util.List) command.payload);
                ((Part) subtitleView).setVisible(((java.util.List) command.payload).isEmpty());
                break;
            default:
                break;
        }
    }

    /** One view of the screen: its content, visibility and click action, given to the view its getter finds. */
    static final class Part implements IconButton, ToolbarView, IconButtonSource, ViewLifecycle {
        private final Function<Object, Object> getter;
        private Object view;
        Object content;
        boolean visible = true;
        Runnable click;

        Part(CardsBinding host, Function<Object, Object> getter) {
            this.getter = getter;
            if (getter != null) {
                host.addListener(this);
            }
        }

        @Override public void setContent(Object icon) { content = icon; show(); }
        @Override public void setDescription(CharSequence description) { }
        @Override public void setContentColor(int color) { }
        @Override public void setVisible(boolean visible) { this.visible = visible; show(); }
        @Override public void setOnClick(Runnable action) { click = action; show(); }
        @Override public void onBind(Object screen) { view = getter.apply(screen); show(); }
        @Override public void onUnbind(Object screen) { view = null; }

        private void show() {
            if (view instanceof sm.MutableValue && content != null) {
                ((sm.MutableValue) view).setValue(content);
            }
            if (view instanceof app.view.Toggleable) {
                ((app.view.Toggleable) view).setVisible(visible);
            }
            if (view instanceof app.ui.binding.ViewBinder && click != null) {
                ((app.ui.binding.ViewBinder) view).view.setOnClickListener(v -> click.run());
            }
        }
    }
}
