package app.di;

import reactive.Clock;

/**
 * What the place search needs from the app graph: the search service, the current language and
 * the scheduler searches are timed on.
 */
public final class PlaceComponent {
    public final PlaceService handlerRegistry;
    public final LocaleRef locale;
    public final Clock scheduler;

    public PlaceComponent(PlaceService handlerRegistry, LocaleRef locale, Clock scheduler) {
        this.handlerRegistry = handlerRegistry;
        this.locale = locale;
        this.scheduler = scheduler;
    }

    /** The app's language setting, read through its holder. */
    public static final class LocaleRef {
        public final LocaleSource holder;

        public LocaleRef(LocaleSource holder) {
            this.holder = holder;
        }
    }

    /** Gives the language in use now. */
    public interface LocaleSource {
        Language current();
    }

    /** A language by its code ("en", "fr"...). */
    public interface Language {
        String code();
    }
}
