/*
 * Runs many small, unrelated tasks behind one Function0, choosing the task by an integer opcode
 * and casting its two stored values to whatever that task needs. The tasks include building
 * serialization descriptors and alternative-name maps, inflating and binding views and list
 * widgets, unregistering shared network and tracker listeners, making an HTTPS API call and
 * loading payment sheet handlers. No state is kept between calls: each invoke reads only opcode,
 * view and arg, plus the shared objects a branch locks. The caller must pair each opcode with
 * values of the types that branch casts to, or the cast fails at once.
 */
package app.dispatch

import adapters.ItemLayoutSpec
import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.net.ConnectivityManager
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import app.customer.ui.DriverViewHolder
import app.ui.binding.ImageWidget
import api.ApiRequestExecutor
import bindings.ViewLookup
import callbacks.ConnectionSetup
import com.google.android.material.textfield.TextInputLayout
import com.itsmyride.passenger.R
import com.stripe.android.view.CountryTextInputLayout
import com.stripe.android.view.ShippingInfoWidget
import com.stripe.android.view.StripeEditText
import constraints.NetworkConstraintTags
import constraints.SharedNetworkCallback
import controllers.TrackerController
import controllers.TrackerListener
import decorations.DividerDecoration
import kotlinx.serialization.descriptors.SerialKind as DescriptorKinds
import descriptors.TypeDescriptor
import errors.ApiConnectionErrors
import exceptions.WrappedExceptions
import hashing.PackedSet
import http.ApiConnection
import http.ApiRequest
import json.AlternativeNames
import kotlinx.serialization.json.Json as JsonFormat
import jsoncheck.JsonNameException
import jsoncheck.NamingChecks
import listeners.ConstraintListener
import app.async.RecyclerListView
import lists.ItemSpacing as SpacingDimensions
import app.workcore.WorkLogger
import payments.PaymentLauncherConfig
import reporting.ErrorReporterFactory
import reporting.ReportEvent
import runtime.ChangeRecorder
import scopes.ScopeInfo
import scopes.ScopeOwner
import action.ActionPayload as ScreenEvent
import state.ScopedState
import app.theme.MetricsFactory as ThemeProvider
import tripinfo.ButtonHolderCreator
import app.customer.ui.SecondViewHolderFactory.Companion.instance as OperationHolderCreator
import app.customer.ui.DriverViewHolder as TripInfoConfig
import app.customer.ui.OperationRowViewHolder as TripInfoViewBinder
import app.customer.ui.TripInfoSheetView as TripOperationsView
import app.customer.ui.TripInfoStatusView as TripStatusView
import widgets.AddressWidgetBinding
import java.io.IOException
import java.net.URL
import java.util.UUID
import java.util.function.Consumer
import javax.net.ssl.HttpsURLConnection
import kotlin.jvm.internal.Ref
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

/**
 * Each instance is fixed to one task. view and arg are untyped so the same class can carry any
 * pair, and a branch may use either one as its main input: opcode 2 reads only arg, while opcode
 * 15 reads view as the Activity.
 */
