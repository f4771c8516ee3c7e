/*
 * Runs an add-credit-card form. It keeps each value the user types in mutable fields, decides
 * which fields are mandatory from a PaymentFlags set, and pushes view state out as
 * CardEntryCommand intents. onAction receives indexed CardAction events: change events store a
 * value and recompute the add button, and check events report validation errors. Pressing add
 * shows progress, and checkPendingCard starts retryCards, which builds CardData and asks the card
 * service to create accounts on all gateways or only on failed ones. processCardResults interprets
 * a result list using the shared PendingCards bookkeeping, and updateCardResult merges later
 * results for accounts still waiting.
 */
package app.card.entry;
import app.handlers.PermissionCallback;

import app.action.ActionEvent;
import action.ActionPayload;
import app.action.ActionEvent;
import app.analytics.Analytics;
import analytics.session.SessionBridge;
import app.api.AttemptError;
import app.api.PaymentAccount;
import app.api.ErrorCategory;
import app.api.PaymentAccountError;
import app.api.PaymentAccountStatus;
import app.api.ServiceSpace;
import app.callbacks.BaseHost;
import app.callbacks.ParsedPhoneNumber;
import app.callbacks.CardData;
import app.callbacks.CardService;
import app.controller.ActivityBaseController;
import app.data2.AndroidPhoneCode;
import app.dispatch5.PermissionRequester;
import app.dispatch5.PermissionType;
import app.message.Address2;
import payment.card.CardInfo;
import app.phone.CardEntryCommand;
import app.phone.CardholderInfo;
import app.phone.ContactDetails;
import app.phone.FlagData;
import app.phone.PostalCodeInfo;
import app.tasks.ComponentHolder;
import app.tasks4.DispatchTask;
import app.text2.PhoneNumberResolver;
import app.text2.TextPair;
import app.transition.TransitionType;
import app.util3.CollectionUtils;
import cardevents.CardAction;
import cardevents.CardActionEvent;
import cardevents.ExpiryUpdate;
import cardlayout.CardEntryLayout;
import cardlayout.CardEntryViews;
import config.AppConfigProvider;
import disposables.Disposal;
import validation.EmailValidator;
import expiry.CardExpiry;
import app.functional.Callbacks;
import labels.LayoutStrings;
import lookup.PaymentFlags;
import lookup.ValidationError;
import network.settings.Ride;
import navigation.ObservableFactory;
import observers.CallbackObserver;
import operators.DelayedTask;
import operators.ErrorFallback;
import params.CountParam;
import params.TextParam;
import pending.PendingCards;
import providers.CachedProvider;
import reactive.Deferred;
import reactive.Clock;
import reactive.ActivityObservable;
import resources.StringsSource;
import app.presenters.PaymentMethodsPresenter;
import servers.ServerSelector;
import session.MeasurementSession;
import singles.SingleErrorFallback;
import strings.LocalizedStrings;
import app.text.TextJoiner;
import validation.CardValidator;
import widgets.CharacterFilter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.TreeSet;
import java.util.regex.Pattern;

/**
 * The view only changes through emitted intents, never through these fields. After writing a
 * field, the matching show method or updateAddCardEnabled must run, or the screen keeps showing
 * the old snapshot.
 */
public abstract class AddCreditCardController extends ActivityBaseController {
    /**
     * Case-insensitive, 2 to 12 characters: letters or digits at both ends, with letters, digits,
     * hyphens or spaces between. "SW1A 1AA" matches; "A" fails because the pattern needs at least
     * two characters; "12345-" fails because it ends with a hyphen.
     */
    public static final Pattern postalCodePattern = Pattern.compile("(?i)^[a-z0-9][a-z0-9\\- ]{0,10}[a-z0-9]$");
    public Clock scheduler;
    public AppConfigProvider configProvider;
    /**
     * When null, updateAddCardEnabled and showCardholderInfo treat every field as optional, and
     * checkPendingCard never starts a request.
     */
    public PaymentFlags requiredFields;
    public boolean allowSkip;
    public TransitionType pendingScreen;
    public CallbackObserver pendingRequest;
    public String cardNumber;
    /**
     * Parsed form of expiryText; both are written together by onAction case 6. Validation reads
     * this value, while showCardholderInfo sends the raw text.
     */
    public CardExpiry expiryDate;
    public String expiryText;
    public String cvv;
    public String postalCode;
    public String fullName;
    public String email;
    public String identityNumber;
    public String city;
    public String streetAddress;
    public String payerName;
    /**
     * Country whose calling code is used to parse phoneNumber. billingCountry is a separate value
     * and is the one that supplies the CardData country code.
     */
    public AndroidPhoneCode selectedCountry;
    public String phoneNumber;
    public boolean inProgress;
    /**
     * Reset to 0 by checkPendingCard and incremented by each retryCards call. processCardResults
     * retries failed gateways only while this is below 3.
     */
    public short attemptCount;
    public boolean addLaterSelected;
    public boolean inputDisabled;
    /**
     * Running count of add-card presses, sent with each Card_AddCard analytics event; nothing in
     * this class resets it.
     */
    public int addCardClicks;
    /**
     * Last result processCardResults saw as ACCEPTED or ACCEPTED_PENDING, cleared at the start of
     * each call. getLayoutDirection checks it when choosing pendingScreen.
     */
    public CardInfo pendingCard;
    public CardService cardRepository;
    public BaseHost phoneLookup;
    public PhoneNumberResolver phoneNumberResolver;
    public SessionBridge environment;
    /**
     * Bookkeeping shared by processCardResults, updateCardResult, retryCards and checkPendingCard:
     * a map from account id to results awaiting 3DS, processed and timed-out id sets, a digest
     * list of received results, and a timer with its timeoutId.
     */
    public final PendingCards pendingCards;
    /**
     * Set to true by processCardResults once a card is accepted with nothing pending and no
     * unusable gateway, together with inputDisabled.
     */
    public boolean cardsBlocked;
    // true when the shown message reports success
    public boolean messageFailed;
    /**
     * Text that showMessage sends together with messageFailed. Assigning it alone changes nothing
     * on screen.
     */
    public String message;
    /**
     * Null when the constructor received a null or empty list, so fetchCards gets null rather than
     * an empty list.
     */
    public final List<Address2> allowedGatewayIds;
    /**
     * Fixed at construction as the inverse of the config's sandbox flag, and passed with every
     * analytics event this class sends.
     */
    public final boolean productionMode;
    public AndroidPhoneCode billingCountry;
    /**
     * Opens the country pickers for onAction cases 18 (billing country) and 25 (phone country).
     */
    public final CountryCodeLookup countryCodeLookup;

