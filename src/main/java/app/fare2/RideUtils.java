package app.fare2;

import app.context.OrderContext;
import app.ui.binding.ImageWidget;
import app.ui6.EditablePresenter;
import icons.IconProvider;

/**
 * Base of the app's small value classes (events, keys, view states), which pass a kind to it, and
 * a set of static text, hash and icon helpers.
 */
public abstract class RideUtils {
    public final int kind;

    protected RideUtils(int kind) {
        this.kind = kind;
    }

    /** The parts joined with nothing between them; null parts print as "null". */
    public static String concat(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String p : parts) sb.append(p);
        return sb.toString();
    }

    public static String join(String... parts) {
        return concat(parts);
    }

    /** Appends the values to the builder and returns its whole text. */
    public static String appendAndBuild(StringBuilder builder, Object... values) {
        for (Object v : values) builder.append(v);
        return builder.toString();
    }

    /** One step of a field-by-field hash: (acc + value) * multiplier. */
    public static int combineHash(int value, int acc, int multiplier) {
        return (acc + value) * multiplier;
    }

    /** Chat message status by name: 1 SUCCESS, 2 FAILURE, 3 SENDING; anything else is 0. */
    public static int parseStatus(String name) {
        if ("SUCCESS".equals(name)) return 1;
        if ("FAILURE".equals(name)) return 2;
        if ("SENDING".equals(name)) return 3;
        return 0;
    }

    /** Name of a socket connection state, for log and error texts. */
    public static String stateName(int state) {
        switch (state) {
            case 1:
                return "CONNECTING";
            case 2:
                return "CONNECTED";
            case 3:
                return "DISCONNECTED";
            default:
                return "UNKNOWN(" + state + ")";
        }
    }

    /** Marks a form field as required but empty. */
    public static void showRequiredError(OrderContext context, EditablePresenter input) {
        input.updateState(context.strings().requiredFieldText());
    }

    private static Object icon(Object icons, String name) {
        return icons instanceof IconProvider ? ((IconProvider) icons).get(name) : null;
    }

    /** Shows the named icon of the provider in the widget. */
    public static void bindIcon(Object icons, String name, ImageWidget widget) {
        widget.setValue(icon(icons, name));
    }

    public static void loadIcon(Object icons, String name, ImageWidget widget) {
        bindIcon(icons, name, widget);
    }

    public static void loadCardIcon(Object icons, String name, ImageWidget widget) {
        bindIcon(icons, name, widget);
    }

    public static void setIcon(Object icons, String name, ImageWidget widget) {
        bindIcon(icons, name, widget);
    }

    /** Shows already resolved image data in the widget. */
    public static void loadImage(Object loader, Object imageData, ImageWidget widget) {
        widget.setValue(imageData);
    }
}
