// Stands in for the taxi server's session store: what the server keeps per app installation
// between connections (issued installation id, sign-in, push token, numbering of pushed messages).
package server;

import app.message.Address2;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** One installation's session on the stand-in server; it outlives the connections. */
public final class Session {
    public final Address2 installationId;
    /** The user's own address in chats (the author of the user's messages), told to the app at sign-in (144). */
    public final Address2 userId = new Address2(java.util.UUID.randomUUID().getMostSignificantBits(), 1);
    public String appId;
    public String locale;
    public Address2 accessToken;
    public String pushToken;
    public boolean signedIn;
    /** The user's name as given (null until the user gives one), sent with each sign-in answer. */
    public String firstName;
    public String lastName;
    /** The user's e-mail as last given (EmailVerificationRequest; null until then), sent with the user's details (173). */
    public String email;
    /** The phone number the user signed in with (null until then), sent with the user's details (173). */
    public String phone;
    /** The profiles (ProfileAndCompany) the user may act as; none for a plain passenger. */
    public final java.util.List<app.api.ProfileAndCompany> profiles = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** The user's documents (CompanyDocument 145), sent with the settings at sign-in. */
    public final java.util.List<app.api.CompanyDocument> documents = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** The pictures of the user's image documents (PNG), by document id: a document is sent with its picture's address as its value. */
    public final Map<String, byte[]> documentPictures = new ConcurrentHashMap<>();
    /** The user's notifications (NotificationMessage 1976), newest last: the notification centre's list. */
    public final java.util.List<app.api.NotificationMessage> notifications = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** The user's orders (UpdateOrderPassengerMessage: order, state, route, summary), as the recent-orders answer gives them. */
    public final java.util.List<app.api.OrderRequest> orders = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** The user's ratings of orders (TripRatingMessage: stars and note), by the order's id. */
    public final Map<Address2, app.api.TripRatingMessage> ratings = new ConcurrentHashMap<>();
    /** The reasons the user gave for cancelling orders (TripRequest 3148), by the order's id. */
    public final Map<Address2, app.api.CancelReasonCode> cancelReasons = new ConcurrentHashMap<>();
    /** The user's own texts given with those reasons (TripRequest 3148 field 6, for "Other reason"), by the order's id. */
    public final Map<Address2, String> cancelComments = new ConcurrentHashMap<>();
    /** The code last sent to confirm each new contact of the signed-in user (an e-mail), by the contact. */
    public final Map<String, String> contactCodes = new ConcurrentHashMap<>();
    /** The sign-in code last sent to each phone, by phone number. */
    public final Map<String, String> phoneCodes = new ConcurrentHashMap<>();
    /** The user's wallets, pushed to the app (961) at each sign-in. */
    public final java.util.List<Wallet> wallets = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** The wallet top-up codes the user has used (each credits once). */
    public final java.util.Set<String> usedTopUpCoupons = ConcurrentHashMap.newKeySet();
    /** The promo codes the user joined, and the coupons they gave (active once activated). */
    public final Map<String, Boolean> joinedCodes = new ConcurrentHashMap<>();
    public final java.util.List<app.api.BaseCoupon> coupons = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** The coupon applied to each of the user's orders (UpdateOrderPassengerRequest 305 naming it), by the order's id. */
    public final Map<Address2, app.api.BaseCoupon> orderCoupons = new ConcurrentHashMap<>();
    /** The user's referral code, made when first asked for. */
    public String referralCode;
    /** The user's stored cards (masked number, expiry, brand), pushed to the app (160) at each sign-in and when added. */
    public final java.util.List<app.api.CreditCardInfo> cards = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** The user's payment accounts with gateways other than cards (ApiPaymentAccount 1111), pushed (1110) at each sign-in. */
    public final java.util.List<app.api.ApiPaymentAccount> paymentAccounts = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Number of the next message pushed to the app; envelopes count on across reconnects. */
    private long nextMessageId = 1;
    /** The last pushed message number the app has acked. */
    public long lastAcked;

    Session(Address2 installationId) {
        this.installationId = installationId;
    }

    /** Reserves count consecutive message numbers and returns the first. */
    synchronized long reserve(int count) {
        long first = nextMessageId;
        nextMessageId += count;
        return first;
    }

    synchronized void acked(long ackNumber) {
        lastAcked = Math.max(lastAcked, ackNumber);
    }

    /** A wallet the server keeps for the user: its id, name, issuer, currency and transactions. */
    public static final class Wallet {
        public final Address2 id;
        public final String name;
        public final Address2 provider;
        public final app.message.Currency2 currency;
        /** The amounts (hundredths) credited (positive) and charged (negative), oldest first. */
        public final java.util.List<Long> transactions = new java.util.concurrent.CopyOnWriteArrayList<>();
        /** Each transaction's id and time (ms), in the same order: given when the server first lists it. */
        public final java.util.List<Address2> transactionIds = new java.util.concurrent.CopyOnWriteArrayList<>();
        public final java.util.List<Long> transactionTimes = new java.util.concurrent.CopyOnWriteArrayList<>();

        public Wallet(Address2 id, String name, Address2 provider, app.message.Currency2 currency) {
            this.id = id;
            this.name = name;
            this.provider = provider;
            this.currency = currency;
        }

        /** The balance: the sum of the transactions. */
        public long balance() {
            long sum = 0;
            for (long amount : transactions) {
                sum += amount;
            }
            return sum;
        }
    }

    @Override
    public String toString() {
        return "Session{" + installationId + ", signedIn=" + signedIn + ", acked=" + lastAcked + "}";
    }
}