    /**
     * Sets up empty pending-card bookkeeping owned by the presenter and checks the gateway ids. It
     * then emits progress, skip, postal-code, cardholder, add-button, message and input-disabled
     * state, so the view starts from a full snapshot.
     */
    public AddCreditCardController(
            ComponentHolder holder,
            List<Address2> allowedGatewayIds) {
        super(holder);
        // Only an PaymentMethodsPresenter subclass can be built; any other subclass fails this
        // cast.
        PaymentMethodsPresenter screen = (PaymentMethodsPresenter) this;
        PendingCards cards = new PendingCards(0);
        cards.owner = screen;
        cards.pending = new HashMap<>();
        cards.processed = new HashSet<>();
        cards.timeout = new HashSet<>();
        cards.digest = new LinkedList<>();
        this.pendingCards = cards;
        this.cardsBlocked = false;
        this.argumentFactory = new app.screens.EventFactory(20);
        // With no list at all, the no-gateways text is shown at once with messageFailed false; the
        // showMessage call at the end of the constructor sends it again.
        if (allowedGatewayIds == null) {
            log.warn("No allowed paymentGateway ids passed to AddCreditCardController.");
            String text = this.orderContext.getStrings().noGatewaysMessage();
            this.messageFailed = false;
            this.message = text;
            showMessage();
        }
        // The break means only the first null id is reported, so each construction yields at most
        // one report.
        if (CollectionUtils.isNotEmpty(allowedGatewayIds)) {
            for (Address2 id : allowedGatewayIds) {
                if (id == null) {
                    log.report(new NullPointerException("No allowed paymentGateway id (null) passed to AddCreditCardController."));
                    break;
                }
            }
        }
        // An empty list is stored as null, the same as a missing one.
        this.allowedGatewayIds = allowedGatewayIds == null || allowedGatewayIds.isEmpty() ? null : allowedGatewayIds;

        this.productionMode = !configProvider.current().sandbox;

        // The billing country starts as the resolver's phone-code country until the user picks
        // another through case 18.
        this.billingCountry = phoneNumberResolver.getPhoneCode();
        this.countryCodeLookup = new CountryCodeLookup(this.childController, holder, this.host.navigator);
        // These are the initial values: inProgress and allowSkip are still false here, since the
        // constructor never assigns them.
        emitIntentWithData(CardEntryCommand.SHOW_PROGRESS, this.inProgress);
        emitIntentWithData(CardEntryCommand.ALLOW_SKIP, this.allowSkip);

        showPostalCode();
        showCardholderInfo();
        updateAddCardEnabled();
        showMessage();
        emitIntentWithData(CardEntryCommand.DISABLE_INPUT, this.inputDisabled);
    }

    /**
     * Loads the existing cards for the allowed gateways. Items are mapped by CardCallback mode 4,
     * errors go through CardErrorMapper mode 1, and results are delivered to CardCallback mode 5.
     * The subscription joins subscriptions so it is disposed with the others. In the demo service
     * space the card fields are prefilled; finally the phone country is synced with the resolver.
     */
    @Override
    public void subscribeToEvents() {
        super.subscribeToEvents();

        ActivityObservable cards = this.cardRepository.fetchCards(this.allowedGatewayIds)
                .map(new CardCallback(this, 4));
        CardErrorMapper errorMapper = new CardErrorMapper(this, 1);

        subscriptions.addAll(com.bumptech.glide.d_2.o(new ErrorFallback(cards, errorMapper, 2))
                .subscribe(new CardCallback(this, 5), Callbacks.ERROR_HANDLER, Callbacks.NO_ACTION));

        // Demo service space only: the card fields are filled with fixed test values and pushed to
        // the view, and the add button is re-evaluated.
        if (((app.module.ServiceSpaceSource) ((app.network3.DelegateAdapter) this.environment.delegate).delegate).current().serviceSpace
                == ServiceSpace.DEMO) {
            this.cardNumber = "4111111111111111";
            this.expiryDate = new CardExpiry(1, 2030);
            this.cvv = "123";
            // The view gets the text "01/30", matching the month 1 and year 2030 stored in
            // expiryDate just above.
            emitIntentWithData(
                    CardEntryCommand.SET_CARD_DATA,
                    new ContactDetails(this.cardNumber, "01/30", "123"));
            updateAddCardEnabled();
        }

        AndroidPhoneCode phoneCode = phoneNumberResolver.getPhoneCode();
        // Reference comparison: SET_PHONE_CODE is emitted only when the resolver's country differs
        // from the one already selected.
        if (this.selectedCountry != phoneCode) {
            this.selectedCountry = phoneCode;
            emitIntentWithData(CardEntryCommand.SET_PHONE_CODE, phoneCode);
        }
    }

