package api;

/**
 * Service offered at a place: the ride, or a line of business a company offers besides rides (a
 * company's business vertical, BusinessVertical.type). The main screen names and draws each by its
 * ordinal (PlacesScreenPresenter.titleFor, iconKeyFor), so the order is theirs.
 */
public enum ServiceType {
    RIDE,
    FOOD,
    GROCERY,
    FOOD_GROCERIES,
    EATS,
    SHOP,
    STORE,
    PET_STORE,
    CONVENIENCE_STORE,
    EXPRESS,
    DELIVERY,
    EXPRESS_DELIVERY,
    FAST_DELIVERY,
    FIFTEEN_MIN_DELIVERY,
    THIRTY_MIN_DELIVERY,
    MARKET,
    MARKETPLACE,
    HYPERMARKET,
    SUPERMARKET,
    MINIMARKET,
    PHARMACY
}
