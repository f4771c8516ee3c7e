package app.mappers;

import reactive.Completable;

/**
 * Turns a stream's value into the Completable that the next step waits on: a Completable value is
 * handed on, any other value (the confirmed save of the phone screen, kind 12; a loaded consent
 * document of the consent screen's presenter) completes at once.
 */
public final class Mapper implements functions.Mapper<Object, Object> {
    public final Object target;
    public final int kind;

    public Mapper(int kind) {
        this.target = null;
        this.kind = kind;
    }

    /** The mapper bound to a screen presenter. */
    public Mapper(Object target) {
        this.target = target;
        this.kind = -1;
    }

    @Override
    public Object apply(Object value) {
        return value instanceof Completable ? value : Completable.complete();
    }
}
