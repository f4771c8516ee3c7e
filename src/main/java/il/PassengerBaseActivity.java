package il;

import mvp.MvpActivity;

/**
 * Base of the passenger screens built over a presenter (see MvpActivity).
 */
public abstract class PassengerBaseActivity<S, A, C> extends MvpActivity<S, A, C> {
}
