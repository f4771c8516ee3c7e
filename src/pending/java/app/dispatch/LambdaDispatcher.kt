package app.dispatch

import adapters.ItemLayoutSpec
import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.net.ConnectivityManager
import android.view.LayoutInflater
import android.view.View
import api.ApiRequestExecutor
import bindings.ViewLookup
import bytes.ByteBlock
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
import drawing.DrawNode
import drawing.OutlineNode
import errors.ApiConnectionErrors
import exceptions.WrappedExceptions
import hashing.PackedSet
import http.ApiConnection
import http.ApiRequest
import inspect.CompositionInspector
import inspect.SlotLocation
import json.AlternativeNames
import kotlinx.serialization.json.Json as JsonFormat
import jsoncheck.JsonNameException
import jsoncheck.NamingChecks
import listeners.ConstraintListener
import lists.ActivityListController
import lists.ItemSpacing as SpacingDimensions
import lists.ViewListController
import locals.UiLocals
import app.workcore.WorkLogger
import app.protocol.ProtocolMessage as Message
import app.protocol.MessageReader
import androidx.compose.ui.node.LayoutNodeDrawScope as NodeDrawScope
import nodes.NodeLocals
import payments.PaymentLauncherConfig
import reporting.ErrorReporterFactory
import reporting.ReportEvent
import runtime.ChangeRecorder
import runtime.RememberedHolder
import runtime.SlotIndexes
import scopes.ScopeInfo
import scopes.ScopeOwner
import action.ActionPayload as ScreenEvent
import slots.SlotCollector
import socket.SocketListener
import socket.SocketState
import state.ScopedState
import states.ConnectionStates
import tasks.WorkTask
import app.theme.MetricsFactory as ThemeProvider
import tripinfo.ButtonHolderCreator
import tripinfo.OperationHolderCreator
import tripinfo.TripInfoConfig
import tripinfo.TripInfoViewBinder
import tripinfo.TripOperationsView
import tripinfo.TripStatusView
import widgets.AddressWidgetBinding
import androidx.work.impl.WorkManagerImpl as WorkManagerCore
import androidx.work.impl.Schedulers as WorkSchedulers
import app.message.WrappedMessage
import java.io.ByteArrayInputStream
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
 * One Function0 whose behaviour is chosen by opcode. view and arg are cast to the types that
 * opcode expects, and a mismatched pair throws ClassCastException. Any opcode without its own
 * branch builds the payment handler map.
 */
