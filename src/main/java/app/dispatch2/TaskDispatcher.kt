/*
 * Routes many unrelated callbacks through one class. Each instance holds a kind number and a
 * target object, and most interface methods switch on kind to decide how to cast the target and
 * the argument. accept prunes region tariffs, drives an auth step, forwards map locations, syncs
 * subscriber sets, picks time slots and sends order notices. apply builds price, waybill, offer
 * and location flows, serves a cached loader source and parses raw DNS response packets.
 * processImage turns camera frames into rotated bitmaps for a scanner channel. Both fields are
 * fixed at construction, so a caller must pair each kind with a target of the matching type, or
 * the casts throw ClassCastException.
 */
package app.dispatch2

import actions.LocationAction
import actions.OfferAction
import actions.WaybillAction
import app.pickup.TimeSlot
import address.DirectionFilter
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.os.Bundle
import android.renderscript.RenderScript
import android.util.Log
import api.LocationApi
import binding.ItemBinder
import util.compare.DiffItemContract as ItemHolder
import camera.CameraFrame
import camera.QueuedImageReader
import channels.ClosedResult
import kotlinx.coroutines.channels.ClosedSendChannelException as ClosedSendException
import channels.FailedResult
import com.google.android.gms.internal.measurement.b4_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.b0_2
import com.google.firebase.messaging.d0_2
import common.DeferredCall
import data.CachedLoader
import data.SelectionHolder
import settings.AppDisplayConfig as DisplayConfig
import dns.DnsAnswer
import dns.DnsQuestion
import app.dns.DnsRecordType
import dns.DnsResponse
import dns.DnsResponseParser
import app.reactive.errors.ErrorFilter
import events.OfferSelectedEvent
import events.WaybillEvent
import flow.Emissions
import reactive.ActivityObservable as Source
import futures.CompleterAttacher
import futures.ResultCompleter
import app.message.Location2 as GeoLocation
import imaging.UnsupportedFormatException
import loaders.LoadFunction
import map.MapViewModel
import maybe.ObservableMap as MappedSource
import menu.MenuItemHolder
import menustate.MenuItemState
import model.Offer as LimitedOffer
import model.LocationUpdate
import model.Offer
import app.api.CouponStatus as OfferState
import app.api.TripState as OrderStatus
import model.PriceConfig
import app.api.CompanyServiceInfo as RegionInfo
import app.api.RegionInfoResponse
import estimation.RouteEstimate
import app.api.Tariff
import completables.ActionCompletable as CallableCompletion
import app.completable.CompletableOp as FilteredCompletion
import ordermodel.Order
import orders.OrderNotifier
import app.quotes.PriceQuote
import functions.ValueConsumer
import reactive.ValueFunction
import reactive.ValuePredicate
import reader.ImageAvailableListener
import reader.ImageSource
import records.QuestionRecord
import refresh.RefreshController
import region.RegionInfoManager
import request.RequestCompletion
import scanner.AnalysisFrame
import scanner.FrameAnalyzer
import scanner.PlaneStride
import scanner.ScannerLog
import screen.NotificationKind
import screen.ScreenController
import settings.AppDisplayConfig
import settingsmenu.MenuViewModel
import app.state.StateHolder
import status.StatusGroups
import subjects.ValueSubject
import subscription.SubscriberTracker
import app.checks.Checks
import support.ResultMapper
import sync.SyncScheduler
import app.util3.CollectionUtils
import app.helpers.GeoConverter
import utils.ValuePair
import yuv.Nv21Image
import yuv.RenderScripts

import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ReadOnlyBufferException
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.Objects
import java.util.Optional
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ScheduledFuture

/**
 * One object implements every callback interface. Which behaviour a call gets depends only on
 * kind, not on which interface the caller used it through.
 */
class TaskDispatcher : ValueConsumer, ValueFunction, CompleterAttacher, Continuation<Any?, Any?>, OnCompleteListener<Any?>, ValuePredicate, ImageAvailableListener, ItemBinder<Any?> {
    /**
     * Chooses the branch each method runs. A number that no branch names falls to that method's
     * else branch, so an unexpected kind is not rejected: its target is cast as that branch's
     * default type.
     */
    @JvmField
    val kind: Int
    /**
     * The object each branch casts and works on. Its required type depends on kind: kind 6 needs a
     * MapViewModel, kind 14 a CachedLoader, and kind 25 a QueuedImageReader.
     */
    @JvmField
    val target: Any?

