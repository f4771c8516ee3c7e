/*
 * Runs one of many small deferred UI and lifecycle actions, chosen by an integer kind, against a
 * single target object. Each case casts the target to the type that kind expects and then calls
 * into it, so the creator must pair each kind with a matching target or run() throws
 * ClassCastException. Posting an instance to a handler or executor runs its branch later. Most
 * branches only forward to one method. A few also set flags, dispose bindings, restore scroll
 * state or build a subscription chain.
 */
package app.tasks4

import android.os.Parcelable
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.action.ErrorForwarder as BoundAction
import app.action.ValueSupplier
import app.async.ScrollStateListener
import app.binders.BinderState
import app.binding.StateBinder
import app.binding.Binding
import app.bridge.AsyncRequest
import app.bridge.Payloads
import app.pix.ui.PixKeyViewHolder as CalendarRowHolder
import app.consumers.ForwardingConsumer
import app.details.DetailsView
import app.dispatch.UiDispatcher
import app.events.EventSender
import app.events2.ActionConsumer
import app.filters.OrderFilter
import app.funds.state.NotEnoughFundsState
import app.holders.BindingHolder
import app.lazy.SyncLazy
import app.listpage.ListPageAction
import app.maps.BindingMap
import app.customer.ui.ActivityTextView as MarqueeHolder
import app.nodetasks.NodeTask
import app.onboarding.DelayedCallback
import maybe.ObservableMap as MappedSource
import app.orderstate.OrderEventHandler
import app.orderstate.OrderStatusTracker
import app.presenters.PaymentMethodsPresenter
import app.rx.RxDefaults
import app.screens.ScreenRef
import app.screens2.ScreenPresenter
import app.sessions.BinderHost
import app.sessions.FinishTask
import app.sessions.GraphListener
import app.sheets.ExpandableSheet
import app.summary.SummaryView
import app.tasks.TaskDispatcher
import app.toggles.FatigueState
import app.work.BackgroundJob
import com.google.android.material.datepicker.y_2
import com.lanviren.taxi.android.presentation.view.listpage.ListPageActivity
import com.lanviren.taxi.customer.view.notenoughfunds.NotEnoughFundsActivity
import java.util.Optional
import app.pickup2.WaypointEditPresenter

/**
 * The target is untyped and kind picks the branch; both are fixed at construction, so every run of
 * one instance repeats the same action.
 */