class LambdaDispatcher(val opcode: Int, val view: Any?, val arg: Any?) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (opcode) {
            0 -> {
                val values = view as Array<out Enum<*>>
                val serialName = arg as String
                // The enum's descriptor, with an element for each enum value, in declaration order.
                @OptIn(InternalSerializationApi::class)
                val descriptor = buildSerialDescriptor(serialName, SerialKind.ENUM) {
                    for (value in values) {
                        element(value.name, buildSerialDescriptor("$serialName.${value.name}", StructureKind.OBJECT))
                    }
                }
                descriptor
            }
            1 -> {
                val descriptor = view as TypeDescriptor
                val json = arg as JsonFormat
                val map = LinkedHashMap<String, Int>()
                NamingChecks.verify(json, descriptor)
                val count = descriptor.elementCount()
                for (i in 0 until count) {
                    // singleOrNull yields null when an element has two AlternativeNames
                    // annotations, so that element adds no names at all.
                    val names = descriptor.elementAnnotations(i)
                        .filterIsInstance<AlternativeNames>()
                        .singleOrNull()
                        ?.names
                    if (names != null) {
                        for (name in names) {
                            val entity = if (descriptor.kind() == DescriptorKinds.ENUM) "enum value" else "property"
                            // Names share one map across all elements. A name repeated in another
                            // element, or twice in the same list, throws instead of being
                            // overwritten.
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
                // An empty result is swapped for emptyMap(), so the mutable map is returned only
                // when it holds at least one name.
                if (map.isEmpty()) emptyMap<String, Int>() else map
            }
            2 -> {
                val context = arg as Context
                // A new Paint is created on each call, using the indicator color from the theme
                // resolved for this context.
                val paint = Paint()
                paint.color = ThemeProvider.shared.resolve(context).indicator.color
                paint.style = Paint.Style.FILL
                paint
            }
            3 -> {
                val node = view as OutlineNode
                val scope = arg as NodeDrawScope
                // The outline is rebuilt from the current canvas size and layout direction on
                // every call.
                node.outline = node.shape.createOutline(scope.canvasScope.size(), scope.layoutDirection, scope)
                Unit
            }
            4 -> {
                (view as Ref.ObjectRef<Any?>).element = NodeLocals.currentValueOf(arg as DrawNode, UiLocals.lookupKey)
                Unit
            }
            5 -> {
                val inspector = view as CompositionInspector
                val target = arg
                val composer = inspector.composer
                val table = composer.slotTable
                if (!composer.isTracking) {
                    emptyList<Any?>()
                } else {
                    var location: SlotLocation? = null
                    val reader = table.openReader()
                    try {
                        // Find the first group whose node or slot holds the target.
                        var group = 0
                        search@ while (group < table.groupCount) {
                            if (reader.hasObjectAt(group)) {
                                val node = reader.objectAt(group)
                                // A slot matches when it is the target itself or a
                                // RememberedHolder whose value is the target. Both checks use
                                // identity, not equals.
                                if (node === target || (node as? RememberedHolder)?.value === target) {
                                    // A null index means the group's node matched, not one of its
                                    // slots.
                                    location = SlotLocation(group, null)
                                    break
                                }
                            }
                            val groups = reader.groups
                            val start = SlotIndexes.dataStart(group, groups)
                            val next = group + 1
                            // Each group takes five ints in groups, and entry 4 of the next group
                            // is where its data starts. The last group runs to slotCount. For
                            // example, data starting at 12 with the next group's data at 15 gives
                            // three slots.
                            val size = (if (next < reader.groupCount) groups[next * 5 + 4] else reader.slotCount) - start
                            for (index in 0 until size) {
                                val slot = reader.slotAt(group, index)
                                if (slot === target || (slot as? RememberedHolder)?.value === target) {
                                    location = SlotLocation(group, index)
                                    break@search
                                }
                            }
                            group++
                        }
                    } finally {
                        reader.close()
                    }
                    val found = location
                    if (found != null) {
                        val slots: Collection<Any?> = if (!composer.isTracking) {
                            emptyList()
                        } else {
                            val slotReader = table.openReader()
                            try {
                                SlotCollector.collect(slotReader, found.group, found.index)
                            } finally {
                                slotReader.close()
                            }
                        }
                        // The extra entries are appended to the collected slots. When the target
                        // is not found, the result stays empty without them.
                        slots + composer.extraEntries()
                    } else {
                        emptyList<Any?>()
                    }
                }
            }
            6 -> {
                val context = view as Context
                val widget = arg as ShippingInfoWidget
                LayoutInflater.from(context).inflate(R.layout.stripe_address_widget, widget)
                // id always holds the last ID looked up, so the exception names the first required
                // view that is missing.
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
                throw NullPointerException("Missing required view with ID: " + widget.resources.getResourceName(id))
            }
            7 -> {
                val owner = view as ScopeOwner
                val info = arg as ScopeInfo
                ScopedState(owner, emptyMap(), info)
            }
            8 -> {
                val listener = view as ConstraintListener
                val connectivityManager = arg as ConnectivityManager
                // Removing the listener and resetting the shared callback happen under one lock,
                // so the request set and the registered flag change together.
                synchronized(SharedNetworkCallback.lock) {
                    val requests = SharedNetworkCallback.requests
                    requests.remove(listener)
                    // The shared callback is unregistered only when the last listener leaves, and
                    // lastState is cleared with it.
                    if (requests.isEmpty()) {
                        WorkLogger.get().debug(NetworkConstraintTags.TAG, "NetworkRequestConstraintController unregister shared callback")
                        connectivityManager.unregisterNetworkCallback(SharedNetworkCallback.callback)
                        SharedNetworkCallback.lastState = null
                        SharedNetworkCallback.isRegistered = false
                    }
                }
                Unit
            }
            9 -> {
                // A null consumer makes this a no-op, and a null event is passed through as is.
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
                    // Tracking stops only when the listener was actually present and was the last
                    // one. Removing an unknown listener never stops tracking, even with an empty
                    // list.
                    if (tracker.listeners.remove(listener) && tracker.listeners.isEmpty()) {
                        tracker.stopTracking()
                    }
                }
                Unit
            }
            11 -> {
                val executor = view as ApiRequestExecutor
                val request = arg as ApiRequest
                val setup = ConnectionSetup(8)
                // The cast needs an https URL; any other scheme fails with ClassCastException
                // before the request is sent.
                val connection = URL(request.url()).openConnection() as HttpsURLConnection
                setup.invoke(connection, request)
                val apiConnection = ApiConnection(connection)
                val url = request.url()
                val logger = executor.logger
                runCatching {
                    val response = apiConnection.response()
                    logger.info(response.toString())
                    response
                }.getOrElse { error ->
                    logger.error("Exception while making Stripe API request", error)
                    // Every failure is logged. IOExceptions are rethrown wrapped with the request
                    // URL, and other errors are rethrown unchanged.
                    throw if (error is IOException) ApiConnectionErrors.create(error, url) else error
                }
            }
            12 -> {
                val manager = view as WorkManagerCore
                val id = arg as UUID
                val database = manager.database
                val task = WorkTask(8, manager, id)
                // The task runs in one transaction. If it throws, setTransactionSuccessful is
                // skipped, endTransaction rolls back, and scheduling below never runs.
                database.beginTransaction()
                try {
                    task.run()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                // Scheduling runs only after the transaction has committed.
                WorkSchedulers.schedule(manager.configuration, manager.database, manager.schedulers)
                Unit
            }
            13 -> {
                TripInfoViewBinder(view as View, arg as TripInfoConfig)
            }
            14 -> {
                val operationsView = view as TripOperationsView
                val activity = arg as Activity
                val root = operationsView.root
                val itemSpec = ItemLayoutSpec(R.layout.trip_info_operation_item, 10, OperationHolderCreator)
                val decoration = DividerDecoration(activity, R.dimen.size_L, null, 56)
                ViewListController(root, R.id.passenger_trip_info_operations, itemSpec, null, decoration, 88)
            }
            15 -> {
                val activity = view as Activity
                val statusView = arg as TripStatusView
                val itemSpec = ItemLayoutSpec(R.layout.button_item, 11, ButtonHolderCreator)
                val resources = statusView.root.resources
                val spacing = SpacingDimensions(resources, R.dimen.size_S, R.dimen.size_L)
                ActivityListController(activity, R.id.trip_info_status_messages_list, itemSpec, spacing, 16)
            }
            16 -> {
                val set = view as PackedSet
                val recorder = arg as ChangeRecorder
                val elements = set.elements
                val metadata = set.metadata
                // Only words 0 to size - 2 are scanned, so the final metadata word is never read.
                // With fewer than two words lastIndex is negative and nothing is recorded.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var word = metadata[i]
                        // -0x7f7f7f7f7f7f7f80L is 0x8080808080808080: the high bit of every byte.
                        if ((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                            // The count is 8 for every word before lastIndex and 7 at lastIndex.
                            // For i = 3 and lastIndex = 5, (-2).inv() is 1, which shifts to 0, so
                            // the count is 8. At i = lastIndex, (0).inv() is -1, which shifts to
                            // 1, so the count is 7.
                            val count = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until count) {
                                // A byte below 0x80 marks an occupied slot.
                                if ((word and 0xffL) < 128L) {
                                    // Word i covers elements i * 8 to i * 8 + 7. Byte j of the
                                    // word, taken from the low end, maps to element (i shl 3) + j.
                                    recorder.record(elements[(i shl 3) + j])
                                }
                                word = word shr 8
                            }
                            // Only the word at lastIndex has a count below 8, so the loop ends
                            // here when that word gets past the skip test.
                            if (count != 8) {
                                break
                            }
                        }
                        if (i == lastIndex) {
                            break
                        }
                        i++
                    }
                }
                Unit
            }
            17 -> {
                val listener = view as SocketListener
                val text = arg as String
                val adapter = listener.socketAdapter
                if (!adapter.isClosed) {
                    val manager = adapter.connection
                    // The watchdog is told of activity before the connection check, so even a
                    // rejected message counts.
                    manager.watchdog?.onActivity(manager)
                    val currentSocket = manager.currentSocket
                    // Only the adapter that is the manager's current socket, with state 2, may
                    // deliver text. Anything else is logged and thrown to the caller.
                    if (currentSocket == null || currentSocket !== adapter || manager.state != 2) {
                        val error = IllegalStateException(
                            "Skipped text message cause socket is not connected, onDataReceived($adapter), " +
                                "currentSocket=${manager.currentSocket}, " +
                                "currentState=${ConnectionStates.describe(manager.state)}, text=$text"
                        )
                        manager.logger.error(error)
                        throw error
                    }
                    try {
                        // The flag is set before handling and stays set even if the handler fails.
                        manager.hasReceivedData = true
                        manager.handleText(text)
                    } catch (e: Throwable) {
                        manager.logger.error(RuntimeException("Error while handling text message: $text.", e))
                        manager.restart()
                    } finally {
                        manager.afterMessage()
                    }
                }
                Unit
            }
            18 -> {
                val listener = view as SocketListener
                val block = arg as ByteBlock
                val adapter = listener.socketAdapter
                if (!adapter.isClosed) {
                    val manager = adapter.connection
                    // Decoding happens before the connection check, so a decode failure restarts
                    // the manager even for a socket that is no longer current.
                    val bytes = block.toBytes()
                    val stream = ByteArrayInputStream(bytes)
                    manager.watchdog?.onActivity(manager)
                    val factory = manager.messageFactory
                    var message: Message?
                    try {
                        // A missing factory is thrown inside the try, so it is handled like any
                        // decode failure: a warning and a restart.
                        if (factory == null) {
                            throw RuntimeException("WebSocket data is received from connection without MessageFactory specified.")
                        }
                        message = MessageReader(stream).read(factory)
                        // Id 2010 wraps the actual message.
                        if (message != null && message.id == 2010) {
                            // A message with this id that is not a WrappedMessage throws
                            // ClassCastException, which the catch below turns into a restart.
                            message = (message as WrappedMessage).inner
                        }
                    } catch (e: Throwable) {
                        manager.logger.warn("Error while reading input stream for decoding.", e)
                        manager.restart()
                        // This returns from invoke itself. The connection check and afterMessage
                        // are skipped.
                        return Unit
                    }
                    val currentSocket = manager.currentSocket
                    if (currentSocket == null || currentSocket !== adapter || manager.state != 2) {
                        val error = IllegalStateException(
                            "Skipped binary message cause socket is not connected, onDataReceived($adapter), " +
                                "currentSocket=${manager.currentSocket}, " +
                                "currentState=${ConnectionStates.describe(manager.state)}, message=$message"
                        )
                        manager.logger.error(error)
                        throw error
                    }
                    try {
                        manager.hasReceivedData = true
                        manager.handleMessage(message)
                    } catch (e: Throwable) {
                        manager.logger.error(RuntimeException("Error while handling binary message: $message.", e))
                        manager.restart()
                    } finally {
                        manager.afterMessage()
                    }
                }
                Unit
            }
            19 -> {
                val listener = view as SocketListener
                val error = arg as Exception
                val adapter = listener.socketAdapter
                val logger = adapter.logger
                logger.info("Error on connection: $error.")
                val manager = adapter.connection
                // Dispatch is on the ordinal. Ordinal 1 reports a failed connect before the
                // disconnect, and ordinal 2 only logs the error.
                when (adapter.state.ordinal) {
                    0 -> manager.onDisconnected(adapter)
                    1 -> {
                        manager.onConnectFailed(adapter)
                        manager.onDisconnected(adapter)
                    }
                    2 -> logger.error(error)
                    else -> throw NoWhenBranchMatchedException()
                }
                // Every branch that does not throw leaves the adapter DISCONNECTED.
                adapter.state = SocketState.DISCONNECTED
                Unit
            }
            20 -> {
                val action = view as Function0<*>
                val listener = arg as SocketListener
                // A failing action is logged and swallowed, so it never reaches the caller.
                try {
                    action.invoke()
                } catch (e: Throwable) {
                    listener.logger.value.error(e)
                }
                Unit
            }
            else -> {
                val config = view as PaymentLauncherConfig
                val context = arg as Context
                val includeSheetHandlers = config.includeSheetHandlers
                var handlers: Map<*, *>
                // Any Exception from the reflective lookup is reported and replaced by an empty
                // map, so the caller always gets a map.
                try {
                    handlers = if (includeSheetHandlers) {
                        // Looked up reflectively so the payment sheet module stays optional.
                        val instance = Class.forName("com.stripe.android.paymentsheet.PaymentSheetNextActionHandlers")
                            .getDeclaredField("INSTANCE").get(null)
                        // get is called on the INSTANCE object found above, and its result must be
                        // a Map or the cast throws.
                        instance.javaClass.getDeclaredMethod("get").invoke(instance) as Map<*, *>
                    } else {
                        emptyMap<Any?, Any?>()
                    }
                } catch (e: Exception) {
                    val reporter = ErrorReporterFactory.create(context)
                    reporter.report(ReportEvent.PAYMENT_SHEET_AUTHENTICATORS_NOT_FOUND, WrappedExceptions.from(e))
                    handlers = emptyMap<Any?, Any?>()
                }
                handlers
            }
        }
    }
}
