package app.phone.metadata;

import app.di.AppComponent;

/**
 * The main screen's component: it gives the screen's presenter the app component it injects from.
 */
public final class MainScreenComponent {
    public final AppComponent appComponent;

    public MainScreenComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
