package app.dispatch10;

import java.util.concurrent.ThreadPoolExecutor;

import androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback;

/**
 * Reports the end of an emoji metadata load to the handler, then shuts the load's executor down:
 * either way no more loading runs on it.
 */
public final class LoadCallback {
    public final MetadataRepoLoaderCallback handler;
    public final ThreadPoolExecutor executor;

    public LoadCallback(MetadataRepoLoaderCallback handler, ThreadPoolExecutor executor) {
        this.handler = handler;
        this.executor = executor;
    }

    public void onLoaded(Object metadata) {
        try {
            handler.onLoaded((androidx.emoji2.text.MetadataRepo) metadata);
        } finally {
            executor.shutdown();
        }
    }

    public void onFailed(Throwable error) {
        try {
            handler.onFailed(error);
        } finally {
            executor.shutdown();
        }
    }
}
