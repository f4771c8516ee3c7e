/*
 * Gathers many unrelated small callbacks behind one class that implements mapper, condition,
 * converter, item binder, value binder and combiner interfaces, with the constructor's kind
 * choosing the branch each method runs. The kind is the only state, fixed at construction. A kind
 * with no branch in a method falls into that method's else branch, so an instance built for one
 * method runs another method's default and casts if called there.
 */
package app.ui4

import android.database.sqlite.SQLiteDatabase
import android.graphics.Insets
import android.util.Base64
import android.view.View
import app.dispatch2.EventContextBuilder
import ha.EventContext
import app.protocol.ProtocolMessage as Payload
import app.api.Provider
import app.api.RegionInfoResponse
import app.checkout2.EventFactory
import reactive.Deferred as ObservableMapper
import imagedata.ImageData as Image
import app.media.ImageSource
import lj.NavigationArgs
import app.payment2.PaymentRequest
import app.mapping.ValueMapper
import factories.Formatter as AppModule
import app.ui5.RegionPickerHeaderHolder
import app.ui5.RegionPickerItemHolder
import app.ride2.FieldExtractor
import app.ui.cards.Aggregator
import app.ui.cards.CustomerProfile
import app.ui.cards.EmptyRideSnapshot
import app.ui.cards.RideSnapshot
import app.convert.Converter
import events.ErrorClassifier as ErrorCodes
import app.features.Feature
import phonecode.GroupedItemsSupplier
import phonecode.HeaderItem
import phonecode.ListItem
import app.ui.binding.ImageWidget
import app.fare2.HeaderItem as FareHeader
import app.availability.Kind
import app.user.Session
import codes.PriorityCodes
import app.style.TextStyle
import util.compare.Item
import binding.ItemBinder
import util.compare.DiffItemContract as ItemView
import util.compare.ValueBinder
import util.compare.ValueHolder
import app.customer.ui.FaresHeaderViewHolder
import app.customer.ui.ImageViewHolder
import schedulers.SchedulerPool as SchedulerProvider
import app.util3.MapEntry
import reactive.ActivityObservable as EventStream
import app.session.Envelope
import functions.Combiner
import app.conditions.Condition
import functions.Mapper
import java.util.Collections
import java.util.Optional

/**
 * Holds several small callbacks; [kind] selects which one each method runs.
 */
class MultiStepHandler(val kind: Int) : Mapper<Any, Any>, Condition, Converter, ItemBinder<Item>, ValueBinder, Combiner<Any, Any, Any> {

    /**
     * Function and BiFunction both declare andThen, with unrelated return types; one override
     * (Nothing fits both) lets the class be both. The callbacks are never chained.
     */
    override fun <V> andThen(after: java.util.function.Function<in Any, out V>): Nothing =
        throw UnsupportedOperationException("andThen")

    /**
     * This constructor fixes kind 19, so apply builds the grouped-items result of a code list
     * (FormPresenter's search over the holder's codes); the holder is not kept.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(holder: app.holders.HolderData) : this(19)

    /**
     * Kind 17 writes a region-picker header's letter into its title; every other kind treats the
     * item as a fare header, showing its title as the company name and hiding the description.
     */
    override fun bind(item: Item, view: ItemView) {
        when (kind) {
            17 -> {
                val header = item as HeaderItem
                val title = (view as RegionPickerHeaderHolder).title
                title.setText(header.letter.toString())
            }
            else -> {
                val fareHeader = item as FareHeader
                val holder = view as FaresHeaderViewHolder
                holder.companyName.setText(fareHeader.title)
                holder.description.setVisible(false)
            }
        }
    }

