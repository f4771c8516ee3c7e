package binders;

import java.io.File;

import support.FileDownloadTask;

/**
 * A callback whose role depends on its kind. Kind 3: a model task (first) and its loaded model
 * (second) waiting for the task's rule file; kind 14: resolver services (first) and their resolve
 * options (second) carried to the step after a point resolves.
 */
public final class MultiCallback implements FileDownloadTask.Callback {
    public final int kind;
    public final Object first;
    public final Object second;
    /** The rule file once it is ready (kind 3). */
    public volatile File file;

    public MultiCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onFileReady(File file) {
        // Kind 3: the task's rule file is on disk; it is kept with the task and its model.
        if (kind == 3) {
            this.file = file;
        }
    }
}
