/*
 * Lists the binder calls to the tag manager service: push an event, load or refresh containers,
 * and clear the cache.
 */
package analytics.dispatch;

import android.os.Bundle;
import android.os.IInterface;

/** The tag manager service's calls. */
public interface TagManagerServiceInterface extends IInterface {

    void pushEvent(String name, Bundle params, String event, long timestamp, boolean preview);

    void loadContainer(String id, String lastVersion, String trackingId, LoadContainerCallback callback);

    void refreshContainers();

    void clearCache();
}
