package app.dispatch9;

import app.tasks.ComponentHolder;

import java.util.function.Supplier;

import app.screens.SosCountdownPresenter;

/**
 * Both branches build the same SOS countdown screen with first and second in that order, so kind
 * has no effect. No direction is set.
 */
public final class StringTransitionFactory implements Supplier {
    public final int kind;
    public final TransitionHost host;
    public final String first;
    public final String second;

    public StringTransitionFactory(TransitionHost host, String first, String second, int kind) {
        this.kind = kind;
        this.host = host;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return new SosCountdownPresenter((ComponentHolder) host.holder, first, second);
            default:
                return new SosCountdownPresenter((ComponentHolder) host.holder, first, second);
        }
    }
}
