/*
 * Runs the phone country-code picker screen: it builds the search form presenter, feeds it the
 * phone-code list and a search hint, and turns user events into a stored selection, an analytics
 * event and closing the screen. setupViews must run before createController, because
 * createController only returns the FormPresenter that setupViews stores. subscribeToEvents and
 * setupViews each read the same lazily loaded phone-code list from the session manager's host.
 */
package app.screens;

import java.util.List;

import app.analytics.Analytics;
import app.roles.Role;
import app.action.ActionEvent;
import action.ActionPayload;
import app.collections.SafeLazy;
import app.component.ServiceComponent;
import app.controller.ViewController;
import app.data2.AndroidPhoneCode;
import app.events.CountryCodeEvent;
import app.intents.SearchEvent;
import app.options.FormPresenter;
import app.phone.PhoneCodeSearchAction;
import app.phone.PhoneCodesContainer;
import app.tasks.ComponentHolder;
import app.text2.PhoneNumberResolver;
import countries.CountryCodeRepository;
import app.context.OrderContext;
import search.SearchState;
import session.MeasurementSession;
import tracking.CountryCodeParams;

public final class CountryCodePresenter extends ViewController {
    public final Role callback;
    public FormPresenter countryFlow;
    /**
     * Set only when the user picks a country (event ordinal 1). It stays null if the screen is
     * closed any other way.
     */
    public AndroidPhoneCode selectedCountry;
    public final String searchHint;
    public final String source;

    public CountryCodePresenter(ComponentHolder componentHolder, String searchHint, Role callback, String source) {
        super(componentHolder);
        this.searchHint = searchHint;
        this.callback = callback;
        this.source = source;
        this.argumentFactory = new EventFactory(10);
    }

    @Override
    public final MeasurementSession createController() {
        // Returns the presenter built in setupViews, or null if setupViews has not run yet.
        return this.countryFlow;
    }

    @Override
    public final void setupViews() {
        ServiceComponent services = host.appComponent.orderStateStore.moduleConfig;
        OrderContext strings = services.getErrorHandler();
        ob.a_2.g(strings);
        reactive.Clock executor = services.getTaskExecutor();
        ob.a_2.g(executor);
        // The phone codes sit behind a kotlin.Lazy, so the first getValue call loads them and
        // later calls get the same list.
        CountryCodeRepository countryRepository = new CountryCodeRepository((List) ((kotlin.Lazy) services.getSessionManager().getHost().getPhoneCodes()).getValue());
        ob.a_2.g(countryRepository);
        reactive.Clock searchExecutor = services.getTaskExecutor();
        ob.a_2.g(searchExecutor);
        app.holders.HolderData searchState = new app.holders.HolderData(searchExecutor);
        // The form presenter gets the error handler, one task executor, the network client and a
        // search-state holder built on a second executor.
        FormPresenter presenter = new FormPresenter(strings, executor, services.getNetworkClient(), searchState);
        this.countryFlow = presenter;
    }

    @Override
    public final void subscribeToEvents() {
        super.subscribeToEvents();
        PhoneNumberResolver resolver = host.appComponent.orderStateStore.moduleConfig.getSessionManager();
        // The list passed to the view is the same lazy value used in setupViews, sent together
        // with the hint given to the constructor.
        List phoneCodes = (List) ((kotlin.Lazy) resolver.getHost().getPhoneCodes()).getValue();
        PhoneCodesContainer container = new PhoneCodesContainer(phoneCodes, this.searchHint);
        this.emitIntentWithData(PhoneCodeSearchAction.SET_PHONE_CODES, container);
    }

    @Override
    public final void handleAction(ActionPayload payload) {
        ActionPayload event = (CountryCodeEvent) payload;
        Enum type = event.type;
        Object data = event.payload;
        // The ordinal selects the branch: 2 closes without a selection, 1 records the chosen
        // country, 0 forwards the typed search text. Any other ordinal is ignored.
        switch (((SearchEvent) type).ordinal()) {
            case 2: {
                this.finish2();
                break;
            }
            case 1: {
                AndroidPhoneCode country = this.selectedCountry = (AndroidPhoneCode) data;
                Role eventSource = this.callback;
                // The analytics event needs a callback role, so with a null callback nothing is
                // logged. The selection is still stored and the screen still closes.
                if (eventSource != null) {
                    String regionCode = country.getRegionCode();
                    Analytics.logEvent("Phone_CountryCodeChoose", new CountryCodeParams(regionCode, eventSource, this.source));
                }
                this.finish2();
                break;
            }
            case 0: {
                // The payload is passed on unchanged to the search as its text.
                this.emitIntentWithData(PhoneCodeSearchAction.SET_SEARCH_TEXT, data);
                break;
            }
        }
    }
}
