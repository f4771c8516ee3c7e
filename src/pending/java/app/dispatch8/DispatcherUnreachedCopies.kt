// Kind branches of Dispatcher that no code constructs (accept kind 9: BaseScreen has no owner, nor a sidebar;
// bind's default, the service types, which no constructed kind is bound with and whose ServiceItemViewHolder
// lacks serviceItemContainer, costProgressView and setImageText (kinds 6 and 10 are back in Dispatcher); the ValueMapper apply that no constructed kind reaches; map kind 23); kept verbatim,
// out of the build.
// apply kind 19: only the constructor Dispatcher(session, product, otherProduct) builds kind 19, and nothing
// calls it (no Dispatcher(x, 19) of this class and no three-argument Dispatcher(...) anywhere).
package app.dispatch8

import app.sequence.CollapseListener
import app.api.Provider
import app.api.StateResponse
import app.ui5.MethodViewHolder
import app.customer.ui.ServiceItemViewHolder
import app.fare.formatNegatedAmount
import app.data2.MultiTypeCallback
import app.home.HomeComponent
import app.holder3.Delegate
import menu.item.BadgeItem
import app.items.BadgeItemView
import menu.item.MenuItem2 as ListItem
import app.items.ListItemView
import menu.item.ProfileItem as RatingItem
import app.items.RatingItemView
import app.items.StyledTextItem
import app.items.StyledTextItemView
import app.items.screen.ItemListScreen
import app.sidemenu.SideMenuBadgeViewHolder as BadgeItemHolder
import app.items.ui.ListItemHolder
import app.items.ui.RatingItemHolder
import app.sidemenu.SideMenuStyledViewHolder as StyledTextItemHolder
import app.processor.LogoutErrorHandler
import app.processor.ViewModelAction as StoreAction
import app.payment.Resolver
import app.model.base.ServiceContract
import app.callbacks.ValidationService
import reactive.Completable as Completion
import reactive.ActivityObservable as ItemFlow
import reactive.Observable as ValueStream
import app.reactive.completable.EmptyCompletable
import app.reactive.flow.FlowCompletion
import app.reactive.ops.ObservableDefer as CompletionStream
import app.reactive.stream.ScalarCompletion
import app.screen2.BaseScreen
import app.servicetype.ServiceTypeScreen
import app.servicetype.model.ServiceTypeItem
import app.order4.OrderItemComponent as ServiceTypeItemView
import app.session.SessionHolder
import app.style.TextStyle
import app.text.LocalizedText
import app.text.TextJoiner
import app.ui.base.BaseFragment
import app.ui.icons.IconBinder
import app.util3.CollectionUtils
import app.value.MappedValue
import app.api.ProductRef
import app.ui.list.ItemsFragment
import app.order4.SelectorFunction

object DispatcherUnreachedCopies {
    /**
     * Only kind 9 is handled, and it clears the HomeComponent sidebar by setting its value to
     * null. The value is only cast to Unit, so a non-Unit value throws ClassCastException before
     * the sidebar is touched.
     */
    fun accept(value: Any) {
        when(kind){
            9->{
                // The target's owner must be a HomeComponent, so the cast on the next line also
                // decides whether this branch can run.
                val screen = target as BaseScreen
                val request = value as kotlin.Unit
                (screen.owner as HomeComponent).sidebar.setValue(null)
            }
        }
    }

    /**
     * Hands the value to the CollapseListener target unchanged and returns its result cast to
     * MappedValue; a result of any other type throws ClassCastException.
     */
    override fun apply(value: Any): MappedValue {
        val listener = target as CollapseListener
        return listener.invoke(value) as MappedValue
    }