    constructor(quote: PriceQuote?, config: PriceConfig?) {
        // Fixes kind 5, so apply takes the price branch with this config as the target it reads
        // the amount from.
        this.kind = 5
        this.target = config
    }

    /**
     * Kind 25 counts the image on the reader and passes it on. Every other kind takes the latest
     * image only to log it and close it at once, so it is not left held.
     */
    override fun onImageAvailable(imageSource: ImageSource) {
        when (this.kind) {
            25 -> {
                val reader = this.target as QueuedImageReader
                // The increment is made under reader.lock and before dispatchImage, so the count
                // already includes this image while it is being dispatched.
                synchronized(reader.lock) {
                    reader.pendingImages++
                }
                reader.dispatchImage(imageSource)
            }
            else -> {
                // An IllegalStateException from acquiring or closing is swallowed. In that case
                // nothing is logged and the call returns normally.
                try {
                    val closeable = imageSource.acquireLatestImage() as AutoCloseable?
                    if (closeable != null) {
                        Checks.verify()
                        Log.e("CaptureNode", "Discarding ImageProxy which was inadvertently acquired: $closeable")
                        closeable.close()
                    }
                } catch (ignored: IllegalStateException) {
                }
            }
        }
    }

    override fun accept(any: Any?) {
        when (this.kind) {
            1 -> {
                // Prunes the response in place. Tariffs lacking vehicleType or tariffType are
                // removed through the iterator, and then any region whose tariffs the check
                // reports as empty is removed too. Example: a region with tariffs [complete,
                // missing vehicleType] keeps one tariff, while a region whose only tariff lacks
                // tariffType is dropped.
                val regionInfoResponse = any as RegionInfoResponse
                val regions = (regionInfoResponse.companyServiceInfos ?: mutableListOf<RegionInfo>()).iterator()
                while (regions.hasNext()) {
                    val region = regions.next() as RegionInfo
                    val tariffs = (region.tariffs ?: mutableListOf<Tariff>()).iterator()
                    while (tariffs.hasNext()) {
                        val tariff = tariffs.next() as Tariff
                        if (tariff.vehicleType == null || tariff.tariffType == null) {
                            RegionInfoManager.log.warn("Tariff has null vehicleType or tariffType. Remove this tariff from region info. Tariff: $tariff")
                            // Removing through the iterator rather than the list avoids a
                            // ConcurrentModificationException while the loop is still walking it.
                            tariffs.remove()
                        }
                    }
                    if (CollectionUtils.isNullOrEmpty(region.tariffs)) {
                        regions.remove()
                    }
                }
            }
            3 -> {
                // The user step (AuthStep mode 1) gets its closed user-info screen: the flow takes its transition, a save completes the step.
                val controller = this.target as app.action.AuthStep
                val composeViewConfiguration = any as app.presenters.UserInfoPresenter
                controller.flow.layoutDirection3 = composeViewConfiguration.layoutDirection
                // The layout direction is copied every time, but complete() runs only when
                // rtlEnabled is true.
                if (composeViewConfiguration.rtlEnabled) {
                    controller.complete()
                }
            }
            4 -> {
                (this.target as app.throttle.LibraryThrottler).applyConfigs()
            }
            6 -> {
                // Location changes are dropped while the order is TRANSFERRING. In every other
                // status the location, even a null one, is handed to the view model.
                val mapViewModel = this.target as MapViewModel
                val location = any as GeoLocation?
                if (mapViewModel.order.status != OrderStatus.TRANSFERRING) {
                    mapViewModel.onLocationChanged(location)
                }
            }
            8 -> {
                // Brings the tracked set in line with the incoming one, using the removed and
                // added sets from the result. An immediate sync is scheduled only when either set
                // has items. Example: with removed {a} and added {c}, tracked {a, b} becomes {b,
                // c}.
                val tracker = this.target as SubscriberTracker
                val subscribers = any as LinkedHashSet<*>?
                val trackedSubscribers = tracker.subscribers as LinkedHashSet<Any?>
                val diffResult = com.bumptech.glide.d_2.e(trackedSubscribers, subscribers)
                val removingSubscribers = diffResult.removed as LinkedHashSet<*>
                val addingSubscribers = diffResult.added as LinkedHashSet<*>
                var updateLiveData = false
                if (CollectionUtils.hasItems(addingSubscribers) || CollectionUtils.hasItems(removingSubscribers)) {
                    // Removal runs before addition, so a subscriber that appears in both sets ends
                    // up present.
                    trackedSubscribers.removeAll(removingSubscribers)
                    trackedSubscribers.addAll(addingSubscribers)
                    updateLiveData = true
                }
                // This is read after the tracked set has already been changed. When it is true, a
                // copy of activeSubscribers is pushed, so listeners get a snapshot rather than the
                // live set.
                val previousIsTimeSetAndOk = tracker.isTimeSetAndOk()
                if (updateLiveData) {
                    (tracker.syncScheduler as SyncScheduler).scheduleIn(0L)
                }
                if (previousIsTimeSetAndOk) {
                    (tracker.subscribersSubject as ValueSubject)
                        .onNext(LinkedHashSet(tracker.activeSubscribers as LinkedHashSet<*>))
                }
            }
            9 -> {
                (this.target as StateHolder).publish(any as List<*>?)
            }
            10 -> {
                val viewModel = this.target as StateHolder
                // An empty Optional publishes nothing. One slot is published as it is. With two
                // slots, the one matching the holder's last published slot through DirectionFilter
                // is chosen, or none if there is no last value or no match. Zero or three or more
                // slots publish an empty Optional.
                val optDirectionalInfo = any as Optional<*>
                if (optDirectionalInfo.isPresent()) {
                    val directionalInfoList = optDirectionalInfo.get() as List<TimeSlot?>
                    val directionalInfo = when (directionalInfoList.size) {
                        1 -> directionalInfoList[0]
                        2 -> {
                            val actualLanguage = viewModel.lastValue as Optional<*>
                            if (actualLanguage.isPresent()) {
                                val current = actualLanguage.get() as TimeSlot
                                directionalInfoList.stream()
                                    .filter(DirectionFilter(current, 0))
                                    .findFirst()
                                    .orElse(null)
                            } else {
                                null
                            }
                        }
                        else -> null
                    }
                    viewModel.publish(Optional.ofNullable(directionalInfo))
                }
            }
            else -> {
                // Statuses in firstNoticeStatuses get NotificationKind 1. Otherwise, a status in
                // secondNoticeStatuses that is not silent gets kind 2, and every other status
                // sends nothing.
                val notifier = this.target as OrderNotifier
                val order = any as Order
                val status = order.status
                // The first group is checked first, so a status listed in both groups is notified
                // once, with kind 1.
                if (StatusGroups.firstNoticeStatuses.contains(status)) {
                    notifier.notifyOrder(order, NotificationKind(1))
                } else if (StatusGroups.secondNoticeStatuses.contains(status) && !StatusGroups.silentStatuses.contains(status)) {
                    notifier.notifyOrder(order, NotificationKind(2))
                }
            }
        }
    }

