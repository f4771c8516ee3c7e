package network.settings;

import java.util.Collections;
import java.util.List;

/**
 * A payment account or pay-gate entry as the server sends it, kept with loosely typed values that
 * callers cast to what they expect (Address2, CardType, PaymentAccountStatus, ...). The second
 * constructor makes the session-side variant, which carries its services.
 */
public final class Ride {
    public Object id;
    public Object type;
    public String name;
    public String title;
    public String description;
    public String iconUrl;
    public String currency;
    public boolean isDefault;
    public Object providerId;
    public String providerName;
    public Object createdAt;
    public Object updatedAt;
    public Object status;

    public Object address;
    public Object accountId;
    public Object gatewayId;
    public Object pickupAddress;
    public Object dropoffAddress;
    public Object origin;
    public Object destination;
    public Object cardType;
    public Object lastDigits;
    public Object expiryMonth;
    public Object expiryYear;
    public boolean cvvRequired;
    public boolean enabled = true;
    public Object money;
    public Object fee;
    public Object details;
    /** The page of a card's 3-D Secure check, when the gateway asks for one. */
    public String threeDsUrl;
    public Object handler;
    public Object badge;
    public Object notice;
    public List errors = Collections.emptyList();

    public Object paymentService;
    public Object notifications;
    public Object scheduler;
    public Object computeScheduler;
    public Object store;
    public Object sessionState;
    public Object loader;
    public Object texts;
    /** Set by the session that owns this ride (an a60.d_2 disposable set). */
    public Object disposables;

    public Ride(Object id, Object type, String name, String title, String description, String iconUrl,
                String currency, boolean isDefault, Object providerId, String providerName,
                Object createdAt, Object updatedAt, Object status) {
        this.id = id;
        this.address = id;
        this.accountId = id;
        // The session stores key an account's fragments by it; removals and loads use the same id.
        this.pickupAddress = id;
        this.type = type;
        this.name = name;
        this.title = title;
        this.description = description;
        this.iconUrl = iconUrl;
        this.currency = currency;
        this.isDefault = isDefault;
        this.providerId = providerId;
        this.gatewayId = providerId;
        // A card's route in the order's card-route index (SwitchAdapter 28): from the card to its gateway.
        this.origin = id;
        this.destination = providerId;
        this.providerName = providerName;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.status = status;
    }

    /** The session-side variant: the services a ride's session runs with. */
    public Ride(Object paymentService, Object notifications, Object scheduler, Object computeScheduler,
                Object store, Object sessionState, Object loader, Object texts) {
        this.paymentService = paymentService;
        this.notifications = notifications;
        this.scheduler = scheduler;
        this.computeScheduler = computeScheduler;
        this.store = store;
        this.sessionState = sessionState;
        this.loader = loader;
        this.texts = texts;
    }
}
