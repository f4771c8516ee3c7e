/*
 * Runs one of many unrelated operations on target, chosen by the integer action. Each branch casts
 * target to the type it expects, so a wrong pairing of target and action fails with a
 * ClassCastException. Codes without their own branch, such as 5, 7, 14, 16, any value from 29 up
 * and negatives, fall into the else branch, which treats target as a ProviderHolder. Only action
 * 15 accepts a null target.
 */
package app.tasks2

import android.os.Trace
import app.checkout.list.SelectionScreenModel
import app.streams.Stream2 as EventStream
import app.event.WalletAction
import wallet.WalletActionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.carousel.CarouselLayoutManager
import java.util.concurrent.Future as CancellableFuture
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer as CompletionCallback
import app.util3.GeoUtils
import handles.DisposableHandle
import reporting.ErrorReporter
import invalidation.Invalidator
import java.util.concurrent.ScheduledFuture
import maps.MapHolder
import io.reactivex.rxjava3.core.CompletableObserver
import owner.AndroidOwnerView
import owner.LayoutPass
import app.ui.BaseViewPresenter
import app.dispatch2.ProviderHolder
import refresh.RefreshTask
import senders.DispatchRunnableSender
import app.map.marker.SessionController
import app.misc.HitSettingsHandler
import sheets.AvailabilityKey
import sheets.SheetBehavior
import app.screens.SmsSignupController
import sync.Entry
import sync.SyncController
import sync.SyncResource
import app.order.status.CountdownTimer
import tokens.TokenMonitor
import app.token.TokenEvent
import app.token.TokenEventType
import app.ui5.ChipListHolder
import app.ui5.PermissionResponder
import app.text.AddressFormatter
import app.trip.payment.CallbackDispatcher
import registries.ObservableRegistry
import sources.EventSource

class DispatchRunnable(@JvmField val target: Any?, @JvmField val action: Int) : Runnable {

