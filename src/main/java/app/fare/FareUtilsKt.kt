/*
 * Top-level helpers for trip fares and their display. calculateFare walks the route legs of a
 * payment and builds one ResultItem per leg. Legs without a precomputed holder have their distance
 * and duration summed, and that sum is priced through a Taximeter built from the tariff's mode,
 * with start amount, free allowances, per-km and per-hour prices and a minimum/maximum clamp. The
 * result is flagged by shouldUseFixedPrice. The remaining functions stand alone: an LRU memory
 * cache factory, a day count for urgent trip requests, ordinal-to-code and ordinal-to-name
 * mappings, and money-or-percent formatting with a negated variant.
 */
@file:JvmName("FareUtilsKt")
package app.fare

import android.content.Context
import android.os.Build
import android.text.format.DateUtils
import app.api.CardType
import app.api.TaximeterMode as CostMode
import app.api.CostMode as FixedCostMode
import app.api.ItemHolder
import app.api.ResultItem
import app.api.Tariff
import app.api.Taximeter
import app.api.VehicleType
import app.browser.TripRequest
import app.cache.MemoryCache
import app.cache.MemoryCacheSizes
import app.cache.MemorySizer
import app.cache.policy.LruPolicy
import app.format.MoneyFormatter
import app.format.NumberFormatter
import app.loglevel.LogLevel
import app.message.Currency2
import app.message.Money
import app.message.Route as PaymentAmount
import app.message.RouteLeg
import app.message.Route as Totals
import app.pricing.AmountResult
import app.pricing.log.FareLogger
import app.sync.ItemFilterPredicate
import app.util3.CollectionUtils
import app.util3.MoneyUtils
import java.util.Collections
import java.util.Optional
import kotlin.math.floor

var enabled: Boolean = false

/**
 * Builds a cache with an LRU policy of 25 and a byte limit from MemorySizer.
 */
fun createMemoryCache(context: Context): MemoryCache {
    val policy = LruPolicy(25)
    context.applicationContext

    // MemoryCacheSizes is consulted only on API level S (31) and above; older devices pass 0 to
    // MemorySizer.
    val maxMemoryCacheSize =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) MemoryCacheSizes.getMaxMemoryCacheSize(context) else 0
    return MemoryCache(policy, MemorySizer(maxMemoryCacheSize))
}

/**
 * Returns empty when the payment, its leg list, or every leg is absent. Otherwise it returns the
 * summed Money total in USD, the payment itself, the fixed-price flag and the per-leg items.
 */
