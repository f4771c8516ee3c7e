package il;

import mvp.MvpActivity;

/**
 * Base of the list screens built over a presenter (see MvpActivity).
 */
public abstract class MvpListActivity<S, A, C> extends MvpActivity<S, A, C> {
}
