package app.config2;

import java.util.ArrayList;

import app.endpoint.Endpoint;
import app.signal.ErrorNotification;
import notification.NotificationState;
import network.NetworkRequest2;
import subjects.ValueSubject;

/**
 * Each new instance publishes itself through instanceSubject; ensureInstance and getInstance read
 * it back from there.
 */
public final class ConfigLoader {

    /**
     * Also used as the lock that guards both checking and replacing the shared instance.
     */
    public static final ValueSubject instanceSubject = ValueSubject.create();

    public final ValueSubject subject;
    public Endpoint[] providers;
    public Endpoint currentProvider;

    // Creates the shared instance unless the subject already holds a live one.
    public static void ensureInstance() {
        synchronized (instanceSubject){
            // A null value means nothing has been published yet.
            Object obj = instanceSubject.value.get();
            boolean hasInstance = false;
            // COMPLETE or an ErrorNotification means the subject has terminated, so a fresh loader
            // is created in that case as well.
            if(obj != null && obj != NotificationState.COMPLETE && !(obj instanceof ErrorNotification)) {
                hasInstance = true;
            }
            if(!hasInstance) {
                // The constructor publishes itself into instanceSubject, so the result needs no
                // assignment here.
                new ConfigLoader();
            }
        }
    }

    public static ConfigLoader getInstance() {
        ensureInstance();
        synchronized (instanceSubject){
            Object obj = instanceSubject.value.get();
            // Returns null, not a cast failure, if the subject holds a terminal marker.
            return obj == NotificationState.COMPLETE || obj instanceof ErrorNotification ? null : (ConfigLoader) obj;
        }
    }

    public ConfigLoader() {
        this.subject = ValueSubject.create();
        // No endpoint yet: the log upload skips this first value and waits for a connected one.
        this.subject.onNext(java.util.Optional.empty());
        // The setting taxi.server.urls (comma-separated URLs) points the app at its server, such as the
        // stand-in on this machine; without it the shared default is filled once and later loaders reuse it.
        String setting = System.getProperty("taxi.server.urls");
        if(setting != null) {
            AppConfig.DEFAULT.serverUrls = setting.split(",");
        } else if(AppConfig.DEFAULT.serverUrls == null) {
            AppConfig.DEFAULT.serverUrls = ServerUrls.apiUrls;
        }
        String[] urls = AppConfig.DEFAULT.serverUrls;
        ArrayList<Endpoint> endpoints = new ArrayList<>();
        for (String url : urls) {
            // Null entries are skipped, so providers can be shorter than urls. An empty array
            // gives an empty providers array.
            Endpoint endpoint = url == null ? null : new Endpoint(NetworkRequest2.parse(url), null, null, false, null);
            if(endpoint != null) {
                endpoints.add(endpoint);
            }
        }
        this.providers = endpoints.toArray(new Endpoint[0]);
        // Java monitors are reentrant, so taking this lock again while ensureInstance holds it
        // does not deadlock.
        synchronized (instanceSubject){
            instanceSubject.onNext(this);
        }
    }
}
