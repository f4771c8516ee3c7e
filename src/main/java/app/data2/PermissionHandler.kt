/*
 * Bridges app permission types to Android runtime permissions. checkStatus and askPermission both
 * consult isPermissionGranted first and only then map the type to a permission name. askPermission
 * records each asked permission under "requestedPermissions" in the store. checkStatus drops that
 * record once the permission is granted, and otherwise uses it to separate a repeated denial from
 * a first one. Before askPermission runs, either activityRef must be set or activityObservable
 * initialized, since the request goes through whichever is available.
 */
package app.data2

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.contract.ActivityResultContracts
import app.dispatch5.PermissionRequester
import app.dispatch5.PermissionType
import app.dispatch5.c_2
import app.prefs.PreferenceMaps
import app.storage.KeyValueStore
import com.lanviren.taxi.customer.application.PassengerApp
import java.util.Optional
import java.util.function.Consumer

class PermissionHandler(val app: PassengerApp, val store: KeyValueStore) : PermissionRequester(), permissions.AppPermissionManager {

    var activityRef: Activity? = null
    lateinit var activityObservable: w50.l<*>

    override val completable = subjects.Dispatcher()

    init {
        // Completes at once when fine location is already granted at construction; otherwise
        // completing is left to other code.
        if (q4.b_2.a(app, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            completable.onComplete()
        }
    }

    companion object {
        @JvmField
        val requestPermissionContract = ActivityResultContracts.RequestPermission()

        // Maps a permission type (by its position in the enum) to the Android permission name.
        @JvmStatic
        fun permissionName(type: PermissionType): String = when (type.ordinal) {
            0 -> Manifest.permission.READ_EXTERNAL_STORAGE
            1 -> Manifest.permission.CAMERA
            2 -> Manifest.permission.ACCESS_FINE_LOCATION
            3 -> Manifest.permission.CALL_PHONE
            // Below API 33 this throws, but isPermissionGranted reports ordinal 5 as granted
            // there, so checkStatus and askPermission return before reaching it; ordinal 4
            // likewise never gets here through them.
            5 -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Manifest.permission.POST_NOTIFICATIONS
                } else {
                    throw IllegalArgumentException("Notification permission shouldn't be requested at <33 API")
                }
            }
            6 -> Manifest.permission.READ_PHONE_STATE
            7 -> Manifest.permission.READ_CALL_LOG
            else -> ""
        }
    }

    /**
     * Codes: 1 when granted, 3 when not granted and no activity is attached, 4 when asked before
     * and p4.b_2.g returns false for it, 2 otherwise.
     */
    override fun checkStatus(type: PermissionType): Int {
        if (isPermissionGranted(type)) {
            return 1
        }
        val permission = permissionName(type)
        val status = q4.b_2.a(app, permission)
        if (status == PackageManager.PERMISSION_GRANTED) {
            // Removing a granted permission from the record means a later revocation reports 2
            // again rather than 4.
            val requested = PreferenceMaps.read(store, "requestedPermissions", jy.f_2(11))
            requested.remove(permission)
            PreferenceMaps.write(store, "requestedPermissions", requested)
            return 1
        }
        val activity = activityRef ?: return 3

        return if (PreferenceMaps.read(store, "requestedPermissions", jy.f_2(11)).containsKey(permission) &&
            !p4.b_2.g(activity, permission)
        ) {
            4
        } else {
            2
        }
    }

    override fun askPermission(type: PermissionType, consumer: Consumer<Any?>) {
        if (isPermissionGranted(type)) {
            return
        }
        val permission = permissionName(type)

        val requested = PreferenceMaps.read(store, "requestedPermissions", jy.f_2(11))
        // The permission is recorded before the request starts, so a checkStatus made during the
        // request already sees it as asked.
        requested[permission] = "true"
        PreferenceMaps.write(store, "requestedPermissions", requested)

        val activity = activityRef
        // With no attached activity the request waits on activityObservable, which throws if it
        // was never initialized.
        val activitySource = if (activity == null) activityObservable else w50.l.u(Optional.of(activity))
        val activities = com.bumptech.glide.d_2.p(j60.d_2(activitySource, p9.a_2(4), 5))
        val results = com.bumptech.glide.d_2.p(j60.h0_2(activities, p9.a_2(5), 3))
            .F()
            .r(c9.i_2(permission, 6), Int.MAX_VALUE)
        // The consumer is passed with this handler into c_2, which decides when it is invoked.
        results.c(observers.CallbackObserver(c_2(25, this, consumer), b60.f_2.e))
    }

    fun isPermissionGranted(type: PermissionType): Boolean {
        val ordinal = type.ordinal
        if (ordinal != 0) {
            // For non-zero ordinals only ordinal 4, or ordinal 5 below API 33, counts as granted;
            // every other type goes on to a real check.
            return ordinal == 4 || ordinal == 5 && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
        }
        // Ordinal 0 is decided only by these r4.d_2 calls, not by the permission status.
        return r4.d_2.j() || r4.d_2.g(app) != null
    }
}
