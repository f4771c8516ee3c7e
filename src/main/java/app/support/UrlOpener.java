package app.support;

import com.lanviren.taxi.customer.application.PassengerApp;

/** Opens web links outside the app, starting the viewer from the application context. */
public final class UrlOpener {
    public final PassengerApp application;

    public UrlOpener(PassengerApp application) {
        this.application = application;
    }
}