class LambdaDispatcher(val opcode: Int, val view: Any?, val arg: Any?) : Function0<Any?> {
    override fun invoke(): Any? {
        // Any opcode without its own branch, such as 3, falls through to the else branch and is
        // handled as a payment launcher config request.
        return when (opcode) {
            0 -> {
                val values = view as Array<out Enum<*>>
                val serialName = arg as String
                // The enum's descriptor, with an element for each enum value, in declaration order.
                @OptIn(InternalSerializationApi::class)
                val descriptor = buildSerialDescriptor(serialName, SerialKind.ENUM) {
                    for (value in values) {
                        // Each value becomes an element named after the constant, with an object
                        // descriptor whose name joins the enum's serial name and the constant
                        // name. For serialName Color and a value RED, the element is RED with
                        // descriptor Color.RED.
                        element(value.name, buildSerialDescriptor("$serialName.${value.name}", StructureKind.OBJECT))
                    }
                }
                descriptor
            }
            1 -> {
                val descriptor = view as TypeDescriptor
                val json = arg as JsonFormat
                // Maps every alternative name to the index of the element that declares it, and
                // the linked map keeps names in element order.
                val map = LinkedHashMap<String, Int>()
                // Naming rules are checked against the descriptor before any name is collected, so
                // a failure there ends the branch before this map is filled.
                NamingChecks.verify(json, descriptor)
                val count = descriptor.elementCount()
                for (i in 0 until count) {
                    // singleOrNull yields null when an element has no AlternativeNames annotation
                    // or more than one, and such elements add no names.
                    val names = descriptor.elementAnnotations(i)
                        .filterIsInstance<AlternativeNames>()
                        .singleOrNull()
                        ?.names
                    if (names != null) {
                        for (name in names) {
                            val entity = if (descriptor.kind() == DescriptorKinds.ENUM) "enum value" else "property"
                            // A name already claimed by any element, even the same one, is
                            // rejected. If element 0 lists a and b and element 2 lists b, the loop
                            // throws while handling b for element 2 and names element 0 as the
                            // owner.
                            if (map.containsKey(name)) {
                                throw JsonNameException(
                                    "The suggested name '$name' for $entity ${descriptor.elementName(i)}" +
                                        " is already one of the names for $entity " +
                                        "${descriptor.elementName(map.getValue(name))} in $descriptor"
                                )
                            }
                            map[name] = i
                        }
                    }
                }
                // When no element declared names, an empty map is returned in place of the unused
                // linked map.
                if (map.isEmpty()) emptyMap<String, Int>() else map
            }
            2 -> {
                val context = arg as Context
                val paint = Paint()
                // The fill colour is the indicator colour of the theme resolved for this context,
                // so it follows whatever theme that context carries.
                paint.color = ThemeProvider.shared.resolve(context).indicator.color
                paint.style = Paint.Style.FILL
                paint
            }
            6 -> {
                val context = view as Context
                val widget = arg as ShippingInfoWidget
                // Inflating with the widget as root attaches the layout's views to the widget,
                // which is why every lookup below searches the widget itself.
                LayoutInflater.from(context).inflate(R.layout.stripe_address_widget, widget)
                // id always holds the ID of the view about to be looked up, so when a lookup
                // returns null the exception at the end names exactly that first missing view.
                var id = R.id.country_autocomplete_aaw
                val countryLayout = ViewLookup.findChildViewById(widget, R.id.country_autocomplete_aaw) as CountryTextInputLayout?
                if (countryLayout != null) {
                    id = R.id.et_address_line_one_aaw
                    val addressLineOne = ViewLookup.findChildViewById(widget, R.id.et_address_line_one_aaw) as StripeEditText?
                    if (addressLineOne != null) {
                        id = R.id.et_address_line_two_aaw
                        val addressLineTwo = ViewLookup.findChildViewById(widget, R.id.et_address_line_two_aaw) as StripeEditText?
                        if (addressLineTwo != null) {
                            id = R.id.et_city_aaw
                            val city = ViewLookup.findChildViewById(widget, R.id.et_city_aaw) as StripeEditText?
                            if (city != null) {
                                id = R.id.et_name_aaw
                                val name = ViewLookup.findChildViewById(widget, R.id.et_name_aaw) as StripeEditText?
                                if (name != null) {
                                    id = R.id.et_phone_number_aaw
                                    val phoneNumber = ViewLookup.findChildViewById(widget, R.id.et_phone_number_aaw) as StripeEditText?
                                    if (phoneNumber != null) {
                                        id = R.id.et_postal_code_aaw
                                        val postalCode = ViewLookup.findChildViewById(widget, R.id.et_postal_code_aaw) as StripeEditText?
                                        if (postalCode != null) {
                                            id = R.id.et_state_aaw
                                            val stateText = ViewLookup.findChildViewById(widget, R.id.et_state_aaw) as StripeEditText?
                                            if (stateText != null) {
                                                id = R.id.tl_address_line1_aaw
                                                val addressLine1Layout = ViewLookup.findChildViewById(widget, R.id.tl_address_line1_aaw) as TextInputLayout?
                                                if (addressLine1Layout != null) {
                                                    id = R.id.tl_address_line2_aaw
                                                    val addressLine2Layout = ViewLookup.findChildViewById(widget, R.id.tl_address_line2_aaw) as TextInputLayout?
                                                    if (addressLine2Layout != null) {
                                                        id = R.id.tl_city_aaw
                                                        val cityLayout = ViewLookup.findChildViewById(widget, R.id.tl_city_aaw) as TextInputLayout?
                                                        if (cityLayout != null) {
                                                            id = R.id.tl_name_aaw
                                                            val nameLayout = ViewLookup.findChildViewById(widget, R.id.tl_name_aaw) as TextInputLayout?
                                                            if (nameLayout != null) {
                                                                id = R.id.tl_phone_number_aaw
                                                                val phoneNumberLayout = ViewLookup.findChildViewById(widget, R.id.tl_phone_number_aaw) as TextInputLayout?
                                                                if (phoneNumberLayout != null) {
                                                                    id = R.id.tl_postal_code_aaw
                                                                    val postalCodeLayout = ViewLookup.findChildViewById(widget, R.id.tl_postal_code_aaw) as TextInputLayout?
                                                                    if (postalCodeLayout != null) {
                                                                        id = R.id.tl_state_aaw
                                                                        val stateLayout = ViewLookup.findChildViewById(widget, R.id.tl_state_aaw) as TextInputLayout?
                                                                        if (stateLayout != null) {
                                                                            // Reached only when all fifteen lookups found a
                                                                            // view.
                                                                            return AddressWidgetBinding(
                                                                                countryLayout, addressLineOne, addressLineTwo,
                                                                                city, name, phoneNumber, postalCode, stateText,
                                                                                addressLine1Layout, addressLine2Layout, cityLayout, nameLayout,
                                                                                phoneNumberLayout, postalCodeLayout, stateLayout
                                                                            )
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Example: if every lookup up to the city field succeeds and et_city_aaw is
                // absent, the later lookups never run and the message reports et_city_aaw's
                // resource name.
                throw NullPointerException("Missing required view with ID: " + widget.resources.getResourceName(id))
            }
            7 -> {
                val owner = view as ScopeOwner
                val info = arg as ScopeInfo
                // The state starts with an empty map and is bound to the given owner and scope
                // info.
                ScopedState(owner, emptyMap<Any?, Any?>(), info)
            }
            8 -> {
                val listener = view as ConstraintListener
                val connectivityManager = arg as ConnectivityManager
                // The shared listener set and its registration fields are read and changed only
                // while holding the shared lock.
                synchronized(SharedNetworkCallback.lock) {
                    val requests = SharedNetworkCallback.requests
                    requests.remove(listener)
                    // The emptiness check runs after every removal, whether or not this listener
                    // was in the set.
                    if (requests.isEmpty()) {
                        WorkLogger.get().debug(NetworkConstraintTags.TAG, "NetworkRequestConstraintController unregister shared callback")
                        // Once the set is empty, the one shared callback is unregistered, and the
                        // cached state and registered flag are cleared along with it.
                        connectivityManager.unregisterNetworkCallback(SharedNetworkCallback.callback)
                        SharedNetworkCallback.lastState = null
                        SharedNetworkCallback.isRegistered = false
                    }
                }
                Unit
            }
            9 -> {
                val consumer = view as Consumer<ScreenEvent?>?
                val event = arg as ScreenEvent?
                consumer?.accept(event)
                Unit
            }
            10 -> {
                val controller = view as TrackerController
                val listener = arg as TrackerListener
                val tracker = controller.tracker
                synchronized(tracker.lock) {
                    // Tracking stops only when this call actually removed the listener and it was
                    // the last one. Removing an unknown listener, or the same one twice, never
                    // stops the tracker.
                    if (tracker.listeners.remove(listener) && tracker.listeners.isEmpty()) {
                        tracker.stopTracking()
                    }
                }
                Unit
            }
            11 -> {
                val executor = view as ApiRequestExecutor
                val request = arg as ApiRequest
                // ConnectionSetup configures the newly opened connection for this request before
                // any response is read.
                val setup = ConnectionSetup(8)
                val connection = URL(request.url()).openConnection() as HttpsURLConnection
                setup.invoke(connection, request)
                val apiConnection = ApiConnection(connection)
                val url = request.url()
                val logger = executor.logger
                // The response is logged at info level and returned as the branch's result.
                runCatching {
                    val response = apiConnection.response()
                    logger.info(response.toString())
                    response
                }.getOrElse { error ->
                    logger.error("Exception while making Stripe API request", error)
                    // Only an IOException is wrapped, together with the request URL, into an API
                    // connection error. Any other failure is logged and then rethrown unchanged.
                    throw if (error is IOException) ApiConnectionErrors.create(error, url) else error
                }
            }
            13 -> {
                // Builds the row view holder for an operation item from its view and the trip info
                // config.
                TripInfoViewBinder(view as View, arg as TripInfoConfig)
            }
            14 -> {
                val operationsView = view as TripOperationsView
                val activity = arg as Activity
                val root = operationsView.root
                // Rows inflate trip_info_operation_item and are created by the operation holder
                // factory.
                val itemSpec = ItemLayoutSpec(R.layout.trip_info_operation_item, 10, OperationHolderCreator)
                val decoration = DividerDecoration(activity, R.dimen.size_L, null, 56)
                // The list is found inside the operations view's root, and its rows are separated
                // by divider decorations sized from size_L.
                RecyclerListView(root, R.id.passenger_trip_info_operations, itemSpec, decoration)
            }
            15 -> {
                val activity = view as Activity
                val statusView = arg as TripStatusView
                val itemSpec = ItemLayoutSpec(R.layout.button_item, 11, ButtonHolderCreator)
                // Spacing dimensions are read from the status view's resources, while the list
                // itself is looked up from the activity.
                val resources = statusView.root.resources
                val spacing = SpacingDimensions(resources, R.dimen.size_S, R.dimen.size_L)
                // Each message row inflates button_item and is built by the button holder creator.
                RecyclerListView(activity, R.id.trip_info_status_messages_list, itemSpec, spacing)
            }
            16 -> {
                val set = view as PackedSet
                val recorder = arg as ChangeRecorder
                // elements and metadata run in parallel groups of eight: byte j of metadata word i
                // describes slot i*8+j of elements.
                val elements = set.elements
                val metadata = set.metadata
                // The final metadata word is never scanned, and lastIndex is the last word that
                // is. A metadata array of fewer than two words means nothing is visited.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var word = metadata[i]
                        // -0x7f7f7f7f7f7f7f80L is 0x8080808080808080: the high bit of every byte.
                        if ((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                            // Only groups with at least one byte that does not have its high bit
                            // set and its lowest bit clear get here; groups made entirely of such
                            // bytes are skipped whole. count is 8 for every word before lastIndex
                            // and 7 for lastIndex itself. With lastIndex 2, i = 0 gives (0 -
                            // 2).inv() = 1, which shifts to 0, so count is 8; i = 2 gives 0.inv()
                            // = -1, whose sign bit shifts down to 1, so count is 7.
                            val count = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until count) {
                                // A byte below 0x80 marks an occupied slot.
                                if ((word and 0xffL) < 128L) {
                                    // Each occupied slot's element is handed to the recorder in
                                    // slot order.
                                    recorder.record(elements[(i shl 3) + j])
                                }
                                // The shift brings the next slot's byte into the low eight bits.
                                word = word shr 8
                            }
                            // Only the last word's scan yields a count below 8, so this ends the
                            // loop after that word's slots.
                            if (count != 8) {
                                break
                            }
                        }
                        // This also ends the loop when the last word was skipped by the group
                        // test.
                        if (i == lastIndex) {
                            break
                        }
                        i++
                    }
                }
                Unit
            }
            27 -> {
                // The trip info operation row's icon image, shown in the row's icon view.
                ImageWidget((view as DriverViewHolder).firstLazy.value as ImageView)
            }
            else -> {
                val config = view as PaymentLauncherConfig
                val context = arg as Context
                // When the sheet handlers are not wanted, an empty map is returned without any
                // reflective lookup.
                val includeSheetHandlers = config.includeSheetHandlers
                var handlers: Map<*, *>
                try {
                    handlers = if (includeSheetHandlers) {
                        // Looked up reflectively so the payment sheet module stays optional.
                        val instance = Class.forName("com.stripe.android.paymentsheet.PaymentSheetNextActionHandlers")
                            .getDeclaredField("INSTANCE").get(null)
                        // The static INSTANCE field is read with a null receiver, and its get
                        // method is invoked on that instance to obtain the handler map.
                        instance.javaClass.getDeclaredMethod("get").invoke(instance) as Map<*, *>
                    } else {
                        emptyMap<Any?, Any?>()
                    }
                } catch (e: Exception) {
                    // Any exception from the lookup or the cast, such as the class not being
                    // present, is reported through this context's error reporter and replaced by
                    // an empty map, so the branch always returns a map.
                    val reporter = ErrorReporterFactory.create(context)
                    reporter.report(ReportEvent.PAYMENT_SHEET_AUTHENTICATORS_NOT_FOUND, WrappedExceptions.from(e))
                    handlers = emptyMap<Any?, Any?>()
                }
                handlers
            }
        }
    }
}
