package app.misc;

/**
 * Holds one component (a loader, a store, a registry module ...) for whoever needs it later.
 * Callers read it as target, holder, source, loader, state, sheet or delegate; all name the value given to
 * the constructor. Only target may be set afterwards (holders made with a kind start empty).
 */
public final class HitSettingsHandler<T> implements sampling.Transformer {
    public T target;
    public final T holder;
    public final T source;
    public final T loader;
    public final T state;
    public final T sheet;
    public final T delegate;

    public HitSettingsHandler(T target) {
        this.target = target;
        this.holder = target;
        this.source = target;
        this.loader = target;
        this.state = target;
        this.sheet = target;
        this.delegate = target;
    }

    /**
     * Whether the held check (a Predicate) lets the list pass. The held card cache (the wallet's locator)
     * accepts a merchant's gateways when there are some and the user has no card yet: the top-up then
     * shows them for a card to be added first.
     */
    @SuppressWarnings("unchecked")
    public boolean accepts(java.util.List<?> list) {
        if (target instanceof app.dispatch8.GroupCache) {
            return !list.isEmpty() && ((app.dispatch8.GroupCache) target).getAll().isEmpty();
        }
        return ((java.util.function.Predicate<Object>) target).test(list);
    }

    /** The held source's values, as the source gives them (a Supplier of the stream, such as the card cache). */
    public reactive.ActivityObservable observe() {
        return (reactive.ActivityObservable) ((java.util.function.Supplier<?>) target).get();
    }

    /**
     * Pads an outgoing message (the held SizeSampler, an endpoint's "trash" setting): it goes out in a
     * WrappedMessage with as many random bytes as the sampler draws for the message's size.
     */
    @Override
    public app.protocol.ProtocolMessage transform(app.protocol.ProtocolMessage message) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        message.writeTo(new app.dispatch6.DelegatingAdapter(out, 12), true, null);
        byte[] padding = new byte[((sampling.SizeSampler) target).sample(out.size())];
        java.util.concurrent.ThreadLocalRandom.current().nextBytes(padding);
        return new app.message.WrappedMessage(message, padding);
    }

    /** The held settings' values (the menu's OrderStateHolder supplies them). */
    public w50.l observeSettings() {
        return w50.l.wrapStream(observe());
    }

    /** Starts empty; kind is not kept. The caller sets target. */
    public HitSettingsHandler(int kind) {
        this(null);
    }

    /**
     * The shown name of a payment method, from the held names (a PaymentNames): cash, card, terminal and
     * wallet have their texts, Apple Pay its provider name; any other method its own name.
     */
    public String getPaymentTypeName(app.api.AccountType type) {
        app.payments.PaymentNames names = (app.payments.PaymentNames) target;
        switch (type) {
            case CASH:
                return names.cash();
            case CREDIT_CARD:
                return names.card();
            case TERMINAL:
                return names.terminal();
            case WALLET:
                return names.wallet();
            case APPLE_PAY:
                return app.providers.ProviderNames.nameOf(app.api.Provider.BY_NATIVE_APPLE_PAY);
            default:
                return type.toString();
        }
    }

    /**
     * The label of a card by its id (its masked number), from the held card cache (a GroupCache): its
     * accepted cards first, then those not yet accepted; null for a card it doesn't hold.
     */
    public String getLabel(app.message.Address2 cardId) {
        app.dispatch8.GroupCache cache = (app.dispatch8.GroupCache) target;
        Object card = cache.secondaryCards.containsKey(cardId) ? cache.secondaryCards.get(cardId) : cache.primaryCards.get(cardId);
        return card == null ? null : ((payment.card.CardInfo) card).maskedNumber();
    }

    /** The default card of the cards given: the first that the held card cache has accepted; null when none is. */
    public payment.card.CardInfo pickDefault(java.util.List<?> cards) {
        app.dispatch8.GroupCache cache = (app.dispatch8.GroupCache) target;
        for (Object card : cards) {
            if (cache.secondaryCards.containsValue(card)) {
                return (payment.card.CardInfo) card;
            }
        }
        return null;
    }
}
