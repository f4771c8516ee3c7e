package app.cancelview;

import action.ActionPayload;
import android.widget.ImageView;
import android.widget.Toast;
import app.api.CancelReasonItem;
import app.callbacks.Binder;
import app.cancelbinding.CancelReasonsBinding;
import app.core.OrderRecord;
import app.data2.EmptyDataSource;
import app.customer.ui.CancelReasonViewHolder;
import app.design.ThemeColors;
import app.dialog.InputDialog;
import app.event.CancelReasonAction;
import app.event.CancelReasonEvent;
import app.screen.ScreenComponentGetter;
import app.screen2.BaseScreen;
import app.session2.ButtonStyle;
import app.streams.Stream2;
import app.toolbar.ToolbarView;
import app.transition.DialogAction;
import app.ui.binding.BackButtonPresenter;
import app.ui.model.CancellationCommand;
import app.ui6.BaseBindablePresenter;
import app.ui6.ListPresenterWithSource;
import app.ui6.SimpleTextPresenter;
import app.ui6.ViewLifecycle;
import com.lanviren.taxi.customer.view.CustomerCancelOrderActivity;
import java.util.List;
import java.util.function.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import reactive.ActivityObservable;

/**
 * The cancel-reasons screen's view side, a screen over the order record: its layout binding and
 * icons (the session's) and theme, set when the screen is laid out. Kind 4 is the order cancel screen.
 * Its presenters show CustomerCancelOrderActivity's page title and the reasons the server offers
 * (CancelReasonItem); a tapped reason, or the toolbar's close icon, is the screen's action
 * (CancelReasonEvent) for its controller, and the user's own reason is typed in the app's text dialog (InputDialog); the controller's commands (CancellationCommand) reach
 * handleEvent, and the notice that the order is cancelled closes the screen (EXIT).
 */
public final class CancelReasonsView extends BaseScreen implements Consumer<Object> {
    /** The screen's current colours. */
    public interface Theme {
        int accentColor();
    }

    /** Hands out the current theme. */
    public interface ThemeProvider {
        Theme current();
    }

    public final int kind;
    public ThemeProvider themeProvider;
    /** The page title and the list of reasons, bound to the activity's views while it shows. */
    public final SimpleTextPresenter title;
    public final ListPresenterWithSource reasons;

    private final Stream2 actions = new Stream2();
    private CustomerCancelOrderActivity activity;
    private Object toolbarIcon;
    private Integer toolbarColor;
    private Function1<Object, Unit> onReasonClick;
    // The title of the reason tapped last: the own-reason dialog's title.
    private String tappedTitle;

    public CancelReasonsView(OrderRecord record, int kind) {
        super(record);
        this.kind = kind;
        BaseBindablePresenter page = new BaseBindablePresenter(this) { };
        title = new SimpleTextPresenter(page, new ScreenComponentGetter(23));
        reasons = new ListPresenterWithSource(page, new ScreenComponentGetter(24));
        // Each row shows its reason's text; a tap hands its code to the reasons' click handler.
        reasons.setSource((item, row) -> {
            CancelReasonItem reason = (CancelReasonItem) item;
            CancelReasonViewHolder holder = (CancelReasonViewHolder) row;
            holder.getReasonText().setText(reason.title);
            holder.itemView.setOnClickListener(view -> {
                tappedTitle = reason.title;
                if (onReasonClick != null) {
                    onReasonClick.invoke(reason.reason());
                }
            });
        });
        themeProvider = () -> () -> ThemeColors.buttonText.resolve(context.context());
        ToolbarView toolbar = new ToolbarView() {
            @Override
            public void setContent(Object icon) {
                toolbarIcon = icon;
                showToolbar();
            }

            @Override
            public void setContentColor(int color) {
                toolbarColor = color;
                showToolbar();
            }
        };
        binding = new CancelReasonsBinding(toolbar, onClick -> onReasonClick = onClick);
        addListener(new ViewLifecycle() {
            @Override
            public void onBind(Object screen) {
                activity = (CustomerCancelOrderActivity) screen;
                showToolbar();
            }

            @Override
            public void onUnbind(Object screen) {
                activity = null;
            }
        });
    }

    /** The toolbar's left icon closes the screen (EXIT), in the icon and colour set. */
    private void showToolbar() {
        if (activity == null) {
            return;
        }
        BackButtonPresenter close = (BackButtonPresenter) activity.getFirstToolbarView();
        // An icon is the app's drawable (EmptyDataSource: its resource), tinted in the theme's colour.
        ImageView icon = (ImageView) close.icon.view;
        if (toolbarIcon != null) {
            icon.setImageResource(((EmptyDataSource) toolbarIcon).key);
        }
        if (toolbarColor != null) {
            icon.setColorFilter(toolbarColor);
        }
        close.setAction(() -> actions.onNext(new CancelReasonEvent(CancelReasonAction.EXIT, null)));
    }

    /** A picked reason (its CancelReasonCode) cancels the order with it. */
    @Override
    public void accept(Object reason) {
        actions.onNext(new CancelReasonEvent(CancelReasonAction.CANCEL_ORDER_WITH_REASON, reason));
    }

    @Override
    public ActivityObservable createSource() {
        Binder binder = new Binder();
        binder.merge(actions);
        return binder.build();
    }

    @Override
    public void handleEvent(ActionPayload event) {
        if (event.type == CancellationCommand.SET_PAGE_TITLE) {
            // While the ride is under way the page cancels a booking.
            title.setText(Boolean.TRUE.equals(event.data) ? context.strings().cancelOrderTitleAlternate()
                    : context.strings().cancelOrderTitle());
        } else if (event.type == CancellationCommand.SHOW_ITEMS) {
            reasons.setItems((List) event.data);
        } else if (event.type == CancellationCommand.NOTIFY_ORDER_CANCELLED) {
            // The order is cancelled (CancelledOrderInfo): nothing is left to cancel, so the screen leaves.
            actions.onNext(new CancelReasonEvent(CancelReasonAction.EXIT, null));
        } else if (event.type == CancellationCommand.REQUEST_CUSTOM_REASON_TEXT && activity != null) {
            // The user's own reason: the app's text dialog asks for it, and its confirm cancels with the typed text.
            InputDialog[] ask = {null};
            ask[0] = new InputDialog(activity, activity, action -> actions.onNext(
                    new CancelReasonEvent(CancelReasonAction.CANCEL_ORDER_WITH_TEXT, ask[0].getInputField().getText())));
            ask[0].setTitleText(tappedTitle);
            ask[0].getInputController().setHint(context.strings().getInputHint());
            ask[0].setButtons(List.of(new DialogAction(context.strings().confirmLabel(), ButtonStyle.PRIMARY)));
            ask[0].showDialog();
        } else if (event.type == CancellationCommand.SHOW_ORDER_CANCELLATION_FAILED && activity != null) {
            Toast.makeText(activity, context.strings().cancellationErrorMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
