package app.stream

import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.hardware.camera2.TotalCaptureResult
import android.util.ArrayMap
import android.util.Log
import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.widget.FrameLayout

import com.google.android.gms.internal.measurement.e4_2
import com.itsmyride.passenger.R
import com.lanviren.taxi.android.presentation.view.listpage.ListPageActivity
import com.lanviren.taxi.customer.view.notenoughfunds.NotEnoughFundsActivity
import com.lanviren.taxi.design.customviews.bottombar.layout.ProgressBottomBarLayout

import app.actions.WorkAction
import app.address.AddressItem
import app.api.OrderDetails
import app.bars.BarMessage
import app.callbacks2.AcceptValueRunnable
import app.bottombar.BottomBarPresenter
import app.bottombar.BottomBarBlocker as BottomBarAttacher
import app.callbacks.CallbackHolder
import app.camera.PreviewRequest
import app.camera2.CameraController
import app.camera.core.CameraCore
import app.camera.core.CaptureResultListener
import app.camera.results.CaptureResultHandler
import app.camera.tasks.CameraTask
import app.camera.view.SurfaceProviderHost
import app.camera.view.SurfaceRenderer
import app.campaign.CampaignExperiment
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import consumers.CapturingConsumer as VisibilityConsumer
import app.controllers.ControllerEvent
import app.controllers.EventSource
import app.events.EventLogger
import app.events.EventMatcher
import app.executors.ExecutorUtil
import app.experiments.ExperimentException
import app.experiments.ExperimentPayload
import androidx.core.provider.FontsContractCompat.FontRequestCallback as TypefaceCallback
import app.funds.NotEnoughFundsModel
import app.funds.state.NotEnoughFundsState
import app.futurechain.FutureFactory
import app.futures.util.FutureUtils
import app.callbacks.BaseHost
import androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams as LayoutParamsBase
import app.listpage.ListPageModel
import app.listpage.state.ListItemState
import app.listpage.state.ListPageState
import logging.Logger2
import app.presenters.MainScreenPresenter
import app.order3.CreateOrderStream
import app.payment2.PaymentRequest
import app.dispatch9.CustomerScreenNavigator
import app.payments.actions.PaymentAction
import app.payments.actions.PaymentActionType
import app.payments.methods.CorrectExpirationDateAction
import app.payments.methods.PaymentMethodsPresenter
import app.places.suggest.SavedPlace
import crashlytics.transport.ReportSender
import app.fare2.RideUtils
import app.route.RouteEditor
import app.screen.ScreenPresenter
import app.action.ScreenFactory
import androidx.fragment.app.strictmode.Violation as PolicyViolation
import x50.Disposable as Task2
import app.tasks2.CaptureListener
import app.tasks2.SessionError
import app.tasks2.SessionErrorListener
import app.tasks2.UseCaseState
import app.transport.SendPriority
import app.transport.runtime.TransportHost
import app.transport.runtime.TransportTarget
import holders.ValueHolder
import app.work.WorkController
import app.work.WorkProcessor
import app.workcore.WorkLogger
import app.workcore.WorkState

import java.util.ArrayList
import java.util.Date
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.function.Consumer

/**
 * The tag picks one case, and first and second are cast to the types that case expects. A
 * mismatched pair fails with ClassCastException.
 */
