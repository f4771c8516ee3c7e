package app.clicks;

import android.view.View;

import java.util.function.Consumer;

/**
 * Handles a button click of a screen, chosen by kind (23 the order details' map button): the
 * click is handed to the screen's view, with the kind, when the view takes values.
 */
public final class ClickHandler implements Runnable, View.OnClickListener {
    public final Object view;
    public final int kind;

    public ClickHandler(Object view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        if (view instanceof Consumer) {
            ((Consumer<Object>) view).accept(kind);
        }
    }

    @Override
    public void onClick(View clicked) {
        run();
    }
}
