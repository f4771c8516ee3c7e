/*
 * Runs one of several UI actions on three untyped arguments, chosen by taskType inside run(). Each
 * branch casts the arguments to the types it expects, so the task number must be paired with
 * matching arguments or run() throws ClassCastException. Tasks 1 and 2 smooth-scroll a list. Task
 * 3 expands or collapses a section. Task 8 builds and shows a dialog through an
 * ActionDialogController. Task 9 shows or dismisses a message bottom bar with a delayed hide, and
 * any other number publishes lists to a payment-method presenter. State shared between runs lives
 * in the passed objects: the BooleanRef in task 3, the controller's state, actions and dialog in
 * task 8, and the message bar's hideRunnable in task 9.
 */
package app.dispatch10

import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.action.DispatchingConsumer
import app.bottombar.BottomBarBlocker
import app.callbacks.BaseHost
import app.callbacks2.AcceptValueTaskRunnable
import app.callbacks2.MessageBarPresenter
import app.common.IndexedRunnable
import app.collections.DialogTypeException
import consumers.CapturingConsumer as VisibilityConsumer
import app.customer.ui.ActionButtonViewHolder
import app.customer.ui.ButtonViewHolder
import app.dialog.ActionDialog
import app.dialog.ActionDialogController
import app.dialog.ActionDialogDismissListener
import app.dialog.ActionDialogShowListener
import app.dialog.InputDialog
import app.action.ActionItem as DialogAction
import app.dialoginfo.DialogInfo
import app.dialoginfo.FullscreenDialogInfo
import app.dialoginfo.InputDialogInfo
import app.dialoginfo.MessageDialogInfo
import app.dialoginfo.SimpleDialogInfo
import app.dns2.AmountInputPresenter
import app.dns2.DialogPresenter
import app.dns2.ConfigTable
import app.handlers.ValueHandler
import insets.ViewInsetsHelper as InsetsHelper
import app.presenters.DialogHostPresenter
import app.ui.binding.ImageWidget
import app.ui.click.DebouncedClickListener
import app.ui3.AnimationUtils2
import app.ui3.HeightAnimation
import bundles.BundleUtils
import recycler.BaseViewHolder
import app.widget.PositionScroller
import com.google.android.material.datepicker.y_2
import com.itsmyride.passenger.R
import com.itsmyride.passenger.R.id as ViewIds
import com.lanviren.taxi.passenger.widget.bottombar.layout.MessageBottomBarLayout
import kotlin.jvm.internal.Ref
import app.payment.select.SelectPaymentMethodPresenter
import app.api.PaymentMethod2

/**
 * Runs one of several small tasks, chosen by [taskType], on up to three arguments.
 */
