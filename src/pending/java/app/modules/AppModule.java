package app.modules;

import app.account.AccountRepository;
import app.format.ValueFormatter;
import app.processor.Processor;
import app.resolve.LocationCallbackRemover;
import app.strings.StringsProvider;
import icons.IconProvider;
import reactive.Clock;

/** The application module of a component: it holds the app-wide objects that screens ask it for. */
public class AppModule {
    public Processor host;
    public LocationCallbackRemover contactVerifier;
    public AccountRepository accountRepository;
    public StringsProvider stringsProvider;
    public Clock scheduler;
    public IconProvider icons;
    public ValueFormatter valueFormatter;

    public LocationCallbackRemover contactVerifier() {
        return contactVerifier;
    }

    public AccountRepository accountRepository() {
        return accountRepository;
    }

    public StringsProvider stringsProvider() {
        return stringsProvider;
    }

    public Clock scheduler() {
        return scheduler;
    }

    public IconProvider icons() {
        return icons;
    }

    public ValueFormatter valueFormatter() {
        return valueFormatter;
    }
}