    /**
     * Every kind goes to the else branch, which fills a service-type row from a ServiceTypeItem:
     * the name, the price state from item.extra, the image and the discount badge from
     * item.pickupPoint. Each view is set to both a shown and a hidden state, so a recycled row
     * never keeps values from an earlier item.
     */
    fun bind(value: Any, view: DiffItemContract) {
        when(kind){
            else->{val screen = target as ServiceTypeScreen
            val item = value as ServiceTypeItem
            val itemView = view as ServiceTypeItemView
            val localizer = screen.localizer
            val context = screen.context
            val holder = itemView as ServiceItemViewHolder
            // The whole item container is shown only while item.enabled is true.
            holder.serviceItemContainer.setVisible(item.enabled)
            val imageView = holder.imageView
            val costImageView = holder.costImageView
            val costStrikethroughView = holder.costStrikethroughView
            val costView = holder.costView
            val discountView = holder.discountView
            val nameView = holder.nameView
            val itemContext = item.source.context
            var title = item.text
            // A null item.text falls back to text formatted from item.id in the item source's
            // locale.
            if (title == null) {
                title = LocalizedText.format(item.id, itemContext.locale())
            }
            // A selected item gets " / " and the locale's short name appended, so a title T
            // becomes "T / " followed by the short name; an unselected item shows the title alone.
            val name = if (item.selected) TextJoiner.join(title, " / ", itemContext.locale().shortName()) else title
            nameView.setText(name)
            val slot = item.extra
            val hasSlot = slot != null
            // The !! calls only run when hasSlot is true, because && stops at the first false
            // operand.
            val soldOut = hasSlot && slot!!.soldOut
            // Both highDemand and hasError require a slot that is not sold out, but the two can be
            // true together. With no slot, all three flags are false. With a sold-out slot, only
            // soldOut is true.
            val highDemand = hasSlot && !soldOut && slot!!.highDemand
            val hasError = hasSlot && !soldOut && slot!!.errorMessage != null
            // The progress view stands in for the price while the slot is sold out.
            holder.costProgressView.setVisible(soldOut)
            val host = screen
            // With no slot or a sold-out slot, the price text is null, which clears costView.
            // Otherwise the price is formatted with the slot's fare code, the screen's current
            // route and the context's pricing.
            val priceText = if (!hasSlot || soldOut) {
                null
            } else {
                val price = slot!!.price
                val fareCode = slot!!.fareCode
                val route = screen.currentRoute()
                BaseFragment.formatPrice(price, fareCode, route, context.pricing())
            }
            costView.setText(priceText)
            // The price keeps its text but switches to the ERROR style when the slot carries an
            // error message.
            costView.applyValue(if (hasError) TextStyle.ERROR else TextStyle.NORMAL)
            costStrikethroughView.setVisible(hasError)
            // The strikethrough view shows the formatted error message and is emptied when there
            // is none.
            costStrikethroughView.setText(if (hasError) context.pricing().format(slot!!.errorMessage) else null)
            costImageView.setVisible(highDemand)
            // The high-demand badge and its localized label are set and cleared together.
            costImageView.setImageText(if (highDemand) localizer.get("HIGH_DEMAND") else null)
            imageView.applyPlaceholder(localizer.get("SERVICE_TYPE_PLACEHOLDER_SMALL"))
            imageView.setImageData(item.details)
            val discount = item.pickupPoint
            // The discount badge is shown only for a non-null, non-hidden pickupPoint. The amount
            // is negated and formatted with the context's currency and unit.
            if (discount != null) {
                val maxAmount = discount.maxAmount
                if (!discount.hidden) {
                    val amountText = formatNegatedAmount(context.pricing(), context.currency(), discount.amount, discount.unit)
                    // With a maxAmount, the amount text is wrapped by the route's formatUpTo
                    // together with the money-formatted maximum. Without one, the plain amount
                    // text is used.
                    val discountText = if (maxAmount != null) host.currentRoute().formatUpTo(amountText, context.pricing().formatMoney(maxAmount, false)) else amountText
                    discountView.setVisible(true)
                    discountView.setText(discountText)
                    // Returning here skips the hiding steps below, which run only for a null or
                    // hidden discount.
                    return
                }
            }
            discountView.setVisible(false)
            discountView.setText(null)
        }
        }
    }

    /**
     * Kind 23 turns a HashSet into a Completion. An empty set yields one built from
     * EmptyCompletable.EMPTY. Otherwise the set's items are streamed through FlowCompletion with a
     * MultiTypeCallback on the cache's api.
     */
    fun map(value: Any?): Any? {
        when (kind) {
            23 -> {
                val service = target as ValidationService
                val collection = value as HashSet<*>
                val completion: Completion
                if (!collection.isEmpty()) {
                    // The service's cache must be an ItemCache, because its api feeds the
                    // callback.
                    val cache = service.cache as ItemCache
                    val flow = ItemFlow.fromCollection(collection)
                    val api = cache.api
                    val callback = MultiTypeCallback(api, 27)
                    val flowCompletion = FlowCompletion(flow, callback)
                    completion = com.bumptech.glide.d_2.n(flowCompletion)
                } else {
                    completion = com.bumptech.glide.d_2.n(EmptyCompletable.EMPTY)
                }
                return completion
            }
        }
    }

    fun apply(value: Any?): Any? {
        when (kind) {
            // The target must be a ProductRef and the value an ItemsFragment, or the casts throw
            // ClassCastException.
            19 -> {
                val product = target as ProductRef
                CollectionUtils.mapEach((value as ItemsFragment).items, SelectorFunction(20))
                val code = product.code
                throw NullPointerException()
            }
        }
    }
}
