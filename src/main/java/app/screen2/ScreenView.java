package app.screen2;

import java.util.List;
import java.util.function.Supplier;

import action.ActionPayload;
import app.callbacks.Binder;
import app.core.OrderRecord;
import app.event.TipsAction;
import app.order.tracking.ResultMapper;
import app.route.RouteInfo;
import app.tips.TipsBinding;
import app.trip.model.TipsItemData;
import app.trip.model.TipsItemMapper;
import app.util3.CollectionUtils;
import events.TipsInfo;
import reactive.ActivityObservable;
import strings.LocalizedStrings;

/**
 * A small screen of the order flow over the order record; kind picks the screen:
 * 2 the about screen (AboutView), 5 the tips, 6 the pickup details (entrance and comment). Its layout binding and icons are the
 * session's; resources gives the texts of the current locale (from the screen's order context) and
 * strings() the screen's own texts, as the component that shows the screen hands them in.
 * The tips screen's binding is its TipsBinding: the tips shown (TipsInfo) are its list, a tapped
 * tip (its percentage) is TIPS_SELECTED and the button over them or back is EXIT.
 */
public class ScreenView extends BaseScreen {
    public final int kind;
    /** The texts of the current locale, read when asked. */
    public final Supplier<LocalizedStrings> resources;

    public ScreenView(OrderRecord record, int kind) {
        super(record);
        this.kind = kind;
        this.resources = context::strings;
        // The kind's views are built now: the screen's presenter labels them right after construction.
        ensureModel();
    }

    /** The screen's own texts (titles, hints, button labels). */
    public RouteInfo strings() {
        return routeInfo();
    }

    @Override
    public Object createController() {
        return kind == 5 ? new TipsBinding(this) : kind == 6 ? new app.details.DetailsBinding(this) : null;
    }

    @Override
    public ActivityObservable createSource() {
        if (kind == 6) {
            // The pickup details: done sends the typed entrance and comment (DetailsPresenter mode 1 saves them).
            app.details.DetailsBinding details = (app.details.DetailsBinding) binding;
            Binder binder = new Binder(this, (type, pair) -> new app.event.EnumObjectEvent12((Enum) type, pair));
            binder.bindWith(details.submit, app.event.PickupDetailsAction.SUBMIT_PICKUP_DETAILS, click -> new app.ui.model.StringPair(
                    app.details.DetailsBinding.text(details.entrance), app.details.DetailsBinding.text(details.comment)));
            return binder.build();
        }
        if (kind != 5) {
            return null;
        }
        TipsBinding tips = (TipsBinding) binding;
        Binder binder = new Binder(this, new ResultMapper(29));
        binder.bind(tips.backButton, TipsAction.EXIT);
        binder.bind(tips.saveButton, TipsAction.EXIT);
        binder.bindWith(tips.tipsList.selector, TipsAction.TIPS_SELECTED, tip -> ((TipsItemData) tip).value);
        return binder.build();
    }

    @Override
    public void handleEvent(ActionPayload event) {
        if (kind == 6 && event.type == app.ui.model.DetailsCommand.SET_DEFAULT_DETAILS) {
            app.ui.model.StringPair details = (app.ui.model.StringPair) event.data;
            app.details.DetailsBinding fields = (app.details.DetailsBinding) binding;
            fields.entrance.setValue(details.first);
            fields.entrance.textProperty.setValue(details.first);
            fields.comment.setValue(details.second);
            fields.comment.textProperty.setValue(details.second);
        }
        if (kind == 5 && event.type == events.TipsAction.SHOW_TIPS_INFO) {
            TipsInfo info = (TipsInfo) event.data;
            ((TipsBinding) binding).tipsList.setItems(CollectionUtils.from(info.options, new TipsItemMapper(info.amount)));
        }
    }
}
