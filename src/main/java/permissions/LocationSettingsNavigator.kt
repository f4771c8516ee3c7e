package permissions

import android.content.Context

/**
 * Opens the system's location settings; app is the context the settings screens are started from.
 * The app's AppContextWrapper is the one the screens pass.
 */
interface LocationSettingsNavigator {
    val app: Context
}
