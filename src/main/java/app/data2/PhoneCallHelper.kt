/*
 * Phone helpers built by one of two constructors that fill the same untyped fields with different
 * kinds of values. The Context constructor builds region lookups from RegionSupplier plus a plain
 * map, while the PassengerApp constructor stores the given observable and service. dial places or
 * offers a call for a number, and getNavigateUrl builds a deep-link prefix from a string resource.
 */
package app.data2

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.telephony.TelephonyManager
import app.function.CaseFunction
import logging.Logger
import app.util.startActivitySafely
import app.util3.Lazy
import app.util3.LazyValue
import com.itsmyride.passenger.R
import com.lanviren.taxi.customer.application.PassengerApp

/**
 * Phone helpers. The second constructor fills the same fields with the
 * activity source, the location service and its own lazy values.
 */
class PhoneCallHelper {
    val context: Context
    val logger: Any
    val supportedRegions: Any
    val defaultPhoneCode: Any
    val phoneCodeCache: Any
    val phoneCodes: Any

    constructor(context: Context) {
        this.context = context
        logger = Logger.create(PhoneCallHelper::class.java)
        // supportedRegions is assigned before the RegionSupplier instances, which read it back
        // through this helper.
        supportedRegions = a70.n_2.b(k40.g_2(9))
        defaultPhoneCode = a70.n_2.b(RegionSupplier(this, 0))
        phoneCodeCache = LinkedHashMap<Any, Any>()
        phoneCodes = a70.n_2.b(RegionSupplier(this, 1))
    }

    fun dial(internationalNumber: String) {
        val intent = Intent()
        val context = this.context
        val phoneNumber = "tel:$internationalNumber"

        val isPermissionGranted =
            q4.b_2.a(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED

        // A direct call needs both CALL_PHONE granted and a ready SIM; otherwise ACTION_VIEW hands
        // the tel: URI to the system dialer without calling.
        val isCallValid = if (isPermissionGranted) {
            val telephonyManager = (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
            telephonyManager.simState == TelephonyManager.SIM_STATE_READY
        } else {
            false
        }

        intent.setAction(if (isCallValid) Intent.ACTION_CALL else Intent.ACTION_VIEW)
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.setData(Uri.parse(phoneNumber))

        context.startActivitySafely(intent, R.string.Toast_CallFailed)
    }

    /**
     * @return the navigation url
     */
    fun getNavigateUrl(): String {
        // The cast requires the context to be the PassengerApp, so a helper built from any other
        // Context throws here.
        val host: String? = (context as PassengerApp).getString(R.string.deeplink_host)
        // A missing or empty host gives ""; otherwise the result is an https address on that host
        // with path navigate and a trailing "?" ready for query parameters.
        return host?.takeIf {
            it.isNotEmpty()
        }?.let { "https://${it}/navigate?" } ?: ""
    }

    /**
     * Helpers built here use SupplierFactory instead of RegionSupplier, and supportedRegions holds a
     * CaseFunction.
     */
    constructor(app: PassengerApp, activityObservable: w50.l<*>, locationService: CaseFunction) {
        defaultPhoneCode = LazyValue(SupplierFactory(this, 0))
        phoneCodes = Lazy(SupplierFactory(this, 1))
        phoneCodeCache = LazyValue(jx.b_2(16))
        context = app
        logger = activityObservable
        supportedRegions = locationService
    }
}
