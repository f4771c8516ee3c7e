package cardlayout;

import app.context.OrderContext;
import cardevents.CardAction;
import cardevents.CardActionEvent;
import cardevents.ExpiryUpdate;
import com.lanviren.taxi.android.presentation.view.creditcards.AddCreditCardActivity;
import expiry.CardExpiry;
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
        // The app's texts (strings.ResourceStrings) give the layout's texts too.
        this.labels = (LayoutStrings) context.strings;
        this.views = new CardEntryViews();
        sessionPresenter.addListener(new app.ui6.ViewLifecycle() {
            @Override
            public void onBind(Object view) {
                bindScreen((AddCreditCardActivity) view);
            }

            @Override
            public void onUnbind(Object view) {
                screen = null;
            }
        });
    }

    /** What the user does on the add-card screen (cardevents.CardActionEvent), for the controller. */
    public final app.streams.Stream2 actions = new app.streams.Stream2();
    private AddCreditCardActivity screen;

    @Override
    public reactive.ActivityObservable createSource() {
        app.callbacks.Binder binder = new app.callbacks.Binder();
        binder.merge(actions);
        return binder.build();
    }

    /**
     * Fills AddCreditCardActivity's views from the page and sends what is typed: the card number,
     * the expiry (as typed, and read as MM/YY) and the CVC, each field's focus, and the add button.
     */
    private void bindScreen(AddCreditCardActivity activity) {
        screen = activity;
        CardEntryViews page = (CardEntryViews) views;
        ((app.ui.binding.TextViewBinder) activity.getLazyDependency0()).setValue(page.titleText.value);
        ((app.ui.binding.TextWidget) activity.getLazyDependency21()).setValue(page.addCardButton.value);
        field(activity.getLazyDependency1(), page.cardNumberInput, CardAction.CARD_NUMBER_CHANGED, CardAction.CARD_NUMBER_FOCUS_CHANGED,
                text -> text);
        field(activity.getLazyDependency4(), page.expiryInput, CardAction.EXPIRY_CHANGED, CardAction.EXPIRY_FOCUS_CHANGED,
                text -> new ExpiryUpdate(text, expiry(text)));
        field(activity.getLazyDependency5(), page.cvvInput, CardAction.CVV_CHANGED, CardAction.CVV_FOCUS_CHANGED, text -> text);
        ((app.ui.binding.TextWidget) activity.getLazyDependency21()).view.setOnClickListener(
                v -> actions.onNext(new CardActionEvent(CardAction.ADD_CARD, null)));
    }

    private void field(Object binding, CardEntryViews.Input input, CardAction changed, CardAction focus,
            java.util.function.Function<String, Object> value) {
        app.ui.binding.TextFieldBinder field = (app.ui.binding.TextFieldBinder) binding;
        field.setHint(input.hint == null ? null : input.hint.toString());
        field.setListener((java.util.function.Consumer<String>) text -> {
            actions.onNext(new CardActionEvent(changed, value.apply(text)));
            // A number that is valid now takes its field's error away.
            if (changed == CardAction.CARD_NUMBER_CHANGED && validation.CardValidator.isValidNumber(text)) {
                field.setError(null);
            }
        });
        field.setFocusListener((java.util.function.Consumer<Boolean>) hasFocus -> actions.onNext(new CardActionEvent(focus, hasFocus)));
    }

    /** MM/YY or MM/YYYY as typed; null when the text is not a month and a year. */
    private static CardExpiry expiry(String text) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\d{1,2})/(\\d{2}|\\d{4})").matcher(text.trim());
        if (!m.matches()) {
            return null;
        }
        int year = Integer.parseInt(m.group(2));
        return new CardExpiry(Integer.parseInt(m.group(1)), year < 100 ? 2000 + year : year);
    }

    /** The controller's commands the screen shows: a field's validation error (its text), and whether a card may be added. */
    @Override
    public void handleEvent(action.ActionPayload event) {
        if (screen == null) {
            return;
        }
        if (event.type == app.phone.CardEntryCommand.NOTIFY_USER) {
            String name = event.payload.toString();
            Object field = name.startsWith("NUMBER") ? screen.getLazyDependency1()
                    : name.startsWith("EXPIRE") ? screen.getLazyDependency4() : name.startsWith("CVV") ? screen.getLazyDependency5() : null;
            if (field != null) {
                ((app.ui.binding.TextFieldBinder) field).setError(errorText((lookup.ValidationError) event.payload));
            }
        } else if (event.type == app.phone.CardEntryCommand.ALLOW_ADD_CARD) {
            ((app.ui.binding.TextWidget) screen.getLazyDependency21()).setEnabled((Boolean) event.payload);
        }
    }

    /** The text a field's validation error shows: the field's invalid text, or that it is required. */
    private String errorText(lookup.ValidationError error) {
        switch (error) {
            case NUMBER_INVALID:
                return labels.invalidCardNumberText();
            case EXPIRE_DATE_INVALID:
                return labels.invalidExpiryText();
            case CVV_INVALID:
                return labels.invalidCvvText();
            default:
                return labels.requiredFieldText();
        }
    }

    public LayoutStrings labels() {
        return labels;
    }

    public void bindPhoneCode(Object code) {
        this.phoneCode = code;
    }
}
