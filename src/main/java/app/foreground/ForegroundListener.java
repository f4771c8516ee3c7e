package app.foreground;

import app.transition.VisibilityCallback;
import subjects.ValueSubject;

/** Publishes on states whether any screen of the app is visible (true) or none is (false). */
public final class ForegroundListener implements VisibilityCallback {
    public final ValueSubject states = ValueSubject.create();

    @Override
    public void setEnabled(boolean enabled) {
        states.onNext(enabled);
    }
}