    override fun apply(any: Any?): Any? {
        when (this.kind) {
            5 -> {
                // Emits the default PriceQuote.NONE only when the configured amount is zero or
                // less and there is no estimate with segments. Otherwise the estimate, possibly
                // null, is paired with the config. Example: amount 0 with a two-segment estimate
                // still yields the pair, and amount 150 with an empty Optional yields a pair with
                // a null estimate.
                val config = this.target as PriceConfig
                val optional = any as Optional<*>
                val estimate: RouteEstimate? = if (optional.isPresent()) {
                    optional.get() as RouteEstimate
                } else {
                    null
                }
                return if (config.amount <= 0L && (estimate == null || !CollectionUtils.hasItems(estimate.segments))) {
                    Emissions.ofDefault(PriceQuote.NONE)
                } else {
                    Emissions.ofValue(ValuePair(estimate, config))
                }
            }
            11 -> {
                // A confirmed event passes the whole event to the repository under DeferredCall
                // mode 7. An unconfirmed one passes only the event's place under mode 6. Both are
                // wrapped in CallableCompletion mode 2 and returned through d_2.n.
                val waybillAction = this.target as WaybillAction
                val event = any as WaybillEvent
                val repository = waybillAction.repository
                val flow = if (event.confirmed) {
                    val call = DeferredCall(7, repository, event)
                    com.bumptech.glide.d_2.n(CallableCompletion(call, 2))
                } else {
                    val place = event.place
                    val call = DeferredCall(6, repository, place)
                    com.bumptech.glide.d_2.n(CallableCompletion(call, 2))
                }
                return flow
            }
            12 -> {
                // Only an ACTIVE offer that passes the checks below takes mode 9 with the whole
                // event. Every other offer falls through to mode 10 with just the offer's place.
                val offerAction = this.target as OfferAction
                val event = any as OfferSelectedEvent
                val repository = offerAction.repository
                val offer = event.offer
                if ((offer as Offer).state == OfferState.ACTIVE) {
                    val limitedOffer: LimitedOffer = offer
                    // A limited offer still needs uses left, and the offer needs a code
                    if ((!limitedOffer.limited || limitedOffer.limit - limitedOffer.used > 0) &&
                        !CollectionUtils.isBlank((event.offer as Offer).code)
                    ) {
                        val call = DeferredCall(9, repository, event)
                        return com.bumptech.glide.d_2.n(CallableCompletion(call, 2))
                    }
                }
                // Example: an active limited offer with limit 3 and used 3 has 0 uses left, so it
                // arrives here even though it has a code.
                val place = (event.offer as Offer).place
                val call = DeferredCall(10, repository, place)
                return com.bumptech.glide.d_2.n(CallableCompletion(call, 2))
            }
            13 -> {
                // Converts the location to a point, puts it into a fresh LocationUpdate and sends
                // it through the location service. The resulting completion is paired with
                // ErrorFilter mode 10 under FilteredCompletion mode 3.
                val locationAction = this.target as LocationAction
                val location = any as GeoLocation?
                val apiHolder = locationAction.apiHolder
                val point = GeoConverter.toGeoPoint(location)
                val locationApi = apiHolder.api as LocationApi
                val update = LocationUpdate()
                update.point = point
                val completion = locationApi.service.sendLocation(update)
                val errorFilter = ErrorFilter(10)
                return com.bumptech.glide.d_2.n(FilteredCompletion(3, completion, errorFilter))
            }
            14 -> {
                // computeIfAbsent on the ConcurrentHashMap runs LoadFunction for a key at most
                // once while that key is present. Concurrent requests for the same key therefore
                // share one pending source, which is then mapped by ResultMapper mode 5.
                val cachedLoader = this.target as CachedLoader
                val key = any as String
                val loaderCache = cachedLoader.cache
                val source = (loaderCache.pending as ConcurrentHashMap<Any?, Any?>)
                    .computeIfAbsent(key, LoadFunction(5, loaderCache, key)) as Source
                val mapper = ResultMapper(5)
                return com.bumptech.glide.d_2.p(MappedSource(source, mapper, 3))
            }
            15 -> {
                // Returns the holder's last published value and ignores the argument.
                return (this.target as StateHolder).lastValue
            }
            else -> {
                // Parses a raw DNS response. It checks the fixed header, then reads each question
                // and answer in order with a running offset, because names vary in length. Only
                // records whose type has an entry in recordTypes are kept.
                val parser = this.target as DnsResponseParser
                val packet = any as ByteArray
                val recordTypes = parser.recordTypes as ConcurrentHashMap<Any?, Any?>
                // A header needs 12 bytes, so any shorter packet throws before a single byte is
                // read.
                requirePacketBytes(packet, 0, 12)
                // Header: id, flags, section counts
                val idHigh = packet[0]
                val idLow = packet[1]
                // QR is the top bit of byte 2. Only 1, which marks a response, passes the check
                // below.
                val qr = (packet[2].toInt() shr 7 and 1).toByte()
                val flags = packet[3]
                // Bits 4 to 6 of byte 3 are read as Z and must all be zero. The low four bits are
                // the response code mapped at the end.
                val z = (flags.toInt() shr 4 and 7).toByte()
                val rcode = (flags.toInt() and 0xf).toByte()
                // Counts are big-endian 16-bit values kept as Short, so any count of 32768 or more
                // turns negative and is rejected. Example: bytes 00 02 give 2, while 80 00 give
                // -32768.
                val questionCount = (((packet[4].toInt() and 0xff) shl 8) or (packet[5].toInt() and 0xff)).toShort()
                val answerCount = (((packet[6].toInt() and 0xff) shl 8) or (packet[7].toInt() and 0xff)).toShort()
                val authorityCountHigh = packet[8]
                val authorityCountLow = packet[9]
                val additionalCountHigh = packet[10]
                val additionalCountLow = packet[11]
                if (qr.toInt() != 1) {
                    throw IllegalStateException("QR param != 1 in response, invalid.")
                }
                if (z.toInt() != 0) {
                    throw IllegalStateException("Z param should always be 0 in response, invalid.")
                }
                if (questionCount < 0 || answerCount < 0) {
                    throw IllegalStateException("Section count out of range in response, invalid.")
                }
                val questions = arrayOfNulls<DnsQuestion>(questionCount.toInt())
                // Records begin right after the 12-byte header.
                var offset = 12
                var questionIndex = 0
                while (questionIndex < questionCount) {
                    requirePacketBytes(packet, offset, 1)
                    // The second value readName returns is added to offset to find where the fixed
                    // fields after the name begin.
                    val name = DnsResponseParser.readName(offset, packet)
                    val nameBytes = name.first as ByteArray
                    val fieldsStart = (name.second as Int) + offset
                    // A question has 4 fixed bytes after its name, type then class. Only the type
                    // and the name go into DnsQuestion.
                    requirePacketBytes(packet, fieldsStart, 4)
                    val type = (((packet[fieldsStart].toInt() and 0xff) shl 8) or (packet[fieldsStart + 1].toInt() and 0xff)).toShort()
                    val classHigh = packet[fieldsStart + 2]
                    val classLow = packet[fieldsStart + 3]
                    questions[questionIndex] = DnsQuestion(type, nameBytes)
                    questionIndex++
                    questionIndex = questionIndex.toShort().toInt()
                    offset = fieldsStart + 4
                }
                val answers = arrayOfNulls<DnsAnswer>(answerCount.toInt())
                var answerIndex = 0
                // Every answer is parsed and bounds-checked even if its type is skipped later, so
                // the offset stays right for the records that follow.
                while (answerIndex < answerCount) {
                    requirePacketBytes(packet, offset, 1)
                    val name = DnsResponseParser.readName(offset, packet)
                    val nameBytes = name.first as ByteArray
                    val fieldsStart = (name.second as Int) + offset
                    // An answer has 10 fixed bytes after its name: type (2), class (2), TTL (4)
                    // and data length (2). All ten are checked before any is read.
                    requirePacketBytes(packet, fieldsStart, 10)
                    val type = (((packet[fieldsStart].toInt() and 0xff) shl 8) or (packet[fieldsStart + 1].toInt() and 0xff)).toShort()
                    val classHigh = packet[fieldsStart + 2]
                    val classLow = packet[fieldsStart + 3]
                    // TTL is big-endian 32-bit, so a value with the top bit set becomes a negative
                    // Int. Example: bytes 00 00 0E 10 give 3600.
                    val ttl = ((packet[fieldsStart + 5].toInt() and 0xff) shl 16) or
                        ((packet[fieldsStart + 4].toInt() and 0xff) shl 24) or
                        ((packet[fieldsStart + 6].toInt() and 0xff) shl 8) or
                        (packet[fieldsStart + 7].toInt() and 0xff)
                    // The data length is read unsigned, from 0 to 65535, and the next check makes
                    // sure that many bytes follow dataStart.
                    val dataLength = (packet[fieldsStart + 9].toInt() and 0xff) or ((packet[fieldsStart + 8].toInt() and 0xff) shl 8)
                    val dataStart = fieldsStart + 10
                    requirePacketBytes(packet, dataStart, dataLength)
                    val data = ByteArray(dataLength)
                    // The record data is copied into its own array, so the answer does not share
                    // the packet array.
                    System.arraycopy(packet, dataStart, data, 0, dataLength)
                    answers[answerIndex] = DnsAnswer(nameBytes, type, ttl, data)
                    answerIndex++
                    answerIndex = answerIndex.toShort().toInt()
                    // The next answer starts right after this one's data.
                    offset = dataLength + dataStart
                }
                val questionRecords = ArrayList<Any?>()
                // Questions whose type has no registered DnsRecordType are skipped without error.
                for (index in 0 until questionCount) {
                    val question = questions[index]!!
                    val recordType = recordTypes[question.type] as DnsRecordType?
                    if (recordType != null) {
                        // Kotlin's String(ByteArray) decodes the name bytes as UTF-8.
                        questionRecords.add(QuestionRecord(String(question.name), recordType))
                    }
                }
                val answerRecords = ArrayList<Any?>()
                for (index in 0 until answerCount) {
                    val answer = answers[index]!!
                    val recordType = recordTypes[answer.type] as DnsRecordType?
                    if (recordType != null) {
                        // An answer is kept only when its decoder returns non-null, so undecodable
                        // records are dropped silently.
                        val record = recordType.decoder.decode(String(answer.name as ByteArray), answer.ttl, answer.data as ByteArray)
                        if (record != null) {
                            answerRecords.add(record)
                        }
                    }
                }
                // DNS response codes 0, 1, 3, 4 and 5 map to 1, 2, 4, 5 and 6. Code 2 and every
                // other value map to 3.
                val responseCode = when (rcode.toInt()) {
                    0 -> 1
                    1 -> 2
                    3 -> 4
                    4 -> 5
                    5 -> 6
                    else -> 3
                }
                return DnsResponse(responseCode, questionRecords, answerRecords)
            }
        }
    }

