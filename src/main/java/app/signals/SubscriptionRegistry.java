package app.signals;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/** Keeps the live subscriptions of a signal source and the dispatchers that feed them. */
public class SubscriptionRegistry {
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final List<Object> dispatchers = new ArrayList<>();
}
