package cardlayout;

import app.context.OrderContext;
import labels.LayoutStrings;
import resources.StringsSource;
import session.MeasurementSession;

/**
 * The model of the add-card screen: its display mode, texts and the page of card entry views the
 * controller fills in.
 */
public class CardEntryLayout extends MeasurementSession {
    public int displayMode;
    public final StringsSource stringsSource;
    public LayoutStrings labels;
    /** The card entry page (CardEntryViews) once it is built. */
    public Object views;
    /** The phone code shown before the phone input; null when none is chosen. */
    public Object phoneCode;

    public CardEntryLayout(OrderContext context) {
        super(context, null);
        this.stringsSource = () -> context.strings;
    }

    public LayoutStrings labels() {
        return labels;
    }

    public void bindPhoneCode(Object code) {
        this.phoneCode = code;
    }
}
