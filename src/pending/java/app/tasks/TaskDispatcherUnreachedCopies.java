// Kind branches of TaskDispatcher that no code constructs (kinds 1, 6, 7 and 20 and the default of
// applyCase; kind 1 is built only by TaskSupplier kind 1 and kind 0, the default's only user, only by TaskSupplier kind 0,
// which no live code constructs); kept verbatim, out of the build.
package app.tasks;

import java.util.Collection;
import model.CheckoutOptions;
import app.api.PrepareOrderCustomerRequest;
import app.order.draft.OrderDraft;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Objects;
import java.util.Optional;
import app.api.RegionInfoResponse;
import app.api.LinkAccountRequest;
import model.EntityId;
import model.CustomerDetails;
import app.api.AccountType;
import app.message.Point2;

/**
 * Each branch below casts the holder, the two stored arguments and the incoming value o to fixed
 * types chosen by the case, so a task built with other types fails with ClassCastException at the
 * first cast.
 */
final class TaskDispatcherUnreachedCopies {

    /**
     * The result depends on caseId: a reactive stream for kinds 1, 6, 7 and 20, and an Optional
     * for the default branch; o is the upstream value, which is an Optional, an AccountType, a
     * Throwable or a Collection depending on the case.
     */
    @Override
    public Object applyCase(Object o) {
        switch (caseId) {
            // Kind 1 sends a PrepareOrderCustomerRequest built from the draft, the checkout
            // options and the optional entity id, then wraps the response with a ResultHandler
            // that keeps the preparer and the draft.
            case 1: {
                final OrderPreparer preparer = (OrderPreparer) holder;
                final OrderDraft draft = (OrderDraft) arg3;
                final CheckoutOptions checkoutOptions = (CheckoutOptions) arg2;
                final Optional optional = (Optional) o;
                final orders.OrdersClient ordersClient = preparer.ordersClient;
                // An empty Optional becomes null here, so the request is still sent, with entityId
                // null rather than failing.
                final EntityId entityId = (EntityId) optional.orElse(null);
                // Calling getClass() throws NullPointerException when the client is null, before
                // any request object is built.
                ordersClient.getClass();
                final PrepareOrderCustomerRequest request = new PrepareOrderCustomerRequest();
                request.draft = draft;
                request.options = checkoutOptions;
                request.entityId = entityId;
                final reactive.Single single = ordersClient.service.api.call(request);
                final handlers.ResultHandler handler = new handlers.ResultHandler(5, preparer, draft);
                single.getClass();
                return com.bumptech.glide.d_2.o(new maybeops.MappedMaybe(single, handler, 1));
            }
            // Kind 6 links an account. Unlike kind 1 it uses get(), so an empty Optional throws
            // NoSuchElementException instead of sending a null account id.
            case 6: {
                final com.google.firebase.messaging.s_2 linkSource = (com.google.firebase.messaging.s_2) holder;
                final EntityId ownerId = (EntityId) arg3;
                final AccountType methodType = (AccountType) arg2;
                final Optional optional2 = (Optional) o;
                final PaymentsModule module = (PaymentsModule) linkSource.b;
                final EntityId accountId = (EntityId) optional2.get();
                final clients.PaymentsClient paymentsClient = module.paymentsClient;
                paymentsClient.getClass();
                final LinkAccountRequest request = new LinkAccountRequest();
                request.accountId = accountId;
                request.ownerId = ownerId;
                request.methodType = methodType;
                final reactive.Single single = paymentsClient.service.api.call(request);
                final app.mappers.ResponseMapper mapper = new app.mappers.ResponseMapper(24);
                single.getClass();
                return com.bumptech.glide.d_2.q(new single.ObservableFilter(single, mapper, 1));
            }
            // Kind 7 receives the AccountType as o and the region info as the second argument. The
            // account load is filtered through RegionCheck first, and only a value that passes
            // reaches the ModuleAction on the payments module, returned as a completable.
            case 7: {
                final com.google.firebase.messaging.s_2 linkSource = (com.google.firebase.messaging.s_2) holder;
                final EntityId entityId = (EntityId) arg3;
                final RegionInfoResponse regionInfoResponse = (RegionInfoResponse) arg2;
                final AccountType methodType = (AccountType) o;
                final reactive.Single loaded = ((repos.AccountsRepository) linkSource.a).load(entityId, true);
                final flows.RegionCheck regionCheck = new flows.RegionCheck(linkSource, methodType, regionInfoResponse);
                loaded.getClass();
                final reactive.Single checked = com.bumptech.glide.d_2.q(new single.ObservableFilter(loaded, regionCheck, 0));
                final PaymentsModule module = (PaymentsModule) linkSource.b;
                // This fails fast with NullPointerException before a null module is captured
                // inside the action.
                Objects.requireNonNull(module);
                final actions.ModuleAction moduleAction = new actions.ModuleAction(module, 4);
                checked.getClass();
                return com.bumptech.glide.d_2.n(new completables.MappedCompletable(7, checked, moduleAction));
            }
            // Kind 20 handles a failed nearby-places fetch. It logs the coordinates and radius,
            // for example "(p, 500.0)" for a radius of 500f, then fetches again with the same
            // arguments and lets NearbyRecovery handle any further error.
            case 20: {
                final app.data2.NearbyPlacesLoader loader = (app.data2.NearbyPlacesLoader) holder;
                final Point2 coordinates = (Point2) arg3;
                final Float radius = (Float) arg2;
                final Throwable throwable2 = (Throwable) o;
                loader.logger.error("Error on receive nearby places (" + coordinates + ", " + radius + ")", throwable2);
                return loader.source().fetch(coordinates, radius).recoverWith(new nearby.NearbyRecovery(loader, 2));
            }
            // The default branch finds the saved method whose owner matches ownerId. A null
            // ownerId skips the search, and an empty collection finds nothing, so both end with an
            // empty Optional.
            default: {
                final wallet.WalletSelector selector = (wallet.WalletSelector) holder;
                final EntityId ownerId = (EntityId) arg3;
                final model.SelectionContext selection = (model.SelectionContext) arg2;
                final Collection collection = (Collection) o;
                selector.getClass();

                Optional optional3 = Optional.empty();

                if (ownerId != null) {

                    for (Object item : collection) {
                        final methods.SavedMethod merchant = (methods.SavedMethod) item;
                        final EntityId candidate = merchant.ownerId;
                        final EntityId unusedDefault = EntityId.DEFAULT;
                        // Equality is tested from ownerId's side, so an item with a null owner
                        // never matches. The break keeps the first match, so owners [A, B, A]
                        // searched for A return the first element.
                        if (ownerId.equals(candidate)) {
                            optional3 = Optional.of(merchant);
                            break;
                        }
                    }
                }
                // A match is passed through AccountMapper, whose result is returned as an
                // Optional. With no match, orElse gives Optional.empty(), so the caller always
                // gets an Optional and never null.
                return (Optional) optional3.map(new accounts.AccountMapper(selection, 0)).orElse(Optional.empty());

            }
        }
    }
}

