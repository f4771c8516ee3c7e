/*
 * A single class adapts one wrapped target object to several callback interfaces, and the
 * constructor's kind picks which branch runs inside the methods that switch on it. Each branch
 * casts target, and the incoming value, item or view, to the types it expects, so a kind paired
 * with the wrong target fails with a ClassCastException at call time. The two methods that do not
 * switch, the TextProvider header bind and b, use the target the same way whatever the kind.
 * Different instances of the class serve as error handlers, item binders, mappers and click
 * listeners.
 */
package app.dispatch4

import actions.ActionClickListener
import actions.ActionsPresenter
import alerts.AlertPresenter
import amounts.AmountInfo
import app.analytics.Analytics
import analytics.EventOptions
import android.view.View
import app.api.ApiPaymentAccount
import binding.Dispatcher
import binding.ItemBinder
import util.compare.DiffItemContract as ItemView
import chat.MessagesPresenter
import choices.CustomChoice
import com.itsmyride.passenger.R
import com.lanviren.taxi.design.customviews.textfield.TextFieldLayout
import details.DetailsPresenter
import entries.ActionEntry
import flags.FlagListener
import ui.textfield.TextFieldView as TextFieldContainer
import geocoding.GeocodingPresenter
import h60.w_2
import input.EmailForm
import app.action.ActionItem
import java.util.Calendar
import java.util.Comparator
import java.util.Optional
import java.util.function.BiFunction
import java.util.function.Function
import java.util.stream.Collectors
import java.util.stream.Stream
import logging.Logger
import messages.MessageItem
import messages.MessageItemView
import hosts.ActivityHost
import paging.PageInfo
import payments.BankAccountMapper
import payments.CardAccountMapper
import payments.CashAccountMapper
import payments.CorporateAccountMapper
import payments.VoucherAccountMapper
import payments.WalletAccountMapper
import app.message.Location2
import results.ListResult
import rows.MessageRow
import screens.AmountView
import texts.TextProvider
import updates.InAppUpdateManager
import updates.UpdateErrors
import updates.UpdateFlowResult
import app.update.UpdateResult
import updates.UpdateType
import parsing.Numbers
import waypoints.WaypointPresenter
import x.p_2

/**
 * Shared callback implementation; [kind] selects which body runs for the wrapped [target].
 */