fun calculateFare(tariff: Tariff, payment: PaymentAmount?): Optional<AmountResult> {
    val currency: Currency2 = Currency2.USD
    val priceMultiplier = 1.0
    val zero = 0L
    if (payment != null && payment.routeLegs != null) {
        if (CollectionUtils.isNotEmpty(null as Collection<*>?)) {
            throw NullPointerException()
        }
        val numberOfCalculatedItems = payment.routeLegs?.size ?: 0
        if (numberOfCalculatedItems == 0) {
            return Optional.empty()
        }
        // total collects holder amounts per leg and finally the taximeter amount. ride becomes
        // true only when the first leg has a holder, and that later drops the tariff start amount.
        var total = Money(zero, currency)
        val items: MutableList<ResultItem> = ArrayList<ResultItem>()
        var totals: PaymentAmount? = null
        var ride = false

        var i = 0
        while (i < numberOfCalculatedItems) {
            if (CollectionUtils.isNotEmpty(null as Collection<*>?)) {
                throw NullPointerException()
            }

            // When a holder is present, its amount is added to total. When it is absent, the leg's
            // distance and duration go into totals and the item is recorded as not calculated with
            // a zero amount.
            val holder: Optional<ItemHolder> = Optional.empty()
            var itemAmount = Money(zero, currency)
            if (holder.isPresent) {
                itemAmount = holder.get().amount
                total = MoneyUtils.add(total, itemAmount)
                if (i == 0) {
                    ride = true
                }
            } else {
                if (totals == null) {
                    totals = PaymentAmount()
                }
                totals.distance += (payment.routeLegs!![i] as RouteLeg).distance
                totals.duration += (payment.routeLegs!![i] as RouteLeg).duration
            }

            val calculated = holder.isPresent
            val resultAmount = itemAmount
            items.add(
                ResultItem().apply {
                    this.calculated = calculated
                    amount = resultAmount
                    source = holder.orElse(null)
                })
            i++
        }

        // Taximeter pricing runs only when at least one leg went into totals.
        val legTotals = totals
        if (legTotals != null) {
            val sums = Totals()
            sums.duration = legTotals.duration
            sums.distance = legTotals.distance

            // For every mode except ordinal 1, no time goes to the second argument. For ordinal 1,
            // duration is split 20/80 between the second and third arguments, e.g. duration 1000
            // gives 200 and 800.
            val taximeter: Taximeter =
                if ((tariff.taximeterMode ?: CostMode.TIME_AND_MILEAGE).ordinal != 1) {
                    Taximeter(
                        tariff.taximeterRate,
                        zero,
                        sums.duration,
                        sums.distance.toDouble()
                    )
                } else {
                    Taximeter(
                        tariff.taximeterRate,
                        (sums.duration * 0.2).toLong(),
                        (sums.duration * 0.8).toLong(),
                        sums.distance.toDouble()
                    )
                }

            val logger = FareLogger.log
            // Compares rates as floats; a mismatch between tariff and taximeter aborts with
            // IllegalStateException.
            if (tariff.taximeterRate.toFloat() != taximeter.rate.toFloat()) {
                throw IllegalStateException(
                    "Tariff does not match taximeter setting. Tariff=" +
                            tariff + " Taximeter=" + taximeter
                )
            }

            var minimumAmount: Long = tariff.minimumAmount
            var freeDistance: Long = tariff.freeDistance
            var freeTime: Long = tariff.freeTime
            // A fixed cost override replaces start amount, free distance and free time, and
            // removes the minimum amount entirely.
            var startAmount: Long = if (ride) 0L else tariff.startAmount.toLong()
            val override = tariff.fixedCostOverride
            if (override != null) {
                startAmount = override.startAmount
                freeDistance = override.freeDistance
                freeTime = override.freeTime
                minimumAmount = 0L
            }

            var mode = tariff.taximeterMode
            if (mode == null) {
                mode = CostMode.TIME_AND_MILEAGE
            }
            val distance: Double
            val time: Long
            // Ordinal 1 bills only the base distance and time. Ordinals 0 and 2 add the extra
            // distance and time. Any other mode throws.
            when (mode.ordinal) {
                1 -> {
                    distance = taximeter.distance
                    time = taximeter.time
                }
                0, 2 -> {
                    distance = taximeter.distance + taximeter.extraDistance
                    time = taximeter.extraTime + taximeter.time
                }
                else -> throw IllegalStateException("Unsupported taximeter mode=" + mode)
            }

            // Free allowances are subtracted and floored at zero. For example, distance 5500 with
            // freeDistance 500 gives 5.0 km, and distance below the allowance gives 0.
            val km = Math.max(0.0, distance - freeDistance) / 1000.0
            val ms = Math.max(0L, time - freeTime).toDouble()
            var hours: Double
            if (mode == CostMode.TIME_HOURLY && ms > 0.0) {
                // Hourly billing: a started hour counts once more than 10 minutes of it are used
                hours = floor(ms / 3.6E06)
                // For example, ms 4,500,000 (75 min) gives floor 1 and a remainder of 900,000,
                // which exceeds 600,000, so 2 hours. ms 300,000 gives floor 0 and a small
                // remainder, so the zero is raised to 1 hour.
                if (ms - 3.6E06 * hours > 600000.0) {
                    hours += 1.0
                }
                if (hours == 0.0) {
                    hours = 1.0
                }
            } else {
                hours = ms / 3.6E06
            }

            val distanceAmount: Double = tariff.distancePrice.toLong() * km * 1.0
            val timeAmount: Double = tariff.timePrice * hours * 1.0
            // amount starts at the minimum and is then clamped. A positive maximum caps the
            // minimum first, then the calculated amount. Otherwise the calculated amount wins if
            // it is at least the minimum. For example, with min 500 and max 3000, a calculated
            // 3500 gives 3000 and a calculated 200 gives 500.
            var amount: Long = Math.round(minimumAmount * 1.0)
            val calculatedAmount: Long = Math.round(startAmount + distanceAmount + timeAmount)
            val maximumAmount: Long = tariff.maximumAmount
            val tariffId = tariff.tariffId

            // A maximumAmount of 0 or less disables both caps.
            if (maximumAmount > 0L && amount > maximumAmount) {
                logger.log(
                    LogLevel.WARNING,
                    null,
                    "For tariff: {} multiplied minimum amount: {} is bigger than maximum amount: {}, priceMultiplier: {}. Using maximum amount",
                    *arrayOf<Any?>(
                        tariffId,
                        amount,
                        maximumAmount,
                        priceMultiplier
                    )
                )
                amount = maximumAmount
            } else if (maximumAmount > 0L && calculatedAmount > maximumAmount) {
                logger.info(
                    "For tariff: {} calculated amount: {} is bigger than maximum amount: {}, priceMultiplier: {}. Using maximum amount",
                    tariffId,
                    calculatedAmount,
                    maximumAmount,
                    priceMultiplier
                )
                amount = maximumAmount
            } else if (calculatedAmount >= amount) {
                amount = calculatedAmount
            }
            total = MoneyUtils.add(total, Money(amount, currency))
        }

        // Items are exposed through an unmodifiable view; the backing list is not copied.
        return Optional.of(
            AmountResult(
                total,
                payment,
                shouldUseFixedPrice(tariff, items),
                Collections.unmodifiableList(items)
            )
        )
    } else {
        return Optional.empty()
    }
}