class TaskRunnable(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val taskType: Int,
) : Runnable {
    /**
     * Dispatches only on 1, 2, 3, 8 and 9. Every other value, including 4 to 7, falls into the
     * else branch and is treated as the payment-method task.
     */
    override fun run() {
        when (taskType) {
            // Smooth-scrolls the list to the holder's position.
            1 -> {
                val recyclerView = first as RecyclerView
                val button = second as Button
                val vh: BaseViewHolder = third as ActionButtonViewHolder
                // The list must use a LinearLayoutManager; any other manager makes this cast
                // throw.
                val lm = recyclerView.layoutManager as LinearLayoutManager
                val context = button.context
                // The scroller is built from the button's context. It is a RecyclerView smooth
                // scroller, because startSmoothScroll below accepts it.
                val decoration: PositionScroller = y_2(context, 2)
                // The target is read from the holder when the task runs, not when it was created,
                // and must be set before the scroll starts.
                decoration.targetPosition = vh.adapterPosition()
                lm.startSmoothScroll(decoration)
            }

            // Smooth-scrolls the list to the holder's position.
            2 -> {
                // Same steps as task 1, except that the holder is cast to ButtonViewHolder instead
                // of ActionButtonViewHolder.
                val recyclerView = first as RecyclerView
                val button = second as Button
                val vh: BaseViewHolder = third as ButtonViewHolder
                val lm = recyclerView.layoutManager as LinearLayoutManager
                val context = button.context
                val decoration: PositionScroller = y_2(context, 2)
                decoration.targetPosition = vh.adapterPosition()
                lm.startSmoothScroll(decoration)
            }

            // Expands or collapses the trip details and flips the expander icon.
            3 -> {
                // The BooleanRef is shared with whoever posted the task and holds the current
                // expanded state between runs.
                val tripDetailsExpanded = first as Ref.BooleanRef
                val tripDetailsLayout = second as View
                val imgTripDetailsExpander = third as View
                // An expanded section collapses over 500 ms. A collapsed one runs a
                // HeightAnimation of the same duration instead.
                if (tripDetailsExpanded.element) {
                    AnimationUtils2.collapse(tripDetailsLayout, 500)
                } else {
                    // A running animation is cancelled first, so its heights are read where it
                    // stopped and two height animations never run on the view at once.
                    tripDetailsLayout.animation?.cancel()
                    val height = tripDetailsLayout.height
                    val layoutHeight = tripDetailsLayout.layoutParams.height
                    val expandAnimation: Animation = HeightAnimation(tripDetailsLayout, layoutHeight, height, 1)
                    expandAnimation.duration = 500
                    tripDetailsLayout.startAnimation(expandAnimation)
                }
                // The icon animation is chosen from the state before it is toggled. Collapsed to
                // expanded plays the clockwise flip, and expanded to collapsed plays the
                // counter-clockwise flip.
                val res = if (!tripDetailsExpanded.element) {
                    R.anim.flip_up_down_clockwise
                } else {
                    R.anim.flip_down_up_counter_clockwise
                }
                imgTripDetailsExpander.startAnimation(
                    AnimationUtils.loadAnimation(
                        imgTripDetailsExpander.context,
                        res
                    )
                )
                // Toggled last, so both the height branch and the icon choice above see the old
                // state, and the next run does the opposite.
                tripDetailsExpanded.element = !tripDetailsExpanded.element
            }

            // Builds a dialog from the given DialogInfo and shows it. A null info does nothing,
            // and the current dialog stays as it is.
            8 -> {
                val presenter: DialogPresenter = first as DialogHostPresenter
                val dialogController = second as ActionDialogController
                val infoObj = third as DialogInfo?
                val attached = presenter.attached
                // Context and manager come from the controller and are passed to whichever dialog
                // class the info type selects.
                val dialogContext = dialogController.context
                val dialogManager = dialogController.manager
                // The dialog hands its ending action to the controller's listener, with the dialog's state.
                val resultHandler = app.dialog.DialogResultHandler { action -> (dialogController.listener as java.util.function.BiConsumer<Any?, Any?>?)?.accept(dialogController.state, action) }
                if (infoObj != null) {
                    // The current dialog is dismissed before the controller's state is replaced,
                    // so only the new dialog is shown.
                    dialogController.dismissDialog()
                    // The result handler above reads state when an action fires, so from here on
                    // it passes this info along with the action.
                    dialogController.state = infoObj
                    val dialogView: ActionDialog
                    // The type is checked in this order: simple, fullscreen, input, then message.
                    // Any other DialogInfo subtype throws DialogTypeException.
                    if (infoObj is SimpleDialogInfo) {
                        dialogView = ActionDialog(
                            dialogContext,
                            dialogManager,
                            resultHandler
                        )
                        val dialogInfo = infoObj as SimpleDialogInfo
                        dialogView.setMessage(dialogInfo.message)
                        // The controller keeps the full action item, while the dialog only
                        // receives its base action as a button.
                        dialogController.actions = listOf(dialogInfo.action)
                        dialogView.setButtons(listOf(dialogInfo.action.baseAction))
                    } else if (infoObj is FullscreenDialogInfo) {
                        // Fullscreen dialogs use their own style and layout, which supply the
                        // icon, warning, additional-info and close views looked up below.
                        dialogView = ActionDialog(
                            dialogContext,
                            R.style.CustomFullscreenDialogStyle,
                            R.layout.dialog_frame_fullscreen,
                            dialogManager,
                            resultHandler
                        )
                        val dialogInfo1 = infoObj as FullscreenDialogInfo
                        val icon = dialogInfo1.icon
                        // Each view lookup is null-checked, so a layout lacking a view simply
                        // skips that part.
                        if (icon != null) {
                            val contentView: View? = dialogView.contentView
                            if (contentView != null) {
                                val iconView =
                                    contentView.findViewById<ImageView>(ViewIds.dialog_icon)
                                if (iconView != null) {
                                    ImageWidget(iconView)
                                        .setImageData(icon)
                                }
                            }
                        }
                        val actions = dialogInfo1.actions
                        dialogView.setMessage(dialogInfo1.message)
                        val contentView2: View? = dialogView.contentView
                        if (contentView2 != null) {
                            val warning =
                                contentView2.findViewById<TextView>(ViewIds.dialog_warning_text)
                            if (warning != null) {
                                // The warning view is always given null here, whatever the info
                                // holds.
                                ActionDialog.setTextOrHide(warning, null)
                            }
                        }
                        val additionalInfo = dialogInfo1.additionalInfo
                        val contentView3: View? = dialogView.contentView
                        if (contentView3 != null) {
                            val info =
                                contentView3.findViewById<TextView>(ViewIds.dialog_additional_info_text)
                            if (info != null) {
                                ActionDialog.setTextOrHide(info, additionalInfo)
                            }
                        }
                        val cancelAction =
                            dialogInfo1.cancelAction
                        val cancelArg = cancelAction?.baseAction
                        // A cancel action makes the dialog cancelable and shows the close button.
                        // A tap routes through handleAction with that cancel action, and
                        // DebouncedClickListener wraps the handler.
                        if (cancelArg != null) {
                            dialogView.cancelAction = cancelArg
                            dialogView.setCancelable(true)
                            val contentView4 = dialogView.contentView
                            if (contentView4 != null) {
                                val closeButton =
                                    contentView4.findViewById<ImageView>(ViewIds.dialog_close)
                                if (closeButton != null) {
                                    closeButton.setOnClickListener(
                                        DebouncedClickListener(
                                            java.util.function.Consumer<Any?> { dialogView.handleAction(cancelArg) }
                                        )
                                    )
                                    closeButton.visibility = View.VISIBLE
                                }
                            }
                        } else {
                            // Without a cancel action, the close button is removed from layout
                            // with GONE.
                            val contentView5 = dialogView.contentView
                            if (contentView5 != null) {
                                val closeButton =
                                    contentView5.findViewById<ImageView>(ViewIds.dialog_close)
                                closeButton?.visibility = View.GONE
                            }
                        }
                        // Buttons are built from each action's base action in list order. This
                        // keeps button positions aligned with the controller's actions list set
                        // below.
                        val list = ArrayList<app.transition.DialogAction>(
                            actions.size
                        )
                        val iterator = actions.iterator()
                        while (iterator.hasNext()) {
                            // Every element must be an ActionItem, or this cast throws.
                            val infoAction = iterator.next() as DialogAction
                            list.add(infoAction.baseAction)
                        }
                        dialogView.setButtons(list)
                        dialogController.actions = actions
                    } else if (infoObj is InputDialogInfo) {
                        val inputDialog =
                            InputDialog(dialogContext, dialogManager, resultHandler)
                        dialogView = inputDialog
                        // The controller's label starts as the initial value, matching the text
                        // placed in the input.
                        dialogController.label = infoObj.initialValue
                        val inputController = inputDialog.inputController
                        inputController.setValue(infoObj.initialValue)
                        inputController.setHint(infoObj.hint)
                        val pattern = infoObj.regex
                        // An empty regex sets no pattern, so any text is accepted.
                        if (pattern.isNotEmpty()) {
                            inputController.setPattern(pattern)
                        }
                        inputController.applyInputType(
                            BundleUtils.mapInputType(
                                infoObj.inputType.toInt()
                            )
                        )
                        // Value changes from the input are reported to the controller through a
                        // ValueHandler.
                        inputController.listener =
                            ValueHandler(dialogController, 23)
                        // Buttons and controller actions for input and message dialogs are set up
                        // by bindActions instead of by hand.
                        dialogController.bindActions(inputDialog, infoObj)
                    } else {
                        if (infoObj !is MessageDialogInfo) {
                            throw DialogTypeException("No such dialog info type", 0)
                        }
                        dialogView = ActionDialog(
                            dialogContext,
                            dialogManager,
                            resultHandler
                        )
                        dialogView.setMessage(infoObj.message)
                        dialogController.bindActions(dialogView, infoObj)
                    }
                    // When the presenter is not attached, the dialog skips its full animation.
                    if (!attached) {
                        dialogView.fullAnimation = false
                    }
                    // Only a fullscreen dialog whose cancel action has a base action stays
                    // cancelable. Every other dialog is made non-cancelable here.
                    if (infoObj !is FullscreenDialogInfo || infoObj.cancelAction?.baseAction == null) {
                        dialogView.setCancelable(false)
                    }
                    dialogView.setTitleText(infoObj.title)
                    // The show listener receives the attached flag, and both listeners receive the
                    // controller and this info.
                    dialogView.setOnShowListener(
                        ActionDialogShowListener(
                            attached, dialogController, infoObj
                        )
                    )
                    dialogView.setOnDismissListener(
                        ActionDialogDismissListener(
                            dialogController, infoObj
                        )
                    )
                    dialogView.showDialog()
                    // The dialog is stored on the controller only after showDialog, as the one the
                    // next run dismisses.
                    dialogController.dialog = dialogView
                }
            }

            // Shows the message bar, or hides it when there is no text.
            9 -> {
                val presenterObj = first as AmountInputPresenter
                val messageBarHolder = second as MessageBarPresenter
                val messageData = third as ConfigTable
                val text = messageData.text
                val duration = messageData.duration
                val success = messageData.success
                val delayMillis = messageData.delayMillis
                // The hide runnable is created on every run but is posted only when there is text
                // to show.
                val dismissRunnable = IndexedRunnable(presenterObj, 14)
                // Duration must be non-null even on the hide path, or this throws
                // NullPointerException.
                val durationInt = duration!!
                val eventManager = messageBarHolder.messageBar
                if (text != null) {
                    val callback = VisibilityConsumer(messageBarHolder, durationInt, 3)
                    val handlerLazy = eventManager.handler
                    val container = eventManager.container
                    // Inflated without attaching to the container, so the bar is added only when
                    // the bottom-bar queue shows it.
                    val inflated = LayoutInflater.from(container.context)
                        .inflate(R.layout.message_bottom_bar_layout, container, false)
                    val typedView = inflated as MessageBottomBarLayout
                    // Insets are applied only in edge-to-edge mode.
                    if (eventManager.edgeToEdge) {
                        InsetsHelper.applyInsets(typedView, 2)
                    }
                    typedView.setText(text)
                    typedView.setSuccess(success)
                    // Cancelling the earlier hide before posting a new one keeps at most one hide
                    // pending. Otherwise an older timer could hide this newer bar early.
                    val prevRunnable = eventManager.hideRunnable
                    if (prevRunnable != null) {
                        (handlerLazy.value as Handler).removeCallbacks(
                            prevRunnable
                        )
                        eventManager.hideRunnable = null
                    }
                    // Recorded so a later run, with or without text, can cancel it. For example,
                    // with delayMillis 3000 the bar is hidden about three seconds after this run
                    // unless another run comes first.
                    eventManager.hideRunnable = dismissRunnable
                    (handlerLazy.value as Handler).postDelayed(
                        dismissRunnable,
                        delayMillis
                    )
                    val blocker = BottomBarBlocker(container, typedView, true)
                    // Error and success are both routed into the same callback, told apart by the
                    // 0 or 1 argument.
                    val adaptedOnError = AcceptValueTaskRunnable(callback, 0)
                    val adaptedOnSuccess = AcceptValueTaskRunnable(callback, 1)
                    BaseHost.show(
                        eventManager.bottomBarQueue,
                        blocker,
                        null,
                        adaptedOnError,
                        adaptedOnSuccess,
                        2
                    )
                } else {
                    // With no text, any pending hide is cancelled and the bottom-bar queue is
                    // dismissed at once.
                    val prevRunnable = eventManager.hideRunnable
                    if (prevRunnable != null) {
                        (eventManager.handler.value as Handler).removeCallbacks(
                            prevRunnable
                        )
                        eventManager.hideRunnable = null
                    }
                    eventManager.bottomBarQueue.dismiss()
                }
            }
            // Publishes the given collection and the selected payment method.
            else -> {
                val presenterObj = first as SelectPaymentMethodPresenter
                // The collection may be null, and the selected method must be a PaymentMethod2.
                val orderIds = second as Collection<Any>?
                val selectedMethod = third as PaymentMethod2
                val createOrderStream = presenterObj.args
                // A null collection is published as an empty list. Any other collection is copied,
                // so later changes to the caller's collection do not reach subscribers.
                val orderIdsList: List<Any> = if (orderIds != null) ArrayList(orderIds) else emptyList()
                createOrderStream.extrasList.publish(orderIdsList)
                // The selected method is published as a one-element list on the second stream.
                createOrderStream
                    .stopList.publish(
                        ArrayList(listOf(selectedMethod))
                    )
            }
        }
    }
}