    /**
     * Builds a snapshot of the form for the request. Month and year are null without an expiry,
     * and the country code is null without a billing country.
     */
    public final CardData buildCardData() {
        final String cardNumber = this.cardNumber;
        CardExpiry expiry = this.expiryDate;
        Integer month = expiry != null ? expiry.month : null;
        Integer year = expiry != null ? expiry.year : null;
        final String cvv = this.cvv;
        final String postalCode = this.postalCode;
        final String cardOwner = this.fullName;
        final String émail = this.email;
        final String dni = this.identityNumber;
        AndroidPhoneCode billingCountry = this.billingCountry;
        String countryCode = billingCountry != null ? billingCountry.getRegionCode() : null;
        final String city = this.city;
        final String address = this.streetAddress;
        final String name = this.payerName;
        String phone = this.phoneNumber;
        // The phone is parsed as a national number in selectedCountry. A null phone or a failed
        // parse leaves the phone field of CardData null.
        TextPair parsedPhone = phone != null
                ? phoneNumberResolver.createFromNational(this.selectedCountry, phone)
                : null;
        String nationalPhoneNumber = parsedPhone != null ? ((ParsedPhoneNumber) parsedPhone).getNumber() : null;

        CardData cardData = new CardData(cardNumber, month, year, cvv, postalCode, cardOwner, émail, dni, countryCode,
                city, address, name, nationalPhoneNumber);
        return cardData;
    }

    /**
     * Reports at most one error and only when optional is false; an empty value wins over an
     * invalid one. Example: optional=false, empty=true, valid=false reports only emptyErrorCode.
     * onAction passes the event's Boolean as optional.
     */
    public final void showValidationError(boolean optional, boolean emptyValue, boolean validValue, ValidationError emptyErrorCode, ValidationError invalidErrorCode) {
        if (!optional) {
            if (emptyValue) {
                reportValidationFailure(emptyErrorCode);
                return;
            }
            if (!validValue) {
                reportValidationFailure(invalidErrorCode);
            }
        }
    }

    /**
     * Collects, one per line, the messages of the result's errors in one category. It expects the
     * result's error list to be non-null. SETTINGS_ERROR always yields "". Example: two matching
     * errors with messages "A" and "B" give "A\nB".
     */
    public final String errorMessages(CardInfo info, ErrorCategory category) {
        if (category == ErrorCategory.SETTINGS_ERROR) {
            return "";
        }
        StringBuilder userMessage = new StringBuilder();
        boolean isFirst = true;
        for (PaymentAccountError error : (List<PaymentAccountError>) ((Ride) info.a).errors) {
            // An error with a reason but no message still counts: it can add the attempt notice,
            // or an empty line segment.
            if (error.category == category && (error.message != null || error.reason != null)) {
                if (!isFirst) {
                    userMessage.append('\n');
                }
                final AttemptError attemptError = error.reason;
                // A reason whose ordinal is 3 puts the attempt notice, plus a newline, before that
                // error's message.
                if (attemptError != null && attemptError.ordinal() == 3) {
                    userMessage.append(this.orderContext.getStrings().attemptNotice());
                    userMessage.append('\n');
                }
                final String message = error.message;
                if (message != null) {
                    userMessage.append(message);
                }
                isFirst = false;
            }
        }

        return userMessage.toString();
    }

    /**
     * With showSuccess the card-added text is returned and the other arguments are ignored.
     * Otherwise the failure text is picked by category ordinal: 1 gives settingsErrorMessage, 2
     * gives gatewayErrorMessage, and any other ordinal or null keeps cardFailedMessage. Example:
     * ordinal 2 and details "Declined" give the gateway text, a newline, then "Declined".
     */
    public final String buildErrorText(boolean showSuccess, String errordDetails, ErrorCategory category) {
        LocalizedStrings strings = this.orderContext.getStrings();
        if (showSuccess) {
            return strings.cardAddedMessage();
        }
        String message = strings.cardFailedMessage();
        if (category != null) {
            int ordinal = category.ordinal();
            if (ordinal == 1) {
                message = strings.settingsErrorMessage();
            } else if (ordinal == 2) {
                message = strings.gatewayErrorMessage();
            }
        }

        // Details are appended only when normalize returns non-null for them; otherwise the bare
        // category message is returned.
        return CollectionUtils.normalize(errordDetails) != null
                ? TextJoiner.join(message, "\n", errordDetails)
                : message;
    }

