/*
 * Carries four dependencies together as one object: the constructor stores each argument unchanged
 * in a public final field, and nothing in the class reads, checks or combines them.
 */
package app.tasks;

import localization.Translator;
import repositories.AppScope;
import session.SessionConfig;

/** The session config, backend service, app scope and translator, provided together. */
public final class ServiceBundle {
    public final SessionConfig configurator;
    public final com.google.android.material.datepicker.i_2 coreBackendService;
    public final AppScope topLevelCoroutineScope;
    public final Translator translator;

    /**
     * Arguments are taken in field order; a null is kept as given, since none is checked.
     */
    public ServiceBundle(SessionConfig configurator, com.google.android.material.datepicker.i_2 coreBackendService,
                         AppScope topLevelCoroutineScope, Translator translator) {
        this.configurator = configurator;
        this.coreBackendService = coreBackendService;
        this.topLevelCoroutineScope = topLevelCoroutineScope;
        this.translator = translator;
    }
}
