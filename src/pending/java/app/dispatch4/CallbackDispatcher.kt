package app.dispatch4

import actions.ActionClickListener
import actions.ActionsPresenter
import accounts.AccountMapper
import alerts.AlertPresenter
import amounts.AmountInfo
import app.analytics.Analytics
import analytics.EventOptions
import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import app.message.Money as ApiMoney
import app.api.ApiPaymentAccount
import api.ApiPlacesResponse
import binding.BoundState
import binding.BoundView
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
import icons.OptionsPresenter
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
import modes.ModeState
import hosts.ActivityHost
import events.OptionItem
import options.OptionItemView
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
import screens.ModeScreenView
import screens.OptionRowView
import screens.PriceView
import signup.SignUpPresenter
import texts.TextProvider
import app.theme.MetricsFactory as Theme
import updates.InAppUpdateManager
import updates.UpdateErrors
import updates.UpdateFlowResult
import app.update.UpdateResult
import updates.UpdateType
import app.collections.Lists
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

    override fun bind(state: BoundState, view: BoundView)
    {
        val texts = target as TextProvider

        val modeState = state as ModeState
        val label = (view as ModeScreenView).titleLabel
        // Any mode result other than 0 or 1 passes null as the title.
        label.showText(when (p_2.m(modeState.mode as Int)) {
            0 -> texts.primaryModeTitle()
            1 -> texts.secondaryModeTitle()
            else -> null
        })
    }

    // Any kind not listed here falls through to the waypoint error branch.
    override fun accept(value: Any)
    {
        when (kind)
        {
            4 ->
            {
                val listener = target as FlagListener
                // Only true triggers the listener; false is ignored, and a null value fails the
                // cast.
                if (value as Boolean)
                {
                    listener.onEnabled()
                }
            }

            5 ->
            {
                val presenter = target as AlertPresenter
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
                // Matching is by identity, so only these exact error instances are special. The
                // silent error is dropped with no log and no event. The expected error is tracked
                // but not logged. Every other error is both logged and tracked.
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
                val presenter = target as WaypointPresenter
                val error = value as Throwable
                (presenter.log as Logger).logException(IllegalStateException("Cannot load waypoint data", error))
            }

        }
    }

    // The result is sorted by key 7 descending, then key 8 ascending, then key 9 descending. An
    // empty Optional passes a null location to the wrapped function.
    @Suppress("UNCHECKED_CAST")
    override fun apply(items: Any, location: Any): Any = ((target as BiFunction<Any?, Any?, Any?>).apply((items as List<*>).stream(), (location as Optional<*>).orElse(null) as Location2?) as Stream<Any?>)

            .sorted(Comparator
                            .comparing(kr.a_2(7) as Function<Any?, Comparable<Any>>, Comparator.reverseOrder())
                            .thenComparing(kr.a_2(8) as Function<Any?, Comparable<Any>>)
                            .thenComparing(kr.a_2(9) as Function<Any?, Comparable<Any>>, Comparator.reverseOrder())
                   )

            .collect(Collectors.toList())

    // The view is wired into the container and all four holders before it fades from transparent
    // to opaque over 200 ms. The view must be a TextFieldLayout or the cast fails.
    override fun b(view: View)
    {
        with (target as TextFieldContainer)
        {
            addView(view)
            layoutHolder.assign(view as TextFieldLayout)
            hintHolder.assign(view.findViewById(R.id.text_field_hint))
            editTextHolder.assign(view.findViewById((R.id.text_field_edit_text)))
            assistiveHintHolder.assign(view.findViewById(R.id.text_field_assistive_hint))

            with (view as TextFieldLayout)
            {
                alpha = 0f
                animate().alpha(1f).setDuration(200L).start()
            }
        }
    }

    // Kind 16 resolves an action selection; every other kind finishes the hosting activity.
    override fun onActionClicked(item: ActionItem)
    {
        when (kind)
        {
            16 ->
            {
                val presenter = target as ActionsPresenter
                val list = presenter.entries
                // Nothing happens when the entries are null or when no entry holds this exact item
                // instance.
                if (list != null)
                {
                    val entry = list.firstOrNull { (it as ActionEntry).item === item } as ActionEntry?
                    if (entry == null)
                    {
                        return
                    }
                    else
                    {
                        val choice = presenter.selectedChoice
                        // If the selected choice is a custom choice for this same item, its value
                        // comes from the resolver applied to the current selection state.
                        // Otherwise the entry's supplier provides it. The selected choice is
                        // passed in both cases, and a null listener makes this a no-op.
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

    override fun bind(item: Any?, view: ItemView)
    {
        when (kind)
        {
            0 ->
            {
                val presenter = target as DetailsPresenter
                val price = item as ApiMoney
                val label = (view as PriceView).priceLabel
                val settings = presenter.formatters
                val text = com.bumptech.glide.c_2.o(price, null, settings.settings())
                label.showText(text)
            }

            1 ->
            {
                val presenter = target as DetailsPresenter
                val amountInfo = item as AmountInfo
                val amountView = view as AmountView
                // An amount of exactly zero shows the no-value text instead of a formatted "0".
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

                // A message without sentAt is dated at epoch zero, which falls in an earlier year
                // than now and so takes the other-year format.
                val createdAt = Numbers.orDefault(sentAt, 0L)

                val row = itemView as MessageRow
                val dateLabel = row.dateLabel
                val then = Calendar.getInstance()
                then.setTimeInMillis(createdAt)
                // Only calendar years are compared, in the default time zone. A message from late
                // last year therefore uses the other-year format even if it is only hours old.
                val thenYear = then[Calendar.YEAR]

                val now = Calendar.getInstance()
                val nowMs = System.currentTimeMillis()
                now.setTimeInMillis(nowMs)

                val nowYear = now[Calendar.YEAR]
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
                senderLabel.showText(formatters.settings().displayName())
                // The sender name is shown only on incoming messages.
                senderLabel.setVisible(!message.outgoing)
                val textLabel = row.textLabel
                val text = message.text
                textLabel.showText(text)
                // The row is marked ready only after every label has been filled.
                row.state.ready = true
            }

            else ->
            {
                val presenter = target as OptionsPresenter
                val option = item as OptionItem
                val optionView = view as OptionItemView
                val key = i0.f_2.n0(option.key)
                val picture = presenter.pictures.pictureFor(key)
                val row = (optionView as OptionRowView)
                row.iconCell.showPicture(picture)
                val selected = option.selected
                val ownerRow = row.iconCell.owner as OptionRowView
                val cellView = row.iconCell.view
                val provider = Theme.provider
                val context = (cellView as ImageView).context
                val theme = provider.forContext(context)
                // A selected option gets palette color 1 and the check mark. An unselected one
                // gets the normal icon color and no check mark.
                val color = if (selected)
                {
                    theme.palette().color(1)
                }
                else theme.iconColors.normal
                ownerRow.iconView.setImageTintList(ColorStateList.valueOf(color))

                ownerRow.checkMark.setVisible(selected)
            }
        }
    }

    // Kinds 9 to 14 each map a payment account with their own mapper. Any unlisted kind falls
    // through to the sign-up branch.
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

        15 ->
        {
            val mapper = target as AccountMapper
            val response = value as ApiPlacesResponse
            val address = response.address
            // Each place is mapped individually and paired with the response address.
            val list = Lists.mapItems(response.places, cp.g_2(mapper, 4))
            ListResult(address, list)
        }

        24 ->
        {
            val updateType = target as UpdateType
            // This depends on declaration order: the first UpdateFlowResult constant means the
            // user cancelled, so reordering that enum changes the result. Any other result gives
            // UPDATED for a required update and UPDATING otherwise.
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
            ListResult(list, pageInfo)
        }

        else ->
        {
            val presenter = target as SignUpPresenter
            val form = value as EmailForm
            val repository = presenter.profileRepository
            val email = form.email
            val name = form.name
            val password = form.password
            // Profile data is loaded from the repository source, and the form's email, name and
            // password are applied to it before the repository handler runs.
            val source = repository.source.load()
            val first = ps.i_2.f
            val maybe = com.bumptech.glide.d_2.o(h60.m_2(1, source, first))
            val second = ps.i_2.i
            val mapped = com.bumptech.glide.d_2.o(w_2(maybe, second, 1)).g(ps.k(email, name, password))
            val handler = ps.j_2(repository, 1)
            val result = com.bumptech.glide.d_2.o(w_2(mapped, handler, 1)).c(ok.b_2()).h(ok.b_2())
            result
        }

    }
}
