/*
 * Declares, with no default bodies, every text and route part that the ride and wallet screens
 * read, so each implementing class must supply all of them, and a method added here must be added
 * to every implementation too. Texts come back as finished strings. The route parts (origin,
 * destination, distance, duration, fare, map icon and cards) come back as Object, and the item
 * groups as raw lists, so callers cast them to the types they expect.
 */
package app.route;

import java.util.List;

/**
 * The texts of the ride screens (titles, labels, hints and dialog texts) in the current locale,
 * plus the parts of a route a screen shows (origin, destination, distance, duration, fare). The
 * wallet history screens read their texts (app.texts.Route) from the same object.
 */
public interface RouteInfo extends app.texts.Route, texts.TextProvider {
    String aboutText();

    String activateLabel();

    String addGatewayLabel();

    String balanceText();

    String bonusLabel();

    String bookLabel();

    String cardLabel();

    String cashLabel();

    String completedTitle();

    String contactAction();

    String contactMessage();

    String contactTitle();

    String costLabel();

    String couponActivationTitle();

    String couponCodeHint();

    /** The coupon top-up screen's message when the code is not taken. */
    String couponTopUpErrorMessage();

    String currencyText();

    /**
     * Returns Object because it is the route's end itself, unlike destinationHint and
     * destinationLabel below, which are texts about it.
     */
    Object destination();

    String destinationHint();

    String destinationLabel();

    String detailsHint();

    /**
     * Distance and duration are untyped values, so callers decide their unit and format before
     * they show them.
     */
    Object distance();

    String dropoffLabel();

    Object duration();

    String emptyOptionsMessage();

    String emptyOptionsTitle();

    /** The taxi options screen's deselect-all label (FilterPresenter mode 2). */
    String filterTitle();

    Object fare();

    String footerText();

    /**
     * Takes no plural category; overload resolution picks this form by its single argument, so a
     * count that needs a plural form must go through the two-string form below.
     */
    String formatCount(String first);

    /** A count with its unit in the plural form of the given category (PluralCategories). */
    String formatCount(String count, String pluralCategory);

    String gatewaySheetTitle();

    /**
     * A raw List with no element type, so nothing here checks what the items are and callers cast
     * each one.
     */
    List getActions();

    String getCaption();

    Object getCards();

    String getChangeTimeText();

    String getCode();

    String getCouponSubtitle();

    String getDarkLabel();

    String getDescription();

    String getDeviceLabel();

    String getGuide();

    List getHeaderItems();

    String getHighDemandMessage();

    String getHighDemandTitle();

    String getLightLabel();

    List getPrimaryItems();

    String getReferralSubtitle();

    String getSavedPlacesTitle();

    String getStatusText();

    String getStopsLimitMessage();

    String getStopsLimitTitle();

    String getSubtitle();

    String getTimeErrorMessage();

    String getTimeErrorTitle();

    String getTitle();

    String getVia();

    String headerText();

    String hintText();

    String homeTitle();

    String iconLabel();

    String inviteLabel();

    /**
     * Both parts arrive as finished strings; the implementation alone decides the separator and
     * the order in which they appear.
     */
    String joinWith(String first, String second);

    Object mapIcon();

    String noteText();

    String noticeMessage();

    String noticeTitle();

    String optionsSheetTitle();

    Object origin();

    String originLabel();

    String otherTitle();

    String pickupHint();

    String planMessage();

    String planTitle();

    String preorderFooter();

    String preorderTitle();

    /**
     * Takes the amount already as text, so any number or currency formatting happens in the caller
     * before this call.
     */
    String priceFrom(String first);

    String progressText();

    String promoHint();

    String promoLabel();

    String retryAction();

    String retryMessage();

    String retryTitle();

    String routeFirstOption();

    String routeMessage();

    String routeSecondOption();

    String routeTitle();

    String saveText();

    String shareLabel();

    String shareText();

    String stopLabel();

    String title();

    String walletTitle();

    String getPaymentErrorTitle();

    String onboardingTitle();

    String getActionSubtitle();

    String getNoneText();

    String getLimitedText();

    String getPartialText();

    String getOverLimitText();

    /**
     * Separate from noServiceTitle further down; both must be implemented, and nothing here ties
     * them to the same text.
     */
    String getNoServiceTitle();

