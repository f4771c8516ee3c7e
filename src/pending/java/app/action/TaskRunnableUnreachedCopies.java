package app.action;

// Kind branches of TaskRunnable that no code constructs; kept verbatim, out of the build.
// (Kind 4 reads a StateHolder.primary and a session store's placesCache that this build lacks.)

import com.google.android.gms.internal.measurement.k4_2;
import app.account.sync.StateHolder;
import app.places.PlacesRepository;
import session.MeasurementSession;

final class TaskRunnableUnreachedCopies {
    final Object arg = null;

    final void run(int kind) {
        switch (kind) {
            case 4:
                k4_2 placesCache = ((MeasurementSession) ((StateHolder) this.arg).primary).store.placesCache;
                PlacesRepository repository = (PlacesRepository) placesCache.d;
                // The preference key is the user id followed by "_global_places". For example,
                // user id 7 gives "7_global_places".
                repository.preferences.remove(repository.userId.toString().concat("_global_places"));
                placesCache.b = false;
                placesCache.c = null;
                return;
        }
    }
}