    /**
     * Classifies one batch of gateway results and decides the next step: wait for 3DS, retry
     * failed gateways, finish, or show a message. Local flags track whether the message is
     * replaced at the end, and completed becomes messageFailed.
     */
    public final void processCardResults(List results) {
        ErrorCategory commonErrorCategory = null;
        this.pendingCard = null;
        HashSet<Address2> unusableGatewayIds = new HashSet<>();
        String errorMessage = null;
        CardInfo serverError = null;
        boolean acceptedPending = false;
        final PendingCards pendingCards = this.pendingCards;
        boolean updateMessage = true;

        // The loop stops at the first result that produces an error message, so later results in
        // the list, including accepted ones, are not examined.
        for (Object item : results) {
            CardInfo info = (CardInfo) item;
            Ride ride = (Ride) info.a;
            PaymentAccountStatus resultStatus = (PaymentAccountStatus) ride.status;
            // Accepted results go to the final else branch; everything else is either a 3DS wait
            // or a failure.
            if (resultStatus != PaymentAccountStatus.ACCEPTED && resultStatus != PaymentAccountStatus.ACCEPTED_PENDING) {
                if (resultStatus == PaymentAccountStatus.PROCESSING_3DS) {
                    Address2 accountId = (Address2) ride.accountId;
                    // A 3DS account is queued only once: it is skipped if it was already
                    // processed, timed out, or already has a result in the digest.
                    if (!((HashSet) pendingCards.processed).contains(accountId)
                            && !((HashSet) pendingCards.timeout).contains(accountId)) {
                        boolean found = false;
                        for (Object digestCard : (LinkedList) pendingCards.digest) {
                            if (((Address2) ((Ride) ((CardInfo) digestCard).a).accountId).equals(accountId)) {
                                found = true;
                                break;
                            }
                        }
                        if (!found) {
                            ((HashMap) pendingCards.pending).put(accountId, info);
                        }
                    }
                } else {
                    // Results with a null error list neither set serverError nor produce a
                    // message.
                    List errors = ride.errors;
                    if (errors != null) {
                        for (PaymentAccountError error : (List<PaymentAccountError>) errors) {
                            // Category ordinal 0 builds a full card-error message, which ends both
                            // loops. Ordinal 1 marks the result's gateway as unusable and lets
                            // scanning continue.
                            int ordinal = error.category.ordinal();
                            if (ordinal == 0) {
                                errorMessage = buildErrorText(false, errorMessages(info, ErrorCategory.CARD_ERROR), null);
                            } else if (ordinal == 1) {
                                unusableGatewayIds.add((Address2) ride.gatewayId);
                            }
                            // TOO_MANY_ATTEMPTS overrides any message built from the same error.
                            if (error.reason == AttemptError.TOO_MANY_ATTEMPTS) {
                                errorMessage = this.orderContext.getStrings().tooManyAttemptsMessage();
                            }
                            if (errorMessage != null) {
                                break;
                            }
                        }
                        // The last failing result with errors becomes serverError, which is used
                        // for the detailed message below when nothing else set one.
                        serverError = info;
                    }
                }
            } else {
                // If several results are accepted, the last one wins, and acceptedPending reflects
                // only that one.
                this.pendingCard = info;
                acceptedPending = resultStatus == PaymentAccountStatus.ACCEPTED_PENDING;
            }

            if (errorMessage != null) {
                break;
            }
        }

        boolean completed;
        // No accepted card. If 3DS results are queued, the method waits for them: the pending
        // refresh runs and the message is left unchanged.
        if (this.pendingCard == null) {
            if (!((HashMap) pendingCards.pending).isEmpty()) {
                pendingCards.refreshPending();
                completed = false;
                updateMessage = false;
            } else {
                // An empty list leaves errorMessage null, so the final update clears the message
                // with messageFailed false.
                if (errorMessage == null && !results.isEmpty()) {
                    String moreDetailedErrorMessage;
                    if (serverError == null) {
                        moreDetailedErrorMessage = null;
                    } else {
                        // TreeSet keeps each category once, in the enum's natural order, and each
                        // category adds one line from errorMessages. A SETTINGS_ERROR category
                        // contributes an empty string but still adds its separator.
                        TreeSet<ErrorCategory> uniqueCategoryErrors = new TreeSet<>();
                        for (PaymentAccountError error : (List<PaymentAccountError>) ((Ride) serverError.a).errors) {
                            uniqueCategoryErrors.add(error.category);
                        }
                        StringBuilder sb = new StringBuilder();
                        boolean firstCategory = true;
                        for (ErrorCategory category : uniqueCategoryErrors) {
                            if (!firstCategory) {
                                sb.append('\n');
                            }
                            sb.append(errorMessages(serverError, category));
                            firstCategory = false;
                        }
                        moreDetailedErrorMessage = sb.toString();
                    }
                    // Example: errors [gateway, gateway] give a common gateway category and the
                    // gateway text; [card, gateway] stop at the mismatch, so commonErrorCategory
                    // stays null and the generic failure text is used.
                    if (serverError != null) {
                        List list = ((Ride) serverError.a).errors;
                        Iterator iterator = (list == null ? Collections.EMPTY_LIST : list).iterator();
                        ErrorCategory candidate = null;
                        // keeps the category only if every error shares it
                        while (true) {
                            if (!iterator.hasNext()) {
                                commonErrorCategory = candidate;
                                break;
                            }
                            PaymentAccountError error = (PaymentAccountError) iterator.next();
                            if (candidate != null && candidate != error.category) {
                                break;
                            }
                            candidate = error.category;
                        }
                    }
                    errorMessage = buildErrorText(false, moreDetailedErrorMessage, commonErrorCategory);
                }
                completed = false;
            }
        } else {
            // A card was accepted, so the success text is prepared; it is shown only on paths that
            // leave updateMessage true.
            errorMessage = buildErrorText(true, null, null);
            // Pending 3DS results take priority: while any remain, the method refreshes them and
            // waits instead of finishing.
            if (((HashMap) pendingCards.pending).isEmpty()) {
                // Every gateway succeeded: the form is locked and the input fields are re-emitted
                // in their disabled state.
                if (unusableGatewayIds.size() == 0) {
                    this.cardsBlocked = true;
                    this.inputDisabled = true;
                    updateAddCardEnabled();
                    showPostalCode();
                    showCardholderInfo();
                    emitIntentWithData(CardEntryCommand.DISABLE_INPUT, this.inputDisabled);
                    // An accepted-pending card shows the pending-card info instead of the success
                    // message.
                    if (acceptedPending) {
                        emitIntent(CardEntryCommand.SHOW_PENDING_CARD_INFO);
                        completed = true;
                        updateMessage = false;
                    } else {
                        PaymentMethodsPresenter screen = (PaymentMethodsPresenter) this;
                        // With coupons shown, input stays disabled and DispatchTask mode 7 is
                        // posted on the host handler after 1000 ms; otherwise the presenter
                        // completes at once.
                        if (screen.showCoupons) {
                            screen.emitIntentWithData(CardEntryCommand.DISABLE_INPUT, Boolean.TRUE);
                            screen.host.getHandler().postDelayed(new DispatchTask(screen, 7), 1000L);
                        } else {
                            screen.complete();
                        }
                        completed = true;
                    }
                } else if (attemptCount < 3) {
                    retryCards(unusableGatewayIds);
                    completed = true;
                    updateMessage = false;
                } else {
                    emitIntent(CardEntryCommand.NOTIFY_NOT_ALL_COMPANIES);
                    completed = true;
                }
            } else {
                pendingCards.refreshPending();
                completed = true;
                updateMessage = false;
            }
        }

        // Progress is hidden and the message replaced only here. Waiting, retry and
        // accepted-pending paths leave both as they were.
        if (updateMessage) {
            setProgressVisible(false);
            // messageFailed takes completed, so it is true on success paths and false on failure
            // paths.
            messageFailed = completed;
            message = errorMessage;
            showMessage();
        }
    }

