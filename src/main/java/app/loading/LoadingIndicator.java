package app.loading;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/** Whether a screen shows its loading progress; changes are published on states. */
public final class LoadingIndicator {
    public final BehaviorSubject<Boolean> states = BehaviorSubject.createDefault(Boolean.FALSE);

    public void show() {
        states.onNext(Boolean.TRUE);
    }

    public void hide() {
        states.onNext(Boolean.FALSE);
    }

    public boolean isLoading() {
        return Boolean.TRUE.equals(states.getValue());
    }
}