// applyCase kind 28 as the decompiled class had it: its only constructor, account/phone/presenter/AccountEditPresenter
// (reached through ExitTransitionFactory kind 3), passes an account service, the gateway and the new number, not an
// AccountSwitcher, EntityId and DeleteResult; the live case 28 sends the Rahal account update instead.
class TaskDispatcherUnreachedCopies28 {
    /**
     * Kind 28 saves a new account only after the previous one was deleted with DeleteResult.OK.
     * Any other result becomes an error Single and sends no request.
     */
    Object applyCase(Object holder, Object arg3, Object arg2, Object o) {
        switch (28) {
            case 28: {
                final accounts.AccountSwitcher switcher = (accounts.AccountSwitcher) holder;
                final EntityId entityId = (EntityId) arg3;
                final String s2 = (String) arg2;
                final DeleteResult deleteResult = (DeleteResult) o;
                reactive.Single result;
                if (deleteResult == DeleteResult.OK) {
                    // If the cache holds no account for entityId, reading token throws
                    // NullPointerException.
                    final String token = ((PaymentAccount) ((requests.AccountCache) switcher.cache).accounts.get(entityId)).token;
                    final app.crypto.impl.ValueEncoder codec = (app.crypto.impl.ValueEncoder) (security.SecureCodec) switcher.codec;
                    // The token is encrypted with whatever key currentKey() returns at call time,
                    // and that encrypted value goes into the request.
                    final String encrypted = codec.encode(codec.currentKey(), token);
                    final common.Holder gatewayHolder = (common.Holder) switcher.gatewayHolder;
                    final String payloadText = switcher.buildPayload(s2, token);
                    final gateways.PaymentGatewayImpl gatewayImpl = (gateways.PaymentGatewayImpl) (gateway.PaymentGateway) gatewayHolder.value;
                    gatewayImpl.getClass();
                    final app.api.SaveAccountRequest request = new app.api.SaveAccountRequest(entityId);
                    request.encryptedToken = encrypted;
                    final AccountPayload accountPayload = new AccountPayload();
                    accountPayload.value = payloadText;
                    // If JSON serialisation fails, the IOException is returned as an error Single
                    // instead of being thrown to the caller.
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        request.payload = shared.ValueUtils.toJson(accountPayload);
                    } catch (IOException e2) {
                        return reactive.Single.error(e2);
                    }
                    final reactive.Single saved = gatewayImpl.service.api.call(request);
                    final app.mappers.ResponseMapper mapper = new app.mappers.ResponseMapper(28);
                    saved.getClass();
                    // The response is mapped first and then passed to the account-events
                    // forwarder, so the forwarder sees the mapped value.
                    final reactive.Single mapped = com.bumptech.glide.d_2.q(new single.ObservableFilter(saved, mapper, 1));
                    final bus.AccountEvents accountEvents = gatewayImpl.accountEvents;
                    Objects.requireNonNull(accountEvents);
                    final mappers.EventForwarder forwarder = new mappers.EventForwarder(accountEvents, 11);
                    mapped.getClass();
                    result = com.bumptech.glide.d_2.q(new single.ObservableFilter(mapped, forwarder, 1));
                } else {
                    switcher.getClass();
                    // A null result also reaches this branch, because it is not equal to OK, and
                    // String.valueOf turns it into the message "Can't delete previous payment
                    // account with null result".
                    final String message = text.Concat.of("Can't delete previous payment account with ", String.valueOf(deleteResult),
                            " result");
                    result = reactive.Single.error(new Throwable(message));
                }
                return result;
            }
        }
        return null;
    }
}

