package upload;

import scheduling.UploadScheduler;

/** Uploads the recorded events of a transport; store is where the events are kept until sent. */
public class DefaultUploader {
    public final Object store;
    /** Schedules the uploads of the stored events. */
    public UploadScheduler scheduler;

    public DefaultUploader(Object store) {
        this.store = store;
    }
}
