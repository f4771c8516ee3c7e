/*
 * Groups view and resource helpers that Android UI and data code call directly, along with
 * unrelated conversions: location fixes to Location2, errors to AppError, purchase parameters,
 * payment states, request bodies and packed floats. The open instance methods change a View's
 * private flags and alpha through reflection or ViewAlphaAccess, and fall back when those are
 * missing. Their fallback state lives in the companion fields, so every instance shares it and a
 * failure seen once changes the path of every later call. The in-app purchase helpers work
 * together: getParameterType classifies a key, DataType.ordinal turns that class into a branch,
 * and the add, route and get methods store or read the value in a Bundle, a CurrentUser or both.
 */
package app.geo

import android.animation.AnimatorInflater
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.tasks.Task
import com.itsmyride.passenger.R
import org.json.JSONException
import java.io.IOException
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import app.api.AccountType
import app.api.Customer
import app.api.Payment
import app.api.PaymentStatus
import app.api.TripState
import app.captcha.CaptchaSettings
import app.collections.CollectionException
import app.common.DataType
import kotlinx.coroutines.CoroutineScope as Scope
import reporting.ErrorReporter
import app.datastore.core.CoordinatorFactory
import app.datastore.core.DataStoreCore
import app.datastore.core.FileBackedStorage
import app.datastore.handlers.CorruptionHandler
import app.datastore.preferences.PreferencesFileSerializer
import app.datastore.preferences.PreferencesStore
import app.errors.AppError
import app.errors.InvalidArgumentError
import app.errors.ParseError
import app.errors.UnclassifiedError
import app.functions.FileProducer
import app.iap.CurrentUser
import app.iap.ParameterType
import app.json.RequestBodyBuilder
import jsonlite.JsonMap
import app.json.RequestBodyBuilder as ObjectWriter
import app.lambdas.Invalidator
import app.locale.LocaleProvider
import app.message.Address2
import app.message.Address as Address3
import app.message.Location2
import app.message.LocationType
import app.network.NetworkErrors
import app.order2.PassengerOrder
import app.reflect.TypeVariance
import app.res.ColorResources
import app.resources.drawable.DrawableResources
import app.schema.Variance
import operators.CallableWrapper
import app.theme.ButtonColors
import app.theme.MetricsFactory
import app.theme.drawable.ButtonBackgroundFactory
import app.transition.ViewAlphaAccess
import app.ui3.TaskAwaiter
import app.util.Pairs
import app.util3.CollectionUtils
import app.widget.TintedAttributes

/**
 * Abstract base whose open instance methods can be overridden; all of its mutable state is in the
 * companion object, so subclasses and instances share it.
 */
abstract class ViewUtils {

    /**
     * Writes v into View's private mViewFlags through reflection; the field is looked up only on
     * the first call across all instances, and the result is cached in the companion.
     */
    open fun setViewFlags(view: View, v: Int) {
        if (!viewFlagsFetched) {
            try {
                viewFlagsField = View::class.java.getDeclaredField("mViewFlags")
                viewFlagsField?.isAccessible = true
            } catch (e: NoSuchFieldException) {
                // When the field does not exist, viewFlagsField stays null and every later call
                // skips the write without any error.
                Log.i("ViewUtilsApi19", "fetchViewFlagsField: ")
            }

            // Set even after a failed lookup, so a missing field is not searched for again on each
            // call.
            viewFlagsFetched = true
        }

        // A null field means the lookup failed, and the view is left unchanged.
        viewFlagsField?.let {
            try {
                val flags = it.getInt(view)
                // In two's complement -0xd is ...11110011, so `and` clears only the bits of mask
                // 0xC; `or v` then sets v's bits, and v is not masked. Example: flags 0x1C with v
                // 0x04 gives 0x10 | 0x04 = 0x14.
                it.setInt(view, flags and -0xd or v)
            } catch (ignore: IllegalAccessException) { /* Ignored. */
            }

        }
    }

    /**
     * Tries ViewAlphaAccess first; the first NoSuchMethodError switches the shared
     * animationsEnabled off, and from then on both setter and getter use View.alpha directly.
     */
    @SuppressLint("NewApi")
    open fun setViewAlpha(view: View, alpha: Float) {
        if (animationsEnabled) {
            try {
                ViewAlphaAccess.setAlpha(view, alpha)
            } catch (e: NoSuchMethodError) {
                // Clearing the shared flag prevents the error from being thrown and caught again
                // on every later alpha call in any instance.
                animationsEnabled = false
                // The alpha is still applied on the failing call, so the caller never loses a
                // write.
                view.alpha = alpha
            }

        } else {
            view.alpha = alpha
        }
    }

