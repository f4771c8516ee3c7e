// Stands in for the taxi server: a WebSocket server on this machine (OkHttp MockWebServer) that
// speaks the app's own wire format and answers the session: init, sign-in, push token, ping; and
// takes the app's log upload over HTTP; also serves a delivery partner's page (/delivery).
package server;

import api.InitRequest;
import api.PhoneNumberRequest;
import api.PhoneVerificationResponse;
import api.PushToken;
import api.SignInRequest;
import api.TimestampsRequest;
import api.TimestampsResponse;
import app.api.AppStatus;
import app.api.EmailVerificationResult;
import app.api.BrandContact;
import app.api.CompanyServiceInfo;
import app.api.RegionInfo;
import app.api.RegionInfoRequest;
import app.api.RegionInfoResponse;
import app.api.InitializeResponse;
import app.message.Address2;
import app.message.ChannelType;
import app.message.MessageRegistry;
import app.message.GeneralOperationResponse;
import app.message.SessionReadyMessage;
import app.protocol.MessageBuilder;
import app.protocol.ProtocolMessage;
import app.ui.BaseViewPresenter;
import app.util3.GeoUtils;
import app.zones.ZoneUtils;
import java.io.Closeable;
import java.io.IOException;
import java.net.InetAddress;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.time.DateTimeException;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Start it with start() (its ws:// URL comes back) and point the app's setting at it:
 * System.setProperty("taxi.server.urls", url), before a ConfigLoader is made. Or run
 * main with a port. A domain request takes one line and one method: on(id, TheRequest::new,
 * this::answerIt), where answerIt(Link, ProtocolMessage) returns the answer built from the request
 * and the session state (link.session), or null for an empty answer.
 */
public final class TaxiServer implements Closeable {

    /** Answers one message from the app: the payload of its Response, null for an empty answer. */
    public interface Handler {
        ProtocolMessage handle(Link link, ProtocolMessage message);
    }

    /**
     * Reads the app's frames with the app's own core registry (Envelope 2, Ack 3, Response 4,
     * Address2 5, Ping 6, Pong 7, Location2 24, StringEntry 764, WrappedMessage 2010...) and the
     * request builders added by on().
     */
    final BaseViewPresenter registry = new MessageRegistry();
    final Map<Integer, Handler> handlers = new ConcurrentHashMap<>();
    private final Map<Address2, Session> sessions = new ConcurrentHashMap<>();
    private final Set<Link> links = ConcurrentHashMap.newKeySet();
    private final Address2 serverId = newId();
    private final MockWebServer web = new MockWebServer();
    private final SecureRandom random = new SecureRandom();
    /** Digits of the sign-in codes sent to phones. */
    public static final int CODE_LENGTH = 6;
    public volatile boolean quiet;
    /**
     * The companies this server serves, each with its tariffs and working zones: the zone list that
     * region lookups are answered from. Empty until a test or the caller adds some.
     */
    public final List<CompanyServiceInfo> services = new CopyOnWriteArrayList<>();
    /** Whether the served tariffs take a destination (the region info's availability). */
    public volatile app.api.Availability destinationAvailability = app.api.Availability.OPTIONAL;
    /** The fixed-price fares the server offers, by tariff (the tariff's address); a tariff not here has none. */
    public final Map<Address2, List<app.api.FixedPriceFareDescription>> fixedPriceFares = new ConcurrentHashMap<>();
    /** The most points a route may have (the session settings' maxWaypointsCount; 0 sends none). */
    public volatile int maxWaypointsCount;
    /** The log uploads received: each its path, a newline and its body. */
    public final List<String> logs = new CopyOnWriteArrayList<>();
    /**
     * The promo codes this server issued, each with the coupon it gives (a discount share of a ride);
     * each user may join each code once.
     */
    public final Map<String, app.api.CouponTemplate> promoCodes = new ConcurrentHashMap<>(Map.of(
            "RIDE10", promoCode(0.1), "WELCOME20", promoCode(0.2), "SPRING15", promoCode(0.15)));
    /** How far this server's clock (its Pong times) runs ahead of the machine's, in milliseconds. */
    public volatile long clockAhead;
    /** The brand's support phone, e-mail and web site that the init answer gives (none by default). */
    public volatile String brandPhone, brandEmail, brandWebsite;
    /** Whether a new e-mail is confirmed by a code sent to it (SENT) rather than kept at once (NOT_REQUIRED). */
    public volatile boolean emailCodes;

    public TaxiServer() {
        // The app's requests: no registry of the app builds them.
        on(10, InitRequest::new, this::init);
        on(13, SignInRequest::new, this::signIn);
        on(14, PushToken::new, this::pushToken);
        on(3402, RegionInfoRequest::new, this::regionInfo);
        on(3403, TimestampsRequest::new, this::timestamps);
        on(3405, app.api.FixedPriceFaresRequest::new, this::fixedPriceFares);
        // The order stream's drivers search, with each tariff's price; the order it carries (221) is read here too.
        on(917, app.api.SearchDriversRequest::new, this::searchDrivers);
        on(919, app.api.CreateOrderCustomerRequest::new, this::createOrder);
        builder(221, app.api.OrderDetails::new);
        on(3411, PhoneNumberRequest::new, this::phoneCode);
        on(176, app.api.CheckCodeRequest::new, this::checkCode);
        on(1500, app.api.UserFlags::new, this::userFlags);
        // Promo codes and coupons.
        on(311, app.api.JoinReferralRequest::new, this::joinCode);
        on(3451, api.CouponActivationRequest::new, this::activateCoupon);
        on(3452, api.CouponsRequest::new, this::coupons);
        on(3454, api.ReferralsRequest::new, this::referralCode);
        on(3160, app.api.PageRequest::new, this::notifications);
        on(1320, app.api.NotificationAction::new, this::notificationAction);
        on(1211, app.api.ClientAddAppFeedbackRequest::new, this::addFeedback);
        on(647, app.api.AddCardInfoRequest::new, this::addCardInfo);
        on(159, app.api.CreditCard::new, this::addCard);
        on(912, app.api.CancelAddCardRequest::new, this::cancelAddCard);
        on(3490, api.PaymentRequest::new, this::payByCard);
        on(282, app.api.TripsQuery::new, this::recentOrders);
        on(607, app.api.TripRatingMessage::new, this::rateTrip);
        // An order's cancel reasons, and its cancel.
        on(304, app.api.OrderRequest::new, this::orderOrReasons);
        on(3148, app.api.TripRequest::new, this::cancelOrder);
        // An order's tip.
        on(305, app.api.UpdateOrderPassengerRequest::new, this::updateOrder);
        // An order's link to share, and the trip's page it leads to.
        on(3510, api.TripLinkRequest::new, this::tripLink);
        // An order's chat with its driver.
        on(798, app.api.SendRequest::new, this::chat);
        // The pickup point's address.
        on(3143, app.api.LocationRequest::new, this::pointAddress);
        // A wallet's top-up by coupon code.
        on(992, app.api.WalletCouponTopUpRequest::new, this::topUpByCoupon);
        // A wallet's top-up from a stored card: its status check, then the payment.
        on(1499, app.api.AddressRequest::new, this::topUpStatus);
        on(964, app.api.WalletTopUpRequest::new, this::topUpByCard);
        // A payment account editor's reload of its gateways' accounts.
        on(1114, app.api.ApiAddPaymentAccountInfoRequest::new, this::paymentAccounts);
        // A payment account's details given by its form (ApiRequest 1498 carrying a *RequestData).
        on(1498, app.api.ApiRequest::new, this::accountRequest);
        // A wallet's transactions since a time.
        on(3190, api.CounterRequest::new, this::walletTransactions);
        // The profile's update.
        on(139, app.api.ProfileUpdateRequest::new, this::profileUpdate);
        on(1954, app.api.ConfigRequest::new, this::deleteProfile);
        on(2201, app.api.EmailVerificationRequest::new, this::changeEmail);
        // The contact's change once its code is confirmed.
        on(138, app.api.UpdateProfileRequest::new, this::updateContact);
        // The address picker's suggestions for a typed query.
        on(670, app.api.AutocompleteRequest::new, this::suggestAddresses);
        web.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (!"websocket".equalsIgnoreCase(request.getHeader("Upgrade"))) {
                    if (request.getPath() != null && request.getPath().startsWith("/3ds/")) {
                        return challenge(request);
                    }
                    if ("/delivery".equals(request.getRequestUrl().encodedPath())) {
                        return deliveryPage();
                    }
                    if (request.getRequestUrl().encodedPath().startsWith("/pictures/")) {
                        return picture(request.getRequestUrl().pathSegments());
                    }
                    if (request.getRequestUrl().encodedPath().startsWith("/trips/")) {
                        return tripPage(request.getRequestUrl().pathSegments());
                    }
                    return uploadedLog(request);
                }
                MockResponse response = new MockResponse().withWebSocketUpgrade(new Link(TaxiServer.this));
                String extensions = request.getHeader("Sec-WebSocket-Extensions");
                if (extensions != null && extensions.contains("permessage-deflate")) {
                    response.setHeader("Sec-WebSocket-Extensions", "permessage-deflate");
                }
                return response;
            }
        });
    }

    /** Lets the server read message id with builder and answer it with handler. */
    public void on(int id, MessageBuilder builder, Handler handler) {
        builder(id, builder);
        handlers.put(id, handler);
    }

    @SuppressWarnings("unchecked")
    private void builder(int id, MessageBuilder builder) {
        ((Map<Object, Object>) registry.maybeAdapter).put(id, builder);
    }

    // ---- the session ----

    /** InitRequest (10) -> InitializeResponse (11); an installation without an id gets one. */
    private ProtocolMessage init(Link link, ProtocolMessage message) {
        InitRequest request = (InitRequest) message;
        Address2 id = request.installationId != null ? request.installationId : newId();
        Session session = sessions.computeIfAbsent(id, Session::new);
        session.appId = request.appId;
        session.locale = request.locale;
        session.signedIn = false;
        link.session = session;
        BrandContact brand = new BrandContact();
        brand.name = request.appId;
        brand.phone = brandPhone;
        brand.email = brandEmail;
        brand.website = brandWebsite;
        InitializeResponse response = new InitializeResponse();
        response.status = AppStatus.LATEST;
        response.brandContact = brand;
        response.installationId = session.installationId;
        response.serverId = serverId;
        return response;
    }

    /**
     * SignInRequest (13) -> the session's settings (PassengerProfileExtra 307 with the user's documents, PassengerProperties 308),
     * the user's details (173) and the user (144: the user's chat address, userId) pushed, then AuthResponse (131: the user's name and profiles), then SessionReady (135) pushed;
     * before InitRequest a failed GeneralOperationResponse (12).
     */
    private ProtocolMessage signIn(Link link, ProtocolMessage message) {
        SignInRequest request = (SignInRequest) message;
        Session session = link.session;
        if (session == null) {
            GeneralOperationResponse failed = new GeneralOperationResponse();
            failed.success = false;
            return failed;
        }
        session.accessToken = request.accessToken;
        session.signedIn = true;
        // The session's settings go before the answer, SessionReady after it: the steps that the answer lets
        // run read the settings.
        app.api.PassengerProfileExtra settings = new app.api.PassengerProfileExtra();
        settings.maxWaypointsCount = maxWaypointsCount;
        settings.companyDocuments = session.documents.isEmpty() ? null : documents(session);
        app.api.StateUpdate user = new app.api.StateUpdate();
        user.extra = session.userId;
        app.api.PassengerProperties properties = new app.api.PassengerProperties();
        properties.fareEstimation = fareEstimation;
        properties.showCost = showCost;
        properties.emergencyPhone = sosPhone;
        properties.enabled = fullAccounts;
        link.push(settings, properties, userDetails(session), user);
        link.pushAfterAnswers(new SessionReadyMessage());
        pushWallets(link);
        pushMerchants(link);
        link.pushAfterAnswers(feedbackList());
        link.pushAfterAnswers(paymentAccounts(link.session, null));
        link.pushAfterAnswers(link.session.cards.toArray(new ProtocolMessage[0]));
        if (orderUnderWay(session) != null) {
            link.pushAfterAnswers(orderUnderWay(session));
        }
        api.AuthResponse response = new api.AuthResponse();
        response.profile.firstName = session.firstName;
        response.profile.lastName = session.lastName;
        response.sessionInfo.profiles = new ArrayList<>(session.profiles);
        return response;
    }

    // ---- the wallet ----

    /** Pushes each of the user's wallets after the answers, as a wallet update (961): its name, issuer and balance. */
    private void pushWallets(Link link) {
        for (Session.Wallet wallet : link.session.wallets) {
            api.EventPayload update = new api.EventPayload();
            update.merchant = wallet.id;
            update.label = wallet.name;
            update.provider = wallet.provider;
            update.details = new ArrayList<>(List.of(new app.message.Money(wallet.balance(), wallet.currency)));
            link.pushAfterAnswers(update);
        }
    }

    /** The ride stages passengers may send the app feedback about (BookingStage codes: pending to completed). */
    public final List<Integer> feedbackTopics = new ArrayList<>(List.of(1, 2, 3, 4, 5));

    /** The app feedback's list (ItemsMessage 3530): whether feedback is taken (any topic) and its topics. */
    private api.ItemsMessage feedbackList() {
        api.ItemsMessage list = new api.ItemsMessage();
        list.header = !feedbackTopics.isEmpty();
        list.items = new ArrayList<>();
        for (int code : feedbackTopics) {
            list.items.add(app.api.BookingStage.fromCode(code));
        }
        return list;
    }

    /** The app feedback passengers sent (ClientAddAppFeedbackRequest 1211: its topic and text), oldest first. */
    public final List<app.api.ClientAddAppFeedbackRequest> feedback = new CopyOnWriteArrayList<>();

    /** ClientAddAppFeedbackRequest (1211) -> GeneralOperationResponse (12): kept, successful. */
    private ProtocolMessage addFeedback(Link link, ProtocolMessage message) {
        feedback.add((app.api.ClientAddAppFeedbackRequest) message);
        GeneralOperationResponse kept = new GeneralOperationResponse();
        kept.success = true;
        return kept;
    }

    /** The merchants that issue wallets (by id: each a DriverEvent 3170 with its name and payment gateways). */
    public final Map<Address2, app.api.DriverEvent> merchants = new ConcurrentHashMap<>();

    /** Pushes after the answers the merchants that issued the user's wallets, with the gateways they top them up by. */
    private void pushMerchants(Link link) {
        java.util.Set<Address2> issuers = new java.util.LinkedHashSet<>();
        for (Session.Wallet wallet : link.session.wallets) {
            issuers.add(wallet.provider);
        }
        for (Address2 issuer : issuers) {
            if (merchants.containsKey(issuer)) {
                link.pushAfterAnswers(merchants.get(issuer));
                // The user's Pix and Orange Money accounts with each of its gateways of those kinds, kept from the wallet's
                // issue on: no key or holder until the app's form gives them.
                for (Object each : merchants.get(issuer).gateways) {
                    app.api.MerchantGateway gateway = (app.api.MerchantGateway) each;
                    boolean pix = gateway.type == app.api.Handler2.BY_PIX;
                    if ((pix || gateway.type == app.api.Handler2.BY_ORANGE_MONEY) && link.session.paymentAccounts.stream().noneMatch(a -> a.paymentGatewayId.equals(gateway.id))) {
                        app.api.ApiPaymentAccount account = new app.api.ApiPaymentAccount();
                        account.paymentAccountId = newId();
                        account.createdAt = System.currentTimeMillis();
                        account.status = app.api.PaymentAccountStatus.NOT_VALIDATED;
                        account.paymentGatewayId = gateway.id;
                        account.paymentType = gateway.type;
                        account.isDefault = false;
                        app.message.PixAccountResponseData blank = new app.message.PixAccountResponseData();
                        blank.dniType = app.message.TaxIdType.CPF;
                        account.responseData = payload(pix ? blank : new app.message.ExtraResponseData());
                        link.session.paymentAccounts.add(account);
                    }
                }
            }
        }
    }

    /** The wallet top-up codes this server issued, each with the amount it credits (hundredths of the wallet's currency). */
    public final Map<String, Long> topUpCoupons = new ConcurrentHashMap<>(Map.of("WALLET5", 500L, "WALLET20", 2000L));

    /**
     * WalletCouponTopUpRequest (992) -> ApiWalletTopUpResponse (1472): a code this server issued credits the user's
     * wallet once (PAID, the amount) and the wallet is pushed again; an unknown or used code, or another's wallet, REJECTED.
     */
    private ProtocolMessage topUpByCoupon(Link link, ProtocolMessage message) {
        app.api.WalletCouponTopUpRequest request = (app.api.WalletCouponTopUpRequest) message;
        String code = request.code == null ? "" : request.code.trim().toUpperCase(java.util.Locale.ROOT);
        Long amount = topUpCoupons.get(code);
        Session.Wallet wallet = null;
        for (Session.Wallet each : link.session == null ? List.<Session.Wallet>of() : link.session.wallets) {
            wallet = each.id.equals(request.walletId) ? each : wallet;
        }
        app.api.PaymentOrder order = new app.api.PaymentOrder();
        order.token = newId();
        order.status = app.api.PaymentStatus.REJECTED;
        if (amount != null && wallet != null && link.session.usedTopUpCoupons.add(code)) {
            wallet.transactions.add(amount);
            order.status = app.api.PaymentStatus.PAID;
            order.amount = new app.message.Money(amount, wallet.currency);
            pushWallets(link);
        }
        app.api.ApiWalletTopUpResponse response = new app.api.ApiWalletTopUpResponse();
        response.paymentOrder = order;
        return response;
    }

    /**
     * AddressRequest (1499) about a top-up transaction (by its id; none before the top-up is made) -> a
     * GeneralOperationResponse: successful when the user has a wallet to top up.
     */
    private ProtocolMessage topUpStatus(Link link, ProtocolMessage message) {
        GeneralOperationResponse response = new GeneralOperationResponse();
        response.success = link.session != null && !link.session.wallets.isEmpty();
        return response;
    }

    /**
     * ApiAddPaymentAccountInfoRequest (1114: payment gateways) -> a GeneralOperationResponse, successful for a signed-in
     * user; the stand-in keeps no payment accounts with gateways (only stored cards), so none are pushed again.
     */
    private ProtocolMessage paymentAccounts(Link link, ProtocolMessage message) {
        GeneralOperationResponse response = new GeneralOperationResponse();
        response.success = link.session != null && link.session.signedIn;
        if (response.success) {
            link.pushAfterAnswers(paymentAccounts(link.session, ((app.api.ApiAddPaymentAccountInfoRequest) message).paymentGatewayIds));
        }
        return response;
    }

    /** The user's payment accounts (1110) with the gateways (all for null). */
    private static app.api.AccountListResponse paymentAccounts(Session session, List<Address2> gateways) {
        app.api.AccountListResponse list = new app.api.AccountListResponse();
        for (app.api.ApiPaymentAccount account : session.paymentAccounts) {
            if (gateways == null || gateways.contains(account.paymentGatewayId)) {
                list.accounts.add(account);
            }
        }
        return list;
    }

    /** A payment account's details in wire form (a *ResponseData message). */
    private static byte[] payload(ProtocolMessage data) {
        try {
            return app.util3.CollectionUtils.serialize(data);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * ApiRequest (1498) about one of the user's payment accounts (its gateway and id) carrying a PixAccountRequestData
     * (1492): the account keeps the key, its type, the holder's name, e-mail and phone (PixAccountResponseData 1493; an
     * Orange Money account's MtnAccountRequestData 1496 its holder's name, surname, e-mail and phone, ExtraResponseData) and
     * is ACCEPTED, pushed again (1110) and given back (1111); another's account or payload, a failed GeneralOperationResponse.
     */
    private ProtocolMessage accountRequest(Link link, ProtocolMessage message) {
        app.api.ApiRequest request = (app.api.ApiRequest) message;
        ProtocolMessage data;
        try {
            data = app.util3.CollectionUtils.deserialize(request.payload != null ? request.payload : request.body, new app.message.TypeRegistry());
        } catch (java.io.IOException e) {
            data = null;
        }
        for (app.api.ApiPaymentAccount account : link.session == null ? List.<app.api.ApiPaymentAccount>of() : link.session.paymentAccounts) {
            if (!account.paymentAccountId.equals(request.address) || !account.paymentGatewayId.equals(request.origin)) {
                continue;
            }
            if (data instanceof app.message.PixAccountRequestData) {
                app.message.PixAccountRequestData pix = (app.message.PixAccountRequestData) data;
                app.message.PixAccountResponseData details = new app.message.PixAccountResponseData();
                details.dni = pix.dni;
                details.dniType = pix.dniType;
                details.fullName = pix.fullName;
                details.email = pix.email;
                details.phoneNumber = pix.phoneNumber;
                account.responseData = payload(details);
            } else if (data instanceof app.message.MtnAccountRequestData && account.paymentType == app.api.Handler2.BY_ORANGE_MONEY) {
                app.message.MtnAccountRequestData holder = (app.message.MtnAccountRequestData) data;
                app.message.ExtraResponseData details = new app.message.ExtraResponseData();
                details.firstName = holder.firstName;
                details.lastName = holder.lastName;
                details.email = holder.email;
                details.phoneNumber = holder.phoneNumber;
                account.responseData = payload(details);
            } else {
                break;
            }
            account.status = app.api.PaymentAccountStatus.ACCEPTED;
            link.pushAfterAnswers(paymentAccounts(link.session, List.of(account.paymentGatewayId)));
            return account;
        }
        GeneralOperationResponse failed = new GeneralOperationResponse();
        failed.success = false;
        return failed;
    }

    /**
     * WalletTopUpRequest (964: wallet, stored card, amount, CVV) -> ApiWalletTopUpResponse (1472): the user's wallet
     * is credited with the amount from the user's stored card (PAID, the amount; a transaction of the wallet) and
     * pushed again; another's wallet or card, or an amount that is not positive, REJECTED.
     */
    private ProtocolMessage topUpByCard(Link link, ProtocolMessage message) {
        app.api.WalletTopUpRequest request = (app.api.WalletTopUpRequest) message;
        Session.Wallet wallet = null;
        boolean card = false;
        for (Session.Wallet each : link.session == null ? List.<Session.Wallet>of() : link.session.wallets) {
            wallet = each.id.equals(request.walletId) ? each : wallet;
        }
        for (app.api.CreditCardInfo each : link.session == null ? List.<app.api.CreditCardInfo>of() : link.session.cards) {
            card |= each.cardId.equals(request.cardId);
        }
        app.api.PaymentOrder order = new app.api.PaymentOrder();
        order.token = newId();
        order.status = app.api.PaymentStatus.REJECTED;
        if (wallet != null && card && request.money.amount > 0) {
            wallet.transactions.add(request.money.amount);
            order.status = app.api.PaymentStatus.PAID;
            order.amount = new app.message.Money(request.money.amount, wallet.currency);
            pushWallets(link);
        }
        app.api.ApiWalletTopUpResponse response = new app.api.ApiWalletTopUpResponse();
        response.paymentOrder = order;
        return response;
    }

    // ---- the wallet's transactions ----

    /**
     * CounterRequest (3190: one of the user's wallets and a time) -> a successful GeneralOperationResponse, then that
     * wallet's transactions made at or after the time, pushed as a MessagesUpdate (963) of TransactionRecord (3001: id,
     * amount, TOP_UP for a credit or ORDER_CHARGE for a charge, time).
     */
    private ProtocolMessage walletTransactions(Link link, ProtocolMessage message) {
        api.CounterRequest request = (api.CounterRequest) message;
        for (Session.Wallet wallet : link.session == null ? List.<Session.Wallet>of() : link.session.wallets) {
            if (!wallet.id.equals(request.address)) {
                continue;
            }
            api.MessagesUpdate update = new api.MessagesUpdate();
            update.orderId = wallet.id;
            update.messages = new ArrayList<>();
            for (int i = 0; i < wallet.transactions.size(); i++) {
                if (i == wallet.transactionIds.size()) {
                    wallet.transactionIds.add(newId());
                    wallet.transactionTimes.add(System.currentTimeMillis());
                }
                if (wallet.transactionTimes.get(i) >= request.counter) {
                    app.api.TransactionRecord record = new app.api.TransactionRecord();
                    record.id = wallet.transactionIds.get(i);
                    record.amount = wallet.transactions.get(i);
                    record.currency = wallet.currency;
                    record.category = record.amount > 0 ? app.api.TransactionCategory.TOP_UP : app.api.TransactionCategory.ORDER_CHARGE;
                    record.createdAt = wallet.transactionTimes.get(i);
                    update.messages.add(record);
                }
            }
            link.pushAfterAnswers(update);
        }
        GeneralOperationResponse done = new GeneralOperationResponse();
        done.success = true;
        return done;
    }

    // ---- the cards ----

    /** The payment gateways that take cards, by id: each its name (all ask for the number, expiry and CVV). */
    public final Map<Address2, String> cardGateways = new ConcurrentHashMap<>();

    /** AddCardInfoRequest (647) -> AddCardInfoResponse (3430): the asked gateways (none asked: all) that take cards. */
    private ProtocolMessage addCardInfo(Link link, ProtocolMessage message) {
        app.api.AddCardInfoRequest request = (app.api.AddCardInfoRequest) message;
        app.api.AddCardInfoResponse response = new app.api.AddCardInfoResponse();
        for (Map.Entry<Address2, String> gateway : cardGateways.entrySet()) {
            if (request.paymentGatewayIds == null || request.paymentGatewayIds.contains(gateway.getKey())) {
                response.paymentGatewayIds.add(gateway.getKey());
                response.paymentGatewayNames.add(gateway.getValue());
                response.requiredFields.add(1 | 4 | 8);
            }
        }
        return response;
    }

    /**
     * CreditCard (159, the number as its token) -> the stored card, CreditCardInfo (160: masked number, expiry,
     * brand from the number), also pushed to the app; a bad number or a gateway not taking cards is REJECTED.
     */
    private ProtocolMessage addCard(Link link, ProtocolMessage message) {
        app.api.CreditCard request = (app.api.CreditCard) message;
        String number = request.token == null ? "" : request.token.replaceAll("\\D", "");
        app.api.CreditCardInfo card = new app.api.CreditCardInfo();
        card.cardId = request.cardId;
        card.paymentGatewayId = request.paymentGatewayId;
        card.paymentGatewayName = cardGateways.get(request.paymentGatewayId);
        card.createdAt = System.currentTimeMillis();
        card.isDefault = link.session.cards.isEmpty();
        card.holderName = request.holderName;
        card.expireMonth = request.expireMonth;
        card.expireYear = request.expireYear;
        card.displayName = "**** " + number.substring(Math.max(0, number.length() - 4));
        card.type = number.startsWith("4") ? app.api.CardType.VISA : number.matches("5[1-5].*") ? app.api.CardType.MASTERCARD
                : number.matches("3[47].*") ? app.api.CardType.AMERICAN_EXPRESS : app.api.CardType.UNKNOWN;
        boolean accepted = number.length() >= 12 && card.paymentGatewayName != null;
        card.status = accepted ? app.api.CardStatus.ACCEPTED : app.api.CardStatus.REJECTED;
        if (accepted && number.endsWith("0")) {
            return askFor3ds(link, card);
        }
        if (accepted) {
            link.session.cards.add(card);
            link.pushAfterAnswers(card);
        }
        return card;
    }

    // ---- 3-D Secure ----

    /** Cards waiting for their 3-D Secure challenge, by the challenge's token, with the session that adds them. */
    private final Map<String, Object[]> challenges = new ConcurrentHashMap<>();

    /** A card whose number ends in 0 asks for 3-D Secure: PROCESSING_3DS with the URL of this server's challenge page. */
    private ProtocolMessage askFor3ds(Link link, app.api.CreditCardInfo card) {
        String token = java.util.UUID.randomUUID().toString();
        challenges.put(token, new Object[]{link.session, card});
        card.status = app.api.CardStatus.PROCESSING_3DS;
        card.card3dsUrl = "http://" + web.getHostName() + ":" + web.getPort() + "/3ds/" + token;
        return card;
    }

    /** CancelAddCard (912): the user left the card's 3-D Secure page; its challenge is dropped, the card not stored. */
    private ProtocolMessage cancelAddCard(Link link, ProtocolMessage message) {
        Address2 id = ((app.api.CancelAddCardRequest) message).cardId;
        challenges.values().removeIf(waiting -> waiting[0] == link.session && id.equals(((app.api.CreditCardInfo) waiting[1]).cardId));
        GeneralOperationResponse cancelled = new GeneralOperationResponse();
        cancelled.success = true;
        return cancelled;
    }

    /**
     * A delivery partner's order page, /delivery (a delivery link's DeliveryUrl in tests, or a delivery request's page
     * with its customerData, as a query parameter or a posted form): its button tells the app that the order is done
     * (window.callback_delivery).
     */
    private MockResponse deliveryPage() {
        return new MockResponse().setHeader("Content-Type", "text/html").setBody("<html><body><button onclick=\"window"
                + ".callback_delivery.onDeliveryCompleted()\">Order</button></body></html>");
    }

    /** The user's documents as sent: an image document whose picture this server keeps has the picture's address as its value. */
    private ArrayList<app.api.CompanyDocument> documents(Session session) {
        ArrayList<app.api.CompanyDocument> sent = new ArrayList<>();
        for (app.api.CompanyDocument document : session.documents) {
            app.api.CompanyDocument copy = document.copy();
            if (session.documentPictures.containsKey(document.id)) {
                copy.value = "http://" + web.getHostName() + ":" + web.getPort() + "/pictures/" + session.installationId + "/" + document.id;
            }
            sent.add(copy);
        }
        return sent;
    }

    /** A document's picture, /pictures/INSTALLATION/DOCUMENT: its bytes, or 404 when the server keeps none. */
    private MockResponse picture(List<String> path) {
        for (Session session : sessions.values()) {
            byte[] png = path.size() == 3 && session.installationId.toString().equals(path.get(1)) ? session.documentPictures.get(path.get(2)) : null;
            if (png != null) {
                return new MockResponse().setHeader("Content-Type", "image/png").setBody(new okio.Buffer().write(png));
            }
        }
        return new MockResponse().setResponseCode(404);
    }

    /** The delivery partner's page on this machine. */
    public String deliveryPageUrl() {
        return "http://" + web.getHostName() + ":" + web.getPort() + "/delivery";
    }

    /**
     * The bank's challenge page, /3ds/TOKEN: its form posts to /3ds/TOKEN/pass, which stores the card as ACCEPTED,
     * pushes it (160) to the user's open links and answers the return page that tells the app (window.callback_3ds).
     */
    private MockResponse challenge(RecordedRequest request) {
        String[] path = request.getPath().split("[/?]");
        Object[] waiting = path.length > 2 ? challenges.get(path[2]) : null;
        if (waiting == null) {
            return new MockResponse().setResponseCode(404);
        }
        if (path.length == 3) {
            return new MockResponse().setHeader("Content-Type", "text/html").setBody("<html><body><form method=\"post\" action=\"/3ds/"
                    + path[2] + "/pass\"><input name=\"code\"><button>Confirm</button></form></body></html>");
        }
        if (!"pass".equals(path[3]) || challenges.remove(path[2]) == null) {
            return new MockResponse().setResponseCode(404);
        }
        Session session = (Session) waiting[0];
        app.api.CreditCardInfo card = (app.api.CreditCardInfo) waiting[1];
        card.status = app.api.CardStatus.ACCEPTED;
        card.card3dsUrl = null;
        session.cards.add(card);
        for (Link link : links) {
            if (link.session == session) {
                link.push(card);
            }
        }
        log("3-D Secure passed for card " + card.displayName);
        return new MockResponse().setHeader("Content-Type", "text/html")
                .setBody("<html><body><script>window.callback_3ds.on3dsRequestCompleted();</script></body></html>");
    }

    /**
     * PhoneNumberRequest (3411) -> PhoneVerificationResponse (3412): a new numeric code of CODE_LENGTH
     * digits is kept for the phone in the session (the stand-in sends no SMS: the code is logged);
     * ERROR before InitRequest or without a phone.
     */
    private ProtocolMessage phoneCode(Link link, ProtocolMessage message) {
        PhoneNumberRequest request = (PhoneNumberRequest) message;
        Session session = link.session;
        PhoneVerificationResponse response = new PhoneVerificationResponse();
        if (session == null || request.phone == null) {
            response.result = EmailVerificationResult.ERROR;
            return response;
        }
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < CODE_LENGTH; i++) {
            code.append(random.nextInt(10));
        }
        session.phoneCodes.put(request.phone, code.toString());
        log("code for " + request.phone + ": " + code);
        response.result = EmailVerificationResult.SENT;
        response.codeLength = CODE_LENGTH;
        response.sentAt = System.currentTimeMillis();
        response.retryAt = response.sentAt + 60_000;
        response.channel = ChannelType.SMS;
        return response;
    }

    /**
     * CheckCodeRequest (176) -> LoginResponse (3399): the code last sent to the phone signs the
     * installation in, with a new access token (the answer's session). Any other code is answered
     * CheckAccountIdentityResponse (177): CODE_NOT_FOUND when no code was sent to the phone,
     * CODE_DOES_NOT_MATCH when another was; before InitRequest a failed LoginResponse. A signed-in
     * user's check is a new contact's (see checkContactCode).
     */
    private ProtocolMessage checkCode(Link link, ProtocolMessage message) {
        app.api.CheckCodeRequest request = (app.api.CheckCodeRequest) message;
        Session session = link.session;
        if (session != null && session.signedIn) {
            return checkContactCode(session, request);
        }
        app.message.LoginResponse response = new app.message.LoginResponse();
        String sent = session != null && request.contact != null ? session.phoneCodes.get(request.contact) : null;
        response.succeeded = sent != null && sent.equals(request.code);
        if (session != null && !response.succeeded) {
            app.api.CheckAccountIdentityResponse failed = new app.api.CheckAccountIdentityResponse();
            failed.result = sent == null ? app.message.CheckCodeResult.CODE_NOT_FOUND : app.message.CheckCodeResult.CODE_DOES_NOT_MATCH;
            return failed;
        }
        if (response.succeeded) {
            session.phoneCodes.remove(request.contact);
            response.session = session.accessToken = newId();
            session.phone = request.contact;
        }
        return response;
    }

    /** PushToken (14): kept for the session; a plain message, so only its envelope is acked. */
    private ProtocolMessage pushToken(Link link, ProtocolMessage message) {
        if (link.session != null) {
            link.session.pushToken = ((PushToken) message).token;
        }
        return null;
    }

    /** UserFlags (1500: the passenger's flags, e.g. first sign-in completed) -> GeneralOperationResponse (12) success. */
    private ProtocolMessage userFlags(Link link, ProtocolMessage message) {
        GeneralOperationResponse saved = new GeneralOperationResponse();
        saved.success = true;
        return saved;
    }

    // ---- promo codes and coupons ----

    private static app.api.CouponTemplate promoCode(double discount) {
        app.api.CouponTemplate template = new app.api.CouponTemplate();
        template.discountBonus = discount;
        template.lifeTime = 30L * 24 * 3600 * 1000;
        template.usagesLimited = true;
        template.usagesLimit = 1;
        template.newCustomerOnly = false;
        return template;
    }

    /**
     * JoinReferralRequest (311) -> JoinReferralResponse (3450): a promo code this server issued gives
     * the user a new coupon (SUCCESS with its id) once; the same code again is ALREADY_USED, any other
     * code INVALID.
     */
    private ProtocolMessage joinCode(Link link, ProtocolMessage message) {
        String code = ((app.api.JoinReferralRequest) message).referralCode.trim().toUpperCase(java.util.Locale.ROOT);
        app.api.CouponTemplate template = promoCodes.get(code);
        api.JoinReferralResponse response = new api.JoinReferralResponse();
        Session session = link.session;
        if (template == null || session == null) {
            response.status = api.JoinReferralStatus.INVALID;
        } else if (session.joinedCodes.putIfAbsent(code, Boolean.TRUE) != null) {
            response.status = api.JoinReferralStatus.ALREADY_USED;
        } else {
            response.status = api.JoinReferralStatus.SUCCESS;
            response.couponId = giveCoupon(session, template).couponId;
        }
        return response;
    }

    /** Gives the user a new coupon of the template's (a promo code's) discount, as a code joined does; it is also the tests' way to hand out one. */
    public app.api.BaseCoupon giveCoupon(Session session, app.api.CouponTemplate template) {
        app.api.BaseCoupon coupon = new app.api.BaseCoupon();
        coupon.couponId = newId();
        coupon.companyId = serverId;
        coupon.createdAt = System.currentTimeMillis();
        coupon.expiresAt = coupon.createdAt + template.lifeTime;
        coupon.discountBonus = template.discountBonus;
        coupon.usagesLimited = template.usagesLimited;
        coupon.usagesLimit = template.usagesLimit;
        coupon.usagesCounter = 0;
        coupon.newCustomerOnly = template.newCustomerOnly;
        coupon.status = app.api.CouponStatus.ACTIVE;
        session.coupons.add(coupon);
        return coupon;
    }

    /** CouponActivationRequest (3451) -> BaseCoupon (270): the user's coupon of that id; an empty answer for another id. */
    private ProtocolMessage activateCoupon(Link link, ProtocolMessage message) {
        Address2 id = ((api.CouponActivationRequest) message).couponId;
        for (app.api.BaseCoupon coupon : link.session == null ? List.<app.api.BaseCoupon>of() : link.session.coupons) {
            if (coupon.couponId.equals(id)) {
                return coupon;
            }
        }
        return null;
    }

    /** CouponsRequest (3452) -> CouponsResponse (3453): the user's coupons. */
    private ProtocolMessage coupons(Link link, ProtocolMessage message) {
        api.CouponsResponse response = new api.CouponsResponse();
        if (link.session != null) {
            response.coupons.addAll(link.session.coupons);
        }
        return response;
    }

    /** ReferralsRequest (3454) -> ReferralsResponse (3455): the user's referral code, made on first ask (8 letters and digits). */
    private ProtocolMessage referralCode(Link link, ProtocolMessage message) {
        api.ReferralsResponse response = new api.ReferralsResponse();
        if (link.session != null) {
            synchronized (link.session) {
                if (link.session.referralCode == null) {
                    StringBuilder code = new StringBuilder();
                    for (int i = 0; i < 8; i++) {
                        code.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(random.nextInt(32)));
                    }
                    link.session.referralCode = code.toString();
                }
                response.code = link.session.referralCode;
            }
        }
        return response;
    }

    /**
     * PageRequest (3160) of the notification center -> NotificationList (3420): the user's
     * notifications (Session.notifications) from the asked one on; none before sign-in.
     */
    private ProtocolMessage notifications(Link link, ProtocolMessage message) {
        int from = Math.max(0, ((app.api.PageRequest) message).page == null ? 0 : ((app.api.PageRequest) message).page);
        List<app.api.NotificationMessage> held = link.session == null || !link.session.signedIn
                ? new ArrayList<>() : link.session.notifications;
        app.api.NotificationList page = new app.api.NotificationList();
        page.notifications = new ArrayList<>(held.subList(Math.min(from, held.size()), held.size()));
        return page;
    }

    /**
     * NotificationAction (1320) on one of the user's notifications: READ marks it no longer new,
     * ARCHIVE takes it off the list; a plain message, so only its envelope is acked.
     */
    private ProtocolMessage notificationAction(Link link, ProtocolMessage message) {
        app.api.NotificationAction action = (app.api.NotificationAction) message;
        if (link.session != null) {
            for (app.api.NotificationMessage held : link.session.notifications) {
                if (held.notificationId.equals(action.notificationId)) {
                    if (action.action == app.api.NotificationActionType.ARCHIVE) {
                        link.session.notifications.remove(held);
                    } else {
                        held.isNew = false;
                    }
                }
            }
        }
        return null;
    }

    /**
     * RegionInfoRequest (3402) -> RegionInfoResponse (246): the companies served, whether their tariffs take a
     * destination (destinationAvailability), and outOfArea when no tariff of theirs is available at the asked
     * location (or none was asked). Each tariff that takes cards has its company's card gateways as its tags
     * (Tariff field 35); a company with tariffs has the RIDE vertical.
     */
    private ProtocolMessage regionInfo(Link link, ProtocolMessage message) {
        RegionInfoRequest request = (RegionInfoRequest) message;
        for (CompanyServiceInfo company : services) {
            for (Object tariff : company.tariffs == null ? List.of() : company.tariffs) {
                List<?> takes = ((app.api.Tariff) tariff).accountTypes;
                ((app.api.Tariff) tariff).tags = takes != null && takes.contains(app.api.AccountType.CREDIT_CARD)
                        && company.paymentGatewayIds != null ? new ArrayList<>(company.paymentGatewayIds) : null;
            }
            // A company with tariffs offers rides: its business verticals (field 103) list RIDE besides any other it has.
            if (company.tariffs != null && !company.tariffs.isEmpty() && (company.availableBusinessVerticals == null
                    || company.availableBusinessVerticals.stream().noneMatch(v -> ((app.api.BusinessVertical) v).type == api.ServiceType.RIDE))) {
                app.api.BusinessVertical ride = new app.api.BusinessVertical();
                ride.type = api.ServiceType.RIDE;
                company.availableBusinessVerticals = company.availableBusinessVerticals == null ? new ArrayList<>() : new ArrayList<>(company.availableBusinessVerticals);
                company.availableBusinessVerticals.add(ride);
            }
        }
        RegionInfoResponse response = new RegionInfoResponse();
        response.info = new RegionInfo();
        response.info.availability = destinationAvailability;
        response.companyServiceInfos = services.isEmpty() ? null : new ArrayList<>(services);
        response.outOfArea = request.location == null
                || !ZoneUtils.hasMatchingZone(response, GeoUtils.toLatLng(request.location));
        return response;
    }

    /**
     * TimestampsRequest (3403) -> TimestampsResponse (3404): the instants the asked local date-time
     * stands for in the asked zone (none in a gap of a clock change, two in an overlap); none when
     * the date or zone can't be read.
     */
    private ProtocolMessage timestamps(Link link, ProtocolMessage message) {
        TimestampsRequest request = (TimestampsRequest) message;
        ArrayList<Long> instants = new ArrayList<>();
        try {
            LocalDateTime local = LocalDateTime.parse(request.date);
            for (ZoneOffset offset : ZoneId.of(request.timeZone).getRules().getValidOffsets(local)) {
                instants.add(local.toInstant(offset).toEpochMilli());
            }
        } catch (DateTimeException | NullPointerException unreadable) {
            log("timestamps of an unreadable date or zone: " + request);
        }
        TimestampsResponse response = new TimestampsResponse();
        response.setTimestamps(instants);
        return response;
    }

    /** FixedPriceFaresRequest (3405) -> FixedPriceFaresResponse (274): the fares held for the asked tariff. */
    private ProtocolMessage fixedPriceFares(Link link, ProtocolMessage message) {
        app.api.FixedPriceFaresRequest request = (app.api.FixedPriceFaresRequest) message;
        List<app.api.FixedPriceFareDescription> fares =
                request.address == null ? null : fixedPriceFares.get(request.address);
        app.api.FixedPriceFaresResponse response = new app.api.FixedPriceFaresResponse();
        response.fixedPriceFareDescriptions = fares == null ? new ArrayList<>() : new ArrayList<>(fares);
        return response;
    }

    /**
     * SearchDriversRequest (917) -> content.ContentItem (3480): for each served tariff available at the order's
     * pickup (its first waypoint), its price along the order's waypoints: the tariff's start amount and price per
     * started kilometre (startAmount, distancePrice; where the tariff sets none, this server's startFee and
     * pricePerKm), in its company's currency. No drivers' arrival is estimated (no driver moves here).
     */
    private ProtocolMessage searchDrivers(Link link, ProtocolMessage message) {
        app.api.OrderDetails order = ((app.api.SearchDriversRequest) message).order;
        List<app.message.Waypoint> route = order == null || order.waypoints == null ? List.of() : order.waypoints;
        content.ContentItem answer = new content.ContentItem();
        answer.estimates = new ArrayList<>();
        if (route.isEmpty() || route.get(0).location == null) {
            return answer;
        }
        float meters = 0;
        for (int i = 1; i < route.size(); i++) {
            if (route.get(i - 1).location != null && route.get(i).location != null) {
                meters += GeoUtils.distanceMeters(route.get(i - 1).location, route.get(i).location);
            }
        }
        long km = (long) Math.ceil(meters / 1000);
        for (CompanyServiceInfo company : services) {
            for (Object each : company.tariffs == null ? List.of() : company.tariffs) {
                app.api.Tariff tariff = (app.api.Tariff) each;
                if (!app.geo.Formatter.isAvailable(GeoUtils.toLatLng(route.get(0).location), company.workingZones, tariff)) {
                    continue;
                }
                app.api.TariffEstimate estimate = new app.api.TariffEstimate();
                estimate.tariffId = tariff.id;
                estimate.estimation = new app.api.Estimation();
                estimate.estimation.cost = new app.message.Money(
                        (tariff.startAmount > 0 ? tariff.startAmount : startFee)
                                + (tariff.distancePrice > 0 ? tariff.distancePrice : pricePerKm) * km, company.currency);
                answer.estimates.add(estimate);
            }
        }
        return answer;
    }

    /**
     * TripsQuery (282) -> PassengerRecentOrdersResponse (283): the orders kept for the signed-in user
     * (Session.orders: finished, scheduled or under way); a cursor of 0 or more asks for those last
     * changed at or before it (the page before). None before sign-in.
     */
    private ProtocolMessage recentOrders(Link link, ProtocolMessage message) {
        Long cursor = ((app.api.TripsQuery) message).cursor;
        Session session = link.session;
        app.api.PassengerRecentOrdersResponse response = new app.api.PassengerRecentOrdersResponse();
        response.orders = new ArrayList<>();
        for (app.api.OrderRequest order : session == null || !session.signedIn ? new ArrayList<app.api.OrderRequest>() : session.orders) {
            if (cursor == null || cursor < 0 || order.order.history.timestamp <= cursor) {
                response.orders.add(order);
            }
        }
        return response;
    }

    // ---- the order under way ----

    /** The states an order goes through as the dispatch tells the passenger: searching, driver found, arriving, in ride, done. */
    public static final app.api.TripState[] RIDE = {app.api.TripState.SEARCH, app.api.TripState.ACCEPTED,
            app.api.TripState.ARRIVED, app.api.TripState.TRANSFERRING, app.api.TripState.FINISHED_UNPAID};
    /** The drivers this server dispatches (one picked by the order's id): each a name and a car's model, color and plate. */
    public final List<String[]> drivers = new CopyOnWriteArrayList<>(List.<String[]>of(
            new String[]{"Omar Haddad", "Toyota Prius", "white", "KL 204 T"}));
    /** The fare: a start fee and a price per started kilometre along the route, in hundredths of euros. */
    public volatile long startFee = 300;
    /** Whether the users' fares are estimated (PassengerProperties' fareEstimation, sent at sign-in): no by default. */
    public volatile boolean fareEstimation;
    /**
     * Whether the order confirmation shows the picked tariff's price (PassengerProperties' showCost, sent at sign-in):
     * not said by default (null), which the app takes as no.
     */
    public volatile Boolean showCost;
    /** The region's SOS phone (PassengerProperties' emergencyPhone, sent at sign-in): none by default. */
    public volatile String sosPhone;
    /**
     * Whether the signed-in users' accounts are full ones (PassengerProperties' enabled, sent at sign-in): their profiles
     * may be deleted and their phones changed; yes by default.
     */
    public volatile boolean fullAccounts = true;
    public volatile long pricePerKm = 120;
    /** Whether the orders this server gives take a tip (the order's trip screen settings, OrderInfo field 8). */
    public volatile boolean tipsEnabled = true;

    /**
     * Gives the user an order along the waypoints (each a point), moved on to state (one of RIDE, or SEARCH_PREORDER: a
     * scheduled order waiting for its time): kept with the
     * user's orders, pushed (304) to the user's open links now and at each sign-in while it is under way.
     */
    public app.api.OrderRequest giveOrder(Session user, app.api.TripState state, app.message.Location2... points) {
        List<app.message.Waypoint> route = new ArrayList<>();
        for (app.message.Location2 point : points) {
            app.message.Waypoint waypoint = new app.message.Waypoint(app.message.AddressType.POINT_ON_MAP);
            waypoint.location = point;
            route.add(waypoint);
        }
        return giveOrder(user, state, route, new app.api.OrderDetails());
    }

    /**
     * Gives the order as above along the route's waypoints (kept as they are), with the asked details' passenger's
     * comment (promoCode), payment methods, taxi options, bonus, vehicle type and cards, picking the user up at their
     * startTime (a scheduled order) when it is above 0; all are set before the order is kept and pushed.
     */
    private app.api.OrderRequest giveOrder(Session user, app.api.TripState state, List<app.message.Waypoint> route, app.api.OrderDetails asked) {
        app.api.OrderRequest order = new app.api.OrderRequest();
        order.order = new app.api.OrderInfo();
        order.order.id = newId();
        order.order.details = new app.api.OrderDetails();
        order.order.details.startTime = asked.startTime;
        order.order.details.paymentMethods = asked.paymentMethods;
        order.order.details.services = asked.services;
        order.order.details.bonusAmount = asked.bonusAmount;
        order.order.details.vehicleType = asked.vehicleType;
        order.order.details.extras = asked.extras;
        // The tariffs offered for the order: those of the companies this server serves.
        order.order.tariffList = new app.api.TariffList();
        order.order.tariffList.items = new ArrayList();
        for (CompanyServiceInfo company : services) {
            order.order.tariffList.items.addAll(company.tariffs == null ? List.of() : company.tariffs);
        }
        order.order.details.waypoints = new ArrayList<>(route);
        order.order.details.promoCode = asked.promoCode;
        order.order.history = new app.api.OrderHistory();
        order.order.history.events = new ArrayList<>();
        order.order.settings = new app.api.TripScreenSettings();
        order.order.settings.tipsEnabled = tipsEnabled;
        for (int step = 0; step <= java.util.Arrays.asList(RIDE).indexOf(state); step++) {
            moveTo(order, RIDE[step]);
        }
        if (!java.util.Arrays.asList(RIDE).contains(state)) {
            moveTo(order, state);
        }
        user.orders.add(order);
        pushTo(user, order);
        return order;
    }

    /**
     * CreateOrderCustomerRequest (919) -> api.OrderCreated (3482): the order along the asked details' located waypoints
     * (kept as received, with their addresses and the pickup's comment) and with the details' comment is made
     * for the signed-in user as giveOrder makes one, searching for its driver (SEARCH) and pushed (304), and the
     * answer names it; without a signed-in user or a located waypoint none is made (success false). An order asked for
     * a pickup time of its own (the details' startTime, a scheduled order) is kept at that time, waiting for it
     * (SEARCH_PREORDER): no driver is searched for yet. The order keeps the payment methods asked (details field 3),
     * the taxi options asked for (the details' services), the bonus for the driver (the details' bonusAmount), the
     * picked tariff's vehicle type (the details' vehicleType) and the ids of the cards it is paid by (the details' extras).
     */
    private ProtocolMessage createOrder(Link link, ProtocolMessage message) {
        app.api.OrderDetails details = ((app.api.CreateOrderCustomerRequest) message).orderDetails;
        List<app.message.Waypoint> points = new ArrayList<>();
        for (Object each : details == null || details.waypoints == null ? List.of() : details.waypoints) {
            if (((app.message.Waypoint) each).location != null) {
                points.add((app.message.Waypoint) each);
            }
        }
        api.OrderCreated created = new api.OrderCreated();
        if (link.session != null && link.session.signedIn && !points.isEmpty()) {
            app.api.TripState state = details.startTime > 0 ? app.api.TripState.SEARCH_PREORDER : RIDE[0];
            app.api.OrderInfo made = giveOrder(link.session, state, points, details).order;
            created.address = made.id;
            created.success = true;
        }
        return created;
    }

    /**
     * Moves the user's order under way to its next state: a driver is assigned when one is found, the total is
     * computed from the route when it is done (then the whole order is pushed, 304); otherwise the state change is
     * pushed (602). Returns the new state, null when no order is under way.
     */
    public app.api.TripState moveOrder(Session user) {
        app.api.OrderRequest order = orderUnderWay(user);
        if (order == null) {
            return null;
        }
        app.api.TripState next = RIDE[java.util.Arrays.asList(RIDE).indexOf(order.order.state) + 1];
        app.api.OrderEvent event = moveTo(order, next);
        if (next == RIDE[1] || next == RIDE[RIDE.length - 1]) {
            pushTo(user, order);
        } else {
            app.api.OrderStateChange change = new app.api.OrderStateChange();
            change.orderId = order.order.id;
            change.state = next;
            change.event = event;
            pushTo(user, change);
        }
        return next;
    }

    /**
     * The driver takes the cash for the user's finished unpaid order: the order gets a PAID cash payment of
     * its total (its history's payments), is FINISHED_PAID and is pushed (304) to the user's open links.
     * Gives that order, or null when none waits for its payment.
     */
    public app.api.OrderRequest payInCash(Session user) {
        for (app.api.OrderRequest order : user.orders) {
            if (order.order.state == app.api.TripState.FINISHED_UNPAID) {
                app.api.Payment payment = new app.api.Payment();
                payment.paymentId = newId();
                payment.referenceId = order.order.id;
                payment.method = app.api.AccountType.CASH;
                payment.authorProfileId = user.installationId;
                payment.payerProfileId = user.installationId;
                payment.paymentStatus = app.api.PaymentStatus.PAID;
                payment.requestedAt = System.currentTimeMillis();
                payment.completedAt = payment.requestedAt;
                payment.money = order.order.summary.totalCost;
                order.order.history.payments.add(payment);
                moveTo(order, app.api.TripState.FINISHED_PAID);
                pushTo(user, order);
                return order;
            }
        }
        return null;
    }

    /**
     * api.PaymentRequest (3490): the app pays its unpaid finished order by one of the user's stored cards. No gateway is
     * asked: the card, if the user has it and it is accepted, is charged the order's total (a PAID card Payment 161 in its
     * history, FINISHED_PAID, pushed), else the payment is REJECTED; either way the answer is a GeneralOperationResponse.
     */
    private ProtocolMessage payByCard(Link link, ProtocolMessage message) {
        api.PaymentRequest request = (api.PaymentRequest) message;
        Session user = link.session;
        GeneralOperationResponse answer = new GeneralOperationResponse();
        for (app.api.OrderRequest order : user == null ? new ArrayList<app.api.OrderRequest>() : user.orders) {
            if (order.order.id.equals(request.orderId) && order.order.state == app.api.TripState.FINISHED_UNPAID) {
                boolean charged = false;
                for (app.api.CreditCardInfo card : user.cards) {
                    charged |= card.cardId.equals(request.cardId) && card.status == app.api.CardStatus.ACCEPTED;
                }
                app.api.Payment payment = new app.api.Payment();
                payment.paymentId = newId();
                payment.referenceId = order.order.id;
                payment.method = app.api.AccountType.CREDIT_CARD;
                payment.cardId = request.cardId;
                payment.authorProfileId = user.installationId;
                payment.payerProfileId = user.installationId;
                payment.paymentStatus = charged ? app.api.PaymentStatus.PAID : app.api.PaymentStatus.REJECTED;
                payment.requestedAt = System.currentTimeMillis();
                payment.completedAt = payment.requestedAt;
                payment.money = order.order.summary.totalCost;
                order.order.history.payments.add(payment);
                if (charged) {
                    moveTo(order, app.api.TripState.FINISHED_PAID);
                }
                pushTo(user, order);
                answer.success = charged;
            }
        }
        return answer;
    }

    /** The user's order that is not done yet, or null. */
    private static app.api.OrderRequest orderUnderWay(Session user) {
        for (app.api.OrderRequest order : user.orders) {
            int step = java.util.Arrays.asList(RIDE).indexOf(order.order.state);
            if (step >= 0 && step < RIDE.length - 1) {
                return order;
            }
        }
        return null;
    }

    /** Sets the order's state with its event; a found driver is assigned, a done order gets its total. */
    private app.api.OrderEvent moveTo(app.api.OrderRequest order, app.api.TripState state) {
        app.api.OrderEvent event = new app.api.OrderEvent();
        event.status = state;
        event.timestamp = System.currentTimeMillis();
        order.order.state = state;
        order.order.history.events.add(event);
        order.order.history.timestamp = event.timestamp;
        if (state == RIDE[1]) {
            String[] driver = drivers.get(Math.floorMod(order.order.id.hashCode(), drivers.size()));
            order.driverSession = new app.api.DriverSession();
            order.driverSession.info = new app.api.Driver();
            order.driverSession.info.id = newId();
            order.driverSession.info.name = driver[0];
            order.driverSession.info.car = new app.api.Car();
            order.driverSession.info.car.model = driver[1];
            order.driverSession.info.car.color = driver[2];
            order.driverSession.info.car.plate = driver[3];
            // The found driver opens the order's chat.
            order.order.chatId = newId();
            // The accepted order's price along its route comes with it (its summary; no ride yet: time 0).
            price(order, 0);
        } else if (state == RIDE[RIDE.length - 1]) {
            // The summary's time is the ride's duration: from the TRANSFERRING event on.
            List<app.api.OrderEvent> events = order.order.history.events;
            price(order, event.timestamp - events.get(events.size() - 2).timestamp);
        }
        return event;
    }

    /** The order's summary: its route's length and price (start fee and price per started km), the ride's time, its tip. */
    private void price(app.api.OrderRequest order, long time) {
        float meters = 0;
        List<app.message.Waypoint> route = order.order.details.waypoints;
        for (int i = 1; i < route.size(); i++) {
            meters += GeoUtils.distanceMeters(route.get(i - 1).location, route.get(i).location);
        }
        order.order.summary = new app.api.TripSummary();
        order.order.summary.distance = Math.round(meters);
        order.order.summary.time = time;
        order.order.summary.tripCost = new app.message.Money(startFee + pricePerKm * (long) Math.ceil(meters / 1000),
                app.message.Currency2.EUR);
        order.order.summary.totalCost = order.order.summary.tripCost;
        addTip(order);
    }

    /** A done order's tip (its tips, in percent of the trip's cost) goes into its summary and onto its total (none: the trip's cost). */
    private static void addTip(app.api.OrderRequest order) {
        app.api.TripSummary summary = order.order.summary;
        if (summary == null || summary.tripCost == null) {
            return;
        }
        summary.tips = order.order.tips == 0 ? null
                : new app.message.Money(Math.round(summary.tripCost.amount * order.order.tips / 100), summary.tripCost.currency);
        summary.totalCost = summary.tips == null ? summary.tripCost
                : new app.message.Money(summary.tripCost.amount + summary.tips.amount, summary.tripCost.currency);
    }

    /**
     * UpdateOrderPassengerRequest (305) -> OrderUpdateResponse (3483): the signed-in user's order of the asked id takes
     * the tip (in percent of its price) when its settings allow tips; a done one's total is computed again with it, and
     * the order is pushed (304). Another order, or one that takes no tip, is not updated. A coupon of the user's that it
     * names becomes the order's coupon (Session.orderCoupons; the order is pushed); another coupon is left as it is.
     */
    private ProtocolMessage updateOrder(Link link, ProtocolMessage message) {
        app.api.UpdateOrderPassengerRequest request = (app.api.UpdateOrderPassengerRequest) message;
        app.api.OrderUpdateResponse answer = new app.api.OrderUpdateResponse();
        Session session = link.session;
        for (app.api.OrderRequest order : session == null || !session.signedIn ? new ArrayList<app.api.OrderRequest>() : session.orders) {
            if (order.order.id.equals(request.orderId) && order.order.settings != null && order.order.settings.tipsEnabled) {
                order.order.tips = request.tips;
                addTip(order);
                answer.updated = true;
            }
            // A coupon of the user's that the request names is the order's coupon from now on.
            for (app.api.BaseCoupon coupon : order.order.id.equals(request.orderId) ? session.coupons : List.<app.api.BaseCoupon>of()) {
                if (coupon.couponId.equals(request.couponId)) {
                    session.orderCoupons.put(order.order.id, coupon);
                    order.order.couponId = coupon.couponId;
                    answer.updated = true;
                }
            }
            if (answer.updated && order.order.id.equals(request.orderId)) {
                pushTo(session, order);
            }
        }
        return answer;
    }

    /**
     * TripLinkRequest (3510) -> TripLinkResponse (3511): the link to the page of one of the user's orders, /trips/ORDER
     * on this server's HTTP side; an empty answer for another order.
     */
    private ProtocolMessage tripLink(Link link, ProtocolMessage message) {
        Address2 id = ((api.TripLinkRequest) message).orderId;
        for (app.api.OrderRequest order : link.session == null ? List.<app.api.OrderRequest>of() : link.session.orders) {
            if (order.order.id.equals(id)) {
                api.TripLinkResponse answer = new api.TripLinkResponse();
                answer.link = "http://" + web.getHostName() + ":" + web.getPort() + "/trips/" + id;
                return answer;
            }
        }
        return null;
    }

    /** A trip's page, /trips/ORDER: the order's state and its driver's name and car, or 404 for an order this server lacks. */
    private MockResponse tripPage(List<String> path) {
        for (Session session : sessions.values()) {
            for (app.api.OrderRequest order : session.orders) {
                if (path.size() == 2 && order.order.id.toString().equals(path.get(1))) {
                    app.api.Driver driver = order.driverSession == null ? null : order.driverSession.info;
                    return new MockResponse().setHeader("Content-Type", "text/plain").setBody("Trip " + order.order.state
                            + (driver == null ? "" : ", " + driver.name + ", " + driver.car.model + " " + driver.car.plate));
                }
            }
        }
        return new MockResponse().setResponseCode(404);
    }

    /**
     * TripRatingMessage (607): the user's rating (stars and note) of one of the user's orders, kept with the user's
     * ratings by the order's id (a later one replaces it); a plain message, so only its envelope is acked.
     */
    private ProtocolMessage rateTrip(Link link, ProtocolMessage message) {
        app.api.TripRatingMessage rating = (app.api.TripRatingMessage) message;
        if (link.session != null) {
            for (app.api.OrderRequest order : link.session.orders) {
                if (order.order.id.equals(rating.orderId)) {
                    link.session.ratings.put(rating.orderId, rating);
                }
            }
        }
        return null;
    }

    /** What the driver answers to each chat message. */
    public volatile String driverAnswer = "OK, I'm on my way.";

    /**
     * SendOrderChatMessageRequest (798): a message of the user to the driver of the user's order whose chat
     * (OrderInfo field 7, opened when a driver is found) it names, answered with a successful
     * GeneralOperationResponse; the driver then answers it (driverAnswer), pushed as OrderChatMessage (799: its
     * ref the time, the chat, the user it goes to, the text and the driver as its author). A chat the user has
     * no order of gets a failed GeneralOperationResponse.
     */
    private ProtocolMessage chat(Link link, ProtocolMessage message) {
        app.api.SendRequest request = (app.api.SendRequest) message;
        GeneralOperationResponse sent = new GeneralOperationResponse();
        Session user = link.session;
        for (app.api.OrderRequest order : user == null ? List.<app.api.OrderRequest>of() : user.orders) {
            if (order.order.chatId != null && order.order.chatId.equals(request.recipientKey) && order.driverSession != null) {
                app.ui.model.RideEvent answer = new app.ui.model.RideEvent();
                answer.ref = new app.message.EntityRef();
                answer.ref.id = System.currentTimeMillis();
                answer.primary = order.order.chatId;
                answer.secondary = user.userId;
                answer.label = driverAnswer;
                answer.home = order.driverSession.info.id;
                pushTo(user, answer);
                sent.success = true;
            }
        }
        return sent;
    }

    /**
     * A message the user wrote in the chat of the order under way elsewhere (another device): pushed as
     * OrderChatMessage (799) with the user as its author.
     */
    public void userWrote(Session user, String text) {
        for (app.api.OrderRequest order : user.orders) {
            if (order.order.chatId != null && order.driverSession != null) {
                app.ui.model.RideEvent message = new app.ui.model.RideEvent();
                message.ref = new app.message.EntityRef();
                message.ref.id = System.currentTimeMillis();
                message.primary = order.order.chatId;
                message.secondary = order.driverSession.info.id;
                message.label = text;
                message.home = user.userId;
                pushTo(user, message);
            }
        }
    }

    /** The reasons this server offers for cancelling an order, each with its text. */
    public final List<app.api.CancelReasonItem> cancelReasons = new CopyOnWriteArrayList<>(List.of(
            new app.api.CancelReasonItem(app.api.CancelReasonCode.REASON_1, "Changed my mind"),
            new app.api.CancelReasonItem(app.api.CancelReasonCode.REASON_2, "The driver is taking too long"),
            new app.api.CancelReasonItem(app.api.CancelReasonCode.REASON_4, "Ordered by mistake"),
            new app.api.CancelReasonItem(app.api.CancelReasonCode.CUSTOM_REASON, "Other reason")));

    /**
     * OrderRequest (304) asking for one of the user's orders: by its id (field 5) the order itself; by its address
     * (field 6, the cancel screen's ask) the reasons it can be cancelled for (CancellationOptions 3471). An order
     * the user doesn't have gets a ServerError.
     */
    private ProtocolMessage orderOrReasons(Link link, ProtocolMessage message) {
        app.api.OrderRequest request = (app.api.OrderRequest) message;
        app.api.OrderRequest order = userOrder(link, request.address != null ? request.address : request.orderId);
        if (order == null) {
            return Link.error("The user has no such order");
        }
        if (request.address == null) {
            return order;
        }
        app.api.CancellationOptions options = new app.api.CancellationOptions();
        options.items.addAll(cancelReasons);
        return options;
    }

    /**
     * TripRequest (3148) -> CancelResult (3473): an order under way moves to the asked cancelled state (its state
     * change pushed, 602) and the reason is kept (Session.cancelReasons), with the user's own text (field 6,
     * Session.cancelComments); a request without a state (the user's own reason) cancels it as CANCELLED_OTHER. A done
     * order, or another state, is not cancelled.
     */
    private ProtocolMessage cancelOrder(Link link, ProtocolMessage message) {
        app.api.TripRequest request = (app.api.TripRequest) message;
        app.api.OrderRequest order = userOrder(link, request.orderId);
        if (order == null) {
            return Link.error("The user has no such order");
        }
        app.api.TripState state = request.state != null ? request.state : app.api.TripState.CANCELLED_OTHER;
        api.CancelResult result = new api.CancelResult();
        result.cancelled = orderUnderWay(link.session) == order && state.name().startsWith("CANCELLED");
        if (result.cancelled) {
            if (request.profile != null) {
                link.session.cancelReasons.put(order.order.id, (app.api.CancelReasonCode) request.profile);
            }
            if (request.comment != null) {
                link.session.cancelComments.put(order.order.id, request.comment);
            }
            app.api.OrderEvent event = new app.api.OrderEvent();
            event.status = state;
            event.timestamp = System.currentTimeMillis();
            order.order.state = state;
            order.order.history.events.add(event);
            order.order.history.timestamp = event.timestamp;
            app.api.OrderStateChange change = new app.api.OrderStateChange();
            change.orderId = order.order.id;
            change.state = state;
            change.event = event;
            pushTo(link.session, change);
        }
        return result;
    }

    /** The signed-in user's order of that id, or null. */
    private static app.api.OrderRequest userOrder(Link link, Address2 id) {
        for (app.api.OrderRequest order : link.session == null || !link.session.signedIn
                ? List.<app.api.OrderRequest>of() : link.session.orders) {
            if (order.order.id.equals(id)) {
                return order;
            }
        }
        return null;
    }

    /** Pushes a message to the user's open links. */
    private void pushTo(Session user, ProtocolMessage message) {
        for (Link link : links()) {
            if (link.session == user && user.signedIn) {
                link.push(message);
            }
        }
    }

    /** The streets of the stand-in's map: a point's street is picked by its latitude, its number by its longitude. */
    private static final String[] STREETS = {"Harbour Road", "Mill Lane", "Station Road", "Elm Street"};

    /**
     * LocationRequest (3143) -> GeocodeResponse (666): the address at the asked point, made from its coordinates;
     * south of 60°S (the Southern Ocean) the map has no streets, and the answer has no address.
     */
    private ProtocolMessage pointAddress(Link link, ProtocolMessage message) {
        app.message.Point2 point = ((app.api.LocationRequest) message).point;
        if (point.latitude < -60) {
            return new app.api.GeocodeResponse();
        }
        app.message.Address address = new app.message.Address(point);
        address.street = STREETS[(int) Math.floorMod(Math.round(point.latitude * 1000), (long) STREETS.length)];
        address.houseNumber = String.valueOf(1 + Math.floorMod(Math.round(point.longitude * 10000), 200L));
        address.formattedAddress = address.street + " " + address.houseNumber;
        app.api.GeocodeResponse response = new app.api.GeocodeResponse();
        response.address = address;
        return response;
    }

    /**
     * AutocompleteRequest (670) -> AutocompleteResponse (3460): for each street of STREETS whose name starts with the
     * input, the address of a point near the asked one (or 0,0) on that street: its latitude moved up to that
     * street's row (see pointAddress).
     */
    private ProtocolMessage suggestAddresses(Link link, ProtocolMessage message) {
        app.api.AutocompleteRequest request = (app.api.AutocompleteRequest) message;
        app.message.Point2 near = request.point != null ? request.point : new app.message.Point2(0.0, 0.0);
        long row = Math.round(near.latitude * 1000);
        app.api.AutocompleteResponse response = new app.api.AutocompleteResponse();
        for (int i = 0; i < STREETS.length; i++) {
            if (STREETS[i].toLowerCase(java.util.Locale.ROOT).startsWith(request.input.trim().toLowerCase(java.util.Locale.ROOT))) {
                app.api.LocationRequest at = new app.api.LocationRequest();
                at.point = new app.message.Point2((row + Math.floorMod(i - row, (long) STREETS.length)) / 1000.0, near.longitude);
                response.addresses.add(((app.api.GeocodeResponse) pointAddress(link, at)).address);
            }
        }
        return response;
    }

    /** POST /api/log/<id> (the app's log upload): its body is kept in logs; anything else is not found. */
    private MockResponse uploadedLog(RecordedRequest request) {
        String path = request.getPath();
        if (!"POST".equals(request.getMethod()) || path == null || !path.startsWith("/api/log/")) {
            return new MockResponse().setResponseCode(404);
        }
        logs.add(path + "\n" + request.getBody().readUtf8());
        log("<-- log upload " + path);
        return new MockResponse();
    }

    // ---- the profile ----

    /**
     * ProfileUpdateRequest (139) -> ProfileUpdateResponse (140): the name given is kept for the
     * session's user (its first word the first name, the rest the last name), sent with each later
     * sign-in and pushed at once as the user's details (173); REQUEST_FAILED before sign-in.
     */
    private ProtocolMessage profileUpdate(Link link, ProtocolMessage message) {
        app.api.ProfileUpdateRequest request = (app.api.ProfileUpdateRequest) message;
        app.api.ProfileUpdateResponse response = new app.api.ProfileUpdateResponse();
        response.result = link.session == null || !link.session.signedIn ? app.api.ProfileUpdateResult.REQUEST_FAILED : app.api.ProfileUpdateResult.UPDATED;
        if (response.result == app.api.ProfileUpdateResult.UPDATED && request.name != null) {
            String[] names = request.name.trim().split("\\s+", 2);
            link.session.firstName = names[0];
            link.session.lastName = names.length > 1 ? names[1] : null;
            link.pushAfterAnswers(userDetails(link.session));
        }
        return response;
    }

    /** The user's details as the app keeps them (173: the name given, the e-mail kept, the phone signed in with). */
    private static ProtocolMessage userDetails(Session session) {
        app.api.ErrorWrapper details = new app.api.ErrorWrapper();
        details.details = new app.api.ErrorDetails();
        details.details.name = session.firstName == null ? null
                : session.lastName == null ? session.firstName : session.firstName + " " + session.lastName;
        details.details.email = session.email;
        details.details.phone = session.phone;
        return details;
    }

    /**
     * EmailVerificationRequest (2201) -> EmailVerificationResponse (2202): unless emailCodes is set, this server asks
     * for no code to confirm an e-mail (NOT_REQUIRED): the e-mail given is kept for the signed-in user and sent with
     * the user's details (173), pushed again with the profile's next update. With emailCodes a new numeric code of
     * CODE_LENGTH digits is kept for the e-mail in the session (no mail is sent: the code is logged) and the answer is
     * SENT; the e-mail is kept once its code comes back (UpdateProfileRequest 138). ERROR before sign-in.
     */
    private ProtocolMessage changeEmail(Link link, ProtocolMessage message) {
        app.api.EmailVerificationResponse response = new app.api.EmailVerificationResponse();
        boolean signedIn = link.session != null && link.session.signedIn;
        String email = ((app.api.EmailVerificationRequest) message).email;
        if (!signedIn) {
            response.result = app.api.EmailVerificationResult.ERROR;
        } else if (emailCodes && email != null) {
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < CODE_LENGTH; i++) {
                code.append(random.nextInt(10));
            }
            link.session.contactCodes.put(email, code.toString());
            log("code for " + email + ": " + code);
            response.result = app.api.EmailVerificationResult.SENT;
            response.codeLength = CODE_LENGTH;
            response.serverTime = System.currentTimeMillis();
            response.retryAt = response.serverTime + 60_000;
        } else {
            response.result = app.api.EmailVerificationResult.NOT_REQUIRED;
            link.session.email = email;
        }
        return response;
    }

    /**
     * CheckCodeRequest (176) of a signed-in user -> CheckAccountIdentityResponse (177): SUCCEEDED when the code is the
     * one last sent to the new contact, CODE_DOES_NOT_MATCH otherwise (CODE_NOT_FOUND when none was sent). The code
     * stays kept: the update that follows (138) carries it again.
     */
    private ProtocolMessage checkContactCode(Session session, app.api.CheckCodeRequest request) {
        String sent = request.contact == null ? null : sentCode(session, request.contact);
        app.api.CheckAccountIdentityResponse response = new app.api.CheckAccountIdentityResponse();
        response.result = sent == null ? app.message.CheckCodeResult.CODE_NOT_FOUND
                : sent.equals(request.code) ? app.message.CheckCodeResult.SUCCEEDED : app.message.CheckCodeResult.CODE_DOES_NOT_MATCH;
        return response;
    }

    /** The code last sent to a new contact of the signed-in user: an e-mail's (contactCodes) or a phone's (phoneCodes, PhoneNumberRequest 3411). */
    private static String sentCode(Session session, String contact) {
        String code = session.contactCodes.get(contact);
        return code != null ? code : session.phoneCodes.get(contact);
    }

    /**
     * UpdateProfileRequest (138) -> ProfileUpdateResponse (140): the new e-mail or phone with the code last sent to it is kept
     * for the user (UPDATED) and sent at once in the user's details (173); a wrong or missing code is
     * WRONG_EMAIL_CODE (WRONG_PHONE_CODE for a phone), before sign-in REQUEST_FAILED.
     */
    private ProtocolMessage updateContact(Link link, ProtocolMessage message) {
        app.api.UpdateProfileRequest request = (app.api.UpdateProfileRequest) message;
        Session session = link.session;
        app.api.ProfileUpdateResponse response = new app.api.ProfileUpdateResponse();
        String sent = session == null || request.contact == null ? null : sentCode(session, request.contact);
        boolean phone = request.contactType == app.message.ContactType.PHONE;
        if (session == null || !session.signedIn) {
            response.result = app.api.ProfileUpdateResult.REQUEST_FAILED;
        } else if (sent == null || !sent.equals(request.code)) {
            response.result = phone ? app.api.ProfileUpdateResult.WRONG_PHONE_CODE : app.api.ProfileUpdateResult.WRONG_EMAIL_CODE;
        } else if (phone) {
            session.phoneCodes.remove(request.contact);
            session.phone = request.contact;
            response.result = app.api.ProfileUpdateResult.UPDATED;
            link.pushAfterAnswers(userDetails(session));
        } else {
            session.contactCodes.remove(request.contact);
            session.email = request.contact;
            response.result = app.api.ProfileUpdateResult.UPDATED;
            link.pushAfterAnswers(userDetails(session));
        }
        return response;
    }

    /**
     * ConfigRequest (1954, the profile's deletion) -> DeleteProfileResponse (168): the signed-in user's
     * profile (the installation's session: name, wallets, coupons...) is no longer held; refused before sign-in.
     */
    private ProtocolMessage deleteProfile(Link link, ProtocolMessage message) {
        Session session = link.session;
        app.api.DeleteProfileResponse response = new app.api.DeleteProfileResponse();
        response.success = session != null && session.signedIn;
        if (response.success) {
            sessions.remove(session.installationId);
            session.signedIn = false;
            log("profile of " + session.installationId + " deleted");
        }
        return response;
    }

    // ---- running ----

    /** Starts on a free port of the loopback interface and returns the URL for the app. */
    public String start() throws IOException {
        return start(0);
    }

    public String start(int port) throws IOException {
        web.start(InetAddress.getLoopbackAddress(), port);
        return url();
    }

    /** ws://host:port/ : the app's URL parsing needs an absolute URL; OkHttp dials ws as http. */
    public String url() {
        return "ws://" + web.getHostName() + ":" + web.getPort() + "/";
    }

    /** The session of an installation, kept from now on (one made earlier, e.g. a returning user's). */
    public Session keepSession(Address2 installationId) {
        return sessions.computeIfAbsent(installationId, Session::new);
    }

    /** The session of an installation, null before its first InitRequest. */
    public Session session(Address2 installationId) {
        return sessions.get(installationId);
    }

    /** Gives a user a new notification (kept with its notifications) and pushes it (1976) to the user's open links. */
    public void pushNotification(Address2 installationId, app.api.NotificationMessage notification) {
        Session session = keepSession(installationId);
        session.notifications.add(notification);
        for (Link link : links) {
            if (link.session == session) {
                link.push(notification);
            }
        }
    }

    /** The open connections. */
    public List<Link> links() {
        return new ArrayList<>(links);
    }

    /** Drops every open connection at once; the app is expected to reconnect and sign in again. */
    public void drop() {
        for (Link link : links()) {
            link.drop();
        }
    }

    @Override
    public void close() throws IOException {
        drop();
        web.shutdown();
    }

    void opened(Link link) {
        links.add(link);
        log("connection opened (" + links.size() + " open)");
    }

    void closed(Link link) {
        if (links.remove(link)) {
            log("connection closed (" + links.size() + " open)");
        }
    }

    void log(String line) {
        if (!quiet) {
            System.out.println("[taxi-server] " + line);
        }
    }

    private static Address2 newId() {
        UUID uuid = UUID.randomUUID();
        return new Address2(uuid.getMostSignificantBits(), uuid.getLeastSignificantBits());
    }

    /** Runs the stand-in as its own program: java server.TaxiServer [port]. */
    public static void main(String[] args) throws Exception {
        TaxiServer server = new TaxiServer();
        String url = server.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Taxi server stand-in at " + url);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            try {
                server.close();
            } catch (IOException ignored) {
                // closing anyway
            }
        }));
        new CountDownLatch(1).await();
    }
}
