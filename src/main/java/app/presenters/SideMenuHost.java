package app.presenters;

import app.controller.Controller;
import app.processor.Processor;
import app.session.SessionHolder;
import app.sidemenu.SideMenuView;
import app.transition.ControllerView;
import app.view.ScreenCommand;
import logging.Logger2;
import java.util.function.Supplier;

/**
 * The main screen's side as SideMenuViewBinder binds it: the side menu's controller takes the drawer's view, the
 * screen's view is held while bound; the location policy's notice goes to the main screen (its OK is the screen's
 * ACCEPT_LOCATION_POLICY), and once it is accepted the main screen asks for the location.
 */
public final class SideMenuHost {
    public final Logger2 logger = Logger2.forClass(SideMenuHost.class);
    public final MainScreenPresenter screen;
    public final MenuSlot sideMenuHolder;
    public final ViewSlot viewHolder = new ViewSlot();
    // Its store is the app's preferences, where the main screen keeps "locationPolicyAccepted".
    public final SessionHolder sessionHolder = new SessionHolder(0);
    public final Host host;

    public SideMenuHost(MainScreenPresenter screen, Controller menu, Supplier locationPolicy) {
        this.screen = screen;
        this.sideMenuHolder = new MenuSlot(menu);
        this.sessionHolder.store = screen.preferencesWrapper;
        this.host = new Host(new Settings(locationPolicy));
    }

    public void dispatch(ScreenCommand command, Object payload) {
        screen.send(command, payload);
    }

    public void onLocationPolicyAccepted() {
        screen.requestLocation();
    }

    /** The side menu's controller: the drawer's view is set to it, null takes it away. */
    public static final class MenuSlot {
        public final Controller menu;

        MenuSlot(Controller menu) {
            this.menu = menu;
        }

        public void attach(SideMenuView view) {
            menu.setController((ControllerView) view);
        }
    }

    /** The main screen's view while it is bound, else null. */
    public static final class ViewSlot {
        public Object view;

        public void bind(Object view) {
            this.view = view;
        }
    }

    public static final class Host {
        public final Settings settings;

        Host(Settings settings) {
            this.settings = settings;
        }
    }

    /** The location policy's text, which the notice shows. */
    public static final class Settings {
        public final Supplier locationPolicy;

        Settings(Supplier locationPolicy) {
            this.locationPolicy = locationPolicy;
        }
    }
}