class DispatchTask(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> {
                val sheet = target as ExpandableSheet
                sheet.expandRequested = true
                // The sheet is flagged before its behavior state changes. The lazily held
                // NestedScrollView is then forced and scrolled to its top-left corner.
                sheet.behavior().setState(3)
                ((sheet.scrollView as SyncLazy).value as NestedScrollView).scrollTo(0, 0)
            }
            2 -> {
                val sender = target as EventSender
                // The request flag is set before send() so that send() sees it as set.
                sender.sendRequested = true
                sender.send()
            }
            3 -> {
                // A holder with no map is skipped. Otherwise every binding is disposed, but the
                // map itself is neither cleared nor replaced.
                val bindings = (target as BindingHolder).bindings as BindingMap?
                if (bindings != null) {
                    for (binding in bindings.values as Collection<Binding>) {
                        binding.dispose()
                    }
                }
            }
            6 -> {
                val listener = target as ScrollStateListener
                listener.scrollStateConsumer.accept(listener.scrollState)
            }
            7 -> {
                (target as PaymentMethodsPresenter).complete()
            }
            8 -> {
                with(target as FatigueState) {
                    val forced = isFatigueForced
                    // The flag can only be cleared, never set. If forced is false, the result is
                    // false. If forced is true, the result is !isEmptyStateShowed, so true stays
                    // true only while the empty state has not been shown.
                    isFatigueForced = (!forced || !isEmptyStateShowed) && forced
                }
            }
            9 -> {
                val tracker = target as OrderStatusTracker
                val disposables = tracker.disposables
                val source = tracker.presenter
                // The child controller's events are observed, and createStepScreen is passed in as
                // a supplier for the controller to call when it needs it.
                val events = source.childController.observe(source, java.util.function.Supplier { tracker.createStepScreen() }, app.checkout.list.SwitchConsumer(tracker, 15))
                val onEvent = OrderEventHandler(tracker, 3)
                val filtered = com.bumptech.glide.d_2.o(MappedSource(events, onEvent, 3)).then(OrderFilter(tracker, 20))
                val onNext = OrderEventHandler(tracker, 4)
                val errorHandler = app.action.HandlerErrorConsumer(tracker.logger, 1)
                // The events go through OrderEventHandler kind 3 and then OrderFilter, and
                // OrderEventHandler kind 4 receives each remaining item. Errors go to a consumer
                // built on the tracker's logger. The subscription is added to the tracker's
                // disposables, so it ends when they are disposed.
                disposables.add(filtered.subscribe(onNext, BoundAction(errorHandler, 27), RxDefaults.emptyAction))
            }
            10 -> {
                val activity = target as ListPageActivity
                val presenter = activity.controller
                // A missing controller or a null view model both give an empty Optional, so the
                // forwarding consumer below is not called at all.
                val viewModel: Optional<*> = if (presenter != null) Optional.ofNullable(presenter.session.viewModel) else Optional.empty<Any>()
                val action = ListPageAction(activity, 0)
                viewModel.ifPresent(ForwardingConsumer(action, 18))
            }
            11 -> {
                BackgroundJob.execute(target as BackgroundJob)
            }
            12 -> {
                with(target as BinderHost) {
                    // The binder is killed only while its lifecycle reports neither terminated nor
                    // aborted. pendingCall is cleared in every case, even when there is no
                    // connection.
                    connection?.let { binder ->
                        if ((binder.lifecycle as BinderState).run { !terminated && !aborted }) {
                            binder.kill()
                        }
                    }
                    pendingCall = null
                }
            }
            13 -> {
                (target as FinishTask).complete()
            }
            14 -> {
                with((target as GraphListener).owner) {
                    // The owner passes itself into a NodeTask of kind 22, and that task is handed
                    // to its link.
                    link.bundleDependency(NodeTask(this, 22))
                }
            }
            16 -> {
                (target as DelayedCallback).tick()
            }
            19 -> {
                ((target as ScreenRef).view as DetailsView).updates.publish(null)
            }
            20 -> {
                val holder = target as CalendarRowHolder
                val layoutManager = holder.recyclerView.layoutManager as LinearLayoutManager
                val context = holder.itemView.context
                val scroller = y_2(context, 2)
                scroller.targetPosition = holder.selectedPosition()
                // The scroller targets the holder's selected position, and the layout manager
                // animates to it rather than jumping.
                layoutManager.startSmoothScroll(scroller)
            }
            21 -> {
                val restorer = target as com.google.android.material.datepicker.l
                val layoutManager = (restorer.b as RecyclerView).layoutManager
                if (layoutManager != null) {
                    // The stored value is restored only when the RecyclerView has a layout
                    // manager.
                    layoutManager.onRestoreInstanceState(restorer.c as Parcelable?)
                }
                // The field is cleared even when nothing was restored, so a later run cannot apply
                // the same state again.
                restorer.c = null
            }
            22 -> {
                ((target as MarqueeHolder).view as TextView).isSelected = true
            }
            23 -> {
                (target as TaskDispatcher).cancelLoading()
            }
            24 -> {
                val request = target as AsyncRequest
                // The payload is first converted by Payloads.build, and the result is published on
                // the request's bridge context.
                request.bridgeContext.publish(Payloads.build(request.payload))
            }
            25 -> {
                val activity = target as NotEnoughFundsActivity
                val state = NotEnoughFundsState()
                val presenter = activity.controller
                val viewModel: Optional<*> = if (presenter != null) Optional.ofNullable(presenter.session.viewModel) else Optional.empty<Any>()
                val binder = StateBinder(state, 18)
                // The state object is created before the controller is checked. It is wrapped in
                // StateBinder kind 18 and reaches the view model only when one is present.
                viewModel.ifPresent(ActionConsumer(binder, 1))
            }
            26 -> {
                ((target as ScreenRef).view as SummaryView).updates.publish(null)
            }
            27 -> {
                (target as WaypointEditPresenter).update()
            }
            28 -> {
                (target as ScreenPresenter).updateUi()
            }
            else -> {
                (target as UiDispatcher).dispatch(null)
            }
        }
    }
}
