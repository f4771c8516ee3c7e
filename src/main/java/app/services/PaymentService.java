package app.services;

import app.api.ApiAddPaymentAccountInfoRequest;
import app.api.Handler2;
import app.callbacks.AccountService;
import app.errors.ErrorMapper;
import app.message.Address2;
import app.message.MpesaAccountRequestData;
import app.message.MtnAccountRequestData;
import app.message.RequestBase;
import app.network.ApiClient;
import java.util.ArrayList;
import java.util.List;
import reactive.Completable;
import reactive.Single;

/**
 * The payment accounts' server access: the API client that sends the payment account requests and
 * the error mapper that turns their failures into the app's errors.
 */
public final class PaymentService implements AccountService, callbacks.PixKeyService {
    public final ApiClient client;
    public final ErrorMapper errorMapper;

    public PaymentService(ApiClient client, ErrorMapper errorMapper) {
        this.client = client;
        this.errorMapper = errorMapper;
    }

    /** Asks the server for the accounts of the given payment gateways again (message 1114). */
    @Override
    public Completable fetchAccounts(List<?> accountKeys) {
        ApiAddPaymentAccountInfoRequest request = new ApiAddPaymentAccountInfoRequest();
        request.paymentGatewayIds = new ArrayList<Address2>((List<Address2>) accountKeys);
        Single sent = client.send(request);
        return Completable.create(handle -> handle.setDisposable(sent.subscribe(
                response -> handle.onComplete(), error -> handle.onError(errorMapper.map((Throwable) error)))));
    }

    /** The same reload, as the account editors start it. */
    public Completable fetchAll(List<?> accountKeys) {
        return fetchAccounts(accountKeys);
    }

    /**
     * Sends the edited holder fields of an account of the given type: M-Pesa accounts as
     * MpesaAccountRequestData, Rahal as RahalAccountRequestData, the others as
     * MtnAccountRequestData (the same four fields).
     */
    @Override
    public Single updateAccount(Object gateway, Object account, Handler2 type, String name,
            String surname, String email, String phone) {
        RequestBase request;
        if (type == Handler2.BY_MPESA) {
            MpesaAccountRequestData data = new MpesaAccountRequestData();
            data.firstName = name;
            data.lastName = surname;
            data.email = email;
            data.phoneNumber = phone;
            request = data;
        } else if (type == Handler2.BY_RAHAL) {
            // Rahal accounts hold only the phone number.
            app.message.RahalAccountRequestData data = new app.message.RahalAccountRequestData();
            data.phoneNumber = phone;
            request = data;
        } else {
            MtnAccountRequestData data = new MtnAccountRequestData();
            data.firstName = name;
            data.lastName = surname;
            data.email = email;
            data.phoneNumber = phone;
            request = data;
        }
        // In wire form, in a request (message 1498) about the account held with gateway, as the Pix save.
        app.api.ApiRequest envelope = new app.api.ApiRequest((Address2) gateway, (Address2) account, null);
        try {
            envelope.payload = app.util3.CollectionUtils.serialize(request);
        } catch (java.io.IOException error) {
            return Single.error(error);
        }
        Single sent = client.send(envelope);
        return Single.create(handle -> handle.setDisposable(sent.subscribe(
                handle::onSuccess, error -> handle.onError(errorMapper.map((Throwable) error)))));
    }

    /** The Pix editor's reload of the accounts of the given gateways. */
    @Override
    public Completable loadAccounts(List keys) {
        return fetchAccounts(keys);
    }

    /**
     * Saves the Pix account: the PixAccountRequestData (message 1492) in wire form, in a request
     * (message 1498) about the account of gateway.
     */
    @Override
    public Single saveAccount(Object gateway, Object account, String documentValue, app.api.DocumentType documentType,
            String fullName, String email, String phoneNumber) {
        app.message.PixAccountRequestData data = new app.message.PixAccountRequestData();
        data.dni = documentValue;
        data.dniType = documentType != null ? app.message.TaxIdType.valueOf(documentType.name()) : null;
        data.fullName = fullName;
        data.email = email;
        data.phoneNumber = phoneNumber;
        app.api.ApiRequest request = new app.api.ApiRequest((Address2) gateway, (Address2) account, null);
        try {
            request.payload = app.util3.CollectionUtils.serialize(data);
        } catch (java.io.IOException error) {
            return Single.error(error);
        }
        Single sent = client.send(request);
        // The server gives back the saved account (1111), which goes on as its fragment.
        return Single.create(handle -> handle.setDisposable(sent.subscribe(
                answer -> handle.onSuccess(answer instanceof app.api.ApiPaymentAccount
                        ? new app.paygate.PromoPayGateFactory(new app.message.TypeRegistry()).createFragment((app.api.ApiPaymentAccount) answer)
                        : answer),
                error -> handle.onError(errorMapper.map((Throwable) error)))));
    }
}