    /**
     * Kind 2 converts the frame to a bitmap and offers it to the analyzer's frames channel. Any
     * other kind forwards the frame to a target that must itself be a TaskDispatcher, so only a
     * kind 2 instance at the end of such a chain does the work.
     */
    fun processImage(frame: CameraFrame) {
        when (this.kind) {
            2 -> {
                val height = frame.height
                val width = frame.width
                val analyzer = this.target as FrameAnalyzer
                val scriptFactory = RenderScripts.factory
                val activity = analyzer.activity
                val previewView = analyzer.previewView
                val script = scriptFactory.invoke(activity) as RenderScript
                val image = frame.image
                val format = image.format
                var bitmap: Bitmap
                // Only formats 17 and 35 are handled. Any other format throws
                // UnsupportedFormatException(0).
                if (format != 17) {
                    if (format != 35) {
                        frame.format
                        throw UnsupportedFormatException(0)
                    }
                    // YUV_420_888 planes are packed into a single NV21 array
                    val planes = image.planes
                    val length = planes.size
                    val buffers = arrayOfNulls<ByteBuffer>(length)
                    for (index in 0 until length) {
                        buffers[index] = planes[index].buffer
                    }
                    val rowStrides = b4_2.s(image.planes, PlaneStride(0))
                    val pixelStrides = b4_2.s(image.planes, PlaneStride(1))
                    val ySize = width * height
                    // NV21 holds a full Y plane followed by interleaved V and U samples, each at
                    // quarter size. Example: 640×480 gives 307200 + 153600 = 460800 bytes.
                    val nv21 = ByteArray(ySize / 4 * 2 + ySize)
                    val yBuffer = buffers[0]!!
                    val uBuffer = buffers[1]!!
                    val vBuffer = buffers[2]!!
                    val yRowStride = rowStrides[0]
                    // Y samples must be adjacent; check throws IllegalStateException when the
                    // pixel stride is not 1.
                    check(pixelStrides[0] == 1)
                    var position: Int
                    // Unpadded rows allow one bulk copy. Padded rows are copied one at a time from
                    // each stride offset, which skips the padding. Example: width 640 with row
                    // stride 768 copies 640 bytes from offsets 0, 768, 1536 and so on.
                    if (yRowStride == width) {
                        yBuffer.get(nv21, 0, ySize)
                        position = ySize
                    } else {
                        val rowStride = yRowStride.toLong()
                        // The offset starts one stride below zero, so the first pass of the loop
                        // reads from 0.
                        var rowOffset = -rowStride
                        position = 0
                        while (position < ySize) {
                            rowOffset += rowStride
                            (yBuffer as Buffer).position(rowOffset.toInt())
                            // When the loop ends, position equals ySize, which is where the chroma
                            // data starts.
                            yBuffer.get(nv21, position, width)
                            position += width
                        }
                    }
                    val uvRowStride = rowStrides[2]
                    val uvPixelStride = pixelStrides[2]
                    // U and V must share row and pixel strides, because the same index reads both
                    // in the fallback loop.
                    check(uvRowStride == rowStrides[1])
                    check(uvPixelStride == pixelStrides[1])
                    run chroma@{
                        // When the V buffer already holds interleaved VU data, copy it in one go
                        if (uvPixelStride == 2 && uvRowStride == width && uBuffer.get(0) == vBuffer.get(1)) {
                            // To make sure U and V are views of one buffer offset by a byte, V's
                            // byte 1 is flipped and U's byte 0 is checked for the change. The
                            // original byte is restored on both paths, and a read-only buffer
                            // throws on put and drops to the per-sample copy.
                            val savedPixel = vBuffer.get(1)
                            val invertedPixel = savedPixel.toInt().inv().toByte()
                            try {
                                vBuffer.put(1, invertedPixel)
                                if (uBuffer.get(0) == invertedPixel) {
                                    vBuffer.put(1, savedPixel)
                                    (vBuffer as Buffer).position(0)
                                    (uBuffer as Buffer).position(0)
                                    // One V byte is written at ySize and then the whole U buffer
                                    // after it, which yields the V, U, V, U order.
                                    vBuffer.get(nv21, ySize, 1)
                                    uBuffer.get(nv21, ySize + 1, uBuffer.remaining())
                                    return@chroma
                                }
                                vBuffer.put(1, savedPixel)
                            } catch (ignored: ReadOnlyBufferException) {
                            }
                        }
                        // Fallback: walks the quarter-size chroma grid and writes V then U for
                        // each sample. Example: with pixel stride 2 and row stride 640, row 1
                        // column 3 reads index 646.
                        val halfHeight = height / 2
                        for (row in 0 until halfHeight) {
                            val halfWidth = width / 2
                            for (column in 0 until halfWidth) {
                                val index = row * uvRowStride + column * uvPixelStride
                                val next = position + 1
                                nv21[position] = vBuffer.get(index)
                                position += 2
                                nv21[next] = uBuffer.get(index)
                            }
                        }
                    }
                    bitmap = Nv21Image(width, height, nv21).toBitmap(script)
                } else {
                    // The first plane's bytes are handed to Nv21Image unchanged.
                    val buffer = image.planes[0].buffer
                    val bytes = ByteArray(buffer.remaining())
                    buffer.get(bytes)
                    bitmap = Nv21Image(width, height, bytes).toBitmap(script)
                }
                // A filtered, rotated copy is made only for a non-zero rotation, so unrotated
                // frames keep the first bitmap.
                val rotation = frame.imageInfo.rotationDegrees.toFloat()
                if (rotation != 0.0f) {
                    val matrix = Matrix()
                    matrix.postRotate(rotation)
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                }
                // The frame is closed once its pixels are in the bitmap, before the send, so it is
                // released even when sending fails.
                frame.close()
                val rect = Rect(previewView.left, previewView.top, previewView.width, previewView.height)
                val analysisFrame = AnalysisFrame(bitmap, rect)
                val tag = ScannerLog.TAG
                try {
                    // trySend does not suspend. Its result and any Throwable it raises are only
                    // logged here, so nothing escapes processImage from this point.
                    val result = analyzer.frames.trySend(analysisFrame)
                    var cause: Throwable? = null
                    // A closed result is logged here as closed and then again on the failure path
                    // below. A failure without a cause is logged at verbose level as having no
                    // analyzers.
                    if (result is ClosedResult) {
                        val failed = result as FailedResult
                        val closed = if (failed is ClosedResult) failed else null
                        Log.w(tag, "Attempted to send image to closed channel", closed?.cause)
                    }
                    if (result is FailedResult) {
                        val closed = if (result is ClosedResult) result else null
                        if (closed != null) {
                            cause = closed.cause
                        }
                        if (cause != null) {
                            Log.w(tag, "Failure when sending image to channel", cause)
                        } else {
                            Log.v(tag, "No analyzers available to process image")
                        }
                    }
                    if (result !is FailedResult) {
                        Log.v(tag, "Successfully sent image to be processed")
                    }
                } catch (e: ClosedSendException) {
                    Log.w(tag, "Attempted to send image to closed channel")
                } catch (e: Throwable) {
                    Log.e(tag, "Unable to send image to channel", e)
                }
            }
            else -> (this.target as TaskDispatcher).processImage(frame)
        }
    }

