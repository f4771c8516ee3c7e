/*
 * Routes many unrelated callbacks through one class. Each instance carries a kind code and a
 * target object, and most interface methods switch on kind, cast the target and the argument to
 * the types that branch expects, and run that branch's logic. The branches cover error-logging
 * consumers, a location warm-up handler, two list-row binders, two filters and many mappers. A
 * wrong pairing of kind and target shows up only as a ClassCastException when the callback fires.
 * Branches share no state beyond their own target, though some feed each other: kind 18 builds the
 * MapEntry that kind 20 unpacks.
 */
package app.dispatch8

import app.api.Provider
import app.ui5.MethodViewHolder
import menu.item.BadgeItem
import app.items.BadgeItemView
import menu.item.MenuItem2 as ListItem
import app.items.ListItemView
import menu.item.ProfileItem as RatingItem
import app.items.RatingItemView
import app.items.StyledTextItem
import app.items.StyledTextItemView
import app.items.screen.ItemListScreen
import app.sidemenu.SideMenuBadgeViewHolder as BadgeItemHolder
import app.items.ui.ListItemHolder
import app.items.ui.RatingItemHolder
import app.sidemenu.SideMenuStyledViewHolder as StyledTextItemHolder
import app.payment.Resolver
import app.model.base.ServiceContract
import app.screen2.BaseScreen
import app.style.TextStyle
import app.ui.icons.IconBinder
import app.ui.model.StringPair
import app.event.EnumObjectEvent12
import app.event.PickupDetailsAction
import app.api.PassengerRecentOrdersResponse
import app.api.FeatureFlags
import screenevents.ChatEvent
import app.api.DriverEvent
import app.api.ApiFee
import app.api.FeeType
import app.api.FeeEntry
import app.api.ProductRef
import app.message.Address2
import app.message.Money
import app.message.Location2 as LocationSample
import app.checkout.screens.FlowHandler
import app.account.sync.AccountController
import app.account.sync.LazyPageRequest
import util.compare.DiffItemContract
import binding.ItemBinder
import app.camera.TextureViewHolder
import app.mapper.MultiMapper
import app.loader.ConfigMapper
import app.controller.Logged
import app.convert.Converter
import app.functional.ValueMapper
import app.function.CaseFunction
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer as CompletionCallback
import app.future.FrameWaiter
import app.location2.WarmUpLocationSource
import logging.Logger2
import app.payment2.MerchantGateways
import app.payment2.PaymentOption
import app.callbacks.ActionCallback
import app.payments.StatusUpdater
import app.callbacks.WalletRepository
import app.pickup.PickupDetailsScreen
import app.sync.PreferenceStore
import completables.ActionCompletable as CallableCompletable
import completable.CompletableAdapter as SourceCompletable
import functions.Consumer
import functions.Filter
import functions.Mapper
import transforms.MappedStream
import app.endpoint.Endpoint
import network.NetworkRequest2
import network.settings.Ride
import payment.card.CardInfo
import app.misc.HitSettingsHandler
import app.data.RecipientKey
import app.transfer.Uploader
import app.transfer.payload.Payload
import app.transfer.payload.PayloadMode
import app.holder4.MultiHolder
import app.events2.ActionConsumer
import app.events2.TripStore
import app.upload.ByteUploader
import state.SessionContext as Session
import app.util3.CollectionUtils
import app.util3.MapEntry
import java.util.Collections
import java.util.Optional
import app.api.StateResponse
import app.holder3.Delegate
import app.processor.LogoutErrorHandler
import app.processor.ViewModelAction as StoreAction
import app.session.SessionHolder
import reactive.Completable as Completion
import reactive.Observable as ValueStream
import app.reactive.ops.ObservableDefer as CompletionStream
import app.reactive.stream.ScalarCompletion

// One instance serves a single callback; kind selects which one and target holds its captured receiver.
class Dispatcher(val target: Any?, val kind: Int) : Consumer<Any>, Mapper<Any?, Any?>, Filter<Any>, ValueMapper<Any?, Any?>, ByteUploader, FrameWaiter, ItemBinder<Any> {
    /**
     * Builds a kind-19 instance whose target is the first product.
     */
    constructor(session: Session, product: ProductRef, otherProduct: ProductRef) : this(product, 19)

