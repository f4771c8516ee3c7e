package app.binders;

import app.navigation.LoaderHolder;
import app.network3.ImageLoader;
import app.sync.SyncManager;

/** Binds the image loader to the sync manager that runs its work, with the loader holder between. */
public final class ImageBinder {
    public final ImageLoader loader;
    public final LoaderHolder holder;
    public final SyncManager syncManager;

    public ImageBinder(ImageLoader loader, LoaderHolder holder, SyncManager syncManager) {
        this.loader = loader;
        this.holder = holder;
        this.syncManager = syncManager;
    }
}
