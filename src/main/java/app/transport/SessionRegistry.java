package app.transport;

import app.api.AppTheme;
import app.api.BrandContact;
import app.api.InitializeResponse;
import app.message.MessageRegistry;
import app.protocol.MessageBuilder;
import maps.MapHolder;

/**
 * The registry the session's connection reads the server's frames with: the core messages of
 * MessageRegistry (envelope, ack, response, pong, server text, reconnect, session ready...) and the
 * session's answers from app/api that it nests.
 */
public final class SessionRegistry extends MessageRegistry {
    public SessionRegistry() {
        MapHolder builders = (MapHolder) this.maybeAdapter;
        builders.put(11, (MessageBuilder) InitializeResponse::new);
        builders.put(3400, (MessageBuilder) BrandContact::new);
        builders.put(3401, (MessageBuilder) AppTheme::new);
        // The region lookup (RegionInfoRequest 3402 -> RegionInfoResponse 246 and the messages it nests)
        // and the timestamps lookup (TimestampsRequest 3403 -> TimestampsResponse 3404).
        builders.put(246, (MessageBuilder) app.api.RegionInfoResponse::new);
        builders.put(3461, (MessageBuilder) app.api.RegionInfo::new);
        builders.put(783, (MessageBuilder) app.api.WorkingZone::new);
        builders.put(259, (MessageBuilder) app.api.CompanyServiceInfo::new);
        builders.put(3407, (MessageBuilder) app.api.BusinessVertical::new);
        // A company's tariffs (Tariff 255) and its zones' areas (Region 785, Circle 28, Polygon 29).
        builders.put(255, (MessageBuilder) app.api.Tariff::new);
        builders.put(785, (MessageBuilder) app.message.Region::new);
        builders.put(28, (MessageBuilder) app.message.Circle::new);
        builders.put(29, (MessageBuilder) app.message.Polygon::new);
        builders.put(3007, (MessageBuilder) app.api.ApplePayInfo::new);
        builders.put(786, (MessageBuilder) app.api.StopPoint::new);
        builders.put(1204, (MessageBuilder) app.api.PaymentMethod2::new);
        builders.put(3140, (MessageBuilder) app.api.PaymentGatewayInfo::new);
        builders.put(3402, (MessageBuilder) app.api.RegionInfoRequest::new);
        builders.put(3403, (MessageBuilder) api.TimestampsRequest::new);
        builders.put(3404, (MessageBuilder) api.TimestampsResponse::new);
        // The fixed-price fares of a tariff (FixedPriceFaresRequest 3405 -> FixedPriceFaresResponse 274,
        // which nests FixedPriceFareDescription 275).
        builders.put(274, (MessageBuilder) app.api.FixedPriceFaresResponse::new);
        builders.put(275, (MessageBuilder) app.api.FixedPriceFareDescription::new);
        builders.put(3405, (MessageBuilder) app.api.FixedPriceFaresRequest::new);
        // The phone-code request of sign-in (PhoneNumberRequest 3411 -> PhoneVerificationResponse 3412).
        builders.put(3411, (MessageBuilder) api.PhoneNumberRequest::new);
        builders.put(3412, (MessageBuilder) api.PhoneVerificationResponse::new);
        // The code check that signs a phone in (CheckCodeRequest 176 -> LoginResponse 3399), or the
        // check's failure (CheckAccountIdentityResponse 177) for a code that is not the one sent.
        builders.put(3399, (MessageBuilder) app.message.LoginResponse::new);
        builders.put(177, (MessageBuilder) app.api.CheckAccountIdentityResponse::new);
        // The sign-in answer (SignInRequest 13 -> AuthResponse 131) and the profiles it nests.
        builders.put(131, (MessageBuilder) api.AuthResponse::new);
        builders.put(155, (MessageBuilder) app.api.ProfileAndCompany::new);
        // The session's settings pushed after sign-in: the profile's extra (307) and the passenger's properties (308).
        builders.put(307, (MessageBuilder) app.api.PassengerProfileExtra::new);
        builders.put(308, (MessageBuilder) app.api.PassengerProperties::new);
        // The account's documents the profile's extra carries (CompanyDocument 145).
        builders.put(145, (MessageBuilder) app.api.CompanyDocument::new);
        // A wallet's update pushed to the wallet cache (961).
        builders.put(961, (MessageBuilder) api.EventPayload::new);
        // Promo codes: a code joined (JoinReferralRequest 311 -> JoinReferralResponse 3450) and the coupon it
        // gave activated (CouponActivationRequest 3451 -> BaseCoupon 270).
        builders.put(311, (MessageBuilder) app.api.JoinReferralRequest::new);
        builders.put(3450, (MessageBuilder) api.JoinReferralResponse::new);
        builders.put(3451, (MessageBuilder) api.CouponActivationRequest::new);
        builders.put(270, (MessageBuilder) app.api.BaseCoupon::new);
        // The user's coupons (CouponsRequest 3452 -> CouponsResponse 3453).
        builders.put(3452, (MessageBuilder) api.CouponsRequest::new);
        builders.put(3453, (MessageBuilder) api.CouponsResponse::new);
        // The user's referral code (ReferralsRequest 3454 -> ReferralsResponse 3455).
        builders.put(3454, (MessageBuilder) api.ReferralsRequest::new);
        builders.put(3455, (MessageBuilder) api.ReferralsResponse::new);
        // A trip's link to share (TripLinkRequest 3510 -> TripLinkResponse 3511).
        builders.put(3510, (MessageBuilder) api.TripLinkRequest::new);
        builders.put(3511, (MessageBuilder) api.TripLinkResponse::new);
        // The notification center's page (PageRequest 3160 -> NotificationList 3420 of NotificationMessage 1976).
        builders.put(3420, (MessageBuilder) app.api.NotificationList::new);
        // The app feedback's list pushed at sign-in (ItemsMessage 3530: taken or not, and its topics).
        builders.put(3530, (MessageBuilder) api.ItemsMessage::new);
        builders.put(1976, (MessageBuilder) app.api.NotificationMessage::new);
        // The add-card screen's gateways (AddCardInfoRequest 647 -> AddCardInfoResponse 3430) and the user's
        // stored cards (CreditCard 159 -> CreditCardInfo 160, also pushed at sign-in).
        builders.put(3430, (MessageBuilder) app.api.AddCardInfoResponse::new);
        builders.put(160, (MessageBuilder) app.api.CreditCardInfo::new);
        // The passenger's recent orders (TripsQuery 282 -> PassengerRecentOrdersResponse 283), each an
        // UpdateOrderPassengerMessage (304) with its order (222), route (221, waypoints 26, addresses 25), summary (256)
        // and history (3413, this build's id: events 248, payments).
        builders.put(283, (MessageBuilder) app.api.PassengerRecentOrdersResponse::new);
        builders.put(304, (MessageBuilder) app.api.OrderRequest::new);
        // An order chat's message (OrderChatMessage 799, the app's RideEvent) with its ref (EntityRef 3394).
        builders.put(799, (MessageBuilder) app.ui.model.RideEvent::new);
        builders.put(3394, (MessageBuilder) app.message.EntityRef::new);
        // A merchant the server lists for payments (3170, the app's DriverEvent) with its gateways (MerchantGateway 3171).
        builders.put(3170, (MessageBuilder) app.api.DriverEvent::new);
        builders.put(3171, (MessageBuilder) app.api.MerchantGateway::new);
        // The order's company (214: name, phones, support phone) beside it.
        builders.put(214, (MessageBuilder) app.api.Company::new);
        builders.put(222, (MessageBuilder) app.api.OrderInfo::new);
        builders.put(221, (MessageBuilder) app.api.OrderDetails::new);
        builders.put(26, (MessageBuilder) app.message.Waypoint::new);
        builders.put(25, (MessageBuilder) app.message.Address::new);
        builders.put(256, (MessageBuilder) app.api.TripSummary::new);
        builders.put(3413, (MessageBuilder) app.api.OrderHistory::new);
        builders.put(248, (MessageBuilder) app.api.OrderEvent::new);
        builders.put(161, (MessageBuilder) app.api.Payment::new);
        // The address at a point (LocationRequest 3143 -> GeocodeResponse 666 of Address 25 at Point2 20).
        builders.put(666, (MessageBuilder) app.api.GeocodeResponse::new);
        builders.put(25, (MessageBuilder) app.message.Address::new);
        builders.put(20, (MessageBuilder) app.message.Point2::new);
        // The order under way: its state changes (UpdateOrderStatusMessage 602) and its driver (DriverSession 236,
        // Driver 235, Car 210), pushed by the server.
        builders.put(602, (MessageBuilder) app.api.OrderStateChange::new);
        builders.put(236, (MessageBuilder) app.api.DriverSession::new);
        builders.put(235, (MessageBuilder) app.api.Driver::new);
        builders.put(210, (MessageBuilder) app.api.Car::new);
        // A wallet's top-up by coupon code (WalletCouponTopUpRequest 992 -> ApiWalletTopUpResponse 1472 of PaymentOrder 1182).
        builders.put(992, (MessageBuilder) app.api.WalletCouponTopUpRequest::new);
        builders.put(1472, (MessageBuilder) app.api.ApiWalletTopUpResponse::new);
        builders.put(1182, (MessageBuilder) app.api.PaymentOrder::new);
        // The profile's update (ProfileUpdateRequest 139 -> ProfileUpdateResponse 140).
        builders.put(140, (MessageBuilder) app.api.ProfileUpdateResponse::new);
        // The profile's deletion (ConfigRequest 1954 -> DeleteProfileResponse 168).
        builders.put(168, (MessageBuilder) app.api.DeleteProfileResponse::new);
        // The user's details (173: name, e-mail, phone, avatar), pushed at sign-in and after a profile update.
        builders.put(173, (MessageBuilder) app.api.ErrorWrapper::new);
        // The signed-in user (144): its optional second part is the user's own chat address.
        builders.put(144, (MessageBuilder) app.api.StateUpdate::new);
        // The address picker's suggestions (AutocompleteRequest 670 -> AutocompleteResponse 3460 of Address 25).
        builders.put(3460, (MessageBuilder) app.api.AutocompleteResponse::new);
        // A wallet's transactions since a time (CounterRequest 3190 -> MessagesUpdate 963 of TransactionRecord 3001).
        builders.put(3190, (MessageBuilder) api.CounterRequest::new);
        builders.put(963, (MessageBuilder) api.MessagesUpdate::new);
        builders.put(3001, (MessageBuilder) app.api.TransactionRecord::new);
        // The e-mail's change (EmailVerificationRequest 2201 -> EmailVerificationResponse 2202).
        builders.put(2201, (MessageBuilder) app.api.EmailVerificationRequest::new);
        builders.put(2202, (MessageBuilder) app.api.EmailVerificationResponse::new);
        // A new contact's code check (CheckCodeRequest 176 of a signed-in user -> CheckAccountIdentityResponse 177,
        // with the other accounts that use the contact, Conflict 3009) and the contact's update (UpdateProfileRequest 138
        // -> ProfileUpdateResponse 140); 177 is registered with the sign-in's code check above.
        builders.put(3009, (MessageBuilder) app.api.Conflict::new);
        // The cancel screen's reasons (OrderRequest 304 by address -> CancellationOptions 3471 of CancelReasonItem
        // 3472) and the cancel (TripRequest 3148 -> CancelResult 3473).
        builders.put(3471, (MessageBuilder) app.api.CancellationOptions::new);
        builders.put(3472, (MessageBuilder) app.api.CancelReasonItem::new);
        builders.put(3148, (MessageBuilder) app.api.TripRequest::new);
        builders.put(3473, (MessageBuilder) api.CancelResult::new);
        // The order stream's drivers search (SearchDriversRequest 917 -> ContentItem 3480): each tariff's price
        // (TariffEstimate 3481) as an Estimation (215).
        builders.put(3480, (MessageBuilder) content.ContentItem::new);
        builders.put(3481, (MessageBuilder) app.api.TariffEstimate::new);
        builders.put(215, (MessageBuilder) app.api.Estimation::new);
        // The order's creation (CreateOrderCustomerRequest 919 -> OrderCreated 3482: the new order's address).
        builders.put(3482, (MessageBuilder) api.OrderCreated::new);
        // An order's change by its passenger, its tip (UpdateOrderPassengerRequest 305 -> OrderUpdateResponse 3483).
        builders.put(3483, (MessageBuilder) app.api.OrderUpdateResponse::new);
        // The passenger's payment accounts (AccountListResponse 1110 of ApiPaymentAccount 1111), pushed by the server
        // and given back by a Pix account's save (ApiRequest 1498).
        builders.put(1110, (MessageBuilder) app.api.AccountListResponse::new);
        builders.put(1111, (MessageBuilder) app.api.ApiPaymentAccount::new);
    }
}
