package app.phone.metadata;

import app.dispatch9.TransitionHost;
import app.session2.ViewContext;
import javax.inject.Provider;
import savedplaces.PlacesService;

/** A screen's injection component: presenters fill their fields from the app component it holds. */
public final class Component {
    public final AppComponent appComponent;
    /** Gives the screen's image loader. */
    public Provider<?> imageLoader;
    /** The screen flows: their launcher opens the screens a presenter starts. */
    public Flows flows;

    public Component(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /** The session's saved places. */
    public PlacesService placesService() {
        return appComponent.placesService();
    }

    /** The part of the app component that screens read. */
    public interface AppComponent {
        ViewContext viewContext();

        PlacesService placesService();
    }

    /** The screen flows of a component. */
    public interface Flows {
        TransitionHost flowLauncher();
    }
}
