package dispatch
import app.network.ApiClient

import android.location.Geocoder

import app.accounts.AccountStore
import app.callbacks.ActionCallback
import app.actions.DispatchRunnable2
import app.action.DispatchingConsumer
import app.api.BatchRequest
import app.message.DetailsRequest
import app.api.LookupRequest
import app.api.ApiRequest as StateRequest
import app.api.SyncMessage
import app.callbacks.BaseHost
import app.wallet.WalletMapper
import app.callbacks.WalletRepository
import app.common.Utils
import app.config.DnsResultMapper
import app.config.MultiAction
import app.config.RemoteConfigSignals
import app.connect.ConnectionCallable
import app.connect.ConnectionRequest
import app.connect.ConnectionTimingHandler
import loadbalance.MappingFunction
import app.connection.ConnectionManager
import app.connectivity.EnumPrefs
import app.connectivity.PlaceLookupCallable
import app.sync.PreferenceStore
import app.details.DetailsFilter
import app.device.InstallationIdProvider
import app.dispatch.Dispatcher
import app.dispatch8.ProfileLoader
import app.dispatch8.StateLoader
import app.dns.DnsCodec
import app.dns.DnsCodecs
import resolving.DnsQuery
import app.dns.DnsRecordType
import app.dnsquery.DnsQueryContext
import app.endpoint.EndpointSettings
import app.errors.ErrorSupplier
import app.executors.TaskDispatcher
import app.filter.FilterSession
import app.flags.FlagFunction
import app.data2.AddressGeocoder
import app.geocoding.GeocodingService
import app.gms.TaskCompletableSource
import app.messaging2.MultiHandler
import app.holders.GuardAction
import app.holders.ObjectTriple
import net.talribex.HostAddress
import app.dns.DnsQuestion
import app.hosts.HostRule
import app.hosts.PinnedHost
import app.httprequest.HttpRequestData
import app.httpscheme.HttpSchemeResolver
import app.inject.DependencyBundle
import app.ip.IpVersion
import logging.Logger2
import app.loglevel.LogLevel
import app.messaging.MessageMapper
import app.message.Address2
import app.message.LoginResponse
import app.message.Point2
import app.message.ProfileSnapshot
import app.message.StateSnapshot
import app.core3.MultiplexedCallback
import app.links.LinkRequest as NavigationInfo
import app.sync.EmitAction
import app.storage.KeyValueStore
import app.sync.SaveCoordinator
import app.navinfo.NavigationProcessor
import app.navinfo.SavedPlaceMapper
import utils.ValuePair
import app.mappers.ResponseMapper
import app.parsing.UrlParams
import app.payment2.PaymentState
import app.prefs.Preferences as StorageHolder
import app.response.ResultHolder
import app.security.CertificatePinningScheme
import app.presenters.CompletionAction
import app.prices.PriceApiHolder
import app.protocol.ProtocolMessage
import app.delegate.RecaptchaClient
import app.recaptcha.RecaptchaTokenCallable
import app.holder3.Delegate
import network.NetworkRequest2
import hosts.HostEntry
import app.resolver.DnsClient
import dns.DnsResolver
import app.order.DispatchRunnable
import app.session2.SessionManager
import app.state.StateResponseMapper
import app.state.StateService
import app.ui4.MultiStepHandler
import app.store.ResponseStore
import app.streams.StreamFunction
import app.sync.SyncClient
import app.syncdata.SyncData
import app.tasks.MapFilter
import app.tasks.PriceMapper
import app.tasks.Repository
import app.tasks.ResolvedHostMapper
import app.tasks.SessionHolder
import app.tasks.SyncCoordinator
import app.tasks.TaskSupplier
import reactive.Clock
import app.transport.TransportImpl
import app.udp.UdpDnsTransport
import app.util.AppUtils

import com.google.android.gms.internal.measurement.l4_2
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

import d8.z_2

import h60.o_2
import h60.q_2

import app.image.DnsConfigurationException

import j60.h0_2
import j60.r1_2

