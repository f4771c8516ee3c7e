package permissions

import location.PermissionManager
import subjects.Dispatcher

/**
 * The app's permission manager for the location code (the app's PermissionHandler). completable
 * completes once the location permission is known to be granted; completion is the same dispatcher.
 */
interface AppPermissionManager : PermissionManager {
    val completable: Dispatcher

    val completion: Dispatcher
        get() = completable
}