// accept kind 15 (the support e-mail): built only by OrderCancelPresenter (event case 6) with the presenter, an
// ErrorDetails and a SessionController, which this branch's casts (SupportPresenter, OrderDetails, PaymentFlow) never accept.
class TaskDispatcherUnreachedCopies15 {
    /**
     * Kind 15 builds a support e-mail: the company's support address, an order-specific or default
     * subject, and a body made from the order, two version strings and the two mail parts.
     */
    void accept(Object holder, Object arg1, Object arg2, Object o) {
        switch (15) {
            case 15: {
                final presenters.SupportPresenter presenter = (presenters.SupportPresenter) holder;
                final app.api.OrderDetails order = (app.api.OrderDetails) arg1;
                final payment.PaymentFlow paymentFlow = (payment.PaymentFlow) arg2;
                final app.util.Pair mailParts = (app.util.Pair) o;

                final Company company = presenter.companySource.current();
                // When there is no current company, the recipient passed to EmailRequest is null.
                final String supportEmail = company == null ? null : company.supportEmail;
                final resources.TextResources texts = presenter.textsProvider.obtain();
                final Pattern pattern = mail.MailBodyBuilder.PATTERN;
                // An order gives a subject built from its reference and label. A null order uses
                // the default subject, and it is also passed as null to the body builder.
                final String subject = (order != null) ? texts.orderSubject(order.reference, order.label) : texts.defaultSubject();
                paymentFlow.getClass();
                // mailParts.first and mailParts.second are passed in that order after the client
                // and platform versions.
                final String body = mail.MailBodyBuilder.build(order,
                        ((clients.ClientSettings) ((app.phone.metadata.Binding) presenter.settingsRef.instance).target).config.values.clientVersion,
                        ((orders.PlatformSettings) ((common.Holder) presenter.platformRef.instance).value).config.values.platformVersion,
                        (String) mailParts.first, (String) mailParts.second);
                final requests.EmailRequest emailRequest = new requests.EmailRequest(supportEmail, subject, body);
                presenter.dispatch(navigation.ScreenAction.SEND_EMAIL, emailRequest);

                break;
            }
        }
    }
}