    /**
     * The analytics event carries the error's toString text before the error itself is sent to the
     * view.
     */
    public final void reportValidationFailure(ValidationError validationError) {
        String text = validationError.toString();
        Analytics.trackWith(Analytics.event("Card_VerificationFail", productionMode), new TextParam(text, 5));
        emitIntentWithData(CardEntryCommand.NOTIFY_USER, validationError);
    }

    /**
     * Merges a late result for one account. Results are ignored unless the account is pending,
     * processed, or already in the digest. A matching digest entry is replaced in place, otherwise
     * the result is appended. Example: digest [A1, B1] with result B2 becomes [A1, B2].
     */
    public final void updateCardResult(final CardInfo result) {
        PendingCards pendingCards = this.pendingCards;
        HashSet processedSet = (HashSet) pendingCards.processed;
        LinkedList digest = (LinkedList) pendingCards.digest;
        Address2 identifier = (Address2) ((Ride) result.a).accountId;
        HashMap pendingMap = (HashMap) pendingCards.pending;

        if (!pendingMap.containsKey(identifier) && !processedSet.contains(identifier)) {
            boolean found = false;
            for (Object digestCard : digest) {
                if (((Address2) ((Ride) ((CardInfo) digestCard).a).accountId).equals(identifier)) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                return;
            }
        }
        pendingMap.remove(identifier);
        processedSet.remove(identifier);

        boolean replaced = false;
        for (int i = 0; i < digest.size(); ++i) {
            if (((Address2) ((Ride) ((CardInfo) digest.get(i)).a).accountId).equals(identifier)) {
                digest.set(i, result);
                replaced = true;
                break;
            }
        }

        if (!replaced) {
            digest.add(result);
        }

        // If this account owns the running timeout, its timer is disposed and cleared, and any
        // accounts still pending are refreshed.
        if (Objects.equals(identifier, (Address2) pendingCards.timeoutId)) {
            DelayedTask timer = (DelayedTask) pendingCards.timer;
            if (timer != null) {
                Disposal.dispose(timer);
                pendingCards.timer = null;
                pendingCards.timeoutId = null;
                if (!pendingMap.isEmpty()) {
                    pendingCards.refreshPending();
                }
            }
        }
        // reset runs for every result that got past the early return, whether or not a timer was
        // involved.
        pendingCards.reset();
    }

    /**
     * Starts one request round. It increments attemptCount and clears all pending bookkeeping, so
     * results of the previous round are forgotten. null requests every gateway in the service's
     * flag entries; otherwise only the given gateway ids are looked up and requested.
     */
    public final void retryCards(HashSet<Address2> failedCompanyIds) {
        this.attemptCount++;
        PendingCards pendingCards = this.pendingCards;
        ((HashMap) pendingCards.pending).clear();
        ((HashSet) pendingCards.processed).clear();
        ((HashSet) pendingCards.timeout).clear();
        ((LinkedList) pendingCards.digest).clear();
        pendingCards.timeoutId = null;
        // Card data is read from the fields at this moment, so edits made during a retry round go
        // into the next request.
        CardData cardData = buildCardData();
        Deferred fetchCardsSingle;
        if (failedCompanyIds == null) {
            CardService cardService = this.cardRepository;
            fetchCardsSingle = cardService.requestCards(((PaymentFlags) cardService.paymentFlags).entries.values(), cardData);
        } else {
            CardService cardService = this.cardRepository;
            ArrayList<PaymentAccount> paymentGateways = new ArrayList<>();
            for (Address2 companyId : failedCompanyIds) {
                paymentGateways.add(((PaymentFlags) cardService.paymentFlags).entries.get(companyId));
            }
            fetchCardsSingle = cardService.requestCards(paymentGateways, cardData);
        }
        CardErrorMapper errorMapper = new CardErrorMapper(this, 0);
        // Request errors pass through CardErrorMapper mode 0 before reaching the observer; success
        // goes to CardCallback mode 2 and errors to mode 3.
        reactive.Single guardedSingle = com.bumptech.glide.d_2.q(new SingleErrorFallback(fetchCardsSingle, errorMapper, 2));
        CardCallback onSuccess = new CardCallback(this, 2);
        CardCallback onError = new CardCallback(this, 3);
        CallbackObserver retryHandler = new CallbackObserver(1, onSuccess, onError);
        guardedSingle.subscribe(retryHandler);
        // Stored so checkPendingCard can see a live request and onAction case 28 can dispose it.
        this.pendingRequest = retryHandler;
    }

    /**
     * Emits only on change. The add button depends on inProgress, so its state is recomputed as
     * well.
     */
    public final void setProgressVisible(boolean b) {
        if (this.inProgress != b) {
            this.inProgress = b;
            emitIntentWithData(CardEntryCommand.SHOW_PROGRESS, b);
            updateAddCardEnabled();
        }
    }

    /**
     * Starts a fresh full request only while progress is shown (case 2 sets it first) and no
     * request is live. No timeout may be running, nothing may be processed yet, and requiredFields
     * must be known. When any check fails, nothing happens and progress stays visible.
     */
    public final void checkPendingCard() {
        if (this.inProgress) {
            CallbackObserver pendingRequest = this.pendingRequest;
            if (pendingRequest == null || pendingRequest.isDisposed()) {
                PendingCards pendingCards = this.pendingCards;
                if (pendingCards.timeoutId == null
                        && ((HashSet) pendingCards.processed).isEmpty()
                        && this.requiredFields != null) {
                    // A new round resets the attempt counter and clears the old message before
                    // requesting every gateway.
                    this.attemptCount = 0;
                    this.messageFailed = false;
                    this.message = null;
                    showMessage();
                    retryCards(null);
                }
            }
        }
    }

