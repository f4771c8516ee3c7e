package provider;

import androidx.fragment.app.n_2;

/** A ride kept by the ride provider map under its pickup address; the ride is held in a. */
public class ProviderFragment extends n_2 {

    public ProviderFragment(Object ride) {
        super(ride);
    }
}
