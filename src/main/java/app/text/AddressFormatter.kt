/*
 * Builds display labels for a postal address. formatAddress fills an eight-slot array of address
 * levels (house number, street, sub-locality, city or locality, country, postal code, region,
 * district) and trims it to a detail range. It joins the surviving parts into the callback held in
 * fourth, whose all, top and rest string builders are shared between calls and cleared at the end
 * of each one. It then picks title and subtitle texts from the address state and writes them onto
 * the given Label. For completed addresses it hands the label to fillCompleted, which uses the
 * NumberFormatter in third and the Logger2 in first.
 */
package app.text
import app.common.DataType

import a90.m_2
import a90.n_2
import android.util.SparseArray
import app.format.NumberFormatter
import app.tuple.ValueTriple
import app.message.Address as Address3
import app.message.AddressType
import app.message.Location2
import app.util3.CollectionUtils
import app.util3.Label
import callback.ConnectCallback
import app.dispatch3.k1_2
import app.dispatch3.o_2
import app.dispatch3.p_2
import app.dispatch3.w_2
import logging.Logger2
import strings.LocalizedStrings
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import java.util.regex.Pattern

class AddressFormatter {
    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    @JvmField
    var fourth: Any? = null

    // The named slots of the holder built with AddressFormatter(id) (SwitchingProvider, SessionController,
    // SyncCoordinator): the owner and counter streams, the handler registry (or location subject), the buffer.
    @JvmField
    var owner: Any? = null

    @JvmField
    var counter: Any? = null

    @JvmField
    var handler: Any? = null

    @JvmField
    var buffer: Any? = null

