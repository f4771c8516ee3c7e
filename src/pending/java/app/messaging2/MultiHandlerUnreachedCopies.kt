package app.messaging2
import app.state3.PickupStates
import app.dns.DnsRecord
import app.message.Address


// Kind branches of MultiHandler that no code constructs; kept verbatim, out of the build.
// (Kind 1 reads an ech that app.dns.DnsRecord lacks, kind 2 a GeoUtils.fromAddress, the test default a PickupStates
// that no file holds.)
object MultiHandlerUnreachedCopies {
    // kind 1 (apply)
            1 -> {
                val list = `object` as List<*>
                return if (CollectionUtils.isNullOrEmpty(list)) {
                    Observable.empty<Any>()
                } else {
                    // Only the first record is read; a null or empty ech emits nothing.
                    val ech = (list[0] as DnsRecord).ech
                    if (ech != null && ech.size != 0) Observable.just<Any>(ech) else Observable.empty<Any>()
                }
            }
    // kind 2 (apply)
            2 -> return GeoUtils.fromAddress(`object` as Address)
    // kind else (test, default branch)
            else -> !CollectionUtils.containsAny(t as Set<*>, PickupStates.states)
}
