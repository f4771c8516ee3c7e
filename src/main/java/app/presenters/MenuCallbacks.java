package app.presenters;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;

/** Callbacks of the side menu, picked by kind. */
public final class MenuCallbacks implements Function<Object, Object>, Consumer<Object> {
    public final int kind;

    public MenuCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 8:
                // The app version as an Optional, so a missing version can stand as empty.
                return Optional.ofNullable(value);
            default:
                return value;
        }
    }

    @Override
    public void accept(Object value) {
        // Kind 7 gets the result of the update check; the checker shows the update itself.
    }
}
