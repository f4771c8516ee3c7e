/*
 * Binds the passenger side menu to the presenter while a view is attached. onBind connects the
 * menu and view, suspends the Processor, then either asks for the location policy notice or
 * continues with onLocationPolicyAccepted. onUnbind undoes the bindings.
 */
package app.presenters;

import app.session.SessionHolder;
import app.controller.Controller;
import app.loglevel.LogLevel;
import app.ui6.ViewLifecycle;
import logging.Logger2;
import app.places.PlaceScreenCallbacks;
import app.processor.Processor;
import app.sidemenu.SideMenuView;
import app.sync.PreferenceStore;
import app.view.ScreenCommand;
import com.lanviren.taxi.customer.view.CustomerMainActivity;

public final class SideMenuViewBinder implements ViewLifecycle {

    public final SideMenuHost presenter;
    public final Processor lifecycle;

    public SideMenuViewBinder(SideMenuHost presenter, Processor lifecycle) {
        this.presenter = presenter;
        this.lifecycle = lifecycle;
    }

    @Override
    public void onBind(Object view) {
        // view must be a CustomerMainActivity, since the callbacks are cast to it to fetch the
        // menu.
        PlaceScreenCallbacks callbacks = (PlaceScreenCallbacks) view;

        Logger2 logger = presenter.logger;
        // The trace entry is logged before the view call it describes.
        String message = Controller.formatCall("View", "getPassengerSideMenuView", new Object[0]);
        logger.log(LogLevel.TRACE, null, message);

        SideMenuView menu = ((CustomerMainActivity) callbacks).getPassengerSideMenuView();
        presenter.sideMenuHolder.attach(menu);
        presenter.viewHolder.bind(callbacks);
        lifecycle.setSuspended(true, this);

        // Until the location policy is accepted, its notification is shown first.
        SessionHolder session = presenter.sessionHolder;
        String accepted = ((PreferenceStore) session.store).preferences.storage.getString("locationPolicyAccepted");
        // Accepted means the stored string parses as true ignoring case: "TRUE" passes, while a
        // missing key or "yes" shows the notification and returns without calling
        // onLocationPolicyAccepted.
        if (accepted == null || !Boolean.parseBoolean(accepted)) {
            String policy = (String) presenter.host.settings.locationPolicy.get();
            presenter.dispatch(ScreenCommand.SHOW_LOCATION_POLICY_NOTIFICATION, policy);
            return;
        }
        presenter.onLocationPolicyAccepted();
    }

    @Override
    public void onUnbind(Object view) {
        PlaceScreenCallbacks callbacks = (PlaceScreenCallbacks) view;

        // Steps run in reverse of onBind: location capture resumes first, then the view and the
        // menu are detached by binding null.
        lifecycle.resumeLocationCapture(this);
        presenter.viewHolder.bind(null);
        presenter.sideMenuHolder.attach(null);
    }
}
