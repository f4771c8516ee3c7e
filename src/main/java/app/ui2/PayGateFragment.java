package app.ui2;

import androidx.fragment.app.n_2;

/**
 * A fragment of type n_2 that only forwards its argument object, such as the Ride passed by
 * TipPayGateFactory, to the superclass.
 */
final public class PayGateFragment extends n_2 {

    public PayGateFragment(Object args) {
        super(args);
    }
}