    /**
     * Kind 0 builds a PaymentRequest from navigation arguments; the payment type entry must be
     * present and name a Provider constant, or the cast or valueOf throws. Kinds without a branch
     * here, such as 4 or 16, reach the availability check at the end.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): Any {
        return when (kind) {
            0 -> {
                val args = (value as NavigationArgs).values
                PaymentRequest(
                    args["NAVIGATE_TO_WALLET_ID_KEY"] as String?,
                    Provider.valueOf(args["NAVIGATE_TO_WALLET_API_PAYMENT_TYPE"] as String),
                    args["NAVIGATE_TO_WALLET_MONEY_AMOUNT"] as String?,
                    args["NAVIGATE_TO_WALLET_PAYMENT_ORDER_KEY"] as String?
                )
            }
            1 -> false
            // A present value is mapped by ValueMapper(29); an empty Optional falls back to what
            // EventFactory(12) supplies; either result is cast to EventStream.
            2 -> (value as Optional<Any>).map(ValueMapper(29)).orElseGet(EventFactory(12)) as EventStream
            3 -> (value as Envelope).payload as Payload
            5 -> (value as CustomerProfile).info
            6 -> {
                val snapshot = value as Item
                // Only a wallet card carries its wallet; the add-wallet row gives an empty Optional.
                Optional.ofNullable(if (snapshot is Aggregator) snapshot.address else null)
            }
            // Kinds 7, 8 and 10 differ only in the FieldExtractor used and the fallback: an
            // immutable empty list for 7, an immutable empty set for 8 and 10.
            7 -> (value as Optional<Any>).map<Any>(FieldExtractor(13)).orElse(Collections.EMPTY_LIST) as List<*>
            8 -> (value as Optional<Any>).map<Any>(FieldExtractor(11)).orElse(Collections.EMPTY_SET) as Collection<*>
            // A null service list becomes a new mutable ArrayList, unlike the shared immutable
            // empty collections above.
            9 -> (value as Session).details.companyServiceInfos ?: ArrayList<Any>()
            10 -> (value as Optional<Any>).map<Any>(FieldExtractor(12)).orElse(Collections.EMPTY_SET) as Collection<*>
            11 -> (value as RegionInfoResponse).companyServiceInfos ?: ArrayList<Any>()
            12 -> (value as Session).details
            13 -> Optional.of(value as Session)
            14 -> {
                // Returns each transport context that has at least one event row, once per context
                // through distinct; the column indexes read below follow this select list, so
                // reordering it breaks the reads.
                val cursor = (value as SQLiteDatabase).rawQuery(
                    "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                    arrayOf<String>()
                )
                val list = ArrayList<Any>()
                try {
                    while (cursor.moveToNext()) {
                        val builder: EventContextBuilder = EventContext.builder()
                        builder.setBackendName(cursor.getString(1))
                        builder.priority = PriorityCodes.fromValue(cursor.getInt(2))
                        val extras = cursor.getString(3)
                        // Flag 0 is Base64.DEFAULT; a null column leaves extras null, and
                        // malformed text makes decode throw after the finally closes the cursor.
                        builder.extras = if (extras == null) null else Base64.decode(extras, 0)
                        list.add(builder.build())
                    }
                } finally {
                    cursor.close()
                }
                list
            }
            15 -> Optional.of(value as Feature)
            // Wraps the MapEntry, a code map with optional search text as built by the
            // two-argument apply, in a GroupedItemsSupplier, which the next line turns into a
            // deferred stream tied to SchedulerProvider.background.
            19 -> {
                val supplier = GroupedItemsSupplier(value as MapEntry)
                com.bumptech.glide.d_2.q(ObservableMapper(supplier, 0)).k(SchedulerProvider.background)
            }
            else -> {
                // True only for AVAILABLE and AVAILABLE_ONLY_THIRD_PARTY; for example, kind 4
                // given Kind.AVAILABLE returns true.
                val availability = value as Kind
                availability == Kind.AVAILABLE || availability == Kind.AVAILABLE_ONLY_THIRD_PARTY
            }
        }
    }

    /**
     * Kind 18 fills a region-picker row from a phone-code ListItem; any other kind shows image
     * data in an ImageViewHolder through a fresh ImageWidget.
     */
    override fun bindValue(value: Any, holder: ValueHolder) {
        when (kind) {
            18 -> {
                val listItem = value as ListItem
                val itemHolder = holder as RegionPickerItemHolder
                // A phone code has no image: a recycled row's icon is cleared.
                itemHolder.icon.setImage(null as ImageSource?)
                val title = itemHolder.title
                // The country's name, shown active for the selected code; the prefix under it.
                title.setText3(listItem.code.get() as String?)
                // Both styles are set explicitly so a recycled row does not keep the previous
                // row's ACTIVE style.
                title.setStyle(if (listItem.keyValue.get() == contract.ItemState.SUCCESS) TextStyle.ACTIVE else TextStyle.NORMAL)
                itemHolder.subtitle.setText3(listItem.value.get() as String?)
            }
            else -> {
                val image = value as Image
                val imageView = (holder as ImageViewHolder).image
                ImageWidget(imageView).setImageData(image)
            }
        }
    }

    /**
     * Kind 4 keeps only empty ride snapshots; kind 16 passes a throwable whose classified code is
     * 3 or 4; any other kind accepts everything.
     */
    override fun test(value: Any): Boolean {
        return when (kind) {
            4 -> value is EmptyRideSnapshot
            16 -> {
                val code = ErrorCodes.classify(value as Throwable)
                code == 4 || code == 3
            }
            else -> true
        }
    }

    /**
     * Ignores kind: any instance pairs a code map with optional text into the MapEntry that kind
     * 19's apply consumes, and an empty Optional becomes null text.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(first: Any, second: Any): Any {
        val map = first as Map<*, *>
        val text = (second as Optional<String>).orElse(null)
        return MapEntry(map, text)
    }

    companion object {

        @JvmStatic
        fun insetLeft(insets: Insets): Int = insets.left

        @JvmStatic
        fun insetTop(insets: Insets): Int = insets.top

        @JvmStatic
        fun insetRight(insets: Insets): Int = insets.right

        @JvmStatic
        fun insetBottom(insets: Insets): Int = insets.bottom
    }
}