/**
 * Returns null unless the request is urgent, has a positive timestamp and that timestamp is still
 * in the future. Otherwise it counts whole remaining days plus one: 1 ms gives 1, 1.5 days gives
 * 2, and exactly one day gives 2.
 */
fun daysUntilExpiry(request: TripRequest, now: Long): Long? {
    val timestamp: Long = request.timestamp
    if (!request.urgent || timestamp <= 0) {
        return null
    }
    val remaining = timestamp - now
    return if (remaining <= 0) {
        null
    } else remaining / DateUtils.DAY_IN_MILLIS + 1
}

/**
 * Maps the vehicle type's ordinal to an integer code; null and unlisted ordinals give 1.
 */
fun categoryToCode(vehicleType: VehicleType?): Int {
    return when (vehicleType?.ordinal) {
        null -> 1
        2, 3, 6, 7, 8, 9, 13, 29, 30, 33, 34, 36, 68 -> 2
        4, 69, 70 -> 11
        5, 21, 23, 28, 39 -> 5
        10, 11, 12, 18, 19, 32, 35, 42, 60, 61, 62 -> 3
        14 -> 8
        15, 16, 64, 65 -> 7
        17, 20, 24, 25, 31, 41, 43, 44, 45, 46, 47, 73, 74, 75, 76, 77, 78 -> 4
        22, 59 -> 6
        37, 80 -> 9
        38, 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 58, 66 -> 10
        71, 72 -> 12
        else -> 1
    }
}

/**
 * A non-null money value takes priority and is formatted as money. Otherwise a nonzero value is
 * formatted as a percent, and zero yields null.
 */
fun formatAmount(
    moneyFormatter: MoneyFormatter,
    numberFormatter: NumberFormatter,
    money: Money?,
    value: Double
): String? {
    return if (money != null) {
        moneyFormatter.formatMoney(money)
    } else if (value != 0.0) {
        numberFormatter.formatPercent(value)
    } else null
}

/**
 * Maps the card type's ordinal to a name string. Null, 11 and every ordinal above 15 fall back to
 * the plain CREDIT_CARD name.
 */
fun cardTypeName(cardType: CardType?): String {
    return when (cardType?.ordinal) {
        null -> "CREDIT_CARD"
        0 -> "CREDIT_CARD_VISA"
        1 -> "CREDIT_CARD_MASTERCARD"
        2 -> "CREDIT_CARD_AMERICAN_EXPRESS"
        3 -> "CREDIT_CARD_DISCOVER"
        4 -> "CREDIT_CARD_JCB"
        5 -> "CREDIT_CARD_CARTE_BLANCHE"
        6 -> "CREDIT_CARD_DINERS_CLUB_INTERNATIONAL"
        7 -> "CREDIT_CARD_LASER"
        8 -> "CREDIT_CARD_MAESTRO"
        9 -> "CREDIT_CARD_SOLO"
        10 -> "CREDIT_CARD_SWITCH"
        12 -> "CREDIT_CARD_BELKART"
        13 -> "CREDIT_CARD_UATP"
        14 -> "CREDIT_CARD_RUPAY"
        15 -> "CREDIT_CARD_UNIONPAY"
        else -> "CREDIT_CARD"
    }
}

/**
 * Negates both the money amount (keeping its currency) and the percent value, then delegates, so
 * the same null and zero rules apply.
 */
fun formatNegatedAmount(
    moneyFormatter: MoneyFormatter,
    numberFormatter: NumberFormatter,
    money: Money?,
    value: Double
): String? {
    return formatAmount(moneyFormatter, numberFormatter, money?.let { Money(-(it.amount.toLong()), it.currency) }, -value)
}

/**
 * With an override, the price is fixed when the override is not metered or the tariff's fixed cost
 * mode is DISABLED. Without one, it is fixed only in AUTO_FIXED_COST mode. Failing both, it is
 * fixed when the list is non-empty and every element passes ItemFilterPredicate(10).
 */
fun shouldUseFixedPrice(tariff: Tariff, list: List<Any?>): Boolean {
    val override = tariff.fixedCostOverride
    val fixedByTariff = if (override != null) {
        !override.metered || tariff.fixedCostMode == FixedCostMode.DISABLED
    } else {
        tariff.fixedCostMode == FixedCostMode.AUTO_FIXED_COST
    }
    return fixedByTariff ||
        (if (CollectionUtils.isEmpty(list)) false else list.stream().allMatch(ItemFilterPredicate(10)))
}