    /**
     * Mirrors setViewAlpha: reads through ViewAlphaAccess until it fails once, then through
     * View.alpha, and shares the same switch.
     */
    @SuppressLint("NewApi")
    open fun getViewAlpha(view: View): Float {
        return if (animationsEnabled) {
            try {
                ViewAlphaAccess.getAlpha(view)
            } catch (e: NoSuchMethodError) {
                animationsEnabled = false
                view.alpha
            }

        } else {
            view.alpha
        }
    }

    companion object {

        /**
         * True until the first NoSuchMethodError from ViewAlphaAccess; it is never set back to
         * true here.
         */
        @JvmField
        var animationsEnabled = true

        /**
         * Cached reflective handle to mViewFlags; it is null before the lookup or when the lookup
         * found nothing.
         */
        @JvmField
        var viewFlagsField: Field? = null

        /**
         * Marks that the lookup has been attempted, which keeps a null field from triggering a
         * retry.
         */
        @JvmField
        var viewFlagsFetched = false

        /**
         * Has return type Nothing and always throws, so a call inside a catch block ends that
         * path, and the reflective exception is kept as the cause.
         */
        @JvmStatic
        fun reportInstantiationFailure(c: Class<*>, e: ReflectiveOperationException): Nothing {
            throw RuntimeException("Unable to instantiate GlideModule implementation for $c", e)
        }

        /**
         * Wraps the task in a TaskAwaiter inside a CallableWrapper created with argument 1 and
         * passes the wrapper to q.
         */
        @JvmStatic
        fun toDeferred(task: Task<*>) =
            com.bumptech.glide.d_2.q(CallableWrapper<Any?>(TaskAwaiter(task), 1))

        /**
         * Returns null for a null input; otherwise copies latitude, longitude and time into a
         * Location2 marked FUSED, and replaces some raw values with sentinels.
         */
        @JvmStatic
        fun toFusedLocation(location: Location?): Location2? {
            location ?: return null
            return Location2(location.latitude, location.longitude, location.time).also {

                it.provider = LocationType.FUSED

                // An accuracy of exactly 0 is stored as -1; any other accuracy is copied
                // unchanged.
                it.accuracy = if (location.accuracy == 0f) {
                    -1f
                } else {
                    location.accuracy
                }
                it.speed = location.speed
                // The marker's elevation follows the fix's altitude (metres; 0 without one).
                it.altitude = if (location.hasAltitude()) location.altitude.toFloat() else 0f
                // A bearing of 360 becomes 0 and a bearing of 0 becomes -1, so 90 stays 90, 360
                // stays a valid north, and an exact 0 is stored as -1.
                it.bearing = if (location.bearing == 360f) 0f else if (location.bearing == 0f) -1f
                else location.bearing

                // Marks fixes that come from a mock location provider.
                it.fake = location.isFromMockProvider
                // Converts nanoseconds to milliseconds with integer division, for example
                // 5_250_000_000 ns becomes 5250 ms.
                it.elapsedRealtime = location.elapsedRealtimeNanos / 1000000L
            }
        }

        /**
         * Stores an in-app purchase parameter; ordinal 0 routes it to the bundle,
         * 1 to the operational data and 2 to both.
         */
        @JvmStatic
        fun addIapParameter(
            key: String,
            value: String,
            customEventsParams: Bundle,
            operationalData: CurrentUser,
        ) {
            // The branch comes from DataType.ordinal of getParameterType(key), which returns 1, 2
            // or 3; an ordinal outside 0 to 2 matches no branch, and the parameter is stored
            // nowhere.
            val type = ParameterType.IAPParameters
            when (DataType.ordinal(getParameterType(key))) {
                0 -> {
                    // parameter to bundle map
                    customEventsParams.putCharSequence(key, value)
                }

                1 -> {
                    // parameter to session
                    operationalData.put(type, key, value)
                }

                2 -> {
                    // parameter to session and bundle map
                    operationalData.put(type, key, value)
                    customEventsParams.putCharSequence(key, value)
                }
            }
        }

        /**
         * Like [addIapParameter], but creates the bundle or the operational data
         * when needed and returns both.
         */
        @JvmStatic
        fun routeIapParameter(
            key: String,
            value: String,
            customEventsParams: Bundle?,
            operationalData: CurrentUser?,
        ): Pair<Bundle?, CurrentUser?> {
            // Both containers may be null; only the container that the branch writes to is
            // created, and the other one is returned as it came in.
            val type = ParameterType.IAPParameters
            var bundle = customEventsParams
            var data = operationalData
            when (DataType.ordinal(getParameterType(key))) {
                0 -> {
                    if (bundle == null) {
                        bundle = Bundle()
                    }
                    bundle.putCharSequence(key, value)
                }

                1 -> {
                    if (data == null) {
                        // Example: with ordinal 1 and both inputs null, the result is (null, a new
                        // CurrentUser that holds key to value).
                        data = CurrentUser()
                    }
                    data.put(type, key, value)
                }

                2 -> {
                    if (data == null) {
                        data = CurrentUser()
                    }
                    if (bundle == null) {
                        bundle = Bundle()
                    }
                    data.put(type, key, value)
                    bundle.putCharSequence(key, value)
                }
            }
            // The caller must use the returned pair, because a newly created Bundle or CurrentUser
            // is not reachable any other way.
            return Pair(bundle, data)
        }

        /**
         * Styles a view as a rounded button with padding, ripple, background and content color;
         * text settings apply only to TextView, and tint applies only to TextView or ImageView.
         */
        @JvmStatic
        fun styleAsButton(view: View) {
            view.run {
                val rectRadius = resources.getDimension(R.dimen.button_corner_radius)

                context.resources.configuration.layoutDirection

                // RoundRectShape takes eight radii as x,y pairs for four corners; every index 0 to
                // 7 falls in one of the four ranges, so all corners get rectRadius.
                val rectFRadii: FloatArray = FloatArray(8) { roundedIndex -> // hard code corner radius
                    if (roundedIndex in 0 until 2 || roundedIndex in 2 until 4 || roundedIndex in 4 until 6 || roundedIndex in 6 until 8) rectRadius
                    else 0f
                }

                val padding16 = resources.getDimensionPixelSize(R.dimen.size_S)
                val padding20 = resources.getDimensionPixelSize(R.dimen.size_L)

                // Left and right get size_L, top and bottom get size_S, in pixels.
                setPadding(
                    padding20, padding16, padding20, padding16
                )

                // Only a TextView gets centered gravity, the text appearance, unchanged letter
                // case and the drawable padding; other views skip this step.
                when (view) {
                    is TextView -> {
                        view.gravity = Gravity.CENTER
                        view.setTextAppearance(R.style.text_04_B1)
                        view.isAllCaps = false
                        view.compoundDrawablePadding = view.resources.getDimensionPixelSize(R.dimen.size_XS)
                    }

                    else -> {}
                }

                // Replaces any state list animator the view already had with the one from the
                // resource.
                stateListAnimator = (AnimatorInflater.loadStateListAnimator(
                    context, R.animator.state_animator_button
                ))

                val rippleColorStateList = ColorStateList.valueOf(context.getColor(R.color.ripple_black))

                // The ripple has no content layer, and its mask is a ShapeDrawable with the same
                // radii, so the ripple stays inside the rounded corners; the mask paint color
                // comes from the palette.
                foreground = RippleDrawable(
                    rippleColorStateList, null, ShapeDrawable(RoundRectShape(rectFRadii, null, null)).apply {

                        val colorRes = MetricsFactory.provider.get(context).palette.colorAt(9)

                        this.paint.color = colorRes
                    })

                // The background is built from the same radii array, so its corners match the
                // ripple mask.
                background = ButtonBackgroundFactory.create(context, rectFRadii)

                // The content color is set after the background; a TextView gets it as text color,
                // an ImageView as image tint, and other views get nothing.
                when (view) {
                    is TextView -> {
                        view.setTextColor(ButtonColors.content.resolve(view.context))
                    }

                    is ImageView -> {
                        view.imageTintList = ButtonColors.content.resolve(view.context)
                    }

                    else -> {}
                }
            }
        }

        /**
         * Throws NullPointerException with a fixed message for null; it returns normally for any
         * other value.
         */
        @JvmStatic
        fun checkComponentResult(instance: Any?) {
            if (instance == null) {
                throw NullPointerException("Cannot return null from a non-@Nullable component method")
            }
        }

        @JvmStatic
        fun checkProvidesResult(instance: Any?) {
            if (instance == null) {
                throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
        }

        /** Limits [value] to the range from 0 to [upperBound]. */
        @JvmStatic
        fun clampToRange(value: Float, upperBound: Float): Float {
            // min is applied before max, so the lower bound 0 wins: value 5 with upperBound 3
            // gives 3, value -1 gives 0, and upperBound -2 gives 0.
            return Math.max(0.0f, Math.min(upperBound, value))
        }

        @JvmStatic
        fun TypeVariance.toVariance(): Variance {
            // Maps by ordinal position, not by name; any ordinal above 2 throws
            // CollectionException(0).
            return when (ordinal) {
                0 -> Variance.INV
                1 -> Variance.IN
                2 -> Variance.OUT
                else -> throw CollectionException(0)
            }
        }

        /**
         * Checks run in order: an AppError is returned unchanged, then JSON, IO and
         * illegal-argument errors are mapped; for example NumberFormatException, a subclass of
         * IllegalArgumentException, becomes an InvalidArgumentError.
         */
        @JvmStatic
        fun toAppError(throwable: Throwable): AppError {
            if (throwable is AppError) {
                return throwable
            }
            if (throwable is JSONException) {
                val message = throwable.message
                return ParseError(null, null, 0, message, throwable, 7)
            }
            if (throwable is IOException) {
                // Every IOException goes to NetworkErrors.fromIOException, with null as the second
                // argument.
                return NetworkErrors.fromIOException(throwable, null)
            }
            if (throwable is IllegalArgumentException) {
                val message = throwable.message
                return InvalidArgumentError(null, null, 0, message, throwable, 7)
            }
            // Only platform exception class names are passed on
            var className: String? = null
            val errorClass = throwable.javaClass
            // Example: java.lang.IllegalStateException and android.os.NetworkOnMainThreadException
            // keep their class name, while kotlin.UninitializedPropertyAccessException gets a null
            // name.
            if (!errorClass.name.startsWith("android.")) {
                if (errorClass.name.startsWith("java.")) {
                    className = errorClass.name
                }
            } else {
                className = errorClass.name
            }
            return UnclassifiedError(className, throwable)
        }

        /**
         * Builds the chain file producer, then storage, then core, then store; the returned
         * PreferencesStore wraps another PreferencesStore that holds the DataStoreCore.
         */
        @JvmStatic
        fun createPreferencesStore(
            corruptionHandler: CorruptionHandler?,
            migrations: List<*>,
            scope: Scope,
            produceFile: FileProducer,
        ): PreferencesStore {
            val fileProducer = Invalidator(produceFile, 11)
            val coordinatorFactory = CoordinatorFactory.instance
            val serializer = PreferencesFileSerializer.instance
            val storage = FileBackedStorage(serializer, coordinatorFactory, fileProducer)
            // listOf(migrations) makes a one-element list whose only element is the whole
            // migrations list.
            val initTasks = listOf(migrations)
            val dataStore = DataStoreCore(storage, initTasks, corruptionHandler, scope)
            val delegate = PreferencesStore(dataStore)
            return PreferencesStore(delegate)
        }

        /** Halves both floats packed into [packed]. */
        @JvmStatic
        fun halve(packed: Long): Long {
            val first = Float.fromBits((packed shr 32).toInt()) / 2.0f
            val second = Float.fromBits((packed and 0xffffffffL).toInt()) / 2.0f
            val firstBits = first.toRawBits().toLong()
            // The mask is needed because toLong sign-extends: without it a negative second float
            // such as -0.5f (bits 0xBF000000) would fill the high word with ones. Example: 4.0f
            // and 1.0f, packed as 0x408000003F800000, become 0x400000003F000000 (2.0f and 0.5f).
            return (second.toRawBits().toLong() and 0xffffffffL) or (firstBits shl 32)
        }

        /**
         * A referenced resource is resolved through ColorResources first;
         * TypedArray.getColorStateList is used for inline values, for a resource id of 0, or when
         * the lookup returns null.
         */
        @JvmStatic
        fun getColorStateList(context: Context, attributes: TypedArray, index: Int): ColorStateList? {
            if (attributes.hasValue(index)) {
                val resourceId = attributes.getResourceId(index, 0)
                if (resourceId != 0) {
                    val list = ColorResources.getColorStateList(context, resourceId)
                    if (list != null) {
                        return list
                    }
                }
            }
            return attributes.getColorStateList(index)
        }

        /**
         * Same order as getColorStateList, but it reads the resource id from the wrapped
         * typedArray and uses the TintedAttributes' own getColorStateList as the fallback.
         */
        @JvmStatic
        fun getTintedColorStateList(context: Context, attributes: TintedAttributes, index: Int): ColorStateList? {
            val typedArray = attributes.typedArray as TypedArray
            if (typedArray.hasValue(index)) {
                val resourceId = typedArray.getResourceId(index, 0)
                if (resourceId != 0) {
                    val list = ColorResources.getColorStateList(context, resourceId)
                    if (list != null) {
                        return list
                    }
                }
            }
            return attributes.getColorStateList(index)
        }

        /**
         * Required fields go through putString and optional ones through putOptString; note that
         * put takes the value first and the key second.
         */
        @JvmStatic
        fun buildRequestBody(
            companyId: Address2,
            customer: Customer,
            address: Address3?,
            localeProvider: LocaleProvider,
            token: String,
        ): RequestBodyBuilder {
            val body = RequestBodyBuilder(7, false)
            body.putString("companyID", companyId.toString())
            body.putOptString("customerLocale", localeProvider.currentLocale())
            body.putOptString("customerName", customer.name)
            body.putString("customerPhone", customer.phone)
            body.putOptString("customerEmail", customer.email)
            // customerAddress is written only for a non-null address, and its coordinates are
            // nested one level deeper as a "point" object.
            if (address != null) {
                val addressBuilder: ObjectWriter = RequestBodyBuilder(7, false)
                val point = address.point
                val pointBuilder: ObjectWriter = RequestBodyBuilder(7, false)
                pointBuilder.put(point.latitude, "latitude")
                pointBuilder.put(point.longitude, "longitude")
                // The finished point builder's json is placed into the address object, and the
                // address json is placed into the body the same way.
                addressBuilder.put(pointBuilder.json as JsonMap, "point")
                addressBuilder.putOptString("houseNumber", address.houseNumber)
                addressBuilder.putOptString("street", address.street)
                addressBuilder.putOptString("subLocality", address.subLocality)
                addressBuilder.putOptString("locality", address.locality)
                addressBuilder.putOptString("city", address.city)
                addressBuilder.putOptString("district", address.district)
                addressBuilder.putOptString("province", address.province)
                addressBuilder.putOptString("country", address.country)
                addressBuilder.putOptString("postCode", address.postCode)
                addressBuilder.putOptString("countryCode", address.countryCode)
                addressBuilder.putOptString("poiName", address.poiName)
                addressBuilder.putOptString("premise", address.premise)
                body.put(addressBuilder.json as JsonMap, "customerAddress")
            }
            // The token is written last, after the optional address.
            body.putString("token", token)
            return body
        }

        /**
         * A value that refers to a theme attribute is resolved through context.theme; any other
         * value is read directly from attributes with the same default.
         */
        @JvmStatic
        fun getDimensionPixelSize(context: Context, attributes: TypedArray, index: Int, defaultValue: Int): Int {
            val value = TypedValue()
            if (attributes.getValue(index, value) && value.type == TypedValue.TYPE_ATTRIBUTE) {
                // Resolve the theme attribute the value points to
                val themed = context.theme.obtainStyledAttributes(intArrayOf(value.data))
                // The styled array holds a single attribute, so it is read at index 0, and the
                // default is used if the theme does not define it.
                val dimensionPixelSize = themed.getDimensionPixelSize(0, defaultValue)
                // Recycled before returning, because the TypedArray from obtainStyledAttributes
                // must be released after use.
                themed.recycle()
                return dimensionPixelSize
            }
            return attributes.getDimensionPixelSize(index, defaultValue)
        }

        /**
         * Same lookup order as getColorStateList: the DrawableResources lookup comes first, then
         * TypedArray.getDrawable for non-reference values or when the lookup returns null.
         */
        @JvmStatic
        fun getDrawable(context: Context, attributes: TypedArray, index: Int): Drawable? {
            if (attributes.hasValue(index)) {
                val resourceId = attributes.getResourceId(index, 0)
                if (resourceId != 0) {
                    val drawable = DrawableResources.getDrawable(context, resourceId)
                    if (drawable != null) {
                        return drawable
                    }
                }
            }
            return attributes.getDrawable(index)
        }

        /**
         * Returns 1 or 2 for a finished, paid trip (2 when the selected payment is missing
         * or a voided credit card authorization), otherwise 3 or 4 (4 when a payment with
         * a reference is paid).
         */
        @JvmStatic
        fun paymentState(order: PassengerOrder): Int {
            val state = order.orderStatus
            val finishedPaid = TripState.FINISHED_PAID
            if (state == finishedPaid) {
                // Only the last payment in the history decides the finished-paid case; a null
                // result gives 2, for example a voided credit card authorization as last payment
                // gives 2 and a paid cash payment gives 1.
                val payment = CollectionUtils.lastOrNull(order.orderDetails.history.payments) as Payment?
                if (state == finishedPaid && (payment == null || payment.method == AccountType.CREDIT_CARD && payment.paymentStatus == PaymentStatus.AUTHORIZED_VOIDED)) {
                    return 2
                }
                return 1
            }
            // For any other state the payments are scanned in order, and the first one that is
            // paid and has a reference returns 4 at once, so [PAID without reference, PAID with
            // reference] gives 4.
            for (payment in order.orderDetails.history.payments as ArrayList<Payment>) {
                if (payment.referenceId != null && payment.paymentStatus == PaymentStatus.PAID) {
                    return 4
                }
            }
            return 3
        }

        /** Looks the parameter up in the operational data first, then in the bundle. */
        @JvmStatic
        fun getIapParameter(
            key: String,
            customEventsParams: Bundle?,
            operationalData: CurrentUser?,
        ): Any? {
            // The session value wins when it is non-null; the bundle's value is returned only in
            // that case, for example a key present in both returns the CurrentUser value.
            val type = ParameterType.IAPParameters
            val sessionTrackerParam: Any? = if (operationalData != null) {
                val parameters = operationalData.parameters
                if (parameters.containsKey(type)) {
                    // Parameters are grouped by type into a nested map; a missing or null inner
                    // map yields null for the key.
                    val map = parameters[type] as Map<*, *>?
                    map?.get(key)
                } else {
                    null
                }
            } else null

            val bundleMapCharSequence = customEventsParams?.getCharSequence(key)

            return sessionTrackerParam ?: bundleMapCharSequence
        }

        /** Returns 2 or 3 when [parameter] is in the first or second key set of the parameter type, else 1. */
        @JvmStatic
        fun getParameterType(parameter: String): Int {
            val type = ParameterType.IAPParameters
            val parameterSets = CurrentUser.parameterSets
            // The entry for the type is a Pair whose first and second elements are key sets; a
            // missing entry leaves both null, and every key then gets 1.
            val primaryKeys = (parameterSets[type] as Pair<*, *>?)?.first as Set<*>?
            val secondaryKeys = (parameterSets[type] as Pair<*, *>?)?.second as Set<*>?
            if (primaryKeys != null && primaryKeys.contains(parameter)) {
                return 2
            }
            if (secondaryKeys != null && secondaryKeys.contains(parameter)) {
                return 3
            }
            return 1
        }

        /**
         * Pairs "site_key" with settings.siteKey() and passes that pair with
         * settings.extraParams() to j.
         */
        @JvmStatic
        fun buildSiteKeyParams(settings: CaptchaSettings) =
            kotlin.collections.n0_2.j(Pairs.of("site_key", settings.siteKey()), settings.extraParams())

        /**
         * Returns null when the reporter is disabled for this class, when the activity or its
         * window is null, or when any Exception is thrown; other Throwables are reported first and
         * still yield null.
         */
        @JvmStatic
        fun getRootView(activity: Activity?): View? {
            if (ErrorReporter.isDisabled(ViewUtils::class.java)) {
                return null
            }
            if (activity == null) {
                return null
            }
            try {
                val window = activity.window
                return window?.run {
                    decorView.rootView
                }
            } catch (e: Exception) {
                return null
            } catch (node: Throwable) {
                ErrorReporter.report(ViewUtils::class.java, node)
            }
            return null
        }

        /**
         * Returns true as soon as any single build property matches one of the listed prefixes or
         * substrings; BRAND and DEVICE must both start with "generic" to count.
         */
        @JvmStatic
        fun isEmulator(): Boolean {
            return Build.FINGERPRINT.startsWith("generic") ||
                Build.FINGERPRINT.startsWith("unknown") ||
                Build.MODEL.contains("google_sdk") ||
                Build.MODEL.contains("Emulator") ||
                Build.MODEL.contains("Android SDK built for x86") ||
                Build.MANUFACTURER.contains("Genymotion") ||
                (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) ||
                "google_sdk" == Build.PRODUCT
        }

        @JvmStatic
        fun hasLargeFontScale(context: Context): Boolean {
            // The bound is inclusive: a font scale of 1.3 returns true and 1.15 returns false.
            return context.resources.configuration.fontScale >= 1.3f
        }

        /**
         * Instantiates the class named by [className] through its no-argument constructor;
         * every outcome ends in an exception.
         */
        @JvmStatic
        fun loadGlideModule(className: String) {
            // A missing class becomes an IllegalArgumentException with the ClassNotFoundException
            // as cause; the four reflective failures go through reportInstantiationFailure.
            val clazz: Class<*> = try {
                Class.forName(className)
            } catch (e: ClassNotFoundException) {
                throw IllegalArgumentException("Unable to find GlideModule implementation", e)
            }
            var module: Any? = null
            try {
                val constructor = clazz.getDeclaredConstructor()
                module = constructor.newInstance()
            } catch (e: InstantiationException) {
                reportInstantiationFailure(clazz, e)
            } catch (e: IllegalAccessException) {
                reportInstantiationFailure(clazz, e)
            } catch (e: NoSuchMethodException) {
                reportInstantiationFailure(clazz, e)
            } catch (e: InvocationTargetException) {
                reportInstantiationFailure(clazz, e)
            }
            // Reached only after the no-argument constructor succeeded; the message includes the
            // new instance's toString.
            throw RuntimeException("Expected instanceof GlideModule, but found: $module")
        }

        @JvmStatic
        @Throws(CertificateException::class)
        fun parseX509Certificate(certificateBytes: ByteArray?): X509Certificate? {
            // Null or empty input returns null without creating a CertificateFactory.
            if (certificateBytes == null || certificateBytes.isEmpty()) {
                return null
            }
            val x509cf = CertificateFactory.getInstance("X.509")
            // Unparsable bytes make generateCertificate throw CertificateException to the caller;
            // a parsed certificate of another type throws with its type in the message.
            return when (val cert = x509cf.generateCertificate(certificateBytes.inputStream())) {
                is X509Certificate -> cert
                else -> throw CertificateException("Not a X.509 certificate: ${cert.type}")
            }
        }

        /** Reads the values row by row and regroups them into arrays of [chunkSize]. */
        @JvmStatic
        fun Array<FloatArray>.regroup(chunkSize: Int): Array<FloatArray> {
            val rowCount = size
            // Every row must be as long as row 0; a shorter row throws an index error, and an
            // empty receiver gives zero chunks.
            val columnCount = if (isEmpty()) 0 else this[0].size
            val total = rowCount * columnCount
            // Ceiling division: a 2x3 input with chunkSize 4 gives 6 / 4 = 1 plus 1 for the
            // remainder, so 2 chunks; a chunkSize of 0 throws ArithmeticException.
            val chunkCount = total / chunkSize + (if (total % chunkSize != 0) 1 else 0)
            var row = 0
            var column = 0
            // row and column are shared across the init lambda calls, which run in index order, so
            // each chunk continues where the previous one stopped. Example: [[1,2,3],[4,5,6]] with
            // chunkSize 4 gives [1,2,3,4] and [5,6,0,0].
            return Array(chunkCount) {
                val chunk = FloatArray(chunkSize)
                for (index in 0 until chunkSize) {
                    // The last chunk keeps zeros once the values run out
                    if (row >= rowCount) {
                        break
                    }
                    val value = this[row][column]
                    // Moves the cursor to the next column and wraps to column 0 of the next row
                    // after the last one.
                    if (++column == columnCount) {
                        row++
                        column = 0
                    }
                    chunk[index] = value
                }
                chunk
            }
        }
    }
}
