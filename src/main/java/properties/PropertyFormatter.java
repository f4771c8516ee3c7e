package properties;

import android.widget.TextView;

import java.util.function.BiConsumer;

/**
 * Shows a property's value on its view, chosen by kind: 18 the onboarding page count, 19 the page
 * position (index and offset). A text view shows the count as text; other views keep what they show.
 */
public final class PropertyFormatter implements BiConsumer<Object, Object> {
    public final int kind;

    public PropertyFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object view, Object value) {
        if (kind == 18 && view instanceof TextView) {
            ((TextView) view).setText(String.valueOf(value));
        }
    }
}
