package app.modules;

import app.account.AccountRepository;
import app.component.ServiceComponent;
import app.format.ValueFormatter;
import app.processor.Processor;
import app.resolve.LocationCallbackRemover;
import app.strings.StringsProvider;
import icons.IconProvider;
import reactive.Clock;

/**
 * The application module of a component: it hands screens the app-wide objects of the service
 * component it belongs to (the processor, the account store, the contact verifier, the order
 * context with its texts, the scheduler and the icons).
 */
public class AppModule {
    public final ServiceComponent component;
    public final Processor host;
    public final ValueFormatter valueFormatter = new ValueFormatter();

    public AppModule(ServiceComponent component) {
        this.component = component;
        this.host = component.context;
    }

    /** Sends and checks contact verification codes (through reCAPTCHA), as the component builds it. */
    public LocationCallbackRemover contactVerifier() {
        return component.getNavigationManager();
    }

    public AccountRepository accountRepository() {
        return component.accountRepository;
    }

    /** The order context, whose texts the screens show (their presenters are built with it). */
    public StringsProvider stringsProvider() {
        return component.getErrorHandler();
    }

    /** The scheduler the screens' presenters are built with. */
    public Clock scheduler() {
        return component.getTaskExecutor();
    }

    public IconProvider icons() {
        return component.getNetworkClient();
    }

    public ValueFormatter valueFormatter() {
        return valueFormatter;
    }
}