    /**
     * The formatting methods cast these slots to fixed types: first to Logger2, second to
     * LocalizedStrings, third to NumberFormatter and fourth to ConnectCallback. A holder built
     * with other contents fails with a ClassCastException on first use.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?) {
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    constructor(id: Int)

    fun formatAddress(
        label: Label,
        state: AddressType?,
        address: Address3?,
        name: String?,
        location: Location2?,
        searching: Boolean,
        completed: Boolean
    ): Label {
        val strings = second as LocalizedStrings
        val parts = fourth as ConnectCallback
        // Stays null when no address is given, so fullAddress, and with it label.code, ends up
        // null.
        val result: ValueTriple?
        if (address == null) {
            result = null
        } else {
            var region = address.province
            var district = address.district
            // Region and district are left out for Somali addresses
            if ("SO".equals(address.countryCode, ignoreCase = true) ||
                "SOM".equals(address.countryCode, ignoreCase = true)
            ) {
                region = null
                district = null
            }
            // Postal code is only shown for British addresses
            val postalCode = if (!"GB".equals(address.countryCode, ignoreCase = true) &&
                !"GBR".equals(address.countryCode, ignoreCase = true)
            ) null else address.postCode
            val city = address.city
            val cityOrTown = if (city == null) address.locality else city
            val levels = arrayOfNulls<String>(8)
            levels[0] = address.houseNumber
            levels[1] = address.street
            levels[2] = address.subLocality
            levels[3] = cityOrTown
            val county = address.country
            var endLevel = 4
            levels[4] = county
            levels[5] = postalCode
            levels[6] = region
            levels[7] = district

            // Selects the lowest level kept. Ordinal 0 keeps from the house number (0), 1 from the
            // country (4) and 2 from the sub-locality (2); any other ordinal throws.
            val completeLevel = DataType.ordinalOf(1)
            val startLevel: Int
            if (completeLevel != 0) {
                if (completeLevel != 1) {
                    if (completeLevel != 2) {
                        throw RuntimeException("Undefined detail level: " + "Complete")
                    }
                    startLevel = 2
                } else {
                    startLevel = 4
                }
            } else {
                startLevel = 0
            }
            // Selects the highest level kept. Ordinal 0 raises it to 7 (district), 1 keeps the
            // default 4 (country) and 2 lowers it to 2 (sub-locality); any other ordinal throws.
            val streetLevel = DataType.ordinalOf(3)
            if (streetLevel != 0) {
                if (streetLevel != 1) {
                    if (streetLevel != 2) {
                        throw RuntimeException("Undefined detail level: " + "Street")
                    }
                    endLevel = 2
                }
            } else {
                endLevel = 7
            }

            // The first non-null level lifts endLevel to at least its own index, so a sparse
            // address keeps its most specific part. For example, with endLevel 2 and only a city
            // at index 3, endLevel becomes 3 and the city survives.
            var lookingForFirst = true
            for (index in 0 until 8) {
                if (lookingForFirst && levels[index] != null) {
                    endLevel = Math.max(endLevel, index)
                    lookingForFirst = false
                }
                // Index 5 (postal code) bypasses the range check, but it is already null for
                // non-British addresses.
                levels[index] = if (index >= startLevel && index <= endLevel || index == 5) {
                    CollectionUtils.normalize(levels[index])
                } else {
                    null
                }
            }

            // firstIndex ends at 8 when every level was dropped.
            var firstIndex = 0
            while (firstIndex < 8 && levels[firstIndex] == null) {
                firstIndex++
            }

            result = ValueTriple()
            // When the street order setting is "2", positions 0 to 2 map to indices 2, 1, 0, so
            // the sequence runs sub-locality, street, house number, then city onwards in order.
            val streetFirst = strings.streetOrder() == "2"
            var minIndex = 8
            for (position in 0 until 8) {
                val index = if (streetFirst && position <= 2) 2 - position else position
                var part = levels[index]
                if (part != null && (index < 8 || index <= firstIndex || index <= 2)) {
                    // The name test runs only for a street-level part that would be the very first
                    // one appended. This relies on all being empty at the start of the call, which
                    // the clearing at the end of each call ensures.
                    if ((parts.all as StringBuilder).length == 0 && index <= 2) {
                        if (name != null) {
                            // Skip a leading street-level part whose every word matches the start
                            // of a word of the name (a trailing '.' counts as an abbreviation)
                            val nameWords = Pattern.compile(" ").split(name.lowercase(Locale.getDefault()))
                            val partWords = Pattern.compile(" ").split(part.lowercase(Locale.getDefault()))
                            var allMatched = true
                            partLoop@ for (partWord in partWords) {
                                for (nameWord in nameWords) {
                                    // Words are compared only over the shorter length, so a prefix
                                    // counts as a match. For example, part "main st." against name
                                    // "Main Street Cafe": "main" equals "main", then "st." against
                                    // "street" agrees on s and t. At k=2 the '.' is the last
                                    // character of the part word, so matched stays true. Every
                                    // part word matches and the part is skipped.
                                    val min = Math.min(partWord.length, nameWord.length)
                                    var k = 0
                                    var matched = true
                                    while (k < min) {
                                        val partChar = partWord[k]
                                        val nameChar = nameWord[k]
                                        if (partChar == nameChar) {
                                            k++
                                            continue
                                        }
                                        if ((partChar != '.' || k != partWord.length - 1) &&
                                            (nameChar != '.' || k != nameWord.length - 1)
                                        ) {
                                            matched = false
                                        }
                                        break
                                    }
                                    if (matched) {
                                        continue@partLoop
                                    }
                                }
                                allMatched = false
                                break
                            }
                            if (allMatched) {
                                continue
                            }
                        } else if (name === part) {
                            continue
                        }
                    }
                    if (index == 0) {
                        part = strings.formatHouseNumber(part)
                    }
                    // Levels 0 to 2 go to top, and the rest go to rest. Every kept part also goes
                    // to all, each separated by ", ".
                    val isStreet = index <= 2
                    val all = parts.all as StringBuilder
                    if (all.length > 0) {
                        all.append(", ")
                    }
                    all.append(part)
                    val target = (if (isStreet) parts.top else parts.rest) as StringBuilder
                    if (target.length > 0) {
                        target.append(", ")
                    }
                    target.append(part)
                    minIndex = Math.min(minIndex, index)
                }
            }

            // Without a caller name, a non-blank POI name that does not already occur in all is
            // put in front of both all and top.
            if (name == null) {
                val placeName = address.poiName
                if (placeName != null && (parts.all as StringBuilder).lastIndexOf(placeName) == -1) {
                    val placeName1 = address.poiName
                    val top = parts.top as StringBuilder
                    val all = parts.all as StringBuilder
                    if (placeName1 != null && placeName1.trim { it <= ' ' }.length != 0) {
                        if (all.length > 0) {
                            all.insert(0, ", ")
                            all.insert(0, placeName1)
                        } else {
                            all.append(placeName1)
                        }
                        if (top.length > 0) {
                            top.insert(0, ", ")
                            top.insert(0, placeName1)
                        } else {
                            top.append(placeName1)
                        }
                    }
                }
            }

            val all = parts.all as StringBuilder
            val top = parts.top as StringBuilder
            val allEmpty = all.length == 0
            val rest = parts.rest as StringBuilder
            // Without any parts, third falls back via CollectionUtils.fallback on the provider's
            // formatted address and the name. first falls back to third when top is empty, and
            // second is set only when both top and rest have text.
            result.third = if (allEmpty) CollectionUtils.fallback(address.formattedAddress, name) else all.toString()
            result.first = if (top.length == 0) result.third as String? else top.toString()
            result.second = if (rest.length == 0 || top.length == 0) null else rest.toString()
            // The builders belong to the shared callback, so they are emptied here to keep this
            // call's text out of the next one.
            all.setLength(0)
            top.setLength(0)
            rest.setLength(0)
        }

        val fullAddress: String? = if (result == null) null else result.third as String?
        var accuracy: Float? = null
        val subtitle: String?
        val title: String?
        if (state != null) {
            // Ordinal 0 is the only case that carries the location accuracy onto the label.
            // Ordinals 1 and 2 pass null accuracy to fillCompleted.
            val ordinal = state.ordinal
            if (ordinal == 0) {
                accuracy = if (location == null) null else location.accuracy
                if (completed) {
                    fillCompleted(label, name, result, state, location, accuracy, fullAddress)
                    return label
                }
                // While searching without a location, only the no-location text is shown.
                // Otherwise the title is the pending or no-address text, and the generic location
                // text becomes the subtitle.
                if (searching && location == null) {
                    title = strings.noLocationLabel()
                    subtitle = null
                } else {
                    title = if (searching) strings.pendingLabel() else strings.noAddressLabel()
                    subtitle = strings.locationLabel()
                }
            } else if (ordinal == 1 || ordinal == 2) {
                if (completed) {
                    fillCompleted(label, name, result, state, location, null, fullAddress)
                    return label
                }
                // A given name becomes the title, with the location text below it. Without a name,
                // the location text alone is the title.
                title = if (name != null) name else strings.locationLabel()
                subtitle = if (name != null) strings.locationLabel() else null
            } else {
                subtitle = null
                title = null
            }
        } else {
            subtitle = null
            title = null
        }
        // Every non-completed path, including a null or unhandled state, writes the same seven
        // label fields. Unhandled states leave the title and subtitle null.
        label.kind = state
        label.first = title
        label.last = subtitle
        label.weight = accuracy
        label.flagged = completed
        label.code = fullAddress
        label.separator = ", "
        return label
    }

    /**
     * Fills the label for a completed address. It prefers the caller's name, then the formatted
     * address parts, then raw coordinates. flagged is always true here.
     */
    fun fillCompleted(
        label: Label,
        name: String?,
        parts: ValueTriple?,
        state: AddressType?,
        location: Location2?,
        accuracy: Float?,
        fullAddress: String?
    ) {
        val formatter = third as NumberFormatter
        val nameEmpty = CollectionUtils.isEmpty(name)
        var title = name
        var subtitle: String? = null
        val separator: String
        // An empty name keeps name as the title and shows the full address text as the subtitle.
        // In this case only, the label separator is a single space.
        if (nameEmpty) {
            if (parts != null) {
                val full = parts.third as String?
                if (full != null) {
                    subtitle = full
                }
            }
            separator = " "
        } else if (parts != null && (parts.first as String? != null || parts.second as String? != null)) {
            subtitle = parts.second as String?
            separator = ", "
            title = parts.first as String?
        } else if (location != null) {
            // Without address parts the coordinates are shown instead
            title = DataType.concat(
                "(",
                formatter.formatDecimal(location.latitude),
                ", ",
                formatter.formatDecimal(location.longitude),
                ")"
            )
            separator = ", "
        } else {
            (first as Logger2).log(RuntimeException("Location is null for completed address."))
            separator = ", "
            title = null
        }
        label.kind = state
        label.first = title
        label.last = subtitle
        label.weight = accuracy
        label.flagged = true
        label.code = fullAddress
        label.separator = separator
    }

}
