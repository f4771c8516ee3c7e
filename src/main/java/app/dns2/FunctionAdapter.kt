/*
 * Serves as a bundle of small functions whose behaviour is selected by kind: a two-argument apply
 * that combines stream values, a one-argument apply that maps a value, and a test predicate.
 * accept pushes a list of endpoints into the ConfigLoader singleton and publishes it to the shared
 * subject. dispatch binds a trip point to its view holder, and l turns window insets into view
 * padding. The DocumentFlow constructor ignores its argument and fixes kind at 26, so in every
 * kind switch that instance takes the else branch.
 */
package app.dns2

import android.view.View
import app.api.ContentType
import app.api.OrderDetails
import app.api.Tariff
import attachments.Attachment
import c5.a2_2
import combined.CombinedValue
import commands.Command
import commands.CommandType
import commands.ImageCommand
import commands.ImageCommandType
import commands.ImageSource
import app.config2.ConfigLoader
import util.compare.DiffItemContract
import util.compare.Dispatcher
import documentflow.DocumentFlow
import app.data.DocumentWrapper as Document
import filters.TariffFilters
import functional.GroupingFunctions
import grouping.TariffGroupKey
import holders.PresetHolder
import java.util.Collections
import java.util.HashSet
import java.util.Optional
import java.util.TreeMap
import java.util.stream.Collectors
import app.message.Place
import app.endpoint.Endpoint
import presets.Preset
import app.tariffselection.TariffSelection
import sets.SetUtils
import app.pickup.TimeSlot as VariantStats
import app.trip.TripPoint
import kotlin.Unit as Trigger
import app.util3.CollectionUtils
import app.util3.GeoUtils
import app.util3.MapEntry as ValuePair
import viewholders.TripPointViewHolder

