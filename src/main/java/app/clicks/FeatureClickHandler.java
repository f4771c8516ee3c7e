package app.clicks;

import android.view.View;

import java.util.function.Consumer;

/**
 * Handles a button click of a screen feature, chosen by kind (14 the saved places' action button):
 * the click is handed to the feature, with the kind, when the feature takes values.
 */
public final class FeatureClickHandler implements Runnable, View.OnClickListener {
    public final Object feature;
    public final int kind;

    public FeatureClickHandler(Object feature, int kind) {
        this.feature = feature;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        if (feature instanceof Consumer) {
            ((Consumer<Object>) feature).accept(kind);
        }
    }

    @Override
    public void onClick(View clicked) {
        run();
    }
}
