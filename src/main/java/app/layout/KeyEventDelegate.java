/*
 * Adapter that implements c5.l by passing each key event to DialogDelegate.dispatchKeyEvent and
 * returning its boolean result unchanged.
 */
package app.layout;

import android.view.KeyEvent;

public final class KeyEventDelegate implements c5.l {
    public final DialogDelegate delegate;

    public KeyEventDelegate(DialogDelegate delegate) {
        this.delegate = delegate;
    }

    @Override // c5.l
    public final boolean k(KeyEvent keyEvent) {
        return delegate.dispatchKeyEvent(keyEvent);
    }
}
