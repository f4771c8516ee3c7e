package il;

import mvp.MvpActivity;

/**
 * Base of the simple one-view screens built over a presenter (see MvpActivity).
 */
public abstract class MvpSimpleActivity<S, A, C> extends MvpActivity<S, A, C> {
}
