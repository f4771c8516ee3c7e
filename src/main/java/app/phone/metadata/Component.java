package app.phone.metadata;

import app.session2.ViewContext;

/** A screen's injection component: presenters fill their fields from the app component it holds. */
public final class Component {
    public final AppComponent appComponent;

    public Component(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /** The part of the app component that screens read. */
    public interface AppComponent {
        ViewContext viewContext();
    }
}
