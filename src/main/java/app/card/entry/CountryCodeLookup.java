package app.card.entry;

import app.account.sync.DispatchAdapter;
import app.callbacks.BaseHost;
import app.navigation.NavigatorCallback;
import app.ui.suppliers.PaymentFlowSupplier;
import navigation.ObservableFactory;

/**
 * The add-card form's host for the country code picker (as the profile screen opens it): a
 * CountryCodePresenter shown in the region picker screen.
 */
public final class CountryCodeLookup extends BaseHost {
    public CountryCodeLookup(Object factory, Object holder, Object navigator) {
        super(factory, holder, navigator);
    }

    /**
     * Opens the picker for parent, starting at regionCode; source names the screen that asks. The
     * stream gives the code picked, or nothing when the picker closes without one.
     */
    public w50.g_2 loadCountryData(Object parent, String regionCode, String source) {
        w50.g_2 result = ((ObservableFactory) factory).openForResult(parent,
                new PaymentFlowSupplier(this, regionCode, source, 1), new NavigatorCallback(navigator, 3));
        return com.bumptech.glide.d_2.o(new h60.w_2(result, new DispatchAdapter(19), 1));
    }
}
