package tasks;

import favorites.FavoriteType;
import places.SavedPlacesRepository;

/**
 * A task run when its Completable is subscribed, by kind. Kind 29: the saved place of the given
 * favourite type (home or work) is removed from the saved places.
 */
public final class TaskAction implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public TaskAction(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        if (kind == 29) {
            ((SavedPlacesRepository) target).remove((FavoriteType) arg);
        }
    }
}
