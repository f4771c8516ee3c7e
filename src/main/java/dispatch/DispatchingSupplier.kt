/*
 * Runs one deferred operation chosen by an integer kind, casting the two constructor values to the
 * types that branch needs and returning whatever that branch builds. The branches cover network
 * requests with id and timing callbacks, disk-backed preference reads, DNS over an HTTP endpoint
 * or UDP, DNS client selection, connection timing, token retrieval, installation id lookup,
 * navigation and deep-link handling, remote config signals, geocoding, state loads and login
 * replies. The supplier keeps no state of its own. Shared state lives on the objects passed as
 * first, such as the request counter on the holder for kind 1 or the rotating client list for kind
 * 19. Kind 14 builds a new supplier of kind 20 for its deferred work, and any kind without a
 * branch treats first as a Function applied to second.
 */
package dispatch
import app.network.ApiClient

import android.location.Geocoder

import app.callbacks.ActionCallback
import app.actions.DispatchRunnable2
import app.message.DetailsRequest
import api.NearbyPlace as LookupRequest
import app.api.ApiRequest as StateRequest
import app.api.SyncMessage
import app.callbacks.BaseHost
import app.common.Utils
import app.config.DnsResultMapper
import app.config.RemoteConfigSignals
import app.connect.ConnectionCallable
import app.connect.ConnectionRequest
import app.connect.ConnectionTimingHandler
import loadbalance.MappingFunction
import app.connection.ConnectionManager
import app.connectivity.EnumPrefs
import app.sync.PreferenceStore
import app.details.DetailsFilter
import app.device.InstallationIdProvider
import app.dispatch8.ProfileLoader
import app.dispatch8.StateLoader
import app.dns.DnsCodec
import app.dns.DnsCodecs
import app.action.DispatchingConsumer
import app.mappers.ResponseMapper
import resolving.DnsQuery
import app.dns.DnsRecordType
import app.dnsquery.DnsQueryContext
import app.endpoint.EndpointSettings
import app.errors.ErrorSupplier
import app.executors.TaskDispatcher
import app.data2.AddressGeocoder
import app.gms.TaskCompletableSource
import app.holders.ObjectTriple
import net.talribex.HostAddress
import app.dns.DnsQuestion
import app.inject.DependencyBundle
import app.ip.IpVersion
import logging.Logger2
import app.loglevel.LogLevel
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
import app.connectivity.PlaceLookupCallable
import utils.ValuePair
import app.parsing.UrlParams
import app.prefs.Preferences as StorageHolder
import app.protocol.ProtocolMessage
import app.delegate.RecaptchaClient
import app.recaptcha.RecaptchaTokenCallable
import app.holder3.Delegate
import network.NetworkRequest2
import app.resolver.DnsClient
import dns.DnsResolver
import app.order.DispatchRunnable
import app.session2.SessionManager
import app.state.StateResponseMapper
import app.state.StateService
import app.ui4.MultiStepHandler
import app.sync.SyncClient
import app.syncdata.SyncData
import app.tasks.Repository
import app.tasks.SyncCoordinator
import app.tasks.TaskSupplier
import reactive.Clock
import app.transport.TransportImpl
import app.udp.UdpDnsTransport

import com.google.android.gms.internal.measurement.l4_2
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

import d8.z_2

import h60.o_2
import h60.q_2

import app.image.DnsConfigurationException

import j60.r1_2

import java.io.IOException
import java.net.URI
import java.security.SecureRandom
import java.util.HashMap
import java.util.HashSet
import java.util.Objects
import java.util.function.Function

import singles.SingleMapper as i_2

import w50.g_2
import reactive.Single as t_2

import z50.k
import app.hosts.PinnedHost
import app.response.ResultHolder
import app.security.CertificatePinningScheme
import hosts.HostEntry

/**
 * Deferred supplier whose work is selected by [kind]; [first] and [second] are the values it was created with.
 */
