/*
 * Binds list payloads into card view holders, choosing the layout by the kind fixed at
 * construction. Kind 0 fills a WalletItemViewHolder from an Aggregator, or clears it and wires a
 * fallback top-up action when the payload is anything else. Any other kind casts the payload to
 * RideSnapshot and fills an ActionItemViewHolder. Top-up actions run in the host's scope and carry
 * the host, so clicks lead back to the SelectionScreenModel.
 */
package app.ui.cards

import android.graphics.drawable.GradientDrawable
import app.checkout.list.SelectionScreenModel
import app.customer.ui.ActionItemViewHolder
import app.customer.ui.WalletItemViewHolder
import app.fare2.RideUtils
import logging.Logger2
import app.theme.MetricsFactory
import app.screens.TaskRunnable
import app.tasks2.DispatchRunnable
import com.itsmyride.passenger.R
import util.compare.DiffItemContract
import util.compare.Dispatcher

/**
 * kind is fixed for each binder, so target must be the matching holder type or the cast throws
 * ClassCastException.
 */
class CardBinder(val host: SelectionScreenModel, val kind: Int) : Dispatcher {

    override fun dispatch(payload: Any?, target: DiffItemContract?) {
        when (kind) {
            0 -> {
                if (payload is Aggregator) {
                    val holder = target as WalletItemViewHolder
                    holder.merchantView.setText(payload.merchantName)
                    holder.balanceView.setText(payload.balance)
                    // Rounded cards get a new GradientDrawable on every bind, with all eight
                    // radius entries (x and y for each of four corners) set to one value; other
                    // cards use the background from Logger2.cardBackground.
                    val bg = if (payload.rounded) {
                        val parent = holder.itemView.context
                        val shape = GradientDrawable()
                        shape.shape = GradientDrawable.RECTANGLE
                        shape.setColor(MetricsFactory.provider.from(parent).colors.cardBackground)
                        // The corner radius is read from resources once and cached.
                        val radii = FloatArray(8) {
                            // The FloatArray initializer runs eight times; only a call with an
                            // empty cache reads the dimension, and later calls reuse it.
                            Logger2.cornerRadius ?: parent.resources.getDimension(R.dimen.card_corner_radius).also { Logger2.cornerRadius = it }
                        }
                        shape.cornerRadii = radii
                        shape
                    } else {
                        Logger2.cardBackground(holder.itemView.context)
                    }
                    holder.itemView.background = bg
                    val btn = holder.topUpButton
                    btn.setVisible(payload.topUpVisible)
                    btn.setScope(host.scope)
                    btn.setAction(TaskRunnable(16, host, payload))
                    // These are hidden on every bind because recycled holders may still show views
                    // from an earlier item.
                    holder.transferButton.setVisible(false)
                    holder.shareButton.setVisible(false)
                    holder.statusIconView.setVisible(false)
                    holder.statusView.setVisible(false)
                } else {
                    // Any non-Aggregator payload, null included, clears both texts and leaves
                    // top-up visible.
                    val holder = target as WalletItemViewHolder
                    holder.merchantView.setText(null)
                    holder.balanceView.setText(null)
                    val btn = holder.topUpButton
                    btn.setVisible(true)
                    btn.setScope(host.scope)
                    btn.setAction(DispatchRunnable(host, 26))
                    holder.transferButton.setVisible(false)
                    holder.shareButton.setVisible(false)
                    holder.statusIconView.setVisible(false)
                    holder.statusView.setVisible(false)
                }
            }
            else -> {
                val holder = target as ActionItemViewHolder
                // The payload must be a RideSnapshot here; null or any other type throws.
                RideUtils.loadImage(host.imageLoader, (payload as RideSnapshot).iconData, holder.icon)
                holder.mainText.setText(payload.title)
                holder.secondaryText.setText(payload.subtitle)
            }
        }
    }
}