    /**
     * The labeled block stops at the first failing check and leaves enabled false. Null
     * requiredFields skips every field check. Example: cvvRequired with cvv "12" disables the
     * button; "123" or "1234" passes.
     */
    public final void updateAddCardEnabled() {
        boolean enabled = false;
        checks:
        {
            if (inputDisabled) {
                break checks;
            }
            PaymentFlags flags = requiredFields;
            if (flags != null && flags.numberRequired && !CardValidator.isValidNumber(cardNumber)) {
                break checks;
            }
            // Mandatory text fields are checked only for null here; the onAction setters pass
            // these values through normalize first.
            if (flags != null && flags.nameRequired && fullName == null) {
                break checks;
            }
            if (flags != null && flags.expiryRequired && !CardValidator.isValidExpiry(expiryDate)) {
                break checks;
            }
            // Only the length of the code is checked here (3 or 4), not its characters.
            if (flags != null && flags.cvvRequired && (cvv == null || cvv.length() != 4 && cvv.length() != 3)) {
                break checks;
            }
            if (flags != null && flags.postalCodeRequired
                    && (postalCode == null || !postalCodePattern.matcher(postalCode).matches())) {
                break checks;
            }
            if (flags != null && flags.emailRequired && !EmailValidator.isValid(email)) {
                break checks;
            }
            if (flags != null && flags.dniRequired && identityNumber == null) {
                break checks;
            }
            if (flags != null && flags.countryRequired && billingCountry == null) {
                break checks;
            }
            if (flags != null && flags.cityRequired && city == null) {
                break checks;
            }
            if (flags != null && flags.streetRequired && streetAddress == null) {
                break checks;
            }
            if (flags != null && flags.payerNameRequired && payerName == null) {
                break checks;
            }
            // The phone must parse in selectedCountry, and the parsed number must pass
            // isValidPhone.
            if (flags != null && flags.phoneRequired) {
                TextPair pair = phoneNumberResolver.createFromNational(selectedCountry, phoneNumber);
                if (pair == null || !CollectionUtils.isValidPhone(((ParsedPhoneNumber) pair).getNumber())) {
                    break checks;
                }
            }
            // Even when every field is valid, the button stays off while a request is in progress.
            enabled = !inProgress;
        }
        emitIntentWithData(CardEntryCommand.ALLOW_ADD_CARD, enabled);
    }

    /**
     * Sends the full cardholder snapshot with one mandatory flag per field; null requiredFields
     * marks every field optional. Expiry is sent as the raw expiryText.
     */
    public final void showCardholderInfo() {
        ContactDetails billingInfo = new ContactDetails(this.cardNumber, this.expiryText, this.cvv);
        final PaymentFlags billingInfoFlags = this.requiredFields;
        boolean numberMandatory = billingInfoFlags != null && billingInfoFlags.numberRequired;
        boolean expiryDateMandatory = billingInfoFlags != null && billingInfoFlags.expiryRequired;
        boolean cvvMandatory = billingInfoFlags != null && billingInfoFlags.cvvRequired;
        String fullName = this.fullName;
        boolean nameMandatory = billingInfoFlags != null && billingInfoFlags.nameRequired;
        String email = this.email;
        boolean emailMandatory = billingInfoFlags != null && billingInfoFlags.emailRequired;
        String dni = this.identityNumber;
        boolean dniMandatory = billingInfoFlags != null && billingInfoFlags.dniRequired;
        AndroidPhoneCode billingCountry = this.billingCountry;
        boolean countryMandatory = billingInfoFlags != null && billingInfoFlags.countryRequired;
        String city = this.city;
        boolean cityMandatory = billingInfoFlags != null && billingInfoFlags.cityRequired;
        String streetAddress = this.streetAddress;
        boolean streetMandatory = billingInfoFlags != null && billingInfoFlags.streetRequired;
        String payerName = this.payerName;
        boolean payerNameMandatory = billingInfoFlags != null && billingInfoFlags.payerNameRequired;
        String phoneNumber = this.phoneNumber;
        boolean phoneNumberMandatory = billingInfoFlags != null && billingInfoFlags.phoneRequired;

        CardholderInfo cardholderInfo = new CardholderInfo(billingInfo, numberMandatory, expiryDateMandatory, cvvMandatory,
                fullName, nameMandatory, email, emailMandatory, dni, dniMandatory, billingCountry, countryMandatory,
                city, cityMandatory, streetAddress, streetMandatory, payerName, payerNameMandatory, phoneNumber,
                phoneNumberMandatory);
        emitIntentWithData(CardEntryCommand.SHOW_CARDHOLDER_INFO, cardholderInfo);
    }

    public final void showMessage() {
        String text = this.message;
        boolean success = this.messageFailed;
        // FlagData gets messageFailed as its flag, which processCardResults sets to true on
        // success paths.
        FlagData flagData = new FlagData(text, success);
        // Every call whose success flag is false is tracked, unless the message is null.
        if (!success && text != null) {
            Analytics.trackWith(Analytics.event("Card_VerificationFail", productionMode), new TextParam(text, 6));
        }
        emitIntentWithData(CardEntryCommand.SHOW_MESSAGE, flagData);
    }

    /**
     * Shows the postal code field with its label and required flag; the zip label is chosen only
     * for region "US", compared ignoring case.
     */
    public final void showPostalCode() {
        boolean required = this.requiredFields != null && this.requiredFields.postalCodeRequired;
        // The app's region: the one whose calling code the phone fields start with.
        String countryCode = this.phoneNumberResolver.getPhoneCode().getRegionCode();
        LocalizedStrings strings = this.orderContext.getStrings();
        String label = "US".equalsIgnoreCase(countryCode) ? strings.zipCodeLabel() : strings.postalCodeLabel();
        PostalCodeInfo info = new PostalCodeInfo(this.postalCode, label, required);
        emitIntentWithData(CardEntryCommand.SHOW_POSTAL_CODE, info);
    }

