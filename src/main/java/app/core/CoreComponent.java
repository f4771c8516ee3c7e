package app.core;
import app.core.OrderRecord;

import app.tasks.Repository;
import app.base.ScreenHost;
import app.config.TrackerConfig;
import app.misc.HitSettingsHandler;
import app.prefs.PreferenceCache;
import reactive.Clock;
import app.results.ResultDispatcher;
import app.routing.Router;
import reactive.Clock;
import app.sync.PreferenceStore;
import com.google.android.material.datepicker.i_2;
import javax.inject.Provider;

/** The app-wide part of the dependency graph that screens and presenters take their services from. */
public abstract class CoreComponent {
    public PreferenceCache preferences;
    public Provider<?> menuProvider;
    public Provider<?> sourceBinderProvider;

    public abstract Repository getRepository();

    public abstract PreferenceStore getUserProfile();

    public abstract Clock getExecutor();

    /** A fresh cache for a screen's state. */
    public abstract Object createCache();

    public abstract HitSettingsHandler createTransportFactory();

    public abstract Router router();

    public abstract Clock scheduler();

    public abstract ResultDispatcher resultDispatcher();

    public abstract i_2 datePicker();

    public abstract TrackerConfig trackerConfig();

    public abstract OrderRecord screenHost();

    /** The order repository, as the preorder screen reads it: the same one screenHost gives. */
    public OrderRecord orderRecord() {
        return screenHost();
    }

    public abstract Object clock();
}