    override fun bind(eventData: Any?, provider: ItemHolder) {
        if (this.kind == 28) {
            // A row of the taxi options list (FilterPresenter mode 2's, over its FlowHandler): the option's name
            // as words, its text, icon and tick coloured and shown when it is picked.
            val row = eventData as app.taxioptions.TaxiOptionItem
            val holder = provider as app.customer.ui.TaxiOptionViewHolder
            // Example: an option named CHILD_SEAT is shown as "Child seat".
            holder.nameText.text = (row.option as Enum<*>).name.replace('_', ' ').lowercase().replaceFirstChar { it.uppercase() }
            holder.clickHandler.setVisible(row.state as Boolean)
            return
        }
        // Other kinds bind a menu row. The key's ordinal picks one of ten localized titles, and
        // any key past the tenth falls back to its toString.
        val viewModel = this.target as MenuViewModel
        val bridgeEvent = eventData as MenuItemState
        val menuItemImpl = (provider as MenuItemHolder).titleLabel

        val menuKey = bridgeEvent.key
        val panelService = viewModel.localization.strings()
        val menuName = when (menuKey.ordinal) {
            0 -> panelService.firstMenuItemTitle()
            1 -> panelService.secondMenuItemTitle()
            2 -> panelService.thirdMenuItemTitle()
            3 -> panelService.fourthMenuItemTitle()
            4 -> panelService.fifthMenuItemTitle()
            5 -> panelService.sixthMenuItemTitle()
            6 -> panelService.seventhMenuItemTitle()
            7 -> panelService.eighthMenuItemTitle()
            8 -> panelService.ninthMenuItemTitle()
            9 -> panelService.tenthMenuItemTitle()
            else -> menuKey.toString()
        }
        menuItemImpl.setTitle(menuName)
        // The row's visibility follows the state's visible flag on every bind.
        provider.menuItem.setVisible(bridgeEvent.visible)
    }