    /**
     * Dispatches by the ordinal of the CardAction type. Change cases store the payload and
     * recompute the add button. Check cases carry a Boolean that is passed to showValidationError
     * as optional. Cases that break, and ordinals with no case such as 29, do nothing more.
     */
    @Override
    public final void onAction(ActionEvent action) {
        ActionPayload event = (CardActionEvent) action;
        Object value = event.payload;
        int ordinal = ((CardAction) event.type).ordinal();
        final CountryCodeLookup countryCodeLookup = this.countryCodeLookup;
        final boolean productionMode = this.productionMode;
        switch (ordinal) {
            case 0:
                // Cancel is ignored while a request is in progress.
                if (!inProgress) {
                    cancel();
                }
                break;
            case 1:
                Analytics.track(Analytics.event("Card_AddLater", productionMode));
                // Setting this flag makes getLayoutDirection prefer pendingScreen after the screen
                // finishes.
                addLaterSelected = true;
                finish2();
                return;
            case 2: {
                // Progress must be shown first, because checkPendingCard only starts a request
                // while inProgress is true.
                setProgressVisible(true);
                int i = ++this.addCardClicks;
                Analytics.trackWith(Analytics.event("Card_AddCard", productionMode), new CountParam(i, 4));
                checkPendingCard();
                return;
            }
            case 3: {
                checkCallback(true, "scanCardClicked");
                Analytics.track(Analytics.event("Card_Scan", productionMode));
                PermissionRequester requestPermissionUseCase = host.getPreferences();
                PermissionCallback onGranted = new PermissionCallback(this, 1);
                PermissionCallback onDenied = new PermissionCallback(this, 0);
                // Camera permission result goes to PermissionCallback mode 1 when granted and mode
                // 0 when denied; null is passed as the third argument.
                requestPermissionUseCase.requestPermission(PermissionType.CAMERA, onGranted, null, onDenied);
                return;
            }
            case 4:
                this.cardNumber = (String) value;
                updateAddCardEnabled();
                return;
            case 5:
                // A blank number reports NUMBER_REQUIRED; otherwise an invalid number reports
                // NUMBER_INVALID.
                showValidationError((Boolean) value, CollectionUtils.isBlank(cardNumber),
                        CardValidator.isValidNumber(cardNumber), ValidationError.NUMBER_REQUIRED,
                        ValidationError.NUMBER_INVALID);
                return;
            case 6: {
                ExpiryUpdate expiryUpdate = (ExpiryUpdate) value;
                this.expiryText = expiryUpdate.text;
                this.expiryDate = expiryUpdate.expiry;
                updateAddCardEnabled();
                return;
            }
            case 7: {
                final boolean validateExpiry = (Boolean) value;
                final CardExpiry expiryDate = this.expiryDate;
                showValidationError(validateExpiry, expiryDate == null, CardValidator.isValidExpiry(expiryDate),
                        ValidationError.EXPIRE_DATE_REQUIRED, ValidationError.EXPIRE_DATE_INVALID);
                return;
            }
            case 8:
                this.cvv = (String) value;
                updateAddCardEnabled();
                return;
            case 9: {
                final boolean validateVerificationCode = (Boolean) value;
                final boolean verificationCodeEmpty = CollectionUtils.isBlank(this.cvv);
                final String verificationCode = this.cvv;
                // Valid means 3 or 4 characters; a null code counts as invalid.
                boolean verificationCodeValid = !(verificationCode == null
                        || verificationCode.length() != 4 && verificationCode.length() != 3);
                showValidationError(validateVerificationCode, verificationCodeEmpty, verificationCodeValid,
                        ValidationError.CVV_REQUIRED, ValidationError.CVV_INVALID);
                return;
            }
            case 10:
                // Free-text fields go through normalize before storage; the card number, cvv and
                // phone are stored as received.
                this.postalCode = CollectionUtils.normalize((String) value);
                updateAddCardEnabled();
                return;
            case 11: {
                final boolean validatePostalCode = (Boolean) value;
                final boolean postalCodeEmpty = CollectionUtils.isBlank(this.postalCode);
                final String postalCode = this.postalCode;
                final boolean postalCodeValid = postalCode != null && postalCodePattern.matcher(postalCode).matches();
                showValidationError(validatePostalCode, postalCodeEmpty, postalCodeValid,
                        ValidationError.POSTAL_CODE_REQUIRED, ValidationError.POSTAL_CODE_INVALID);
                return;
            }
            case 12:
                this.fullName = CollectionUtils.normalize((String) value);
                updateAddCardEnabled();
                return;
            case 13: {
                final boolean validateFullName = (Boolean) value;
                final boolean fullNameEmpty = CollectionUtils.isBlank(this.fullName);
                // Name, document, city, street and payer name cases only report the required
                // error, and only when the event flag is false and the field is blank.
                if (!validateFullName && fullNameEmpty) {
                    reportValidationFailure(ValidationError.NAME_REQUIRED);
                    return;
                }
                break;
            }
            case 14:
                this.email = CollectionUtils.normalize((String) value);
                updateAddCardEnabled();
                return;
            case 15: {
                final boolean validateEmail = (Boolean) value;
                final boolean emptyEmail = CollectionUtils.isBlank(this.email);
                final String emailAddress = this.email;
                final PaymentFlags flags = this.requiredFields;
                // An optional email always counts as valid, so a malformed optional email never
                // reports EMAIL_INVALID.
                boolean validEmail = !(flags != null && flags.emailRequired && !EmailValidator.isValid(emailAddress));
                showValidationError(validateEmail, emptyEmail, validEmail, ValidationError.EMAIL_REQUIRED,
                        ValidationError.EMAIL_INVALID);
                return;
            }
            case 16:
                this.identityNumber = CollectionUtils.normalize((String) value);
                updateAddCardEnabled();
                return;
            case 17: {
                final boolean validateDniNumber = (Boolean) value;
                final boolean dniNumberEmpty = CollectionUtils.isBlank(this.identityNumber);
                if (!validateDniNumber && dniNumberEmpty) {
                    reportValidationFailure(ValidationError.DNI_REQUIRED);
                    return;
                }
                break;
            }
            case 18: {
                AndroidPhoneCode billingCountry = this.billingCountry;
                // The picker opens on the current billing country's region, or null if none is
                // set; the choice goes to CardCallback mode 0.
                subscriptions.addAll(countryCodeLookup.loadCountryData(this,
                                billingCountry != null ? billingCountry.getRegionCode() : null,
                                describe())
                        .subscribe(new CardCallback(this, 0), Callbacks.ERROR_HANDLER, Callbacks.NO_ACTION));
                return;
            }
            case 19:
                this.city = CollectionUtils.normalize((String) value);
                updateAddCardEnabled();
                return;
            case 20: {
                final boolean validateCityName = (Boolean) value;
                final boolean cityNameEmpty = CollectionUtils.isBlank(this.city);
                if (!validateCityName && cityNameEmpty) {
                    reportValidationFailure(ValidationError.CITY_REQUIRED);
                    return;
                }
                break;
            }
            case 21:
                this.streetAddress = CollectionUtils.normalize((String) value);
                updateAddCardEnabled();
                return;
            case 22: {
                final boolean validateStreetAddress = (Boolean) value;
                final boolean streetAddressEmpty = CollectionUtils.isBlank(this.streetAddress);
                if (!validateStreetAddress && streetAddressEmpty) {
                    reportValidationFailure(ValidationError.STREET_ADDRESS_1_REQUIRED);
                    return;
                }
                break;
            }
            case 23:
                this.payerName = CollectionUtils.normalize((String) value);
                updateAddCardEnabled();
                return;
            case 24: {
                final boolean validatePayerName = (Boolean) value;
                final boolean payerNameEmpty = CollectionUtils.isBlank(this.payerName);
                if (!validatePayerName && payerNameEmpty) {
                    reportValidationFailure(ValidationError.PAYER_NAME_REQUIRED);
                    return;
                }
                break;
            }
            case 25:
                // Relies on selectedCountry being non-null, as subscribeToEvents sets it; the
                // phone country choice goes to CardCallback mode 1.
                subscriptions.addAll(countryCodeLookup.loadCountryData(this, selectedCountry.getRegionCode(), describe())
                        .subscribe(new CardCallback(this, 1), Callbacks.ERROR_HANDLER, Callbacks.NO_ACTION));
                return;
            case 26:
                this.phoneNumber = (String) value;
                updateAddCardEnabled();
                return;
            case 27: {
                final boolean validateNumber = (Boolean) value;
                final boolean phoneNumberEmpty = CollectionUtils.isBlank(this.phoneNumber);
                // Validity is judged the same way as in updateAddCardEnabled: parse in
                // selectedCountry, then isValidPhone.
                TextPair createFromNational = this.phoneNumberResolver.createFromNational(this.selectedCountry, this.phoneNumber);
                boolean phoneNumberValid = createFromNational != null
                        && CollectionUtils.isValidPhone(((ParsedPhoneNumber) createFromNational).getNumber());
                showValidationError(validateNumber, phoneNumberEmpty, phoneNumberValid,
                        ValidationError.REQUIRED_PHONE_NUMBER, ValidationError.INVALID_PHONE_NUMBER);
                return;
            }
            case 28: {
                checkCallback(true, "tryCancelWorking");
                CallbackObserver pendingRequest = this.pendingRequest;
                // With no live request there is nothing to cancel, and progress is left as it is.
                if (pendingRequest == null) {
                    break;
                }
                pendingRequest.dispose();
                this.pendingRequest = null;
                setProgressVisible(false);
                return;
            }
            case 30:
                // Closes like case 1 but without setting addLaterSelected or tracking analytics.
                finish2();
                return;
            default:
                break;
        }
    }

