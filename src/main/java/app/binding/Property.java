package app.binding;

import java.util.function.Consumer;

/** A view property that holds its last value and passes each new one to its view, once bound. */
public class Property {
    private Object value;
    private Consumer<Object> view;

    public void set(Object value) {
        this.value = value;
        if (view != null) {
            view.accept(value);
        }
    }

    public Object get() {
        return value;
    }

    /** Binds the view, which gets the current value at once; null unbinds. */
    public void bind(Consumer<Object> view) {
        this.view = view;
        if (view != null) {
            view.accept(value);
        }
    }
}