    /**
     * Ignores kind: wraps the bytes in a Payload with DEFAULT mode and a null third argument, then
     * sends it through the target with a ConfigMapper built from 4.
     */
    override fun upload(bytes: ByteArray) {
        (target as Uploader).send(Payload(bytes, PayloadMode.DEFAULT, null), ConfigMapper(4))
    }

    /**
     * Kinds 1 and 2 log a Throwable against their target's logger, and kind 16 handles a readiness
     * flag. Any other kind treats the target as a StatusUpdater and logs the Throwable as a failed
     * status update.
     */
    override fun accept(value: Any) {
        when(kind){
            1->{
                val controller = target as Logged
                val error = value as Throwable
                controller.logger.log(controller.tag() + ": Error on show child controller. " + error.message)
            }
            2->{
                val holder = target as MultiHolder
                val error = value as Throwable
                (holder.logger as Logger2).reportError("Error occurred on geocode location.", error)
            }
            16->{
                // Locations that arrive before the source is ready sit in buffer. When true
                // arrives, they are stamped with a freshly computed offset and replayed. A false
                // value does nothing, so the buffer keeps growing until a true arrives.
                val source = target as WarmUpLocationSource
                val ready = value as Boolean
                val buffer = source.buffer
                if (ready) {
                    // The ready flag is set and timeOffset is assigned before the replay loop, so
                    // every replayed onLocation call already sees the new offset.
                    source.ready = true
                    val elapsed = source.elapsedClock.get() as Long
                    val timeSyncer = source.timeSyncer
                    val now = System.currentTimeMillis()
                    // Reads the syncer under its own lock so the validity check and offset() see
                    // the same state.
                    val syncedTime = synchronized(timeSyncer) {
                        // A minOffset larger than maxOffset counts as not initialised. In that
                        // case the exception propagates out of accept, and the buffer is neither
                        // replayed nor cleared.
                        if (timeSyncer.minOffset > timeSyncer.maxOffset) {
                            throw RuntimeException("TimeSyncer is not initialized")
                        }
                        now + timeSyncer.offset()
                    }
                    // The offset maps elapsed-clock readings to synced wall time. Example: now
                    // 1,000,000, syncer offset 500 and elapsed 200,000 give syncedTime 1,000,500
                    // and timeOffset 800,500.
                    source.timeOffset = syncedTime - elapsed
                    for (location in buffer) {
                        source.onLocation(location as LocationSample)
                    }
                    // Cleared only after the whole loop finishes. If onLocation throws midway,
                    // every buffered location, including those already replayed, stays in the
                    // buffer.
                    buffer.clear()
                }
            }
            else->{
                val updater = target as StatusUpdater
                val error = value as Throwable
                (updater.logger as Logger2).logError("Update status Failed.", error)
            }

        }
    }


