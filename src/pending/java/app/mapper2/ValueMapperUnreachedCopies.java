// Kind branches of app.mapper2.ValueMapper that no code constructs: kinds 21 to 28 and the default (29 and up)
// read fields of CustomIntegrationActivity and TopUpActivity that those activities don't have. Only kinds 3 to 13
// (TicketDetailPresenter) and 20 (BaseBindablePresenter, BaseListenerPresenter) are built. Kept verbatim, out of
// the build; the live file's default now rejects an unknown kind.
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

final class ValueMapperUnreachedCopies {
    public final int id = 0;

    public final Object apply(Object obj) {
        switch (this.id) {
            case 21:
                return (BackButtonPresenter) ((LazyValue) ((CustomIntegrationActivity) obj).customIntegrationUtils).getValue();
            case 22:
                return (CustomIntegrationWebContent) ((LazyValue) ((CustomIntegrationActivity) obj).intentUtils).getValue();
            case 23:
                return (Profile) ((LazyValue) ((CustomIntegrationActivity) obj).urlUtils).getValue();
            case 24:
                return (TextViewBinder) ((LazyValue) ((TopUpActivity) obj).inputType).getValue();
            case 25:
                return (ImageWidget) ((LazyValue) ((TopUpActivity) obj).topUpDetails2).getValue();
            case 26:
                return (Settings) ((LazyValue) ((TopUpActivity) obj).topUpToastPresenter).getValue();
            case 27:
                return (TextInputField) ((LazyValue) ((TopUpActivity) obj).subject2).getValue();
            case 28:
                return (TextWidget) ((LazyValue) ((TopUpActivity) obj).requestType2).getValue();
            default:
                return (TextViewBinder) ((LazyValue) ((TopUpActivity) obj).drawable).getValue();
        }
    }
}
