/*
 * Handles a button press in a camera permission dialog, choosing the response by the actionId
 * fixed at construction rather than by the button pressed.
 */
package app.core2

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import camera.CameraPermissionActivity
import compat.PermissionRequester
import permissions.PermissionStore

class PermissionClickListener(
    val activity: CameraPermissionActivity,
    val actionId: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // Neither dialog nor which is read. Any actionId other than 0, 1 or 2 calls
        // activity.complete(null).
        when (actionId) {
            0 -> { // перевести в раздел настроек приложения
                (activity.permissionStore.value as PermissionStore).set(false)
                activity.startActivity(Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    data = Uri.fromParts("package", activity.applicationContext.packageName, null)
                })
            }
            1 -> {
                activity.onUserDeniedCameraPermission()
            }
            2 -> {
                PermissionRequester.request(activity, arrayOf(Manifest.permission.CAMERA), 1200) // по нажатию на кнопку запросить разрешения
            }
            else -> activity.complete(null)
        }
    }
}
