package app.callbacks;

import android.content.Context;
import android.content.res.Resources;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import app.card.store.CardStore;
import app.dispatch8.EventPipeline;
import app.dispatch8.GroupCache;
import app.streams.Stream2;
import app.util3.ClockOffset;
import completables.ActionCompletable;
import network.settings.Ride;
import payment.card.CardInfo;
import reactive.Completable;

/**
 * A service object that its callers use in one of several roles, chosen by the constructor:
 * the chat state (its event pipeline and clock), the card groups of the payment screens, or the
 * resources of a map view's context. Every instance also has the saved-card store with its card
 * lookups, a stream of validation results, a stream of notification events and an item cache slot.
 */
public class ValidationService {
    public final int kind;
    public final EventPipeline pipeline;
    public final ClockOffset clock;
    public final boolean flag;
    public final GroupCache groups;
    public final Context context;
    public final Resources resources;

    public CardStore store = new CardStore();
    public Object cache;
    public final Stream2 results = new Stream2();
    public final Stream2 events = new Stream2();

    /** The chat state: messages go through the pipeline, times come from the clock. */
    public ValidationService(int kind, EventPipeline pipeline, ClockOffset clock, boolean flag) {
        this.kind = kind;
        this.pipeline = pipeline;
        this.clock = clock;
        this.flag = flag;
        this.groups = null;
        this.context = null;
        this.resources = null;
    }

    /** The card groups of the payment screens: the store is the card index's groups of the user's cards. */
    public ValidationService(GroupCache groups) {
        this.store = groups != null ? groups.index.store : store;
        this.kind = 0;
        this.pipeline = null;
        this.clock = null;
        this.flag = false;
        this.groups = groups;
        this.context = null;
        this.resources = null;
    }

    /** The resources of a context (a map view's). */
    public ValidationService(Context context) {
        this.kind = 0;
        this.pipeline = null;
        this.clock = null;
        this.flag = false;
        this.groups = null;
        this.context = context;
        this.resources = context.getResources();
    }

    /**
     * The card with this branded label (brand and masked number): one of the given cards, or, when the
     * list names gateways (the order's card offers), the user's card of that label stored at one of them;
     * null when there is none.
     */
    public CardInfo findCard(String brandedLabel, List<?> cards) {
        if (brandedLabel == null || cards == null) {
            return null;
        }
        for (Object item : cards) {
            if (item instanceof CardInfo && brandedLabel.equals(((CardInfo) item).brandedCardLabel())) {
                return (CardInfo) item;
            }
        }
        for (Object card : findCards(brandedLabel)) {
            if (cards.contains(((Ride) ((CardInfo) card).a).gatewayId)) {
                return (CardInfo) card;
            }
        }
        return null;
    }

    /** The validated card of the user's accounts with this label, or null when it has none. */
    public CardInfo findValidation(String brandedLabel, List<?> accounts) {
        return findCard(brandedLabel, accounts);
    }

    public boolean isCardValid(String brandedLabel, List<?> accounts) {
        return findValidation(brandedLabel, accounts) != null;
    }

    /** Whether the card with this label is the default one among the cards. */
    public boolean isSelected(String brandedLabel, List<?> cards) {
        CardInfo card = findCard(brandedLabel, cards);
        return card != null && card.a instanceof Ride && ((Ride) card.a).isDefault;
    }

    /** The cards the store holds under this tag (the payment screens: the cards of one branded label); empty when none. */
    public HashSet findCards(String tag) {
        Object cards = store.cache.cards.get(tag);
        return cards == null ? new HashSet() : new HashSet((Collection) cards);
    }

    /**
     * Keeps the card of this branded label for the gateways (the order's card offers): the card must be
     * stored at one of them already (a card stored at none is added through the add-card screen, which
     * sends its number), so nothing goes to the server; then tells the store's listeners.
     */
    public Completable saveCard(String tag, List<?> gateways) {
        return new ActionCompletable((Runnable) () -> {
            if (findCard(tag, gateways) == null) {
                throw new IllegalStateException("No card " + tag + " at the gateways " + gateways);
            }
            store.index.stream.onNext(kotlin.Unit.INSTANCE);
        }, 2);
    }
}