class CallbackDispatcher(val target: Any?, val kind: Int) :
    Dispatcher,
    z50.f_2,
    z50.i_2,
    ActionClickListener,
    t.d_2,
    z50.c_2,
    ItemBinder<Any?>
{

    /**
     * Ignores kind and needs a TextProvider target; the position goes through p_2.m, a result of 0
     * picks the primary title, 1 the secondary title, and any other result passes null to setText.
     */
    override fun bind(state: Any?, view: Any?)
    {
        val texts = target as TextProvider

        val modeState = state as app.checkout.list.PositionItem
        val label = (view as app.customer.ui.TripsHeaderViewHolder).header
        label.setText(when (p_2.m(modeState.position)) {
            0 -> texts.primaryModeTitle()
            1 -> texts.secondaryModeTitle()
            else -> null
        })
    }

    /**
     * Kinds 4, 5, 7, 8 and 25 have their own branches; every other kind falls into the waypoint
     * branch, so its target must be a WaypointPresenter.
     */
    override fun accept(value: Any)
    {
        when (kind)
        {
            4 ->
            {
                val listener = target as FlagListener
                // Only a true value calls onEnabled; false does nothing.
                if (value as Boolean)
                {
                    listener.onEnabled()
                }
            }

            5 ->
            {
                val presenter = target as AlertPresenter
                // Logs just the message text of the throwable, which can be null, and not its
                // stack trace.
                val error = value as Throwable
                (presenter.log as Logger).logMessage(error.message)
            }

            7 ->
            {
                val presenter = target as GeocodingPresenter
                val error = value as Throwable
                (presenter.log as Logger).logError("Error occurred during geocoding", error)
            }

            8 ->
            {
                val emitter = target as subjects.Dispatcher
                val error = value as Throwable
                emitter.onError(error)
            }

            25 ->
            {
                val manager = target as InAppUpdateManager
                val error = value as Throwable
                // Both comparisons use identity, not equals: silentError skips both the warning
                // and the analytics event, expectedError skips only the warning, and any other
                // throwable logs a warning and also tracks Update_Fail.
                if (error === UpdateErrors.silentError)
                {}
                else
                {
                    if (error !== UpdateErrors.expectedError)
                    {
                        manager.logger.logWarning("Unexpected error during in-app update", error)
                    }
                    Analytics.track("Update_Fail", EventOptions(0, true))
                }
            }

            else ->
            {
                // The original error becomes the cause of a new IllegalStateException, so its
                // stack trace stays attached to what is logged.
                val presenter = target as WaypointPresenter
                val error = value as Throwable
                (presenter.log as Logger).logException(IllegalStateException("Cannot load waypoint data", error))
            }

        }
    }

    // Sorting the wrapped function's items (keys 7-9): no code builds a kind that is used as this BiFunction
    // (CallbackDispatcherUnreachedCopies).
    override fun apply(items: Any, location: Any): Any = throw IllegalArgumentException("kind " + kind)

    /**
     * Ignores kind; the view is first added to the container and then cast to TextFieldLayout, so
     * any other view type fails after addView has already run.
     */
    override fun b(view: View)
    {
        with (target as TextFieldContainer)
        {
            addView(view)
            errorActions.attach(view as TextFieldLayout)
            // The hint, edit text and assistive hint are looked up by id inside the added view, so
            // that layout must contain all three ids.
            hintActions.attach(view.findViewById(R.id.text_field_hint))
            configActions.attach(view.findViewById((R.id.text_field_edit_text)))
            assistiveActions.attach(view.findViewById(R.id.text_field_assistive_hint))

            with (view as TextFieldLayout)
            {
                // Alpha is set to 0 before the animation starts, so the field fades in from
                // invisible to fully opaque over 200 ms.
                alpha = 0f
                animate().alpha(1f).setDuration(200L).start()
            }
        }
    }

    /**
     * Kind 16 resolves a selection for the clicked action; every other kind just finishes the host
     * activity.
     */
    override fun onActionClicked(item: ActionItem)
    {
        when (kind)
        {
            16 ->
            {
                val presenter = target as ActionsPresenter
                val list = presenter.entries
                // With a null entries list the click is ignored.
                if (list != null)
                {
                    // Matches by identity on the item, taking the first matching entry; a click on
                    // an item with no entry does nothing.
                    val entry = list.firstOrNull { (it as ActionEntry).item === item } as ActionEntry?
                    if (entry == null)
                    {
                        return
                    }
                    else
                    {
                        val choice = presenter.selectedChoice
                        // When the current choice is a CustomChoice for this same item, its
                        // resolver computes the value from selectionState; otherwise the entry's
                        // valueSupplier gives it. Either way the listener receives the current
                        // choice, and nothing happens when selectionListener is null.
                        if (choice is CustomChoice && choice.entry.item === item)
                        {
                            presenter.selectionListener?.accept(choice, choice.resolver.apply(
                                presenter.selectionState))

                            return
                        }
                        else
                        {
                            presenter.selectionListener?.accept(choice, entry.valueSupplier.get())

                            return
                        }
                    }
                }
            }

            else ->
            {
                (target as ActivityHost).activity.finish()
            }

        }
    }

    /**
     * Only kinds 1 and 6 bind anything; other kinds leave the view untouched.
     */
    override fun bind(item: Any?, view: ItemView)
    {
        when (kind)
        {

            1 ->
            {
                val presenter = target as DetailsPresenter
                val amountInfo = item as AmountInfo
                val amountView = view as AmountView
                // An amount of exactly 0.0 shows the no-value text; any other amount, such as
                // 12.5, goes through the numbers formatter.
                amountView.amountLabel.value.setValue(if (amountInfo.amount != 0.0) presenter.formatters.numbers(
                    ).format(amountInfo.amount) else presenter.strings().noValueText())
                amountView.badge.value.setVisible(amountInfo.highlighted)
            }

            6 ->
            {
                val presenter = target as MessagesPresenter
                val messageItem = item as MessageItem
                val itemView = view as MessageItemView
                val formatters = presenter.formatters
                val message = messageItem.message
                val sentAt = message.sentAt

                val createdAt = Numbers.orDefault(sentAt, 0L)

                val row = itemView as MessageRow
                val dateLabel = row.dateLabel
                val then = Calendar.getInstance()
                then.setTimeInMillis(createdAt)
                val thenYear = then[Calendar.YEAR]

                val now = Calendar.getInstance()
                val nowMs = System.currentTimeMillis()
                now.setTimeInMillis(nowMs)

                val nowYear = now[Calendar.YEAR]
                // Both calendars use the default time zone, so the year test follows the device's
                // clock; a message sent last December and viewed in January uses otherYearFormat.
                val dateText = if (thenYear == nowYear)
                {
                    formatters.dates().sameYearFormat.format(createdAt)
                }
                else
                {
                    formatters.dates().otherYearFormat.format(createdAt)
                }
                dateLabel.showText(dateText)
                val senderLabel = row.senderLabel
                // The sender name comes from settings, not from the message, and is shown only for
                // messages that are not outgoing.
                senderLabel.showText(formatters.settings().displayName())
                senderLabel.setVisible(!message.outgoing)
                val textLabel = row.textLabel
                val text = message.text
                textLabel.showText(text)
                // The ready flag is set only after the date, sender and text have been applied.
                row.state.ready = true
            }

        }
    }

    /**
     * Kinds 9 to 14 each hand the ApiPaymentAccount to one account mapper, 24 maps an update flow
     * result, 26 wraps a page, and any other kind throws IllegalArgumentException naming the kind.
     */
    override fun apply_2(value: Any?): Any? =
    when (kind)
    {
        9 ->
        {
            (target as CardAccountMapper).map(value as ApiPaymentAccount)
        }

        10 ->
        {
            (target as WalletAccountMapper).map(value as ApiPaymentAccount)
        }

        11 ->
        {
            (target as CashAccountMapper).map(value as ApiPaymentAccount)
        }

        12 ->
        {
            (target as CorporateAccountMapper).map(value as ApiPaymentAccount)
        }

        13 ->
        {
            (target as BankAccountMapper).map(value as ApiPaymentAccount)
        }

        14 ->
        {
            (target as VoucherAccountMapper).map(value as ApiPaymentAccount)
        }


        24 ->
        {
            val updateType = target as UpdateType
            // Ordinal 0 gives USER_CANCELLED; any other result gives UPDATED for a REQUIRED update
            // type and UPDATING for every other type.
            if ((value as UpdateFlowResult).ordinal == 0)
            {
                UpdateResult.USER_CANCELLED
            }
            else
            {
                if (updateType == UpdateType.REQUIRED)
                {
                    UpdateResult.UPDATED
                }
                else
                {
                    UpdateResult.UPDATING
                }
            }
        }

        26 ->
        {
            val pageInfo = target as PageInfo
            val list = value as List<*>
            // The list of one page is paired with the PageInfo held as target.
            ListResult(list, pageInfo)
        }

        else -> throw IllegalArgumentException("kind " + kind)

    }
}
