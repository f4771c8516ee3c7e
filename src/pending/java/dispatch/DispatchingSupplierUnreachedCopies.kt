/*
 * Each branch casts the two inputs, first and second, to the types it expects, reads fields off
 * the first, and returns a chained reactive source; no state is shared between branches. Kinds 3,
 * 5 and 28 go through caches, a price API or a wallet repository. Kind 16 assembles an HTTP
 * request from a scheme and a host entry. Kind 22 couples two sources through three atomic flags
 * and one completion dispatcher. Kind 23 picks DNS record types and hands the query to
 * DispatchingSupplier kind 19.
 */
package dispatch
import app.hosts.PinnedHost
import app.response.ResultHolder
import app.security.CertificatePinningScheme
import hosts.HostEntry
import app.accounts.AccountStore
import app.action.DispatchingConsumer
import app.api.BatchRequest
import app.wallet.WalletMapper
import app.callbacks.WalletRepository
import app.config.MultiAction
import app.connectivity.PlaceLookupCallable
import app.dispatch.Dispatcher
import app.dns.DnsCodecs
import app.filter.FilterSession
import app.flags.FlagFunction
import app.geocoding.GeocodingService
import app.messaging2.MultiHandler
import app.holders.GuardAction
import app.hosts.HostRule
import app.httprequest.HttpRequestData
import app.httpscheme.HttpSchemeResolver
import app.messaging.MessageMapper
import app.navinfo.NavigationProcessor
import app.navinfo.SavedPlaceMapper
import app.mappers.ResponseMapper
import app.payment2.PaymentState
import app.presenters.CompletionAction
import app.prices.PriceApiHolder
import app.store.ResponseStore
import app.streams.StreamFunction
import app.tasks.MapFilter
import app.tasks.PriceMapper
import app.tasks.SessionHolder
import app.util.AppUtils
import j60.h0_2
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.Random
import java.util.concurrent.atomic.AtomicBoolean
import app.tasks.ResolvedHostMapper
import app.endpoint.EndpointSettings
import app.dns.DnsQuestion
import app.dns.DnsRecordType
import app.ip.IpVersion
import com.google.android.gms.internal.measurement.l4_2
import utils.ValuePair
import java.util.HashSet


