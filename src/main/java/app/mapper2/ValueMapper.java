/*
 * Maps one input to one output, with the constructor's id picking the projection. It can read a
 * field of a region or payment gateway record, build a PaymentState from a region, or return a
 * presenter's event dispatcher. It can also unwrap a lazily created binding held by a
 * preorder-created activity, double-quote an endpoint value or string, return a new EmptyResult,
 * or return the input itself. Each case casts its argument to the type it expects, so an input of
 * another type throws ClassCastException. The id is the only state and is fixed at construction.
 */
package app.mapper2;

import app.api.PaymentGatewayInfo;
import app.api.RegionRecord;

import app.collections.LazyValue;

import app.endpoint.Endpoint;

import app.payment2.PaymentState;

import bottomsheet.ActivityPresenter;

import app.settings.Profile;
import app.settings.Settings;

import app.util.Strings;

import app.result.EmptyResult;

import app.ui.binding.BackButtonPresenter;
import app.ui.binding.ImageWidget;
import app.ui.binding.TextInputField;
import app.ui.binding.TextViewBinder;
import app.ui.binding.TextWidget;
import app.ui.binding.ViewBinder;

import app.ui5.CustomIntegrationWebContent;

import com.google.android.gms.internal.measurement.e4_2;
import com.lanviren.taxi.android.presentation.view.CustomIntegrationActivity;
import com.lanviren.taxi.android.presentation.view.TopUpActivity;
import com.lanviren.taxi.customer.view.CustomerPreorderCreatedActivity;

import java.util.function.Function;

public final class ValueMapper implements Function {
    public final int id;

    public ValueMapper(int i) {
        this.id = i;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // Ids from 0 to 20 pick a named case. Every other id, negative ones included, throws (the
        // branches of ids 21 and up, which nothing builds, are in ValueMapperUnreachedCopies).
        switch (this.id) {
            case 0:
                return ((RegionRecord) obj).code;
            case 1:
                // Reads through fee, so a record with a null fee throws NullPointerException.
                return ((RegionRecord) obj).fee.amount;
            case 2:
                RegionRecord regionRecord = (RegionRecord) obj;
                // Only the region code and the fee currency are copied, and the currency lands in
                // the field named method. Other fields stay as the constructor leaves them.
                PaymentState paymentState = new PaymentState();
                paymentState.regionCode = regionRecord.code;
                paymentState.method = regionRecord.fee.currency;
                return paymentState;
            case 3:
                return ((ActivityPresenter) obj).eventDispatcher();
            case 4:
                // Cases 4 to 13 each force one lazy field of the activity through getValue,
                // creating the binding on first access, and cast it to the type that case returns.
                return (TextWidget) ((LazyValue) ((CustomerPreorderCreatedActivity) obj).eventDispatcher).getValue();
            case 5:
                return (TextWidget) ((LazyValue) ((CustomerPreorderCreatedActivity) obj).naviMapService).getValue();
            case 6:
                return (TextViewBinder) ((LazyValue) ((CustomerPreorderCreatedActivity) obj).effectScheduler).getValue();
            case 7:
                return (TextViewBinder) ((LazyValue) ((CustomerPreorderCreatedActivity) obj).permissionController).getValue();
            case 8:
                return (TextViewBinder) ((LazyValue) ((CustomerPreorderCreatedActivity) obj).orderProvider).getValue();
            case 9:
                return (TextViewBinder) ((LazyValue) ((CustomerPreorderCreatedActivity) obj).authProvider).getValue();
            case 10:
                return (TextViewBinder) ((LazyValue) ((CustomerPreorderCreatedActivity) obj).globalToastPresenter).getValue();
            case 11:
                return (ViewBinder) ((LazyValue) ((CustomerPreorderCreatedActivity) obj).screenAnimationController).getValue();
            case 12:
                return (TextViewBinder) ((LazyValue) ((CustomerPreorderCreatedActivity) obj).navigationDispatcher).getValue();
            case 13:
                return (TextViewBinder) ((LazyValue) ((CustomerPreorderCreatedActivity) obj).userInteractionScheduler).getValue();
            case 14:
                return ((PaymentGatewayInfo) obj).gateway;
            case 15:
                // Wraps the endpoint's value in double quotes, so a value of v1 comes back as "v1"
                // with the quotes included; case 16 does the same.
                return Strings.concat("\"", ((Endpoint) obj).value(), "\"");
            case 16:
                return Strings.concat("\"", ((Endpoint) obj).value(), "\"");
            case 17:
                Endpoint endpoint = (Endpoint) obj;
                // The cast still rejects non-Endpoint input. Otherwise the input is unused, and
                // each call returns a new EmptyResult, as case 18 does.
                return new EmptyResult();
            case 18:
                Endpoint endpoint2 = (Endpoint) obj;
                return new EmptyResult();
            case 19:
                return Strings.concat("\"", (String) obj, "\"");
            case 20:
                // Identity: returns the same object, null included.
                return obj;
            default:
                throw new IllegalArgumentException("kind " + this.id);
        }
    }
}
