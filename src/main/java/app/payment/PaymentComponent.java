package app.payment;

import analytics.session.SessionBridge;
import app.card.store.CardStore;
import app.cards.store.CardsStore;
import app.core.CoreComponent;
import app.misc.HitSettingsHandler;
import app.state.FacebookState;
import app.tariffs.CardTariffs;
import cards.PaymentMethodsHolder;
import javax.inject.Provider;

/**
 * The payment part of the dependency graph: what the payment and order screens take from it. The
 * graph that builds it supplies the members.
 */
public abstract class PaymentComponent {
    /** Where the card registry comes from. */
    public interface RegistryModule {
        HitSettingsHandler hitSettingsHandler();
    }

    public CoreComponent core;
    public RegistryModule registryModule;
    public Provider<CardStore> cardStoreProvider;
    /** Where the order updates repository comes from. */
    public Provider<?> orderUpdatesRepositoryProvider;

    public abstract PaymentMethodsHolder paymentMethodsHolder();

    public abstract CardsStore cardsStore();

    public abstract CardTariffs cardTariffs();

    public abstract FacebookState facebookState();

    public abstract FacebookState cardsModel();

    public abstract SessionBridge sessionBridge();
}
