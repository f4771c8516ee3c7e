package core;

import remoteconfig.UpdateError;

/**
 * Told when the remote config could not be updated.
 */
public interface CoreListener {
    void onRemoteConfigError(UpdateError error);
}
