/*
 * Turns a config node into an EchConfigScheme and also works as a launch-argument handler and a
 * per-group entry counter, with each role reading the shared delegate as a different type. The
 * parser reads four settings: two host-list arrays, a pointers array, a by_dns flag and an encoded
 * value. It returns null unless at least one of them yields something. The other two methods hand
 * their work to the delegate, so the delegate must match whichever method is used.
 */
package app.dns2

import com.google.android.gms.internal.measurement.e4_2
import com.google.android.gms.location.LocationResult
import config.ConfigNode
import tls.scheme.EchConfigScheme
import app.holder5.EntryGroup
import hosts.HostResolver
import launching.ArgsHandler
import launching.LaunchArgs
import logging.Logger2
import parsing.BooleanParser
import parsing.ConfigParser
import app.util3.CollectionUtils

class EchConfigAdapter(delegate: Any?, kind: Int) : ConfigParser<ConfigNode, EchConfigScheme>,
    ArgsHandler<LaunchArgs> {

    @JvmField
    val kind: Int = kind

    @JvmField
    val delegate: Any? = delegate

    constructor(launcher: g.h_2<LaunchArgs>) : this(launcher, 2)

    /**
     * Empty lists and empty strings count as absent. An unreadable array element aborts the parse
     * rather than being skipped.
     */
    fun parseEchConfig(node: ConfigNode?): EchConfigScheme? {
        if (node != null) {
            val byDnsHostListConfig = node.optArray("by_dns_host_list")
            val byDnsHostListPointersConfig = node.optArray("by_dns_host_list_pointers")
            var byDnsHostList: ArrayList<String>? = ArrayList()
            val hosts = ArrayList<String>()
            if (byDnsHostListConfig != null) {
                var i = 0
                try {
                    // Any failure while reading an element is rethrown as
                    // IllegalArgumentException, so one malformed entry fails the whole node.
                    while (i < byDnsHostListConfig.values.size) {
                        hosts.add(byDnsHostListConfig.getString(i))
                        i++
                    }
                } catch (throwable: Throwable) {
                    throw IllegalArgumentException(throwable)
                }
            }
            // Literal hosts go first, then the hosts that e4_2.j yields from the pointer array.
            // That call casts the delegate to HostResolver, so any other delegate makes the cast
            // fail.
            byDnsHostList!!.addAll(hosts)
            byDnsHostList!!.addAll(e4_2.j(byDnsHostListPointersConfig, delegate as HostResolver, "Host List in ECH"))

            val pointersConfig = node.optArray("pointers")
            var pointers: ArrayList<String>? = ArrayList()
            if (pointersConfig != null) {
                var i = 0
                try {
                    while (i < pointersConfig.values.size) {
                        pointers!!.add(pointersConfig.getString(i))
                        i++
                    }
                } catch (throwable: Throwable) {
                    throw IllegalArgumentException(throwable)
                }
            }

            // The default is null, so a missing by_dns stays distinguishable from an explicit
            // false.
            val byDns = BooleanParser.parse(node.optString("by_dns", null), null)
            val encodedConfig = node.optString("value", null)
            val configBytes: ByteArray?
            if (CollectionUtils.isNullOrEmptyString(encodedConfig)) {
                configBytes = null
            } else {
                configBytes = com.bumptech.glide.e_2.f(encodedConfig)
            }

            // Empty lists become null so that allNull treats them as absent. For example, a node
            // holding only "by_dns_host_list": [] returns null.
            if (CollectionUtils.isNullOrEmptyList(byDnsHostList)) {
                byDnsHostList = null
            }
            if (CollectionUtils.isNullOrEmptyList(pointers)) {
                pointers = null
            }

            // a scheme is built only when at least one setting is present
            if (!CollectionUtils.allNull(byDnsHostList, pointers, byDns, configBytes)) {
                val scheme = EchConfigScheme()
                // byDns starts as false and is overwritten only when the key parsed to a value.
                scheme.byDns = false
                if (byDnsHostList != null) {
                    scheme.byDnsHostList = byDnsHostList
                }
                if (pointers != null) {
                    scheme.pointers = pointers
                }
                if (configBytes != null) {
                    scheme.config = configBytes
                }
                if (byDns != null) {
                    scheme.byDns = byDns
                }
                return scheme
            }
        }
        return null
    }

    /**
     * Reads the entry list at position from the second element of the delegate's groups. Any
     * failure, such as an index out of range or a wrong element type, is logged through the first
     * element and gives 0.
     */
    fun getEntryCount(position: Int): Int {
        val entryStore = (delegate as app.ui6.GroupPresenter).groups
        return try {
            ((entryStore.second as ArrayList<*>)[position] as EntryGroup).entries.size
        } catch (e: Exception) {
            (entryStore.first as Logger2).logError(e)
            0
        }
    }

    override fun handle(args: LaunchArgs) {
        (delegate as g.h_2<LaunchArgs>).a(args)
    }

    /**
     * This is the ConfigParser entry point, the same as calling parseEchConfig directly.
     */
    override fun parse(node: ConfigNode?): EchConfigScheme? {
        return parseEchConfig(node)
    }
}
