package il;

import mvp.MvpActivity;

/**
 * Base of the screens shown as a bottom sheet over a presenter (see MvpActivity).
 */
public abstract class BottomSheetBaseActivity<S, A, C> extends MvpActivity<S, A, C> {
}
