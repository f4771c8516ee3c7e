package flows;

import java.util.function.Supplier;

/**
 * Gives the child that the flow launcher opens for a saved place, chosen by kind (0: editing the
 * place, whose child is the place it is given).
 */
public final class PlaceStep implements Supplier<Object> {
    public final Object launcher;
    public final Object place;
    public final int kind;

    public PlaceStep(Object launcher, Object place, int kind) {
        this.launcher = launcher;
        this.place = place;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return place;
    }
}
