/*
 * Shows a time-offset screen and records the time the user picks, shifted by the device's time
 * zone offset, in localTime. setupViews builds and labels the FlowScreen and stores it, and
 * createController returns that stored instance, so createController yields null unless setupViews
 * has run first.
 */
package app.screens;

import java.util.ArrayList;
import java.util.TimeZone;

import app.actions.TimeOffsetAction;
import app.actions.TimeOffsetActionType;
import app.action.ActionEvent;
import app.base.KeyedAction;
import app.base.ScreenHost;
import app.binding.Property;
import checks.Preconditions;
import app.controller.ActivityBaseController;
import app.core.CoreComponent;
import app.tasks.ComponentHolder;
import app.i18n.Localization;
import app.core3.FlowScreen;
import app.timeoffset.TimeOffsetView;
import app.util.DateUtils;
import session.MeasurementSession;

public final class TimeOffsetPresenter extends ActivityBaseController {
    /**
     * Null until a time is picked, and set back to null when action 0 finishes the screen.
     */
    public Long localTime;
    public FlowScreen screen;

    public TimeOffsetPresenter(ComponentHolder args) {
        super(args);
    }

    @Override // app.controller.ActivityBaseController
    public final void setupViews() {
        CoreComponent core = host.appComponent.tripRepository.core;
        // On the line above, host is still the field; from here on host names this local
        // ScreenHost, which is cast to OrderRecord for the FlowScreen.
        ScreenHost host = core.screenHost();
        Preconditions.checkNotNull(host);
        FlowScreen model = new FlowScreen((app.core.OrderRecord) host, 1);
        TimeOffsetView view = (TimeOffsetView) model.view;
        Property titleLabel = view.titleLabel;
        Localization localization = new Localization(model.localization);
        titleLabel.set(localization.strings().timeOffsetTitle());
        view.subtitleLabel.set(model.data().subtitle());
        view.valueLabel.set(model.data().value());
        view.confirmButton.set(localization.strings().doneLabel());
        this.screen = model;
        Preconditions.checkNotNull(core.clock());
    }

    @Override // app.controller.ActivityBaseController
    public final MeasurementSession createController() {
        return this.screen;
    }

    @Override // app.controller.ActivityBaseController
    public final void onAction(ActionEvent action) {
        KeyedAction keyedAction = (TimeOffsetAction) action;
        int ordinal = ((TimeOffsetActionType) keyedAction.type).ordinal();
        if (ordinal == 0) {
            this.localTime = null;
            finish2();
        } else if (ordinal == 1) {
            // Unboxes the action value, so a null value throws here. Example: time 0 in a zone at
            // UTC+3 gives getOffset 10800000 ms, so localTime becomes 10800000.
            long time = (Long) keyedAction.value;
            ArrayList formats = DateUtils.formats;
            // shifts the picked time by the device's time zone offset
            this.localTime = TimeZone.getDefault().getOffset(time) + time;
        } else if (ordinal == 2) {
            // Finishes without clearing localTime, unlike action 0.
            finish2();
        }
    }
}