    override fun run() {
        when (action) {
            0 -> {
                val availabilityKey = target as AvailabilityKey
                // The sheet is made visible only in state 4; in every other state it is left
                // untouched.
                if (availabilityKey.sheet.state == 4) {
                    availabilityKey.sheet.setHidden(false)
                }
            }
            1 -> {
                val hitSettingsHandler = target as HitSettingsHandler<*>
                // Expansion happens only in state 9.
                if ((hitSettingsHandler.sheet as SheetBehavior).state == 9) {
                    (hitSettingsHandler.sheet as SheetBehavior).expandFully()
                }
            }
            // cancel(true) allows the task to be interrupted if it is already running.
            2 -> (target as CancellableFuture<*>).cancel(true)
            3 -> {
                val dispatchRunnableSender = target as DispatchRunnableSender
                // When reporting is disabled for this sender class, nothing is sent. Any throwable
                // from send is reported and swallowed, so run never rethrows it.
                if (!ErrorReporter.isDisabled(DispatchRunnableSender::class.java)) {
                    try {
                        dispatchRunnableSender.send()
                    } catch (th: Throwable) {
                        ErrorReporter.report(DispatchRunnableSender::class.java, th)
                    }
                }
            }
            4 -> {
                val smsSignupController = target as SmsSignupController
                // The code is requested again for the phone already stored on the controller.
                smsSignupController.requestSmsCode(smsSignupController.phone)
            }
            6 -> (target as CompletableObserver).onComplete()
            8 -> {
                val androidOwnerView = target as AndroidOwnerView
                // The pending flag is cleared before the checks, so it is reset even when the code
                // below throws.
                androidOwnerView.hoverExitPending = false
                // If no hover event was recorded, the !! throws a NullPointerException.
                val lastHoverEvent = androidOwnerView.lastHoverEvent!!
                // 10 is MotionEvent.ACTION_HOVER_EXIT. Any other masked action makes this throw
                // instead of dispatching.
                if (lastHoverEvent.actionMasked != 10) {
                    throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                }
                androidOwnerView.dispatchHoverExit(lastHoverEvent)
            }
            9 -> {
                val invalidator = target as Invalidator
                // The finally keeps beginSection and endSection paired on this thread, even if
                // invoke throws.
                Trace.beginSection("AndroidOwner:outOfFrameExecutor")
                try {
                    invalidator.invoke()
                } finally {
                    Trace.endSection()
                }
            }
            10 -> {
                val layoutPass = target as LayoutPass
                Trace.beginSection("measureAndLayout")
                try {
                    // Layout and the semantics check each run in their own trace section.
                    // layoutPending is cleared only if both return normally; if either throws, it
                    // stays true.
                    layoutPass.owner.measureAndLayout(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    layoutPass.checkForSemanticsChanges()
                } finally {
                    Trace.endSection()
                }
                layoutPass.layoutPending = false
            }
            11 -> (target as ScheduledFuture<*>).cancel(true)
            // The completer is completed with a null value.
            12 -> (target as CompletionCallback<Any?>).set(null)
            13 -> (target as BaseViewPresenter).animateToggle(false)
            15 -> {
                // A nullable cast, so a null target makes this a no-op.
                val disposableHandle = target as DisposableHandle?
                disposableHandle?.cancel(null)
            }
            17 -> {
                val countdownTimer = target as CountdownTimer
                // scheduled is cleared before updateCountdown, so during that call the timer reads
                // as not scheduled.
                countdownTimer.scheduled = false
                countdownTimer.updateCountdown()
            }
            18 -> (target as RefreshTask).refresh()
            19 -> {
                // Each listener receives its own new TOKEN_TIMEOUT event with a null payload.
                for (listener in (target as TokenMonitor).listeners) {
                    listener.onTokenEvent(TokenEvent(TokenEventType.TOKEN_TIMEOUT, null))
                }
            }
            20 -> {
                val sessionController = target as SessionController
                // The mode and flags are reset first. A pending location is then converted with
                // GeoUtils.toLatLng and pushed to updates only when one exists.
                sessionController.setMode(2)
                sessionController.requestPending = false
                sessionController.setBusy(false)
                val pendingLocation = sessionController.pendingLocation
                if (pendingLocation != null) {
                    sessionController.updates.onNext(GeoUtils.toLatLng(pendingLocation))
                }
            }
            21 -> (target as RecyclerView).requestLayout()
            22 -> {
                val addressFormatter = target as AddressFormatter
                val source = addressFormatter.owner as EventSource
                // The owner is cast both to EventSource and to ObservableRegistry, so it must
                // implement both. A dispatcher with action 11 that is bound to this formatter gets
                // registered on it.
                val dispatcher = CallbackDispatcher(addressFormatter, 11)
                (source as ObservableRegistry).register(dispatcher)
            }
            23 -> (target as CarouselLayoutManager).requestLayout()
            24 -> {
                val chipListHolder = target as ChipListHolder
                // A layout manager that is not a LinearLayoutManager fails this cast.
                val layoutManager = chipListHolder.recyclerView.layoutManager as LinearLayoutManager
                val context = chipListHolder.itemView.context
                val scroller = com.google.android.material.datepicker.y_2(context, 2)
                // The smooth scroller is aimed at the holder's selected position, and the layout
                // manager then runs it.
                scroller.targetPosition = chipListHolder.selectedPosition()
                layoutManager.startSmoothScroll(scroller)
            }
            25 -> {
                val permissionResponder = target as PermissionResponder
                permissionResponder.invoke()
            }
            26 -> {
                val pendingUrl = (target as SelectionScreenModel).pendingUrl as EventStream<Any?>
                // A CREATE_WALLET event with a null payload is emitted on the model's pendingUrl
                // stream.
                pendingUrl.onNext(WalletActionEvent(WalletAction.CREATE_WALLET, null))
            }
            27 -> (target as SyncResource).close()
            28 -> {
                val syncController = target as SyncController
                // closed is set before sync runs, so sync already sees the controller as closed.
                syncController.closed = true
                syncController.sync()
            }
            else -> {
                // A holder with null entries does nothing. Otherwise each value is cast to Entry
                // and released.
                val entries = (target as ProviderHolder).entries as MapHolder?
                if (entries != null) {
                    for (entry in entries.values) {
                        (entry as Entry).release()
                    }
                }
            }
        }
    }
}