import java.io.IOException
import java.net.URI
import java.security.SecureRandom
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.Objects
import java.util.Random
import java.util.concurrent.atomic.AtomicBoolean
import java.util.function.Function

import singles.SingleMapper as i_2

import w50.g_2
import reactive.Single as t_2

import z50.k

/**
 * Deferred supplier whose work is selected by [kind]; [first] and [second] are the values it was created with.
 */
class DispatchingSupplier(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : k {
    override fun get(): Any? {
        val empty = o_2.a
        when (kind) {
            0 -> {
                val client = first as ApiClient
                val request = second as NetworkRequest2
                return client.executor.execute(request)
            }
            1 -> {
                val holder = first as ApiHolder
                val request = second as NetworkRequest2
                // The request keeps the value from before the increment. Example: with the counter
                // at Long.MAX_VALUE - 1, this request gets that id and the counter is set to 0, so
                // the next request gets 0.
                val requestId = holder.requestCounter
                val nextId = 1L + requestId
                holder.requestCounter = nextId
                // the counter starts over before it would overflow
                if (nextId == Long.MAX_VALUE) {
                    holder.requestCounter = 0L
                }
                // The start time is taken before execute() so the timing callbacks measure the
                // whole call, and all three callbacks share the same id and start time.
                val startedAt = System.currentTimeMillis()
                val call = holder.executor.execute(request)
                val logged = com.bumptech.glide.d_2.q(k60.e_2(call, RequestCallback(holder, request, requestId, 0), 2))
                val timed = com.bumptech.glide.d_2.q(k60.e_2(logged, RequestTimingCallback(holder, requestId, startedAt, 0), 3))
                return com.bumptech.glide.d_2.q(k60.e_2(timed, RequestTimingCallback(holder, requestId, startedAt, 1), 1))
            }
            2 -> {
                val store = first as PreferenceStore
                val key = second as String
                // A value found on disk is also put in the in-memory cache. A missing key yields
                // the empty result, not an error.
                val fromDisk = store.getString(key, null)
                return if (fromDisk != null) {
                    EnumPrefs.log.debug("Got value for ${key} = ${fromDisk} from disk")
                    EnumPrefs.cache.put(key, fromDisk)
                    g_2.j(fromDisk)
                } else {
                    com.bumptech.glide.d_2.o(empty)
                }
            }
            3 -> {
                val holder = first as SessionHolder
                val point = second as Point2
                val cache = holder.cache
                // The lookup for a point is built once and stored, so later calls for an equal
                // point reuse it. This relies on Point2 equality.
                var location = cache.get(point) as g_2<Any?>?
                if (location == null) {
                    val resolver = holder.resolver
                    val source = (resolver.geocodingService as GeocodingService).lookup(point)
                            .f(MultiHandler(7))
                            .e(Dispatcher(resolver, 2))
                    val checked = com.bumptech.glide.d_2.o(q_2(source, b60.f_2.f, 1))
                            .g(MultiplexedCallback(3, holder, point))
                    location = AppUtils.cached(com.bumptech.glide.d_2.o(h60.k(checked, DispatchRunnable(2, holder, point), 2)))
                    cache.put(point, location)
                }
                return location
            }
            4 -> {
                val holder = first as Repository
                val request = second as LookupRequest
                val response = holder.service.api.load(request)
                return com.bumptech.glide.d_2.q(k60.e_2(response, MultiplexedCallback(4, holder, request), 0))
            }
            5 -> {
                val mapper = first as PriceMapper
                val ordered = second as ArrayList<*>
                val bundle = mapper.bundle
                val keys = Utils.mapList(ordered, MessageMapper(4))
                // Duplicates are dropped so each key is requested only once. Example: keys [a, b,
                // a] become a batch of {a, b}, while the full ordered list still goes to the
                // filter below.
                val keySet = HashSet<Any?>(keys)
                val priceApi = bundle.secondary as PriceApiHolder
                val batch = BatchRequest()
                val batchKeys = ArrayList<Any?>()
                for (key in keySet) {
                    batchKeys.add(key)
                }
                batch.keys = batchKeys
                val response = priceApi.api.call(batch)
                val responseStore = bundle.tertiary as ResponseStore
                val stored = com.bumptech.glide.d_2.q(i_2(response, MultiHandler(responseStore, 13), 1))
                return com.bumptech.glide.d_2.p(i60.a_2(2, stored, MapFilter(mapper, ordered, 1)))
            }
            6 -> {
                val sync = first as SyncCoordinator
                val storeObservable = second as w50.l<Any?>
                val subscription = com.bumptech.glide.d_2.n(i60.e_2(storeObservable, TaskDispatcher(sync, 13), 1)).k()
                val channels = sync.channels
                val subject = channels.third as app.streams.Stream2<Any?>
                // Every value stored in the channel map is merged with the subject, so each
                // channel's emissions reach the same downstream.
                val values = (channels.second as HashMap<*, *>).values
                val merged = w50.l.h(w50.l.t(values), subject)
                val observer = subscription as observers.CallbackObserver
                return com.bumptech.glide.d_2.p(j60.d_2(merged, DispatchRunnable(3, sync, observer), 3))
            }
            7 -> {
                val holder = first as SyncClient
                val sync = second as SyncData
                val id = sync.id
                val message = SyncMessage()
                message.id = id
                message.kind = sync.kind
                message.label = sync.label
                message.metadata = sync.metadata
                message.payload = sync.payload
                return (holder.transport as TransportImpl).send(message)
            }
            8 -> {
                val receiver = first as DnsQueryContext
                val incoming = second as DnsQuery
                // Each query gets a fresh request built from the stored template, so the template
                // itself is not modified.
                val builder = NetworkRequest2.newBuilder(receiver.settings as NetworkRequest2)
                builder.configure(DispatchingConsumer(receiver, incoming))
                val call = builder.build()
                val response = (receiver.endpoint as RequestExecutor).execute(call)
                val parsed = com.bumptech.glide.d_2.q(i_2(response, ResponseMapper(6), 1))
                val codec = DnsCodecs.DEFAULT
                return com.bumptech.glide.d_2.q(i_2(parsed, TaskDispatcher(codec, 23), 1))
            }
            9 -> {
                val opt = first as DnsQueryContext
                val query = second as DnsQuery
                val packet = opt.endpoint as HostAddress
                // 512 bytes is the plain DNS limit for a UDP payload; a query carrying EDNS may
                // accept up to 4096, so the receive buffer follows whichever the query allows.
                val bufferSize = if (query.edns != null) 4096 else 512
                // A null timeout setting falls back to 15000.
                val timeout = opt.settings as Long?
                val transport = UdpDnsTransport(packet.host, packet.port, bufferSize, timeout ?: 15000L)
                // the transaction id must not be predictable
                val transactionId = SecureRandom().nextInt().toShort()
                val encoded = DnsCodec.encode(transactionId, query)
                val sent = com.bumptech.glide.d_2.q(r1_2(com.google.firebase.messaging.h_2(2, transport, encoded), 2))
                return com.bumptech.glide.d_2.q(k60.g_2(sent, DispatchRunnable2(transport, 12), 0))
            }
            10 -> {
                val closable = first as ConnectionManager
                val port = second as ConnectionRequest
                // The start time is read before connecting, so the timing handler covers the whole
                // connection attempt.
                val startedAt = (closable.clock as Clock).now()
                val connect = com.bumptech.glide.d_2.q(k60.d_2(ConnectionCallable(port, 0), 0))
                return com.bumptech.glide.d_2.q(k60.g_2(connect, ConnectionTimingHandler(closable, 0, startedAt), 2))
            }
            11 -> {
                val client = first as RecaptchaClient
                val action = second as String
                // Branches depend on the enum ordinal, so reordering the mode constants changes
                // which path runs. Any ordinal above 2 fails with the stored init error.
                return when (client.mode.ordinal) {
                    0 -> {
                        val siteKey = client.siteKey
                        // The site key must be present before initialize(); without it the result
                        // is an error whose cause is the stored init error.
                        if (siteKey != null) {
                            client.initialize(siteKey)
                            com.bumptech.glide.d_2.q(r1_2(RecaptchaTokenCallable(client, action, 0), 1))
                        } else {
                            t_2.d(IllegalStateException("ReCaptchaV3 requested with no site key.", client.initError))
                        }
                    }
                    1 -> com.bumptech.glide.d_2.q(r1_2(RecaptchaTokenCallable(client, action, 2), 1))
                    2 -> {
                        val tokenProvider = client.tokenProvider
                        com.bumptech.glide.d_2.q(k60.d_2(TaskSupplier(client, tokenProvider, action, 3), 0))
                    }
                    else -> t_2.d(client.initError)
                }
            }
            12 -> {
                val carrier = first as InstallationIdProvider
                var result = second as Address2?
                if (result == null) {
                    val storageHolder = (carrier.dependencies as DependencyBundle).tertiary as StorageHolder
                    result = Address2.parse((storageHolder.storage as KeyValueStore).getString("INSTALLATION_ID_TAG"))
                }
                return g_2.m(result)
            }
            13 -> {
                val handler = first as NavigationProcessor
                val data = second as NavigationInfo
                handler.logger.debug("Processing navigation info: ${data}")
                val map = data.params
                return if ("ORDER_TO_SAVED_PLACE_TYPE" == map.get("NAVIGATION_INFO_TYPE")) {
                    val handled = (handler.handler as SaveCoordinator).handle(data)
                    val placeId = map.get("ORDER_TO_SAVED_PLACE_ID_KEY") as String?
                    val place = com.bumptech.glide.d_2.q(r1_2(PlaceLookupCallable(placeId, 5), 2))
                    handled.d(com.bumptech.glide.d_2.o(d60.e_2(place, SavedPlaceMapper(handler, 0), 1)))
                } else {
                    com.bumptech.glide.d_2.o(empty)
                }
            }
            14 -> {
                val holder = first as RemoteConfigSignals
                val entries = second as Map<*, *>?
                val logger = holder.logger as Logger2
                if (logger.isEnabled(LogLevel.DEBUG)) {
                    // A null map and an empty map are logged the same way.
                    if (entries == null || entries.isEmpty()) {
                        logger.log("Setting signals to firebase remote config: Empty.")
                    } else {
                        logger.log("Setting signals to firebase remote config: [${Utils.join(entries.entries, ", ", MappingFunction(15))}].")
                    }
                }
                val delegate = holder.delegate as Delegate
                // The signals are actually set by kind 20, deferred until the result is consumed.
                return com.bumptech.glide.d_2.n(f60.h_2(DispatchingSupplier(20, entries, delegate), 0))
            }
            15 -> {
                val mapping = first as ResultHolder
                val entry = second as HostEntry
                val original = mapping.scheme as CertificatePinningScheme?
                return if (original != null) {
                    val host = l4_2.o(original.hostTemplate, entry.host, "\${real_host}")
                    g_2.j(PinnedHost(host, original.pins))
                } else {
                    val type = entry.type
                    val host = entry.host
                    // Without a pinning scheme, only type 2 entries with a non-blank host yield a
                    // pinned host, and that host has no pins. The trim treats all characters up to
                    // the space as blank.
                    if (type == 2 && host != null && host.trim { it <= ' ' }.length > 0) {
                        g_2.j(PinnedHost(host, null))
                    } else {
                        com.bumptech.glide.d_2.o(empty)
                    }
                }
            }
            16 -> {
                val resources = first as HttpSchemeResolver
                val dest = second as HostEntry
                val riRequest = resources.scheme
                return if (riRequest != null) {
                    val host = dest.host
                    val address = dest.address
                    val requestData = HttpRequestData.builder(null)
                    val headers = requestData.headers
                    val method = riRequest.method
                    if (method != null) {
                        requestData.method = method
                    }
                    val schemeHeaders = riRequest.headers
                    // A null header list from the scheme is treated as empty.
                    for (item in (schemeHeaders ?: Collections.EMPTY_LIST)) {
                        val header = item as ValuePair
                        val name = header.first as String?
                        val value = l4_2.o(l4_2.o(header.second as String?, host, "\${real_host}"), address.authority(), "\${final_host}")
                        val resolved = ValuePair(name, value)
                        // Headers whose name or resolved value is null are dropped instead of
                        // being sent empty.
                        if (resolved.first != null && resolved.second != null) {
                            headers.add(resolved)
                        }
                    }
                    val trash = riRequest.trash
                    if (trash != null) {
                        val length = trash.lengthRange.sample(7)
                        // A sampled length of 0 adds no header.
                        if (length > 0) {
                            if (length < 0) {
                                throw IllegalArgumentException("Length is less than 0: $length.")
                            }
                            val rand = Random()
                            val chars = CharArray(length)
                            for (i in 0 until length) {
                                // nextInt(16) yields indexes 0 to 15, so ALPHABET must hold at
                                // least 16 characters.
                                chars[i] = HttpSchemeResolver.ALPHABET[rand.nextInt(16)]
                            }
                            val trashHeader = ValuePair("x-trash", String(chars))
                            if (trashHeader.first != null && trashHeader.second != null) {
                                headers.add(trashHeader)
                            }
                        }
                    }
                    val body = riRequest.body
                    if (body != null) {
                        requestData.body = body
                    }
                    val builtBody = requestData.body
                    // The body array and header list are copied so the built request does not
                    // share them with the builder.
                    val bodyCopy = if (builtBody != null) Arrays.copyOf(builtBody, builtBody.size) else null
                    g_2.j(HttpRequestData(requestData.endpoint, requestData.method, ArrayList(headers), bodyCopy))
                } else {
                    com.bumptech.glide.d_2.o(empty)
                }
            }
            17 -> {
                val wrapper = first as ObjectTriple
                val uri = second as String
                val baseUri = wrapper.second as String?
                if (Utils.hasText(baseUri)) {
                    // A malformed base or target throws URISyntaxException here; it is not turned
                    // into a false result.
                    val base = URI(baseUri)
                    val target = URI(uri)
                    // Only URIs with the same scheme and host as the base are handled.
                    // Objects.equals lets a missing scheme or host match only another missing one.
                    if (Objects.equals(base.scheme, target.scheme) && Objects.equals(base.host, target.host)) {
                        val coordinator = wrapper.third as SaveCoordinator
                        val params = UrlParams.parse(uri)
                        val ticket = NavigationInfo(params)
                        val handled = com.bumptech.glide.d_2.n(completables.ActionCompletable(EmitAction(coordinator, ticket, 0), 2))
                                .f(t_2.e<Any>(true))
                        val logger = wrapper.first as Logger2
                        val logged = com.bumptech.glide.d_2.q(k60.e_2(handled, ActionCallback(logger, 14), 1))
                        return com.bumptech.glide.d_2.q(f60.x_2(logged, MultiStepHandler(1), null, 1))
                    }
                }
                // A blank base or a URI from another scheme or host yields false.
                return t_2.e<Any>(false)
            }
            18 -> {
                val host = first as BaseHost
                val request = second as DetailsRequest
                val current = g_2.m(host.current as ValuePair?)
                val details = com.bumptech.glide.d_2.o(q_2(current, DetailsFilter(request, 16), 0))
                return com.bumptech.glide.d_2.o(h60.w_2(details, MultiStepHandler(3), 1))
            }
            19 -> {
                val sync = first as DnsResolver
                val data = second as ValuePair
                val profile = sync.sourceAddress.next() as String?
                val routing = data.second as Set<Any?>
                val scenario = sync.clients
                // An empty client list is a configuration error in its own right and is reported
                // before any rotation is attempted.
                if (scenario.items.size == 0) {
                    throw DnsConfigurationException("No DNS scheme provided for by_dns HostAddress scheme.")
                }
                // Each attempt calls next(), so the search begins wherever earlier calls left the
                // rotation. With 3 clients and none matching, next() runs 3 times, the client ends
                // up null and the exception below is thrown.
                var remaining = scenario.items.size
                var client: DnsClient?
                // tries each configured client once, in rotation
                while (true) {
                    if (remaining == 0) {
                        client = null
                        break
                    }
                    client = scenario.next() as DnsClient
                    // A client qualifies only if it can handle every requested record type. A
                    // client without source support is acceptable only when no source address was
                    // drawn.
                    if ((profile == null || client.supportsSource) && client.supportedTypes.containsAll(routing)) {
                        break
                    }
                    remaining--
                }
                if (client == null) {
                    throw DnsConfigurationException("Can't find proper DNS client.")
                }
                val answers = client.query(data.first as DnsQuestion)
                return com.bumptech.glide.d_2.q(i_2(answers, DnsResultMapper(19, sync, profile), 1)).l()
            }
            20 -> {
                val packet = first as Map<*, *>?
                val service = second as Delegate
                val bundle = z_2(4)
                bundle.b = HashMap()
                // A null map results in an empty signals map being sent.
                if (packet != null) {
                    for (entry in packet.entries) {
                        val key = entry.key as String?
                        val value = entry.value as String?
                        bundle.b.put(key, value)
                    }
                }
                val client = service.remoteConfig as qh.d_2
                val customSignals = com.bumptech.glide.h_2(bundle)
                // Tasks.call runs the callable on the given executor, not on the caller's thread.
                val task: Task<*> = Tasks.call(client.b, com.google.firebase.messaging.h_2(11, client, customSignals))
                return com.bumptech.glide.d_2.n(completables.ActionCompletable(TaskCompletableSource(task), 0))
            }
            21 -> {
                val geocoder = first as AddressGeocoder
                val point = second as Point2
                // At most one address is requested for the point; the float coordinates are
                // widened to double.
                return g_2.j((geocoder.geocoder as Geocoder).getFromLocation(point.latitude.toDouble(), point.longitude.toDouble(), 1))
            }
            22 -> {
                val restoreSource = first as w50.l<Any?>
                val storeSource = second as w50.l<Any?>
                // The flags are created for each call, so every result of this kind tracks its own
                // state.
                val combineFlag = AtomicBoolean(false)
                val completeFlag = AtomicBoolean(false)
                val storeFlag = AtomicBoolean(false)
                val completion = subjects.Dispatcher()
                val guarded = restoreSource.l(GuardAction(storeFlag, combineFlag, completeFlag, completion, 1))
                val restored = com.bumptech.glide.d_2.p(h0_2(guarded, StreamFunction(restoreSource), 3))
                val stored = storeSource.k(b60.f_2.a)
                val storeWatcher = FlagFunction(storeFlag)
                val combined = w50.l.e(restored,
                        com.bumptech.glide.d_2.p(operators.ObservableDoOnEach(stored, storeWatcher, b60.f_2.d, b60.f_2.c)).l(MultiAction(20, storeFlag, completion)),
                        FlagFunction(combineFlag))
                val mapped = com.bumptech.glide.d_2.p(d60.d_2(combined, StreamFunction(6), 0))
                val other: w50.l<Any?> = if ((completion as Any) is c60.a_2) {
                    ((completion as Any) as c60.a_2).a()
                } else {
                    com.bumptech.glide.d_2.p(f60.w_2(completion, 0))
                }
                Objects.requireNonNull(other, "other is null")
                val merged = com.bumptech.glide.d_2.p(j60.d_2(mapped, other, 9))
                return com.bumptech.glide.d_2.p(j60.d_2(merged, CompletionAction(2, completeFlag, completion), 2))
            }
            23 -> {
                val address = first as EndpointSettings
                val info = second as DnsQuestion
                val ipVersions = address.ipVersions
                val useHostForHttps = address.useHostForHttps
                val hosts = address.hosts
                if (hosts != null || useHostForHttps) {
                    val host: String?
                    val ipVersion: IpVersion?
                    if (hosts != null && ipVersions != null) {
                        host = hosts.next() as String?
                        ipVersion = ipVersions.next() as IpVersion?
                    } else {
                        ipVersion = null
                        host = null
                    }
                    val httpsHosts = address.httpsHosts
                    val httpsHost = l4_2.o(
                            if (httpsHosts != null) httpsHosts.next() as String? else if (useHostForHttps) host else null,
                            host,
                            "\${real_host}"
                    )
                    // With neither a host nor an HTTPS host, no lookup is made and the empty
                    // result is returned.
                    if (host != null || httpsHost != null) {
                        // This set becomes the routing set checked in kind 19. Asking for HTTPS
                        // plus A therefore needs a single client that supports both.
                        val dnsSchemes = HashSet<DnsRecordType>()
                        if (httpsHost != null) {
                            dnsSchemes.add(DnsRecordType.HTTPS)
                        }
                        if (host != null) {
                            // A null ipVersion (no hosts list, or no versions list) falls back to
                            // an A record, never AAAA.
                            dnsSchemes.add(if (ipVersion == IpVersion.IPV6) DnsRecordType.AAAA else DnsRecordType.A)
                        }
                        val nameResolver = address.dnsResolver
                        val request = ValuePair(info, dnsSchemes)
                        // The lookup is deferred through kind 19, so client selection and its
                        // exceptions happen only when the result is consumed.
                        val lookup = com.bumptech.glide.d_2.o(h60.f_2(DispatchingSupplier(19, nameResolver, request), 1))
                        return com.bumptech.glide.d_2.o(h60.w_2(lookup, ResolvedHostMapper(host, httpsHost, ipVersion, 21), 1))
                    }
                }
                return com.bumptech.glide.d_2.o(empty)
            }
            24 -> {
                val loader = first as ProfileLoader
                val local = second as Address2?
                val service = loader.source as StateService
                val request = StateRequest(local)
                val snapshot = ProfileSnapshot()
                try {
                    // An encoding failure is returned as an error result instead of being thrown.
                    request.payload = Utils.encode(snapshot)
                } catch (e: IOException) {
                    return t_2.d<Any>(e)
                }
                val response = service.channel.stub.call(request)
                return com.bumptech.glide.d_2.q(i_2(response, StateResponseMapper(service, 2), 1))
            }
            25 -> {
                val loader = first as StateLoader
                val local = second as Address2?
                val service = loader.session as StateService
                val request = StateRequest(local)
                val snapshot = StateSnapshot()
                try {
                    // An encoding failure is returned as an error result instead of being thrown.
                    request.payload = Utils.encode(snapshot)
                } catch (e: IOException) {
                    return t_2.d<Any>(e)
                }
                val response = service.channel.stub.call(request)
                // Same as kind 24 except for the snapshot type and the mapper variant.
                return com.bumptech.glide.d_2.q(i_2(response, StateResponseMapper(service, 1), 1))
            }
            26 -> {
                val loc = first as FilterSession
                val filter = second as HostRule
                val store = loc.store
                return com.bumptech.glide.d_2.n(completables.ActionCompletable(MultiAction(26, store, filter), 2))
            }
            27 -> {
                val handler = first as SessionManager
                val message = second as ProtocolMessage
                // Message id 129 is the login response. Any other message arriving here is
                // reported as an error.
                return if (message.getId() == 129) {
                    val response = message as LoginResponse
                    handler.setLoggedIn(response.succeeded)
                    // The session is updated only on a successful login, while the logged-in flag
                    // is set either way.
                    if (response.succeeded) {
                        handler.updateSession(response.session, true)
                    }
                    com.bumptech.glide.d_2.n(f60.k.a)
                } else {
                    val args = arrayOf<Any?>(message)
                    com.bumptech.glide.d_2.n(f60.h_2(ErrorSupplier(5, "Unexpected message received before login is succeeded: {}", args), 1))
                }
            }
            28 -> {
                val wallet = first as WalletRepository
                val payment = second as PaymentState
                val ownerId = payment.ownerId
                // Without an owner id the account is not consulted and the request is loaded
                // directly.
                return if (ownerId != null) {
                    val account = (wallet.accountSource as AccountStore).observeAccount().p()
                    com.bumptech.glide.d_2.o(h60.w_2(account, WalletMapper(6, wallet, ownerId), 0))
                } else {
                    wallet.load(payment.request)
                }
            }
            else -> return (first as Function<Any?, Any?>).apply(second as List<*>?) as g_2<Any?>?
        }
    }
}