// Kind branches of DispatchingSupplier that no code constructs; kept verbatim, out of the build.
// (Kind 15 is back: its pinning scheme is ResultHolder.value.) The rest read what no file holds: kind 3 SessionHolder's
// resolver and cache look-up, 5 PriceMapper's bundle, 16 HttpSchemeResolver's scheme (trash, body, authority), 22 GuardAction
// and StreamFunction, 26 HostRule and MultiAction, 28 PaymentState's ownerId and request, 23 ResolvedHostMapper.
object DispatchingSupplierUnreachedCopies {
    // kind 3
            3 -> {
                // The holder's cache is checked first, so a point the cache already matches reuses
                // the stored source and skips geocoding; only a miss builds a new chain.
                val holder = first as SessionHolder
                val point = second as Point2
                val cache = holder.cache
                var location = cache.get(point) as g_2<Any?>?
                if (location == null) {
                    val resolver = holder.resolver
                    // The geocoding lookup is chained through MultiHandler kind 7 and then a
                    // Dispatcher bound to the same resolver before any further stages run.
                    val source = (resolver.geocodingService as GeocodingService).lookup(point)
                            .f(MultiHandler(7))
                            .e(Dispatcher(resolver, 2))
                    val checked = com.bumptech.glide.d_2.o(q_2(source, b60.f_2.f, 1))
                            .g(MultiplexedCallback(3, holder, point))
                    // The source is wrapped by AppUtils.cached before it is put in the cache, so
                    // both the stored entry and the returned value are the wrapped form.
                    location = AppUtils.cached(com.bumptech.glide.d_2.o(h60.k(checked, DispatchRunnable(2, holder, point), 2)))
                    cache.put(point, location)
                }
                return location
            }
    // kind 5
            5 -> {
                val mapper = first as PriceMapper
                val ordered = second as ArrayList<*>
                val bundle = mapper.bundle
                // Keys come from the ordered list, and the HashSet removes duplicates so each key
                // is requested once; for example, items keyed a, b, a give a batch of a and b.
                val keys = Utils.mapList(ordered, MessageMapper(4))
                val keySet = HashSet<Any?>(keys)
                val priceApi = bundle.secondary as PriceApiHolder
                val batch = BatchRequest()
                val batchKeys = ArrayList<Any?>()
                // Batch keys follow HashSet iteration order, not the input order; the ordered list
                // itself is kept and handed to MapFilter in the last stage.
                for (key in keySet) {
                    batchKeys.add(key)
                }
                batch.keys = batchKeys
                val response = priceApi.api.call(batch)
                val responseStore = bundle.tertiary as ResponseStore
                // The API response goes through MultiHandler with the response store (kind 13),
                // then the mapper and the original ordered list are applied in a final MapFilter
                // stage.
                val stored = com.bumptech.glide.d_2.q(i_2(response, MultiHandler(responseStore, 13), 1))
                return com.bumptech.glide.d_2.p(i60.a_2(2, stored, MapFilter(mapper, ordered, 1)))
            }
    // kind 16
            16 -> {
                val resources = first as HttpSchemeResolver
                val dest = second as HostEntry
                val riRequest = resources.scheme
                // Without a scheme on the resolver, no request is built and the empty source is
                // returned.
                return if (riRequest != null) {
                    val host = dest.host
                    val address = dest.address
                    val requestData = HttpRequestData.builder(null)
                    val headers = requestData.headers
                    // The builder's default method stays unless the scheme supplies one, and the
                    // same holds for the body further down.
                    val method = riRequest.method
                    if (method != null) {
                        requestData.method = method
                    }
                    val schemeHeaders = riRequest.headers
                    // A null header list counts as empty. Each value goes through l4_2.o twice:
                    // first with the entry's host and the real_host token, then with the address
                    // authority and the final_host token.
                    for (item in (schemeHeaders ?: Collections.EMPTY_LIST)) {
                        val header = item as ValuePair
                        val name = header.first as String?
                        val value = l4_2.o(l4_2.o(header.second as String?, host, "\${real_host}"), address.authority(), "\${final_host}")
                        val resolved = ValuePair(name, value)
                        // Headers whose name or resulting value is null are dropped instead of
                        // being added.
                        if (resolved.first != null && resolved.second != null) {
                            headers.add(resolved)
                        }
                    }
                    val trash = riRequest.trash
                    if (trash != null) {
                        // The length is drawn from the scheme's range, and a length of zero or
                        // less adds no trash header.
                        val length = trash.lengthRange.sample(7)
                        if (length > 0) {
                            if (length < 0) {
                                throw IllegalArgumentException("Length is less than 0: $length.")
                            }
                            val rand = Random()
                            val chars = CharArray(length)
                            for (i in 0 until length) {
                                // Each character is taken from the first 16 entries of ALPHABET,
                                // using a new Random for every request.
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
                    // The body array and the header list are both copied, so the returned
                    // HttpRequestData does not share either one with the builder.
                    val bodyCopy = if (builtBody != null) Arrays.copyOf(builtBody, builtBody.size) else null
                    g_2.j(HttpRequestData(requestData.endpoint, requestData.method, ArrayList(headers), bodyCopy))
                } else {
                    com.bumptech.glide.d_2.o(empty)
                }
            }
    // kind 22
            22 -> {
                val restoreSource = first as w50.l<Any?>
                val storeSource = second as w50.l<Any?>
                // These three flags and the completion dispatcher are the only shared state. The
                // same instances go into GuardAction, both FlagFunctions, MultiAction and
                // CompletionAction, so each stage sees what the others set.
                val combineFlag = AtomicBoolean(false)
                val completeFlag = AtomicBoolean(false)
                val storeFlag = AtomicBoolean(false)
                val completion = subjects.Dispatcher()
                val guarded = restoreSource.l(GuardAction(storeFlag, combineFlag, completeFlag, completion, 1))
                val restored = com.bumptech.glide.d_2.p(h0_2(guarded, StreamFunction(restoreSource), 3))
                // The store source is watched with FlagFunction on storeFlag through a do-on-each
                // stage, then passed to MultiAction kind 20, before it is combined with the
                // restored source.
                val stored = storeSource.k(b60.f_2.a)
                val storeWatcher = FlagFunction(storeFlag)
                val combined = w50.l.e(restored,
                        com.bumptech.glide.d_2.p(operators.ObservableDoOnEach(stored, storeWatcher, b60.f_2.d, b60.f_2.c)).l(MultiAction(20, storeFlag, completion)),
                        FlagFunction(combineFlag))
                val mapped = com.bumptech.glide.d_2.p(d60.d_2(combined, StreamFunction(6), 0))
                // How the other source is taken from completion depends on its runtime type. The
                // null check makes the merge fail early instead of receiving a missing source.
                val other: w50.l<Any?> = if ((completion as Any) is c60.a_2) {
                    ((completion as Any) as c60.a_2).a()
                } else {
                    com.bumptech.glide.d_2.p(f60.w_2(completion, 0))
                }
                Objects.requireNonNull(other, "other is null")
                val merged = com.bumptech.glide.d_2.p(j60.d_2(mapped, other, 9))
                // The merged stream ends with CompletionAction over completeFlag and the same
                // completion instance that GuardAction and MultiAction received.
                return com.bumptech.glide.d_2.p(j60.d_2(merged, CompletionAction(2, completeFlag, completion), 2))
            }
    // kind 26
            26 -> {
                val loc = first as FilterSession
                val filter = second as HostRule
                val store = loc.store
                // Only the session's store and the rule are used; they are wrapped into a
                // completable around MultiAction kind 26.
                return com.bumptech.glide.d_2.n(completables.ActionCompletable(MultiAction(26, store, filter), 2))
            }
    // kind 28
            28 -> {
                val wallet = first as WalletRepository
                val payment = second as PaymentState
                val ownerId = payment.ownerId
                // With an owner id, the account is observed and mapped by WalletMapper kind 6 for
                // that owner. Without one, the wallet loads from the payment's request instead.
                return if (ownerId != null) {
                    val account = (wallet.accountSource as AccountStore).observeAccount().p()
                    com.bumptech.glide.d_2.o(h60.w_2(account, WalletMapper(6, wallet, ownerId), 0))
                } else {
                    wallet.load(payment.request)
                }
            }
    // Kind 23 is built only by MultiTypeCallback kind 20, which only ResolveSupplier builds, and nothing
    // constructs a ResolveSupplier from outside itself (nor the loadbalance.Endpoint it needs); that caller
    // also hands in a ResolverFactory and a ResolveContext where this branch reads EndpointSettings and a
    // DnsQuestion.
    // kind 23
            23 -> {
                val address = first as EndpointSettings
                val info = second as DnsQuestion
                val ipVersions = address.ipVersions
                val useHostForHttps = address.useHostForHttps
                val hosts = address.hosts
                // Neither a host list nor useHostForHttps means nothing can be resolved, so
                // control drops to the empty source at the end.
                if (hosts != null || useHostForHttps) {
                    val host: String?
                    val ipVersion: IpVersion?
                    if (hosts != null) {
                        // Hosts and ipVersions advance together, one next() each per call. A
                        // missing version list leaves ipVersion null, which later selects an A
                        // record.
                        host = hosts.next() as String?
                        ipVersion = if (ipVersions != null) ipVersions.next() as IpVersion? else null
                    } else {
                        ipVersion = null
                        host = null
                    }
                    val httpsHosts = address.httpsHosts
                    // The HTTPS candidate comes from httpsHosts if present, else from host when
                    // useHostForHttps is set, else null. It then goes through l4_2.o with host and
                    // the real_host token.
                    val httpsHost = l4_2.o(
                            if (httpsHosts != null) httpsHosts.next() as String? else if (useHostForHttps) host else null,
                            host,
                            "\${real_host}"
                    )
                    if (host != null || httpsHost != null) {
                        // Record types follow from the chosen values. For example, host set with
                        // IPV6 and an HTTPS host gives HTTPS and AAAA; host with IPV4 or a null
                        // version and no HTTPS host gives only A.
                        val dnsSchemes = HashSet<DnsRecordType>()
                        if (httpsHost != null) {
                            dnsSchemes.add(DnsRecordType.HTTPS)
                        }
                        if (host != null) {
                            dnsSchemes.add(if (ipVersion == IpVersion.IPV6) DnsRecordType.AAAA else DnsRecordType.A)
                        }
                        val nameResolver = address.dnsResolver
                        val request = ValuePair(info, dnsSchemes)
                        // The question and the record-type set are paired for DispatchingSupplier
                        // kind 19. Its result is mapped by ResolvedHostMapper kind 21 with the
                        // chosen host, HTTPS host and IP version.
                        val lookup = com.bumptech.glide.d_2.o(h60.f_2(DispatchingSupplier(19, nameResolver, request), 1))
                        return com.bumptech.glide.d_2.o(h60.w_2(lookup, ResolvedHostMapper(host, httpsHost, ipVersion, 21), 1))
                    }
                }
                // This path is also reached when both host and httpsHost end up null.
                return com.bumptech.glide.d_2.o(empty)
            }
}