    /**
     * Kind 6 binds a payment-provider row and kind 10 binds a menu-list row. Any other kind
     * throws.
     */
    override fun bind(value: Any, view: DiffItemContract) {
        when(kind){
            6->{
                val screen = target as BaseScreen
                val provider = value as Provider
                val methodView = view as ServiceContract
                val localizer = screen.iconProvider
                // Each provider gets an icon key and a title. Coupon and card titles come from the
                // screen's strings, and the rest come from Resolver. A provider not listed here
                // leaves the row's icon and name untouched, so a reused view keeps whatever it
                // showed before.
                when (provider) {
                    Provider.BY_COUPON -> {
                        val holder = methodView as MethodViewHolder
                        IconBinder.bindIcon(localizer, "PAYMENT_COUPON", holder.icon)
                        holder.name.setText(screen.context.strings().couponTitle())
                    }
                    Provider.BY_MTN -> {
                        val holder = methodView as MethodViewHolder
                        IconBinder.bindIcon(localizer, "PAYMENT_MTN", holder.icon)
                        holder.name.setText(Resolver.resolve(Provider.BY_MTN))
                    }
                    Provider.BY_CARD -> {
                        val holder = methodView as MethodViewHolder
                        IconBinder.bindIcon(localizer, "CREDIT_CARD", holder.icon)
                        holder.name.setText(screen.context.strings().cardTitle())
                    }
                    Provider.BY_APPLE -> {val holder = methodView as MethodViewHolder
                        IconBinder.bindIcon(localizer, "APPLE_PAY", holder.icon)
                        holder.name.setText(Resolver.resolve(provider))}
                    Provider.BY_PIX -> {
                        val holder = methodView as MethodViewHolder
                        IconBinder.bindIcon(localizer, "PAYMENT_PIX", holder.icon)
                        holder.name.setText(Resolver.resolve(Provider.BY_PIX))
                    }
                    Provider.BY_GOOGLE -> {val holder = methodView as MethodViewHolder
                        IconBinder.bindIcon(localizer, "APPLE_PAY", holder.icon)
                        holder.name.setText(Resolver.resolve(provider))}
                    Provider.BY_GOPAY -> {
                        val holder = methodView as MethodViewHolder
                        IconBinder.bindIcon(localizer, "PAYMENT_GOPAY", holder.icon)
                        holder.name.setText(Resolver.resolve(Provider.BY_GOPAY))
                    }
                    Provider.BY_MPESA -> {
                        val holder = methodView as MethodViewHolder
                        IconBinder.bindIcon(localizer, "PAYMENT_MPESA", holder.icon)
                        holder.name.setText(Resolver.resolve(Provider.BY_MPESA))
                    }
                    Provider.BY_ZAIN_CASH -> {
                        val holder = methodView as MethodViewHolder
                        IconBinder.bindIcon(localizer, "PAYMENT_ZAIN_CASH", holder.icon)
                        holder.name.setText(Resolver.resolve(Provider.BY_ZAIN_CASH))
                    }
                    Provider.BY_FAWRY -> {
                        val holder = methodView as MethodViewHolder
                        IconBinder.bindIcon(localizer, "PAYMENT_FAWRY", holder.icon)
                        holder.name.setText(Resolver.resolve(Provider.BY_FAWRY))
                    }
                    Provider.BY_DANA_E_WALLET -> {
                        val holder = methodView as MethodViewHolder
                        IconBinder.bindIcon(localizer, "PAYMENT_DANA", holder.icon)
                        holder.name.setText(Resolver.resolve(Provider.BY_DANA_E_WALLET))
                    }
                    Provider.BY_RAHAL -> {
                        val holder = methodView as MethodViewHolder
                        IconBinder.bindIcon(localizer, "PAYMENT_SMARTRAHAL", holder.icon)
                        holder.name.setText(Resolver.resolve(Provider.BY_RAHAL))
                    }
                    Provider.BY_ORANGE_MONEY -> {
                        val holder = methodView as MethodViewHolder
                        IconBinder.bindIcon(localizer, "PAYMENT_ORANGE_MONEY", holder.icon)
                        holder.name.setText(Resolver.resolve(Provider.BY_ORANGE_MONEY))
                    }
                    else->{}
                }
            }
            // Fields common to every list row are set first. Then the secondary text is filled
            // according to which row subtype the view is.
            10->{val screen=target as ItemListScreen
                val item=value as ListItem
                val itemView=view as ListItemView
                val holder = itemView as ListItemHolder

                IconBinder.bindIcon(screen.localizer,item.label,holder.iconViewHolder)
                // Badge visibility follows item.enabled directly.
                holder.itemBadge.setVisible(item.enabled)
                holder.mainTextHolder.setText(item.subtitle)
                // Subtype checks run in this order, and the first match wins. A view matching none
                // of the three gets only the common fields.
                if(itemView is StyledTextItemView) {
                    val styledView = itemView as StyledTextItemView
                    val text = (item as StyledTextItem).styledText
                    val styler = (styledView as StyledTextItemHolder).secondaryTextStyler
                    styler.setText(text)
                    styler.applyValue(TextStyle.NORMAL)
                    // The styled secondary text is hidden when the text is empty, and so are the
                    // other two subtype texts below.
                    styler.setVisible(CollectionUtils.isNotEmpty(text))
                } else if (itemView is BadgeItemView
                ) {
                    val badgeView = itemView as BadgeItemView
                    val text = (item as BadgeItem).badgeId
                    val textHolder = (badgeView as BadgeItemHolder).secondaryTextHolder
                    textHolder.setText(text)
                    textHolder.setVisible(CollectionUtils.isNotEmpty(text))
                } else if (itemView is RatingItemView
                ) {
                    val ratingView = itemView as RatingItemView
                    val text = (item as RatingItem).userId
                    val ratingText = (ratingView as RatingItemHolder).ratingTextHolder
                    ratingText.setText(text)
                    ratingText.setVisible(CollectionUtils.isNotEmpty(text))
                }
            }
            else -> throw IllegalArgumentException("kind " + kind)
        }
    }