class DispatchingSupplier(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : k {
    /**
     * Work is redone on every call and nothing is cached here. The only side effects beyond the
     * branch's own calls are the counter advanced by kind 1 and the EnumPrefs.cache entry written
     * by kind 2.
     */
    override fun get(): Any? {
        // Branches that have nothing to produce return this value through d_2.o: a missing stored
        // string, a navigation type that is not handled, or an entry with no pinned host.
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
                // The callbacks get the value read before the increment: a counter at 5 gives this
                // request id 5 and leaves 6 stored on the holder.
                val requestId = holder.requestCounter
                val nextId = 1L + requestId
                holder.requestCounter = nextId
                // the counter starts over before it would overflow
                if (nextId == Long.MAX_VALUE) {
                    holder.requestCounter = 0L
                }
                // The start time is read before execute, and the same startedAt and requestId go
                // to both timing callbacks.
                val startedAt = System.currentTimeMillis()
                val call = holder.executor.execute(request)
                // Three callbacks are layered in order: RequestCallback with the request and id,
                // then two RequestTimingCallback instances that differ only in their last argument
                // (0, then 1) and in the mode passed to e_2 (3, then 1).
                val logged = com.bumptech.glide.d_2.q(k60.e_2(call, RequestCallback(holder, request, requestId, 0), 2))
                val timed = com.bumptech.glide.d_2.q(k60.e_2(logged, RequestTimingCallback(holder, requestId, startedAt, 0), 3))
                return com.bumptech.glide.d_2.q(k60.e_2(timed, RequestTimingCallback(holder, requestId, startedAt, 1), 1))
            }
            2 -> {
                val store = first as PreferenceStore
                val key = second as String
                // A null default means a missing key takes the empty branch rather than producing
                // a value.
                val fromDisk = store.getString(key, null)
                return if (fromDisk != null) {
                    EnumPrefs.log.debug("Got value for ${key} = ${fromDisk} from disk")
                    // The value read from disk is copied into the shared EnumPrefs.cache before it
                    // is returned, and the debug line logs the raw stored value.
                    EnumPrefs.cache.put(key, fromDisk)
                    g_2.j(fromDisk)
                } else {
                    com.bumptech.glide.d_2.o(empty)
                }
            }
            4 -> {
                val holder = first as Repository
                val request = second as LookupRequest
                val response = holder.service.api.load(request)
                // MultiplexedCallback receives both the repository and the original request, so it
                // can refer back to them when the load responds.
                return com.bumptech.glide.d_2.q(k60.e_2(response, MultiplexedCallback(4, holder, request), 0))
            }
            6 -> {
                val sync = first as SyncCoordinator
                val storeObservable = second as w50.l<Any?>
                // The result of k() is cast to CallbackObserver and handed to DispatchRunnable
                // below, so this subscription step must run before the final object is built.
                val subscription = com.bumptech.glide.d_2.n(i60.e_2(storeObservable, TaskDispatcher(sync, 13), 1)).k()
                val channels = sync.repo
                val subject = channels.key as app.streams.Stream2<Any?>
                // The map's values view is passed on together with the subject held under the
                // repo's key.
                val values = (channels.context as HashMap<*, *>).values
                val merged = w50.l.h(w50.l.t(values), subject)
                val observer = subscription as observers.CallbackObserver
                return com.bumptech.glide.d_2.p(j60.d_2(merged, DispatchRunnable(3, sync, observer), 3))
            }
            7 -> {
                val holder = first as SyncClient
                val sync = second as SyncData
                val id = sync.id
                // A fresh SyncMessage is filled from the five SyncData fields id, kind, label,
                // metadata and payload. The transport is cast to TransportImpl, so a transport of
                // any other class fails with ClassCastException.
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
                // Each query gets a new request built from the context's settings request.
                // DispatchingConsumer, given both the context and the query, configures the
                // builder before build().
                val builder = NetworkRequest2.newBuilder(receiver.settings as NetworkRequest2)
                builder.configure(DispatchingConsumer(receiver, incoming))
                val call = builder.build()
                val response = (receiver.endpoint as RequestExecutor).execute(call)
                // The response is mapped twice: first by ResponseMapper(6), then by a
                // TaskDispatcher that holds the default DnsCodec.
                val parsed = com.bumptech.glide.d_2.q(i_2(response, ResponseMapper(6), 1))
                val codec = DnsCodecs.DEFAULT
                return com.bumptech.glide.d_2.q(i_2(parsed, app.dispatch2.TaskDispatcher(codec, 23), 1))
            }
            9 -> {
                val opt = first as DnsQueryContext
                val query = second as DnsQuery
                val packet = opt.endpoint as HostAddress
                // A query carrying EDNS allows 4096-byte replies, while a query without it keeps
                // the 512-byte limit of plain DNS over UDP.
                val bufferSize = if (query.edns != null) 4096 else 512
                // For this kind, settings holds the timeout and endpoint holds the host and port.
                // A null timeout falls back to 15000L.
                val timeout = opt.settings as Long?
                val transport = UdpDnsTransport(packet.host, packet.port, bufferSize, timeout ?: 15000L)
                // the transaction id must not be predictable
                val transactionId = SecureRandom().nextInt().toShort()
                // The random transaction id is encoded into the packet, and the transport is
                // passed again to DispatchRunnable2 after sending.
                val encoded = DnsCodec.encode(transactionId, query)
                val sent = com.bumptech.glide.d_2.q(r1_2(com.google.firebase.messaging.h_2(2, transport, encoded), 2))
                return com.bumptech.glide.d_2.q(k60.g_2(sent, DispatchRunnable2(transport, 12), 0))
            }
            10 -> {
                val closable = first as ConnectionManager
                val port = second as ConnectionRequest
                // The start time comes from the manager's Clock and is read when get() runs. It is
                // then passed with the manager to ConnectionTimingHandler, which is chained after
                // the connect callable.
                val startedAt = (closable.clock as Clock).now()
                val connect = com.bumptech.glide.d_2.q(k60.d_2(ConnectionCallable(port, 0), 0))
                return com.bumptech.glide.d_2.q(k60.g_2(connect, ConnectionTimingHandler(closable, 0, startedAt), 2))
            }
            11 -> {
                val client = first as RecaptchaClient
                val action = second as String
                // The mode's ordinal picks the path. Ordinal 0 needs a site key and initializes
                // the client before fetching a token. Ordinal 1 fetches with variant 2 and no
                // initialization. Ordinal 2 goes through tokenProvider. Any other ordinal fails
                // with initError.
                return when (client.mode.ordinal) {
                    0 -> {
                        val siteKey = client.siteKey
                        if (siteKey != null) {
                            client.initialize(siteKey)
                            com.bumptech.glide.d_2.q(r1_2(RecaptchaTokenCallable(client, action, 0), 1))
                        } else {
                            // The exception carries initError as its cause, so the reason
                            // initialization failed is kept.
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
                // The type check runs the literal's equals, so a missing NAVIGATION_INFO_TYPE
                // compares as false and yields empty, like any other type.
                return if ("ORDER_TO_SAVED_PLACE_TYPE" == map.get("NAVIGATION_INFO_TYPE")) {
                    // observeSave is called with the whole navigation data first. The place
                    // lookup, mapped by SavedPlaceMapper, is then passed to d on what observeSave
                    // returned.
                    val handled = (handler.handler as SaveCoordinator).observeSave(data)
                    // A missing id key gives null here, and that null goes to PlaceLookupCallable
                    // unchanged.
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
                // The entries are joined only when DEBUG is enabled, and a null map and an empty
                // map both log the Empty message.
                if (logger.isEnabled(LogLevel.DEBUG)) {
                    if (entries == null || entries.isEmpty()) {
                        logger.log("Setting signals to firebase remote config: Empty.")
                    } else {
                        logger.log("Setting signals to firebase remote config: [${Utils.join(entries.entries, ", ", MappingFunction(15))}].")
                    }
                }
                val delegate = holder.delegate as Delegate
                // The signals are not sent here. A new kind-20 supplier holding the same entries
                // and the delegate is wrapped and returned, so the sending happens only when that
                // supplier runs.
                return com.bumptech.glide.d_2.n(f60.h_2(DispatchingSupplier(20, entries, delegate), 0))
            }
            15 -> {
                val mapping = first as ResultHolder
                val entry = second as HostEntry
                // When a pinning scheme is set, it takes precedence over the entry's type.
                val original = mapping.value as CertificatePinningScheme?
                return if (original != null) {
                    // The host comes from l4_2.o called with the scheme's template, the entry's
                    // host and the ${real_host} marker. The scheme's pins are kept.
                    val host = l4_2.o(original.hostTemplate, entry.host, "\${real_host}")
                    g_2.j(PinnedHost(host, original.pins))
                } else {
                    val type = entry.type
                    val host = entry.host
                    // Without a scheme, only type 2 entries whose host is non-blank after trimming
                    // get a PinnedHost, with no pins. For example, a host of two spaces trims to
                    // length 0 and yields empty.
                    if (type == 2 && host != null && host.trim { it <= ' ' }.length > 0) {
                        g_2.j(PinnedHost(host, null))
                    } else {
                        com.bumptech.glide.d_2.o(empty)
                    }
                }
            }
            17 -> {
                val wrapper = first as ObjectTriple
                val uri = second as String
                val baseUri = wrapper.second as String?
                if (Utils.hasText(baseUri)) {
                    val base = URI(baseUri)
                    val target = URI(uri)
                    if (Objects.equals(base.scheme, target.scheme) && Objects.equals(base.host, target.host)) {
                        val coordinator = wrapper.third as SaveCoordinator
                        val params = UrlParams.parse(uri)
                        val ticket = NavigationInfo(params)
                        // EmitAction hands the parsed URL params to the coordinator, then
                        // t_2.e(true) follows. Errors are passed to ErrorLogConsumer with the
                        // wrapper's logger, and MultiStepHandler(1) is applied last.
                        val handled = com.bumptech.glide.d_2.n(completables.ActionCompletable(EmitAction(coordinator, ticket, 0), 2))
                                .andThen(t_2.e<Any>(true))
                        val logger = wrapper.first as Logger2
                        val logged = com.bumptech.glide.d_2.q(k60.e_2(handled, app.callbacks.ErrorLogConsumer(logger, 14), 1))
                        return com.bumptech.glide.d_2.q(f60.x_2(logged, MultiStepHandler(1), null, 1))
                    }
                }
                // Reached when the base has no text or the scheme or host differ, giving
                // t_2.e(false) with no call to the coordinator.
                return t_2.e<Any>(false)
            }
            18 -> {
                val host = first as BaseHost
                val request = second as DetailsRequest
                // The host's current pair may be null here. It is filtered against the request by
                // DetailsFilter before MultiStepHandler(3) is applied.
                val current = g_2.m(host.current as ValuePair?)
                val details = com.bumptech.glide.d_2.o(q_2(current, DetailsFilter(request, 16), 0))
                return com.bumptech.glide.d_2.o(h60.w_2(details, MultiStepHandler(3), 1))
            }
            19 -> {
                val sync = first as DnsResolver
                val data = second as ValuePair
                // A null source lets any client pass the source check. A non-null one requires
                // supportsSource.
                val profile = sync.sourceAddress.next() as String?
                val routing = data.second as Set<Any?>
                val scenario = sync.clients
                // An empty client list throws before any client is asked for.
                if (scenario.items.size == 0) {
                    throw DnsConfigurationException("No DNS scheme provided for by_dns HostAddress scheme.")
                }
                // remaining limits the search to one pass over the list. With 3 clients and none
                // qualifying, next() is called 3 times and client ends as null.
                var remaining = scenario.items.size
                var client: DnsClient?
                // tries each configured client once, in rotation
                while (true) {
                    if (remaining == 0) {
                        client = null
                        break
                    }
                    client = scenario.next() as DnsClient
                    // A client qualifies when it meets the source check and supports every
                    // requested record type. An empty type set always passes containsAll.
                    if ((profile == null || client.supportsSource) && client.supportedTypes.containsAll(routing)) {
                        break
                    }
                    remaining--
                }
                if (client == null) {
                    throw DnsConfigurationException("Can't find proper DNS client.")
                }
                val answers = client.query(data.first as DnsQuestion)
                // The answers are mapped by DnsResultMapper with the resolver and the chosen
                // source, and l() is applied to the mapped result.
                return com.bumptech.glide.d_2.q(i_2(answers, DnsResultMapper(19, sync, profile), 1)).l()
            }
            20 -> {
                val packet = first as Map<*, *>?
                val service = second as Delegate
                // Every entry is copied into a new HashMap, with keys and values cast to String?,
                // so a non-string entry throws ClassCastException. A null map leaves the copy
                // empty.
                val bundle = z_2(4)
                bundle.b = HashMap()
                if (packet != null) {
                    for (entry in packet.entries) {
                        val key = entry.key as String?
                        val value = entry.value as String?
                        bundle.b.put(key, value)
                    }
                }
                val client = service.target as remoteconfig.RemoteSettings
                val customSignals = bundle.b
                // Tasks.call runs the h_2 callable on the remote settings executor with the copied
                // map. The resulting Task is adapted through TaskCompletableSource.
                val task: Task<*> = Tasks.call(client.executor, com.google.firebase.messaging.h_2(11, client, customSignals))
                return com.bumptech.glide.d_2.n(completables.ActionCompletable(TaskCompletableSource(task), 0))
            }
            21 -> {
                val geocoder = first as AddressGeocoder
                val point = second as Point2
                // getFromLocation is asked for at most one address, with both coordinates widened
                // to Double. It blocks the calling thread, and its IOException propagates out of
                // get().
                return g_2.j((geocoder.geocoder as Geocoder).getFromLocation(point.latitude.toDouble(), point.longitude.toDouble(), 1))
            }
            24 -> {
                val loader = first as ProfileLoader
                val local = second as Address2?
                val service = loader.source as StateService
                // Kinds 24 and 25 differ only in the snapshot type encoded, the loader field
                // holding the service, and the StateResponseMapper variant (2 versus 1).
                val request = StateRequest(local)
                val snapshot = ProfileSnapshot()
                try {
                    request.payload = Utils.encode(snapshot)
                } catch (e: IOException) {
                    // An encoding failure is returned through t_2.d instead of thrown, and no call
                    // reaches the service.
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
                    request.payload = Utils.encode(snapshot)
                } catch (e: IOException) {
                    return t_2.d<Any>(e)
                }
                val response = service.channel.stub.call(request)
                return com.bumptech.glide.d_2.q(i_2(response, StateResponseMapper(service, 1), 1))
            }
            27 -> {
                val handler = first as SessionManager
                val message = second as ProtocolMessage
                // Message id 3399 is the login response (129 is ReconnectEvent). Any other message
                // arriving here is reported as an error.
                return if (message.getId() == 3399) {
                    val response = message as LoginResponse
                    // The logged-in flag follows succeeded either way, but the session is updated
                    // only on success.
                    handler.setLoggedIn(response.succeeded)
                    if (response.succeeded) {
                        handler.updateSession(response.session, true)
                    }
                    com.bumptech.glide.d_2.n(f60.k.a)
                } else {
                    val args = arrayOf<Any?>(message)
                    // The unexpected message is the single argument for the {} placeholder in the
                    // ErrorSupplier text.
                    com.bumptech.glide.d_2.n(f60.h_2(ErrorSupplier(5, "Unexpected message received before login is succeeded: {}", args), 1))
                }
            }
            else -> return (first as Function<Any?, Any?>).apply(second as List<*>?) as g_2<Any?>?
        }
    }
}