    /**
     * Stores the completer on the target RequestCompletion and returns a label naming it. kind is
     * not checked, so any instance whose target is a RequestCompletion works here.
     */
    override fun setCompleteListener(completer: ResultCompleter): Any {
        val completion = this.target as RequestCompletion
        completion.completer = completer
        return "RequestCompleteListener[$completion]"
    }

    /**
     * The task is not read. Kind 17 hands the target Intent to b0_2.b, and kind 18 calls
     * trySetResult(null) on the target's b. Any other kind cancels the target ScheduledFuture with
     * false, which does not interrupt it if it is running.
     */
    override fun onComplete(task: Task<Any?>) {
        when (this.kind) {
            17 -> b0_2.b(this.target as Intent)
            18 -> (this.target as d0_2).b.trySetResult(null)
            else -> (this.target as ScheduledFuture<*>).cancel(false)
        }
    }

    /**
     * Passes values that differ from the holder's current selection. Objects.equals treats two
     * nulls as equal, so null is rejected while nothing is selected.
     */
    override fun test(value: Any?): Boolean {
        return !Objects.equals(value, (this.target as SelectionHolder).selected)
    }

    /**
     * Turns the reply Bundle into a string. registration_id wins, then unregistered, and only then
     * is error consulted. If the task failed with an IOException, getResult throws it as it is.
     * Example: error "RST" throws INSTANCE_ID_RESET, error "X" throws IOException("X"), and an
     * empty bundle is logged with a stack trace and throws SERVICE_NOT_AVAILABLE.
     */
    override fun then(task: Task<Any?>): Any? {
        val response = task.getResult(IOException::class.java) as Bundle?
        if (response == null) {
            throw IOException("SERVICE_NOT_AVAILABLE")
        }
        val token = response.getString("registration_id")
        if (token != null) {
            return token
        }
        val unregistered = response.getString("unregistered")
        if (unregistered != null) {
            return unregistered
        }
        val error = response.getString("error")
        if ("RST" == error) {
            throw IOException("INSTANCE_ID_RESET")
        }
        if (error != null) {
            throw IOException(error)
        }
        Log.w("FirebaseMessaging", "Unexpected response: $response", Throwable())
        throw IOException("SERVICE_NOT_AVAILABLE")
    }

    constructor(obj: Any?, kind: Int) {
        // Both fields are vals set only by the constructors, so an instance's behaviour is fixed
        // for its lifetime.
        this.kind = kind
        this.target = obj
    }

    private fun requirePacketBytes(packet: ByteArray, start: Int, count: Int) {
        // Comparing start with size - count, rather than start + count with size, keeps the test
        // free of Int overflow. Example: the 12-byte header check on a 10-byte packet gives 0 > -2
        // and throws, while a count of 0 at the very end passes.
        if (start < 0 || count < 0 || start > packet.size - count) {
            throw IllegalStateException("Truncated response, invalid.")
        }
    }
}