class FunctionAdapter(@JvmField val kind: Int) : z50.i_2, z50.j_2, z50.f_2,
    z50.c_2, Dispatcher, c5.q_2 {

    constructor(documentFlow: DocumentFlow) : this(26)

    /**
     * The list becomes the loader's providers before publishing. Emitting inside a lock on the
     * subject keeps concurrent accept calls from calling onNext at the same time.
     */
    override fun accept(value: Any) {
        val loader = ConfigLoader.getInstance()
        loader.providers = (value as List<Endpoint>).toTypedArray()
        val updates = ConfigLoader.instanceSubject
        synchronized(updates) {
            updates.onNext(loader)
        }
    }

    /**
     * Kinds without a case here, including 26, fall through to the logical AND of two Booleans.
     */
    override fun apply(first: Any, second: Any): Any {
        when (kind) {
            // The first value only marks the moment; the command carries the Optional's content,
            // or null when it is empty.
            5 -> {
                first as Trigger
                val value = (second as Optional<*>).orElse(null)
                val type = CommandType.CONFIRM_DELETE
                return Command(type, value)
            }
            8 -> {
                val optional = first as Optional<*>
                val list = second as List<*>
                return CombinedValue(optional, list)
            }
            19 -> {
                val selection = first as TariffSelection
                val scheduled = second as Boolean
                val list: List<*>
                // EMPTY is compared by identity, so only that exact instance takes the short path.
                if (selection === TariffSelection.EMPTY) {
                    list = Collections.EMPTY_LIST
                } else {
                    val tariffs = TariffFilters.select(selection.filter, selection.tariffs)
                    if (CollectionUtils.isNullOrEmptyList(tariffs)) {
                        list = Collections.EMPTY_LIST
                    } else {
                        val map: Map<Any?, Any?>
                        if (CollectionUtils.isNullOrEmptyList(tariffs)) {
                            map = Collections.EMPTY_MAP
                        } else {
                            // tariffs offered for the chosen time, grouped by category and vehicle type
                            val groups = TreeMap<Any?, Any?>()
                            for (tariff in tariffs as ArrayList<Tariff>) {
                                // The scheduled flag chooses which availability counts. With
                                // scheduled true, a tariff that is only availableNow is dropped.
                                if (!scheduled && tariff.availableNow || scheduled && tariff.availableScheduled) {
                                    val category = tariff.category
                                    val vehicleType = tariff.vehicleType
                                    (groups.computeIfAbsent(
                                        TariffGroupKey(category, vehicleType),
                                        GroupingFunctions(11)
                                    ) as MutableList<Any?>).add(tariff)
                                }
                            }
                            map = groups
                        }
                        // Each group entry is mapped by GroupingFunctions(10) into one element of
                        // the returned list.
                        list = map.entries.stream().map(GroupingFunctions(10)).collect(Collectors.toList())
                    }
                }
                return list
            }
            20 -> {
                val optional = first as Optional<*>
                val orderDetails = second as OrderDetails
                return ValuePair(optional, orderDetails)
            }
            21 -> return SetUtils.combine(first as Set<*>, second as Set<*>)
            22 -> {
                val optional = first as Optional<*>
                val otherOptional = second as Optional<*>
                return ValuePair(optional, otherOptional)
            }
            23 -> {
                val set = first as Set<*>
                val text = second as String
                val result = HashSet<Any?>(set)
                // The result is a new set, so the input set is never modified. For example, {"a"}
                // with "b" gives {"a","b"}, and with "" it gives a copy of {"a"}.
                if (text != "") {
                    result.add(text)
                }
                return result
            }
            // Passes the set through unchanged each time the trigger arrives.
            27 -> {
                val set = first as Set<*>
                second as Trigger
                return set
            }
            28 -> {
                // The timestamp is combined with the pair's value as the count and its key as the
                // label.
                val timestamp = first as Long?
                val pair = second as ValuePair
                val count = pair.value as Long?
                val label = pair.key as String?
                return VariantStats(timestamp, count, label)
            }
            else -> {
                val left = first as Boolean
                val right = second as Boolean
                return left && right
            }
        }
    }

    /**
     * The trip point's label goes to the title binder and its value to the subtitle binder.
     */
    override fun dispatch(item: Any?, contract: DiffItemContract) {
        val tripPoint = item as TripPoint
        val holder = contract as TripPointViewHolder
        val titleBinder = holder.titleBinder
        val title = tripPoint.label
        titleBinder.bind(title)
        val subtitleBinder = holder.subtitleBinder
        val subtitle = tripPoint.value
        subtitleBinder.bind(subtitle)
    }

    /**
     * The four values taken from the insets become left, top, right and bottom padding, and the
     * same insets object is returned.
     */
    override fun l(view: View, insets: a2_2): a2_2 {
        val values = insets.a.f(647)
        view.setPadding(values.a, values.b, values.c, values.d)
        return insets
    }

    /**
     * Kinds 2 and 4 pass a Boolean straight through, and 14 keeps only image attachments. Every
     * other kind, including 26, passes an Optional only when it holds a value.
     */
    override fun test(value: Any): Boolean {
        return when (kind) {
            2 -> value as Boolean
            4 -> value as Boolean
            14 -> (value as Attachment).contentType == ContentType.IMAGE
            else -> (value as Optional<*>).isPresent
        }
    }

    override fun apply(value: Any): Any {
        when (kind) {
            // Pairs a starting count of 0L with the incoming Optional.
            0 -> {
                val optional = value as Optional<*>
                val zero = 0L
                return CombinedValue(zero, optional)
            }
            // Reads the second part of a CombinedValue as a Long.
            1 -> return (value as CombinedValue).second as Long
            7 -> {
                val preset = (value as PresetHolder).preset
                // A missing preset is replaced by Preset.DEFAULT, so this never returns null.
                return preset ?: Preset.DEFAULT
            }
            // An empty Optional, a null order or null waypoints all give an empty list. Otherwise
            // there is one entry per waypoint, with a null waypoint kept as a null place so
            // positions still match.
            9 -> {
                val optional = value as Optional<*>
                var list: List<*> = Collections.EMPTY_LIST
                if (optional.isPresent) {
                    val orderDetails = optional.get() as OrderDetails?
                    var places: ArrayList<Place?>? = null
                    if (orderDetails != null) {
                        val waypoints = orderDetails.waypoints
                        if (waypoints != null) {
                            val size = waypoints.size
                            places = ArrayList(size)
                            for (waypoint in waypoints as List<app.message.Waypoint?>) {
                                val place: Place?
                                if (waypoint == null) {
                                    place = null
                                } else {
                                    val location = waypoint.location
                                    val address = waypoint.address
                                    val name = waypoint.displayName
                                    // Each place receives the coordinates converted by
                                    // GeoUtils.toLatLng and the waypoint's display name.
                                    val point = GeoUtils.toLatLng(location)
                                    place = Place()
                                    place.point = point
                                    place.name = name
                                }
                                places.add(place)
                            }
                        }
                    }
                    if (places != null) {
                        list = places
                    }
                }
                return list
            }
            10 -> {
                val optional = value as Optional<*>
                // An empty Optional gives 0L instead of a timestamp.
                return if (optional.isPresent) (optional.get() as OrderDetails).timestamp else 0L
            }
            15 -> {
                val attachment = value as Attachment
                // An attachment that already has a non-empty image URL is edited; one without it
                // gets a new image.
                val type = if (CollectionUtils.isNotEmptyString(attachment.imageUrl)) {
                    ImageCommandType.EDIT_IMAGE
                } else {
                    ImageCommandType.SET_IMAGE
                }
                val id = attachment.id
                val imageUrl = attachment.imageUrl
                val source = ImageSource(id, imageUrl)
                return ImageCommand(type, source)
            }
            // get() throws NoSuchElementException when the Optional is empty, so this kind expects
            // upstream filtering.
            17 -> return (value as Optional<*>).get() as Document
            else -> {
                // Every other kind, including 26, wraps the document in a SET_DOCUMENT_IMAGE
                // command.
                val document = value as Document
                val type = ImageCommandType.SET_DOCUMENT_IMAGE
                return ImageCommand(type, document)
            }
        }
    }
}