    /**
     * Ignores kind: stores the completer in the holder's frameWaiter so the holder can complete it
     * later, and returns a fixed label string.
     */
    override fun setFrameWaiter(callback: CompletionCallback<Any>): Any {
        (target as TextureViewHolder).frameWaiter.set(callback)
        return "textureViewImpl_waitForNextFrame"
    }

    /**
     * Kind 17 checks a FeatureFlags value against the wallet repository. Every other kind checks
     * whether the target collection contains the address nested in a CardInfo.
     */
    override fun test(value: Any): Boolean {
        when (kind) {
            17 -> {
                val repository = target as WalletRepository
                val flags = value as FeatureFlags
                // Each needs-flag that is set requires its matching provider to be non-null, and
                // flags that are not set impose nothing. The alias test is joined with || to the
                // whole chain rather than to one term.
                return ((!flags.needsWallet || repository.walletProvider != null) && (!flags.needsCard || repository.cardProvider != null) && (!flags.needsSource || repository.sourceProvider != null) && (!flags.needsStatus || repository.statusProvider != null) && (!flags.needsCardDetails || repository.cardDetailsProvider != null) && (!flags.needsToken || repository.tokenProvider != null) && (!flags.needsAccount || repository.accountProvider != null) || (flags.needsAlias && repository.alias == null))
            }
            else -> {
                // The value must be a CardInfo whose field a is a Ride. Otherwise the cast throws
                // instead of returning false.
                return (target as Collection<*>).contains(((value as CardInfo).a as Ride).address as Address2)
            }
        }
    }