    /**
     * Builds the card-entry layout model: binds title, close icon and texts, and sets hints, input
     * types and character filters for every input. The scan button starts disabled.
     */
    @Override
    public final MeasurementSession createController() {
        final CardEntryLayout model = new CardEntryLayout(this.orderContext);
        model.displayMode = 4;
        final StringsSource stringsSource = model.stringsSource;
        final LocalizedStrings strings = stringsSource.get();
        final LayoutStrings labels = model.labels();
        final CardEntryViews page = (CardEntryViews) model.views;

        page.titleText.bind(labels.title());
        page.closeButton.bind(model.icons.get("CROSS"));
        page.closeButton.setContentDescription(stringsSource.get().closeDescription());
        page.introText.bind(stringsSource.get().addCardText());

        page.cardNumberInput.setHint(labels.cardNumberHint());
        page.cardNumberInput.setInputType(4);
        // The card number input accepts only digits and spaces, and the expiry input only digits
        // and a slash.
        page.cardNumberInput.filter.setAllowedCharacters("0123456789 ");
        page.cardSectionText.bind(labels.cardSectionTitle());
        page.nameInput.setHint(labels.nameHint());
        page.nameInput.setInputType(289);
        page.expiryInput.setHint(labels.expiryHint());
        page.expiryInput.setInputType(4);
        page.expiryInput.filter.setAllowedCharacters("0123456789/");
        page.cvvInput.setHint(labels.cvvHint());
        page.cvvInput.setInputType(4);

        page.postalCodeInput.setHint(strings.postalCodeHint());
        page.postalCodeInput.setInputType(16);

        page.documentInput.setHint(labels.documentHint());
        page.documentInput.setInputType(1);

        page.countryText.bind(model.texts().countryLabel());

        model.bindPhoneCode(null);

        page.cityInput.setHint(strings.cityHint());
        page.cityInput.setInputType(257);
        page.streetInput.setHint(strings.streetHint());
        page.streetInput.setInputType(257);
        page.payerNameInput.setHint(strings.payerNameHint());
        page.payerNameInput.setInputType(257);
        page.phoneInput.setHint(strings.phoneHint());
        page.addCardButton.bind(strings.addCardText());
        page.scanButton.setEnabled(false);

        return model;
    }

    /**
     * pendingScreen is used only after a card was accepted or add-later was chosen, and only when
     * it is set; otherwise the inherited layoutDirection applies.
     */
    @Override
    public final TransitionType getLayoutDirection() {
        if ((this.pendingCard != null) || (this.addLaterSelected)) {
            TransitionType screen = this.pendingScreen;
            if (screen != null) {
                return screen;
            }
        }
        return this.layoutDirection;
    }
}