class DispatchRunnable(
    val tag: Int,
    val first: Any?,
    val second: Any?
) : Runnable {

    override fun run() {
        when (tag) {
            0 -> {
                val helper = first as ExperimentHelper
                val experiment = second as CampaignExperiment
                try {
                    Logger2.debug("Updating active experiment: " + experiment.toString())
                    val registry = helper.abTesting
                    val keys = ExperimentPayload.KEYS
                    val experimentId = experiment.getExperimentId()
                    val variantId = experiment.getVariantId()
                    val triggerEvent = experiment.getTriggerEvent()
                    val startTimeMillis = experiment.getExperimentStartTimeMillis()
                    val startDate = Date(startTimeMillis)
                    val triggerTimeoutMillis = experiment.getTriggerTimeoutMillis()
                    val timeToLiveMillis = experiment.getTimeToLiveMillis()
                    val payload = ExperimentPayload(experimentId, variantId, triggerEvent, startDate, triggerTimeoutMillis, timeToLiveMillis)
                    // The registry is prepared before the payload is validated and the active list
                    // is replaced.
                    registry.prepare()
                    val payloadMap = payload.toStringMap()
                    // Validation runs on the full map, including triggerEvent.
                    ExperimentPayload.validate(payloadMap)
                    val experiments = ArrayList<Any?>()
                    val activeMap = payload.toStringMap()
                    // The entry stored as active leaves out triggerEvent, while the validated map
                    // above keeps it.
                    activeMap.remove("triggerEvent")
                    val activePayload = ExperimentPayload.fromMap(activeMap)
                    experiments.add(activePayload)
                    // The list holds one entry, so this experiment becomes the only active one.
                    registry.replaceAll(experiments)
                } catch (e: ExperimentException) {
                    Log.e("FIAM.Headless", "Unable to set experiment as active with ABT, missing analytics?\n" + e.message)
                }
            }

            1 -> {
                val presenter = first as ScreenPresenter
                val ride = second as RideUtils
                val view = presenter.view
                val events = view.rideEvents
                events.post(ride)
            }

            2 -> {
                val presenter = first as MainScreenPresenter
                val order = second as OrderDetails
                val addresses = presenter.addressList
                val stream = presenter.orderStream
                // The old stream is stopped before the addresses are cleared and a new stream
                // starts on the same list.
                stream?.stop()
                if (addresses != null) {
                    val items = addresses.items as ArrayList<*>
                    // Items are removed from the end until none remain. Each removeAt must shrink
                    // items, or the loop never ends.
                    while (items.size > 0) {
                        addresses.removeAt(items.size - 1)
                    }
                }
                // Elapsed time is reset before the new stream starts with this order.
                order.elapsedTime = 0L
                val services = presenter.services
                val orderService = services.orderService
                val newStream = CreateOrderStream(addresses, orderService)
                presenter.orderStream = newStream
                newStream.start(order)
                // The profile flow starts only after the new stream is running.
                presenter.startProfileFlow()
            }

            3 -> {
                val presenter = first as MainScreenPresenter
                val place = second as SavedPlace
                val waypoint = place.waypoint
                val addressItem = presenter.addressList.createItem(waypoint)
                // A preorder opens its own flow. Otherwise the address becomes the reset target.
                if (presenter.isPreorder) {
                    presenter.openPreorderFlow(addressItem)
                } else {
                    presenter.resetToAddress(addressItem)
                }
            }

            4 -> {
                val presenter = first as MainScreenPresenter
                val request = second as PaymentRequest
                val paymentFlow = presenter.paymentFlow
                val tasks = arrayOf<Task2>(
                    paymentFlow.request(
                        presenter,
                        ScreenFactory(16, paymentFlow, request),
                        CustomerScreenNavigator(paymentFlow, 0)
                    ).subscribe()
                )
                // The subscription is kept in the presenter so it lives as long as the presenter's
                // subscriptions.
                presenter.subscriptions.addAll(tasks)
            }

            5 -> {
                val activity = first as ListPageActivity
                val pageView = second as ListPageModel?
                val pageState = activity.pageState
                // A null model publishes a null page state rather than an empty one.
                var pageValue: ListPageState? = null
                if (pageView != null) {
                    val backButtonIcon = pageView.backButtonIcon
                    val enabledValue = pageView.enabled
                    val keyValue = pageView.label
                    val headerValue = pageView.active
                    val titleValue = pageView.title
                    val subtitleValue = pageView.subtitle
                    val items = pageView.items
                    // The item order from the model is kept in the page state.
                    val sections = ArrayList<ListItemState>()
                    val all = items.iterator()
                    while (all.hasNext()) {
                        val item = all.next()
                        val itemState = ListItemState(
                            item.enumValue,
                            item.config,
                            item.name,
                            item.flag
                        )
                        sections.add(itemState)
                    }
                    pageValue = ListPageState(
                        backButtonIcon,
                        enabledValue,
                        keyValue,
                        headerValue,
                        titleValue,
                        subtitleValue,
                        sections
                    )
                }
                pageState.setValue(pageValue)
            }

            6 -> {
                val callback = first as TypefaceCallback
                val details = second as Typeface
                callback.onTypefaceRetrieved(details)
            }

            7 -> {
                val listener = first as RouteEditor
                val address = second as AddressItem
                // Index 0 makes the address the first stop in the sequence.
                listener.stopSequence.insert(0, address)
            }

            8 -> {
                val value = first as WorkController
                // A one-element array seeds the queue with the cancelled id.
                val idString = arrayOfNulls<String>(1)
                val id = (second as UUID).toString()
                idString[0] = id
                val database = value.workDatabase
                val workSpecDao = database.workSpecDao()
                val dependencyDao = database.dependencyDao()
                // Cancel the work and everything that depends on it.
                val pending = arrayListOf(*idString)
                // Breadth-first walk from the given id. Dependents are queued even when the work
                // itself already succeeded or failed, so the whole dependent subtree is reached.
                while (pending.isNotEmpty()) {
                    val workerId = pending.removeFirst() as String
                    val state = workSpecDao.getState(workerId)
                    // Only work that has not finished is marked. Succeeded or failed rows keep
                    // their final state.
                    if (state != WorkState.SUCCEEDED && state != WorkState.FAILED) {
                        (e4_2.s(workSpecDao.db, false, true, WorkAction(workerId, 19)) as Number).toInt()
                    }
                    val dependents = dependencyDao.getDependentWorkIds(workerId)
                    pending.addAll(dependents)
                }
                val processor = value.processor
                // Recording the id as cancelled and removing its runner happen together under the
                // processor lock. The interrupt below runs after the lock is released.
                val runner = synchronized(processor.lock) {
                    WorkLogger.get().debug(WorkProcessor.TAG, "Processor cancelling $id")
                    processor.cancelledIds.add(id)
                    processor.removeAndGet(id)
                }
                WorkProcessor.interrupt(id, runner, 1)
                // Schedulers are told last, after the database rows and the in-process runner are
                // handled.
                for (scheduler in value.schedulers) {
                    scheduler.cancel(id)
                }
            }

            9 -> {
                val state = first as String
                val value = second as String
                val defaultValue = EventMatcher.trackedEvents
                EventLogger.logEvent(state, value, FloatArray(0))
            }

            10 -> {
                val value = first as ReportSender
                val latch = second as CountDownLatch
                try {
                    val transport = value.transport
                    val priority = SendPriority.HIGHEST
                    val target = (transport.context as TransportTarget).withPriority(priority)
                    // Any Exception from the upload is ignored, and the latch below is still
                    // counted down so the waiter is released.
                    TransportHost.getInstance().uploader.upload(target, 1)
                } catch (e: Exception) {
                }
                latch.countDown()
            }

            11 -> {
                val value = first as CallbackHolder
                val id = second as PreviewRequest
                val target = value.target as SurfaceProviderHost
                target.surfaceListener.accept(id)
            }

            12 -> {
                val pauseValue = first as SurfaceRenderer
                val resumeValue = second as PreviewRequest
                val value = pauseValue.currentRequest
                // The request is compared by identity, and the fields are cleared only when it is
                // still the current one. A newer request is never dropped by a stale callback.
                if (value != null && value === resumeValue) {
                    pauseValue.currentRequest = null
                    pauseValue.currentSize = null
                }
                // Any loader is cancelled and cleared whether or not the request matched.
                val pauseValue2 = pauseValue.loader
                if (pauseValue2 != null) {
                    pauseValue2.cancelLoading()
                    pauseValue.loader = null
                }
            }

            13 -> {
                val value = first as NotEnoughFundsActivity
                val id = second as NotEnoughFundsModel?
                val pageState = value.pageState
                val valueObj: NotEnoughFundsState?
                if (id != null) {
                    val backButtonIcon = id.backButtonIcon
                    val backButtonContentDescription = id.backButtonContentDescription
                    val titleValue = id.title
                    val messageValue = id.message
                    val topUpButtonValue = id.topUpButton
                    val changePaymentButtonValue = id.changePaymentButton
                    valueObj = NotEnoughFundsState(
                        backButtonIcon,
                        backButtonContentDescription,
                        titleValue,
                        messageValue,
                        topUpButtonValue,
                        changePaymentButtonValue
                    )
                } else {
                    valueObj = null
                }
                pageState.setValue(valueObj)
            }

            14 -> {
                val value = first as CameraController
                val details = second as Completer<Any?>
                val flag = true
                val sessionId = value.updateSession()
                val task = CameraTask(value, 3, sessionId)
                // The task's result is forwarded to the completer. The direct executor runs the
                // forwarding on whichever thread completes the task.
                FutureUtils.propagate(flag, FutureFactory.from(task), details, ExecutorUtil.directExecutor())
            }

            15 -> {
                val callback = first as CameraController
                val callback2 = second as CaptureListener
                val registry = callback.callbackRegistry
                (registry.callbacks as HashSet<Any?>).remove(callback2)
                (registry.executors as ArrayMap<Any?, Any?>).remove(callback2)
            }

            16 -> {
                val captureResults = first as CaptureResultHandler
                val totalCaptureResult = second as TotalCaptureResult
                // Matches are gathered first and removed after the loop, because removing from the
                // HashSet while iterating it would throw ConcurrentModificationException.
                val matched = HashSet<Any?>()
                val callbackList = captureResults.listeners as HashSet<CaptureResultListener>
                for (callback in callbackList) {
                    if (callback.matches(totalCaptureResult)) {
                        matched.add(callback)
                    }
                }
                if (!matched.isEmpty()) {
                    callbackList.removeAll(matched)
                }
            }

            17 -> {
                val remove = first as CameraCore
                val keyId = second as String
                remove.log("Use case $keyId INACTIVE", null)
                val values = remove.useCaseRegistry
                val attachInfo = values.attachInfoMap as LinkedHashMap<String, UseCaseState>
                if (attachInfo.containsKey(keyId)) {
                    // The entry stays while it is still attached. It is dropped only when it is
                    // both inactive and detached.
                    val useCaseState = attachInfo.get(keyId)!!
                    useCaseState.active = false
                    if (!useCaseState.attached) {
                        attachInfo.remove(keyId)
                    }
                }
                // The capture session is updated even when the id was not registered.
                remove.updateCaptureSession()
            }

            18 -> {
                val remove = first as SessionErrorListener
                val keyId = second as SessionError
                remove.onError(keyId)
            }

            19 -> {
                val remove = first as Surface
                val keyId = second as SurfaceTexture
                // The surface is released before the texture it was built on.
                remove.release()
                keyId.release()
            }

            20 -> {
                val remove = first as CameraCore
                val keyId = second as Completer<Any?>
                val descriptor = remove.pendingUseCase
                // With no pending use case the completer gets false instead of a lookup result.
                if (descriptor == null) {
                    keyId.set(false)
                } else {
                    val useCaseKey = CameraCore.getUseCaseId(descriptor)
                    val value = remove.useCaseRegistry.lookup(useCaseKey)
                    keyId.set(value)
                }
            }

            21 -> {
                val id = first as ValueHolder
                val sendReceiver = second as Consumer<Any?>
                sendReceiver.accept(id.value)
            }

            22 -> {
                val remove = first as String?
                val keyId = second as PolicyViolation
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $remove", keyId)
                // After logging, the violation is rethrown so the PENALTY_DEATH policy ends the
                // thread.
                throw keyId
            }

            23 -> {
                val removeResult = first as EventSource
                val onComplete = second as ControllerEvent
                val mainController = removeResult.mainController
                mainController.add(onComplete)
            }

            24 -> {
                val value = first as BottomBarPresenter
                val id = second as BarMessage
                val product = id.text
                val callback = id.index
                // The index must be non-null even when the text is null, because !! throws
                // otherwise.
                val productId: Int = callback!!
                val showToast = value.view
                // Null text dismisses the current bar instead of showing a new one.
                if (product == null) {
                    showToast.holder.dismiss()
                } else {
                    val onError = VisibilityConsumer(value, productId, 4)
                    val type = showToast.coordinator
                    val themePreference = LayoutInflater.from(type.context)
                        .inflate(R.layout.progress_bottom_bar_layout, type, false)
                    val isEnabled = themePreference as ProgressBottomBarLayout
                    isEnabled.setText(product)
                    val isSelected = BottomBarAttacher(type, isEnabled, true)
                    val value2 = type.findViewById<View>(R.id.sos_button)
                    // The blocker reuses the SOS button's params when they are of the expected
                    // type. Otherwise a new frame with a generated id gets params of -1 for both
                    // sizes.
                    if (value2 != null && value2.layoutParams is LayoutParamsBase) {
                        val layout = value2.layoutParams
                        val layoutParams = layout as LayoutParamsBase
                        isSelected.attachBlocker(layoutParams, null)
                    } else {
                        val frame = FrameLayout(type.context)
                        val type2 = View.generateViewId()
                        frame.id = type2
                        val details = LayoutParamsBase(-1, -1)
                        isSelected.attachBlocker(details, frame)
                    }
                    // One consumer receives both callbacks, told apart by 0 and 1.
                    BaseHost.showBar(
                        showToast.holder,
                        isSelected,
                        null,
                        AcceptValueRunnable(onError, 0),
                        AcceptValueRunnable(onError, 1),
                        2,
                    )
                }
            }

            else -> {
                // This branch runs for every tag outside 0 to 24.
                val updateAction = first as PaymentMethodsPresenter
                val action = second as CorrectExpirationDateAction
                val id = updateAction.actions
                id.onNext(
                    PaymentAction(PaymentActionType.CHANGE_EXPIRATION_DATE, action.paymentMethodId)
                )
            }
        }
    }
}