    /**
     * Maps one value to another depending on kind. Several branches return wrapped asynchronous
     * results built by d_2.n or d_2.o rather than plain values.
     */
    override fun apply(value: Any?): Any? {
        when (kind) {
            0 -> {
                val controller = target as AccountController
                val page = value as Int
                // Builds a lazy request for the given page number, which is wrapped with mode 0
                // before being handed to d_2.n.
                val request = LazyPageRequest(controller, page)
                return com.bumptech.glide.d_2.n(CallableCompletable(request, 0))
            }
            3 -> {
                val wrapper = target as app.messages.HandlerRegistry
                val response = value as PassengerRecentOrdersResponse
                val orders = response.orders
                // A null order list becomes an empty one, so the result is an empty mapped list
                // rather than a failure. Each order is mapped with CaseFunction kind 27 on the
                // same wrapper.
                return CollectionUtils.mapEach(orders ?: ArrayList<Any?>(), CaseFunction(wrapper, 27))
            }
            4 -> {
                val event = value as ChatEvent
                return MultiMapper.toList(event)
            }
            8 -> {
                val converter = target as Converter
                return converter.invoke(value)
            }
            13 -> {
                val store = target as TripStore
                // Builds the request from the endpoint URL and attaches the store's ActionConsumer
                // as its listener before build(). The fetch result is then wrapped with mode 5.
                val builder = NetworkRequest2.newBuilder((value as Endpoint).url)
                builder.setListener(ActionConsumer(store, 0))
                val request = builder.build()
                val single = store.repository.fetch(request)
                return com.bumptech.glide.d_2.n(SourceCompletable(single, 5))
            }
            14 -> {
                val handler = target as FlowHandler
                // The Unit input carries no data. The event is built entirely from the presenter's
                // current pickup and dropoff name inputs.
                val request = value as kotlin.Unit
                val screen = handler.presenter as PickupDetailsScreen
                // A null input value fails the cast to String and throws.
                val pickupName = screen.pickup.nameInput.value as String
                val dropoffName = screen.dropoff.nameInput.value as String
                val names = StringPair(pickupName, dropoffName)
                val action = PickupDetailsAction.SUBMIT_PICKUP_DETAILS
                return EnumObjectEvent12(action, names)
            }
            15 -> {
                val handler = target as HitSettingsHandler<Any>
                val key = value as RecipientKey
                // Copies four stored strings into the key, with null for any that are absent, and
                // returns the same key object mutated in place rather than a copy.
                val store = handler.target as PreferenceStore
                key.email = store.getString("APPSFLYER_DEVICE_ID_TAG", null)
                key.label = store.getString("ADVERTISING_ID_TAG", null)
                key.token = store.getString("OS_VERSION_TAG", null)
                key.phone = store.getString("FIREBASE_APP_INSTANCE_ID_TAG", null)
                return key
            }
            18 ->{val map = target as Map<Any, Any>
                val list = value as List<Any>
                // Packs the list as key and the map as value. Kind 20 reads an entry in exactly
                // that layout.
                return MapEntry(list, map)
            }
            20 -> {
                val event = target as DriverEvent
                val entry = value as MapEntry
                val origin = event.origin
                val name = event.name
                val addresses = entry.key as List<Address2>
                val labels = entry.value as Map<String?, String?>
                val driver = event.driver
                // With no driver the stops list is null, and MerchantGateways still gets built.
                val list = if (driver != null) driver.stops else null
                return MerchantGateways(origin, name, addresses, labels, list)
            }
            24 -> {
                val holder = target as SessionHolder
                val response = value as StateResponse
                val stream: ValueStream<*>
                // On refresh the result waits on two store actions (3 and 0) zipped together.
                // Otherwise it is a one-item stream of the response's value.
                if (response.refresh) {
                    val manager = ((holder.delegate as Delegate).target as LogoutErrorHandler).manager
                    val store = manager.store
                    val completion: Completion = manager.zipSources(StoreAction(store, 3), StoreAction(store, 0))
                    // A ScalarCompletion converts directly with toStream. Any other completion is
                    // wrapped with mode 4 and passed through d_2.o.
                    stream = if (completion is ScalarCompletion) completion.toStream() else com.bumptech.glide.d_2.o(CompletionStream(completion, 4))
                } else {
                    stream = ValueStream.just((response.value))
                }
                return stream
            }
            // Kinds 25 to 27 pass the address straight to the target's loader, and whatever that
            // loader returns is returned as is.
            25 -> return (target as StateLoader).loadRecord(value as Address2)
            26 -> return (target as RecordLoader).load(value as Address2)
            27 -> return (target as ProfileLoader).load(value as Address2)
            28 -> {
                val repository = target as WalletRepository
                val provider = (value as PaymentOption).provider
                // Maps each item of the session's stream through an ActionCallback of kind 6 bound
                // to the repository and the chosen provider.
                val stream = (repository.store as Session).stream().observable()
                val callback = ActionCallback(6, repository, provider)
                return com.bumptech.glide.d_2.o(MappedStream(stream, callback, 0))
            }
            else -> {
                // This fallback branch computes a transactional fee for price. It returns
                // Optional.empty when either input is null, the fee type is not TRANSACTIONAL, or
                // the computed amount is not positive.
                val price = target as Money?
                val fee = value as ApiFee?
                val total: Money?
                if (price != null && fee != null && fee.type == FeeType.TRANSACTIONAL) {
                    val entries = fee.values
                    var percent = 0.0
                    var fixed: Long = 0
                    // A null entry list behaves as empty. That gives percent 0 and fixed 0, hence
                    // amount 0 and an empty result.
                    val iterator = (if (entries == null) Collections.EMPTY_LIST else entries).iterator()
                    while (iterator.hasNext()) {
                        val entry = iterator.next() as FeeEntry
                        fixed += entry.amount
                        percent += entry.percent
                    }
                    // Percentages are summed first, so rounding happens once. Example: price
                    // 10,000 with entries (50, 1.5%) and (20, 1.0%) gives percent 2.5 and fixed
                    // 70, and round(10,000 × 2.5 / 100) + 70 = 320. A null price amount throws
                    // here.
                    val amount: Long = Math.round(price.amount!! * percent / 100.0) + fixed
                    // The total keeps the price's currency, and a zero or negative amount yields
                    // no total.
                    total = if (amount > 0) Money(amount, price.currency) else null
                } else {
                    total = null
                }
                return Optional.ofNullable(total)
            }
        }
    }
}
