package app.tasks;

import app.controller.Controller;
import app.formatting.ListKind;
import app.holder4.MultiHolder;
import app.processor.Processor;
import app.sync.PreferenceStore;
import app.messages.SessionController;
import app.dispatch5.AppComponents;
import app.tasks3.AnnotationArgsVisitor;
import reactive.Completable;

import java.util.List;

/**
 * The app-wide holder that screens and controllers are built with. Made from the DI graph, it
 * creates and starts the one Processor lazily; a holder made from two parts only carries them for
 * its users.
 */
public class ComponentHolder {
    public Object module;
    public Object primary;
    public Object secondary;
    public Object tertiary;
    public Object target;
    public Object preferences;
    public Object value;
    public Object api;
    public Object locationFetcher;
    public Object clock;
    public Object analyticsProvider;
    public Object handlerRegistryProvider;
    public MultiHolder multiHolder;
    public Processor processor;
    /** The processor's session controller, set when the processor is made. */
    public SessionController session;
    /** The app's components that the processor was made from, set with it. */
    public AppComponents components;
    /** The app-wide services that screens are given, built with the processor. */
    public services.AppServices services;
    /** How the app's maps draw (the trip screen reads its markers' style). */
    public final app.map.MapOptions map = new app.map.MapOptions();
    /** The same components under the name the settings menu reads them by (its update checker). */
    public AppComponents application;

    public ComponentHolder(Object module) {
        this.module = module;
        this.value = module;
    }

    /** For the in-app update component (its module a ContextModule): the update manager over its context. */
    public updatedeps.ProviderHandle getProvider() {
        return () -> new updates.UpdateManager(((contextual.ContextModule) module).context);
    }

    /**
     * A screen's two parts (its preference store and clock, as the saved places and stops screens
     * make it): the first also goes by preferences and secondary, the names those screens read it by.
     */
    public ComponentHolder(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = primary;
        this.preferences = primary;
        this.clock = secondary;
    }

    public ComponentHolder(Object primary, Object secondary, Object tertiary) {
        this(primary, secondary);
        this.tertiary = tertiary;
    }

    /**
     * The processor is made and started on first use from the DI graph this holder was built
     * with; it lives as long as the holder.
     */
    public synchronized Processor getOrCreateProcessor(Controller controller) {
        if (processor == null) {
            processor = new Processor(this, (AnnotationArgsVisitor) module);
            session = processor.locationService;
            components = processor.components;
            application = components;
            services = new services.AppServices(processor);
            processor.start();
        }
        return processor;
    }

    /** Takes a finished controller out of the processor's registry. */
    public void unregister(Controller controller) {
        Processor current = processor;
        if (current != null) {
            current.controllers.values().remove(controller);
        }
    }

    public MultiHolder getMultiHolder() {
        return multiHolder;
    }

    /**
     * A task that shows the swipe demo for a list once: null when the list has fewer than two
     * items or the demo was already shown (key DEMO_SWIPE_FOR_<KIND>_LIST set to "true").
     */
    public Completable swipeDemo(List items, ListKind kind) {
        if (items == null || items.size() < 2) {
            return null;
        }
        if (preferences instanceof PreferenceStore) {
            String key = "DEMO_SWIPE_FOR_" + kind.name() + "_LIST";
            if ("true".equals(((PreferenceStore) preferences).getString(key, null))) {
                return null;
            }
        }
        return Completable.complete();
    }
}