    String getNoServiceHint();

    String getThirdPartyTitle();

    String getThirdPartyHint();

    String getAddStopText();

    String getChoosePaymentText();

    String getConfirmTitle();

    String getConfirmMessage();

    /**
     * Separate from retryTitle above; an implementation answers each one on its own.
     */
    String getRetryTitle();

    String getRetryMessage();

    String getPaymentErrorMessage();

    String getOrderErrorMessage();

    String getNowText();

    String getPickupTitle();

    String getStopTitle();

    String getDestinationTitle();

    String primaryHeaderTitle();

    String servicesHeaderTitle();

    String emptyHeaderTitle();

    String noServicesWarning();

    String foodTitle();

    String groceryTitle();

    String foodGroceriesTitle();

    String eatsTitle();

    String shopTitle();

    String storeTitle();

    String petStoreTitle();

    String convenienceStoreTitle();

    String expressTitle();

    String deliveryTitle();

    String expressDeliveryTitle();

    String fastDeliveryTitle();

    String fifteenMinDeliveryTitle();

    String thirtyMinDeliveryTitle();

    String marketTitle();

    String marketplaceTitle();

    String hypermarketTitle();

    String supermarketTitle();

    String minimarketTitle();

    String pharmacyTitle();

    String invalidDocumentText();

    String documentNoticeText();

    String attentionTitle();

    String attentionMessage();

    String alternateNoticeText();

    String savedPlacesHeader();

    String savedPlacesSubtitle();

    String pickupFallbackHint();

    /**
     * Separate from cashLabel; both are required members, and the shown code does not make them
     * return the same label.
     */
    String getCashLabel();

    String getFeeLabel();

    String getPendingStatusText();

    String getProcessingStatusText();

    String getCompletedStatusText();

    // The trip total screen's texts (SosPaymentPresenter.bindDetails): its receipt line, the labels of its
    // pay, card and Apple Pay buttons, and its arrival line.
    String getReceiptText();

    String isPayButtonEnabled();

    String isCardVisible();

    String getEtaText();

    String isApplePayVisible();

    String noServiceTitle();

    String noServiceMessage();

    String thirdPartyTitle();

    String thirdPartyMessage();

    String unavailableMessage();

    String achievementMessage();

    String generic();

    String requestErrorMessage();

    String pointErrorMessage();

    String distanceErrorMessage();

    /**
     * Separate from getTimeErrorMessage above; each is declared on its own and must be
     * implemented.
     */
    String timeErrorMessage();

    String tariffErrorMessage();

    String limitErrorMessage();

    String repeatLabel();

    String scheduleTitle();

    String scheduleMessage();

    String deleteOrderText();

    String messageText();

    String statusText();

    String activeStatusText();

    String inactiveStatusText();

    String cancelMessage();

    String editMessage();

    String addPlaceTitle();

    String editPlaceTitle();

    String aboutLabel();

    String screenTitle();

    String message();

    String walletBadge();

    String myOrdersTitle();

    String promoTitle();

    String driverTitle();

    String onboardingText();

    /**
     * The card and footer item groups are raw lists like getActions, so each item's type is only
     * known to the screen that reads it.
     */
    List getCardItems();

    List getFooterItems();

    /** The payment screen's add-card button text. */
    String buildEvents();

    /**
     * Takes the payment method by its shown name as a string, so the caller resolves that name
     * first and this builds the message around it.
     */
    String getPaymentUnavailableMessage(String method);

    String messageDetails(String address);

    /**
     * The provider arrives as a string, so one method serves every provider rather than one method
     * each.
     */
    String titleFor(String provider);

    /**
     * Takes the amount already formatted, as priceFrom does, so the caller chooses its precision
     * and currency.
     */
    String topUpAmountText(String amount);

    String countryLabel();

    String bonusTitle();

    String bonusHeader();

    String bonusFooter();

    String bonusConfirm();

    String topPanelText();

    String overlayFirstLine();

    String overlaySecondLine();

    /** A trip card's comment button: its text and description. */
    String openLinkText();

    /**
     * Declared apart from openLinkText, so a trip card's comment button can have a description
     * that differs from its visible text.
     */
    String openLinkDescription();
}
