/*
 * Binds fare rows, status rows and a map refresh for CallbackDispatcher. The default branch fills
 * a fare row in three passes: a title picked by the ordinal of the item's kind, a subtitle only
 * for the schedule and fee ordinals, and a value text from the item's rates, fees or custom price.
 * Each pass reads the owning presenter and the distance unit from the presenter's Trio context.
 * Kind 20 refreshes the locator of an open main screen while it is active, and kind 0 fills a
 * status row with a status text and the formatted item value.
 */
package app.trip.payment
import common.TextUtil
import items.StatusItem
import rows.StatusRowHolder
import common.Units
import common.Weekdays
import enums.EnumOrdinals
import app.fare2.FareItem
import formatting.DateFormats
import mapscreen.MapScreen
import model.FeeComponent
import app.api.FeeType
import rows.FareRowHolder
import screen.ScreenPresenter
import app.screen2.BaseScreen
import screens.MainScreen
import app.model.Triple as Trio
import app.message.Money as Amount
import units.DistanceUnit
import app.text.Texts


// Kind branches of CallbackDispatcher that no code constructs; kept verbatim, out of the build.
// They read what no file holds: the fare rows' screen.ScreenPresenter and FareItem fields (bind's else), MainScreen.isClosed
// (20; nothing extends MapScreen), StatusListBinder and its status strings (0).
object CallbackDispatcherUnreachedCopies {
    // kind else (bind, default branch)
            else -> {
                val presenter = callback as ScreenPresenter
                val item = value as FareItem
                val row = view as FareRowHolder
                val title = row.title
                // The context Trio carries the distance unit in its second slot and the owning
                // presenter, which supplies formatters and strings, in its third.
                val context = presenter.context as Trio<*, *, *>
                val unit = context.second as DistanceUnit
                val owner = context.third as ScreenPresenter
                val formatter = owner.formatter
                val kind = item.kind
                val custom = item.custom
                val schedule = item.schedule
                val fees = item.fees
                val currency = item.currency
                val rates = item.rates
                // Ordinals outside 0 to 10 give a null title.
                val titleText: String? = when (EnumOrdinals.ordinalOf(kind)) {
                    0 -> {
                        val distanceRate = rates.distanceRate
                        val amount = Amount(distanceRate, currency)
                        // The amount keeps the raw rate's currency, but its value is replaced by
                        // the rate converted into the chosen distance unit before formatting.
                        amount.value = Units.convert(distanceRate, unit)
                        // The result reads as the formatted amount, then " / ", then the unit's
                        // label.
                        Texts.join(formatter.amounts().format(amount), " / ", owner.unitInfo(unit).label)
                    }
                    1 -> owner.strings().timeFareTitle()
                    2 -> custom.title
                    3 -> owner.strings().thirdKindTitle()
                    4 -> owner.strings().fourthKindTitle()
                    5 -> owner.strings().fifthKindTitle()
                    6 -> {
                        val labels = owner.unitLabels()
                        val strings = owner.strings()
                        val distanceRate = rates.distanceRate
                        val amount = Amount(distanceRate, currency)
                        amount.value = Units.convert(distanceRate, unit)
                        val perDistance =
                            Texts.join(formatter.amounts().format(amount), " / ", owner.unitInfo(unit).label)
                        // The time rate is converted to a per-minute amount.
                        val perMinute = Texts.join(
                            formatter.amounts().format(Amount(rates.timeRate / 60L, currency)), " / ",
                            labels.texts.minuteLabel()
                        )
                        // Combination ordinal 0 gives the combined title, 1 the alternative title,
                        // anything else a null title; the per-minute part uses Long division, so a
                        // time rate of 125 becomes 2 before formatting.
                        when (item.combination.ordinal) {
                            0 -> strings.combinedFareTitle(perMinute, perDistance)
                            1 -> strings.alternativeFareTitle(perMinute, perDistance)
                            else -> null
                        }
                    }
                    7 -> d_2.i(fees.type, formatter.texts())
                    8 -> owner.strings().eighthKindTitle()
                    9 -> owner.strings().ninthKindTitle()
                    10 -> schedule.title
                    else -> null
                }
                // A null title is set as is, so unmatched ordinals clear the title view.
                title.setText(titleText)

                val subtitleOwner = (presenter.context as Trio<*, *, *>).third as ScreenPresenter
                val subtitleKind = EnumOrdinals.ordinalOf(kind)
                // Only ordinals 7 and 10 can have a subtitle: 10 builds schedule text, 7 shows the
                // transactional note when the fee type is TRANSACTIONAL, and every other case
                // gives null.
                val subtitleText: String? = if (subtitleKind != 7) {
                    if (subtitleKind == 10) {
                        val dates = subtitleOwner.formatter.dates()
                        // The text starts from the schedule's start and end times.
                        val builder = StringBuilder(
                            subtitleOwner.strings().scheduleText(schedule.startTime, schedule.endTime)
                        )
                        val days = schedule.days
                        // Day names are listed only when the schedule does not cover every weekday.
                        for (code in Weekdays.codes) {
                            // The loop only looks for the first weekday code missing from the
                            // schedule; on finding one it appends the whole day list once and
                            // breaks, so the parenthesised part is never repeated.
                            if (days.contains(code)) {
                                continue
                            }
                            builder.append(" (")
                            val dayList = schedule.days
                            val size = dayList.size
                            // Separators go between entries only, so three days give "a, b, c"
                            // inside the parentheses.
                            for (i in 0 until size) {
                                // Entries that are not weekday codes skip the lookup and are
                                // appended unchanged.
                                var day = dayList[i] as String?
                                if (Weekdays.codes.contains(day)) {
                                    // The calendar is moved to that weekday; only the weekday name
                                    // formatted from its time is kept, capitalised.
                                    val instance = Calendar.getInstance()
                                    day = when (day) {
                                        "FRI" -> {
                                            instance.set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY)
                                            TextUtil.capitalize(dates.weekdayFormat.format(instance.timeInMillis))
                                        }
                                        "MON" -> {
                                            instance.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
                                            TextUtil.capitalize(dates.weekdayFormat.format(instance.timeInMillis))
                                        }
                                        "SAT" -> {
                                            instance.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY)
                                            TextUtil.capitalize(dates.weekdayFormat.format(instance.timeInMillis))
                                        }
                                        "SUN" -> {
                                            instance.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
                                            TextUtil.capitalize(dates.weekdayFormat.format(instance.timeInMillis))
                                        }
                                        "THU" -> {
                                            instance.set(Calendar.DAY_OF_WEEK, Calendar.THURSDAY)
                                            TextUtil.capitalize(dates.weekdayFormat.format(instance.timeInMillis))
                                        }
                                        "TUE" -> {
                                            instance.set(Calendar.DAY_OF_WEEK, Calendar.TUESDAY)
                                            TextUtil.capitalize(dates.weekdayFormat.format(instance.timeInMillis))
                                        }
                                        "WED" -> {
                                            instance.set(Calendar.DAY_OF_WEEK, Calendar.WEDNESDAY)
                                            TextUtil.capitalize(dates.weekdayFormat.format(instance.timeInMillis))
                                        }
                                        else -> {
                                            // A known code with no matching branch logs a warning
                                            // and becomes null.
                                            DateFormats.log.warn("Wrong day of week name")
                                            null
                                        }
                                    }
                                }
                                builder.append(day)
                                if (i < size - 1) {
                                    builder.append(", ")
                                }
                            }
                            builder.append(")")
                            break
                        }
                        builder.toString()
                    } else {
                        null
                    }
                } else if (fees.type.equals(FeeType.TRANSACTIONAL)) {
                    subtitleOwner.strings().transactionalNote()
                } else {
                    null
                }
                val subtitle = row.subtitle
                subtitle.setText(subtitleText)
                // The subtitle view is hidden whenever TextUtil.hasText reports no text.
                subtitle.setVisible(TextUtil.hasText(subtitleText))
                row.badge.setVisible(kind == 12)

                val valueView = row.valueView
                val valueFormatter = ((presenter.context as Trio<*, *, *>).third as ScreenPresenter).formatter
                var valueText: String? = null
                // The value text stays null for ordinals without a branch, such as 0, 6 and 8 to
                // 10, which clears the value view.
                when (EnumOrdinals.ordinalOf(kind)) {
                    1 -> valueText = valueFormatter.amounts().format(Amount(rates.timeRate, currency))
                    2 -> valueText = valueFormatter.amounts().format(custom.price)
                    3 -> valueText = valueFormatter.amounts().format(Amount(rates.startRate, currency))
                    4 -> valueText = valueFormatter.amounts().format(Amount(rates.waitRate, currency))
                    5 -> valueText = valueFormatter.amounts().format(Amount(rates.flatRate, currency))
                    7 -> {
                        val components = fees.components
                        // The first percentage is taken as is, each further one compounds on the total.
                        var percentTotal = 0.0
                        var amountTotal = 0L
                        var i = 0
                        while (i < components.size) {
                            val component = components[i] as FeeComponent
                            // Example: percents 10 and 5 give 10, then (5 / 100 + 1) × 10 = 10.5,
                            // while amounts 200 and 300 sum to 500.
                            if (i == 0) {
                                percentTotal += component.percent
                            } else {
                                percentTotal = (component.percent / 100.0 + 1.0) * percentTotal
                            }
                            amountTotal += component.amount
                            i++
                        }
                        val label = fees.label
                        // A zero amount total is passed as null, alongside the fee label and the
                        // percentage total.
                        val amount = Amount(amountTotal, currency)
                        valueText = d_2.j(
                            if (amount.value != 0L) amount else null, label, percentTotal,
                            valueFormatter.amounts(), valueFormatter.numbers()
                        )
                    }
                }
                valueView.setValue(valueText)
                // The extra view gets the item's extra value unchanged.
                row.extraView.setValue(item.extra)
            }
    // kind 20 (accept)
            20 -> {
                // Kind 20 does nothing once the screen is closed or while its locator is inactive;
                // otherwise it asks the locator's updater to refresh.
                val screen: BaseScreen = callback as MainScreen
                if (!screen.isClosed()) {
                    val tracker = (screen as MapScreen).locator
                    if (tracker.active) {
                        tracker.updater.refresh()
                    }
                }
            }
    // kind 0 (bind; built only by SosPaymentPresenter.bindDetails, over its PaymentScreenPresenter, which is no
    // StatusListBinder: the trip total's payment rows, shown only for a partly paid order, would reach it)
            0 -> {
                // Kind 0 fills a status row from the binder's formatter and strings.
                val binder = callback as StatusListBinder
                val item = value as StatusItem
                val row = view as StatusRowHolder
                val title = row.title
                val formatter = binder.formatter
                val status = item.status
                val detail = item.detail
                // A null status shows the default status; ordinal 1 shows the reason form when the
                // detail has text and the plain form otherwise, ordinal 5 an alternate text, and
                // any other status its toString.
                val text: String? = if (status == null) {
                    binder.strings().defaultStatus()
                } else {
                    when (status.ordinal) {
                        1 -> if (TextUtil.hasText(detail)) {
                            formatter.texts().statusWithReason(detail)
                        } else {
                            formatter.texts().statusWithoutReason()
                        }
                        5 -> formatter.texts().alternateStatus()
                        else -> status.toString()
                    }
                }
                title.setText(text)
                val subtitle = row.subtitle
                // The subtitle shows the item's value through the amount formatter.
                val formattedValue = formatter.amounts().format(item.value)
                subtitle.setText(formattedValue)
            }
}
