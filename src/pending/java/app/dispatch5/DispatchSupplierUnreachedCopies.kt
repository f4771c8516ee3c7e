package app.dispatch5
import java.util.Collections
import bridge.SingleMaybeOperator
import combine.Combiner
import dns.LookupRequest
import dns.LookupResult
import dnsmodel.Question
import resolving.DnsQuery
import dns.RecordType
import flows.QueryCallable
import app.dispatch8.ResultMapper
import maybe.MaybeFilter
import net.AddressFamily
import reactive.Single as SingleStream
import app.rx.single.SingleFromCallable
import storage.StoredValueReader
import storage.StoredValueStep


// Kind branches of DispatchSupplier that no code constructs; kept verbatim, out of the build.
object DispatchSupplierUnreachedCopies {
    // kind 4
            4 -> {
                val param = payload as LookupRequest?
                val empty = StreamChecks.alwaysTrue
                val emptyMaybe = EmptyMaybe.instance
                // Both lookups default to empty. A missing host, or a result removed by the
                // filter, then falls back to the defaults given to toSingle below.
                var instance8: MaybeStream<*> = com.bumptech.glide.d_2.o(emptyMaybe)
                var instance9: MaybeStream<*> = com.bumptech.glide.d_2.o(emptyMaybe)
                if (param != null) {
                    val element = param.host
                    val element2 = param.httpsHost
                    val element3 = param.resolver
                    // Address records for the host, typed by the requested address family
                    if (element != null) {
                        // Any address family other than IPV4 queries AAAA records.
                        val instance13 = if (param.addressFamily == AddressFamily.IPV4) RecordType.A else RecordType.AAAA
                        val media2Record = element3.client
                        val readUrl = element3.transport
                        val instance15 = DnsQuery(Question(element, instance13), element3.options)
                        val callable = QueryCallable(media2Record, readUrl, instance15, 4)
                        val segment = com.bumptech.glide.d_2.q(SingleFromCallable(callable, 0))
                        val apply = GatewayFunction(param, 25)
                        val instance14 = com.bumptech.glide.d_2.o(SingleMaybeOperator(segment, apply, 1))
                        instance8 = com.bumptech.glide.d_2.o(MaybeFilter(instance14, empty, 1))
                    }
                    // HTTPS record for the second host
                    if (element2 != null) {
                        val client = element3.client
                        val transport = element3.transport
                        val query = DnsQuery(Question(element2, RecordType.HTTPS), element3.options)
                        val callable2 = QueryCallable(client, transport, query, 4)
                        val instance16 = com.bumptech.glide.d_2.q(SingleFromCallable(callable2, 0))
                        val instance17 = ResultMapper(1)
                        val instance18 = com.bumptech.glide.d_2.o(SingleMaybeOperator(instance16, instance17, 1))
                        instance9 = com.bumptech.glide.d_2.o(MaybeFilter(instance18, empty, 1))
                    }
                    // The defaults (an empty list and an empty byte array) make both sides always
                    // emit one value, so the zip always produces a result even when one or both
                    // hosts are absent.
                    return SingleStream.zip<Any>(
                        instance8.toSingle(Collections.EMPTY_LIST),
                        instance9.toSingle(ByteArray(0)),
                        Combiner(element, 8),
                    )
                }
                // A null request issues no DNS query and yields a result with every field null.
                return SingleStream.just<Any>(LookupResult(null, null, null))
            }
    // kind 5
            5 -> {
                val param = payload as StoredValueReader
                // fromNullable makes a null stored value an empty stream, so the mapping steps
                // below run only for a value that is present.
                val instance21 = MaybeStream.fromNullable(param.store.read())
                val instance26 = ResultMapper(2)
                val instance20 = com.bumptech.glide.d_2.o(MaybeOperator(instance21, instance26, 1))
                val apply3 = StoredValueStep(param, 0)
                val instance22 = com.bumptech.glide.d_2.o(MaybeOperator(instance20, apply3, 0))
                val apply4 = StoredValueStep(param, 1)
                return com.bumptech.glide.d_2.o(MaybeOperator(instance22, apply4, 0))
            }
}
