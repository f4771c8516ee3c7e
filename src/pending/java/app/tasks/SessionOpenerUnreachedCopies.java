// Kind branches of SessionOpener.transform that no code constructs (kind 2; kind 5, built only by PaymentMethodSupplier,
// which nothing constructs, and the default, which takes a PaymentFlowCoordinator that no other constructor
// call passes); kept verbatim, out of the build.
package app.tasks;

import utils.ValuePair;
import strings.LocalizedStrings;
import app.dispatch2.ProviderHolder;
import app.models.ShareText;
import app.links.LinkComponent;
import app.lazy.LazyRef;
import app.format.MessageFormatter;
import app.events.EventComponent;
import app.contact.PaymentRequestKey;
import app.contact.ContactLinksPresenter;
import app.api.ErrorDetails;
import java.util.regex.Pattern;
import reactive.Observable;
import com.google.android.gms.internal.measurement.e4_2;
import java.io.IOException;
import java.util.Optional;
import app.actions.ActionFunction;
import app.api.Handler2;
import app.api.PaymentRequest;
import app.callbacks.PaymentFlowCoordinator;
import payment.card.CardInfo;
import app.cards.events.CardEvent;
import app.dispatch8.ItemCache;
import app.message.Address2;
import app.message.CardSelection;
import app.message.Money;
import app.message.MpesaPaymentRequestData;
import app.message.MtnPaymentRequestData;
import app.reactive.deferred.MappedDeferred;
import network.settings.Ride;
import app.services.PaymentResponseMapper;
import app.services.PaymentService;
import app.services.PaymentService;
import app.util3.CollectionUtils;

final class SessionOpenerUnreachedCopies {

    /**
     * The kind field picks the branch. ctx and arg1 to arg3 are cast to that branch's types, and o
     * is the incoming value: a ValuePair for kind 2, an Optional for kind 5, and a card event for
     * every other kind. Each branch returns a value built from these, or, for kinds 5 and default,
     * an error Observable when serialization fails.
     */
    public Object transform(Object o) {
        switch (kind) {
            case 2:
            {
                ContactLinksPresenter client = (ContactLinksPresenter) ctx;
                PaymentRequestKey key = (PaymentRequestKey) arg1;
                ErrorDetails errorDetails = (ErrorDetails) arg2;
                // The first and second parts of this pair are passed, in that order, as the last
                // two arguments to MessageFormatter.format below.
                ValuePair details = (ValuePair) o;

                String title = key.name;
                // The strings come from the presenter's provider at each call. The message below
                // is localized from errorDetails' code and message.
                LocalizedStrings localized = client.stringsProvider.get();
                Pattern pattern = MessageFormatter.PATTERN;
                // Without error details, the generic error text is used.
                String message = errorDetails != null
                        ? localized.errorMessage(errorDetails.code, errorDetails.message)
                        : localized.genericError();

                // errorDetails goes to the formatter as it is, so it may be null here even though
                // the message above checks for null. The two prefixes come from the link and event
                // components' config.
                String inviterInfo = MessageFormatter.format(errorDetails,
                        ((LinkComponent) ((ProviderHolder) client.linkRepository.holder).value).module.config.linkPrefix,
                        ((EventComponent) ((LazyRef) client.eventLogger.holder).value).module.config.eventPrefix,
                        (String) details.first, (String) details.second);

                // The result joins the key's name as title, the localized message and the
                // formatted inviter text.
                return new ShareText(title, message, inviterInfo);
            }
            case 5:
            {
                PaymentFlowCoordinator source = (PaymentFlowCoordinator) ctx;
                Address2 id = (Address2) arg1;
                // The card's a field holds the Ride whose destination becomes the request
                // destination.
                androidx.fragment.app.n_2 card = (CardInfo) arg2;
                Money money = (Money) arg3;
                Optional source2 = (Optional) o;

                ItemCache cache = source.client;
                Address2 destination = (Address2) ((Ride) card.a).destination;
                // An empty Optional leaves cardId null.
                String apply = (String) source2.orElse(null);
                PaymentService service = cache.service;
                // The amount is converted by e4_2.r before the request is built. The inner request
                // is then passed to a second PaymentRequest constructor.
                PaymentRequest request = new PaymentRequest(new PaymentRequest(id, destination, e4_2.r(money)));
                CardSelection selection = new CardSelection();
                selection.cardId = apply;
                // The card selection is serialized into the request payload before sending. A
                // failure returns an error Observable, so the api is never called.
                try {
                    request.payload = CollectionUtils.serialize(selection);
                } catch (IOException error) {
                    return Observable.error(error);
                }
                Observable response = service.client.api.send(request);
                // The mapper is built from the same service, and the MappedDeferred over the
                // response is handed to d_2.q, whose result is returned.
                PaymentResponseMapper responseMapper = new PaymentResponseMapper(service, 2);
                return com.bumptech.glide.d_2.q(new MappedDeferred(response, responseMapper, 1));
            }
            default:
            {
                // This branch follows kind 5 but takes the payment handler from arg1 and reads the
                // destination from the event's Ride.
                PaymentFlowCoordinator c = (PaymentFlowCoordinator) ctx;
                Handler2 handler2 = (Handler2) arg1;
                Address2 id = (Address2) arg2;
                Money m = (Money) arg3;
                androidx.fragment.app.n_2 event = (CardEvent) o;

                ItemCache cache = c.client;
                Address2 dest = (Address2) ((Ride) event.a).destination;
                PaymentService service = cache.service;
                // Unlike kind 5, the request here comes from a single constructor call.
                PaymentRequest request = new PaymentRequest(id, dest, e4_2.r(m));
                // Only MPESA and MTN get a payload. Any other handler sends the request without
                // one being set here.
                if (handler2 == Handler2.BY_MPESA) {
                    try {
                        request.payload = CollectionUtils.serialize(new MpesaPaymentRequestData());
                    } catch (IOException error) {
                        // Whichever payload fails to serialize, the error Observable is returned
                        // and the api send below is skipped.
                        return Observable.error(error);
                    }
                } else if (handler2 == Handler2.BY_MTN) {
                    try {
                        request.payload = CollectionUtils.serialize(new MtnPaymentRequestData());
                    } catch (IOException error) {
                        return Observable.error(error);
                    }
                }
                // The send happens only after any payload step succeeded or was not needed.
                Observable response = service.client.api.send(request);
                // handler2 goes to the response mapper, so the mapping can depend on the payment
                // handler.
                ActionFunction responseMapper = new ActionFunction(2, service, handler2);
                return com.bumptech.glide.d_2.q(new MappedDeferred(response, responseMapper, 1));
            }
        }
    }
}
