package app.trip.model
import app.trip.model.TipsItemMapper as TipOptionMapper

import android.content.Intent
import app.buttons.DialogButton as ButtonAction
import app.callbacks.Binder
import orders.CancellationDialogs
import app.overlay.OverlayFactory as CommonOverlayFactory
import app.core.OrderRecord
import action.ActionPayload as ScreenEvent
import app.data2.SettingsStore
import app.dialogs.DialogBuilder
import app.dialogs.MessageDialog
import app.buttons.DialogButton
import app.transition.DialogAction as ButtonLabel
import app.session2.ButtonStyle as ButtonType
import app.dialog.actions.DialogAction
import app.event.TripAction
import app.event.TripActionEvent
import app.feature.TipFormatter
import app.image.ImageSources
import loadbalance.MappingFunction
import app.operations.TripOperationBinder
import app.ui.model.OrderSummary
import app.data2.MainThreadHandler as MainHandler
import app.overlay.OverlayFactory
import app.base.BaseFragment
import app.screens.EventFactory
import app.tasks.DelayedTask
import api.TipOption
import app.tipviews.TipsBinder
import app.toast.ToastMessage
import app.ui.model.AddressEvent
import api.CancellationInfo as CancellationRequest
import app.ui.model.OrderStatusCommand
import app.ui.model.TipSuggestions
import app.ui.model.TipsInfo
import app.ui.model.TripScreenCommand
import app.ui6.BaseBindablePresenter
import app.ui6.BindablePresenter
import app.ui6.HeaderField
import app.ui6.ListPresenter
import app.ui6.ListPresenterWithSource
import app.ui6.SelectPresenter
import app.ui6.SimplePresenter
import app.ui6.SimpleTextPresenter
import app.ui6.TextFieldPresenter
import app.util3.CollectionUtils

/**
 * Presenter for the trip screen. The stage, transfer info and contact flags stored here are
 * combined into visibility on each update.
 */
class RideScreenPresenter(
    record: OrderRecord,
    @JvmField val handler: MainHandler,
    @JvmField val shareHelper: SettingsStore,
) : BaseFragment(record) {
    @JvmField var state: CustomerTripStage? = null
    @JvmField var searching = false
    @JvmField var hasActiveTransfer = false
    @JvmField var tipSelected = false
    @JvmField var callEnabled = false
    @JvmField var messageEnabled = false
    @JvmField var transferState: TipsInfo? = null
    @JvmField var tipFormatter: TipFormatter? = null

    /**
     * Initial view: close button, card block and map hidden. The tip summary starts hidden because
     * state is still null.
     */
    init {
        val strings = strings()
        val bindings = bindings as TripScreenState
        bindings.closeButton.setEnabled(false)
        bindings.closeButton.setVisible(false)
        bindings.titleLabel.setTitle(strings.tripTitle())
        val sosButton = bindings.sosButton
        sosButton.setValue("SOS")
        sosButton.setTitle(strings.sos())
        bindings.subtitleLabel.setTitle(strings.subtitle())
        bindings.cardBlock.setVisible(false)
        val driverPhoto = bindings.driverPhoto
        val placeholder = icons.resolve("AVATAR_PLACEHOLDER")
        driverPhoto.image.accept(placeholder)
        bindings.callButton.setTitle(strings.call())
        bindings.driverCallButton.setTitle(strings.call())
        bindings.searchTitle.setValue(strings.searchingTitle())
        bindings.cancelTripButton.setValue(strings.cancelTrip())
        bindings.tripMap.setVisible(false)
        bindings.tipsHint.setValue(strings.tipsHint())
        bindings.addCardButton.setValue(strings.addCard())
        bindings.changeTipsButton.setValue(strings.changeTips())
        bindings.tipOptions.setItemBinder(TipsBinder(26, this, strings))
        bindings.tripOperations.setItemBinder(TripOperationBinder(this, 22))
        updateTipSummaryVisibility()
        updateMessageIcon(false)
    }

    /**
     * The call and message buttons in both places emit the same actions.
     */
    override fun createActions(): w50.l {
        val binder = Binder(this, EventFactory(19))
        val bindings = bindings as TripScreenState
        binder.bindClick(bindings.sosButton, TripAction.SOS)
        binder.bindClick(bindings.cancelTripButton, TripAction.CANCEL_TRIP)
        binder.bindClick(bindings.callButton, TripAction.MAKE_CALL)
        binder.bindClick(bindings.messageButton, TripAction.SEND_MESSAGE)
        binder.bindClick(bindings.driverCallButton, TripAction.MAKE_CALL)
        binder.bindClick(bindings.driverMessageButton, TripAction.SEND_MESSAGE)
        binder.bindClick(bindings.changeTipsButton, TripAction.CHANGE_TIPS)
        binder.bindClick(bindings.addCardButton, TripAction.ADD_CARD)
        binder.bindSelection(
            bindings.tripOperations.selections,
            TripAction.DO_TRIP_OPERATION,
            TripScreenFunctions(28)
        )
        binder.bindSelection(
            bindings.tipOptions.selections,
            TripAction.SET_TIPS,
            TripScreenFunctions(29)
        )
        binder.bindDialogResults(bindings.host.results)
        return binder.build()
    }

    override fun createBindings(): BaseBindablePresenter {
        val f = TripScreenState(this)
        f.closeButton = SimplePresenter(f, MappingFunction(21))
        f.titleLabel = BindablePresenter(f, MappingFunction(23))
        f.sosButton = SimplePresenter(f, TripScreenFunctions(5))
        f.subtitleLabel = BindablePresenter(f, TripScreenFunctions(14))
        f.callButton = SimplePresenter(f, TripScreenFunctions(15))
        f.messageButton = ListPresenter(f, TripScreenFunctions(16))
        f.searchingIndicator = BindablePresenter(f, TripScreenFunctions(17))
        f.searchTitle = SimpleTextPresenter(f, TripScreenFunctions(18))
        f.cancelTripButton = SimplePresenter(f, TripScreenFunctions(19))
        f.tripInfoBlock = BindablePresenter(f, TripScreenFunctions(20))
        f.stageView = TextFieldPresenter(f, TripScreenFunctions(2))
        f.stageIcon = SelectPresenter(f, TripScreenFunctions(13))
        f.stageTitle = SimpleTextPresenter(f, TripScreenFunctions(21))
        f.stageDescription = SimpleTextPresenter(f, TripScreenFunctions(22))
        f.tripMap = ListPresenterWithSource(f, TripScreenFunctions(23))
        f.detailsBlock = BindablePresenter(f, TripScreenFunctions(24))
        f.driverBlock = BindablePresenter(f, TripScreenFunctions(25))
        f.vehicleModel = SimpleTextPresenter(f, TripScreenFunctions(26))
        f.vehicleColor = SimpleTextPresenter(f, TripScreenFunctions(27))
        f.vehiclePlate = SimpleTextPresenter(f, MappingFunction(22))
        f.driverPhoto = SelectPresenter(f, MappingFunction(24))
        f.driverRating = SimpleTextPresenter(f, MappingFunction(25))
        f.driverCallButton = SimplePresenter(f, MappingFunction(26))
        f.driverMessageButton = ListPresenter(f, MappingFunction(27))
        f.driverName = SimpleTextPresenter(f, MappingFunction(28))
        f.cancellationReason = SimpleTextPresenter(f, MappingFunction(29))
        f.tipsBlock = BindablePresenter(f, TripScreenFunctions(0))
        f.tipsTitle = SimpleTextPresenter(f, TripScreenFunctions(1))
        f.tipsHint = SimpleTextPresenter(f, TripScreenFunctions(3))
        f.changeTipsButton = SimplePresenter(f, TripScreenFunctions(4))
        f.tipOptions = HeaderField(f, TripScreenFunctions(6))
        f.cardBlock = BindablePresenter(f, TripScreenFunctions(7))
        f.addCardButton = SimplePresenter(f, TripScreenFunctions(8))
        f.tipSummaryBlock = BindablePresenter(f, TripScreenFunctions(9))
        f.selectedTip = SimpleTextPresenter(f, TripScreenFunctions(10))
        f.tipNote = SimpleTextPresenter(f, TripScreenFunctions(11))
        f.tripOperations = HeaderField(f, TripScreenFunctions(12))
        return f
    }

    // Branches follow the ordinal of the screen command.
    override fun handleEvent(event: ScreenEvent) {
        // Only AddressEvent with a TripScreenCommand type is accepted; any other type fails the
        // cast.
        val tripEvent = event as AddressEvent
        val type = tripEvent.type
        val payload = tripEvent.payload
        val services = services
        when ((type as TripScreenCommand).ordinal) {
            0 -> {
                val sosButton = (bindings as TripScreenState).sosButton
                val enabled = payload as Boolean
                sosButton.enabledState.accept(enabled)
                return
            }
            1 -> {
                // Compared by identity. Repeating the current stage does nothing, so open dialogs
                // stay up.
                val stage = payload as CustomerTripStage?
                if (state !== stage) {
                    val screen = bindings as TripScreenState
                    // Any open dialog is dismissed when the stage changes.
                    screen.host.hide()
                    state = stage
                    val inSearch = stage == CustomerTripStage.SEARCH
                    val transferring = stage == CustomerTripStage.TRANSFERRING
                    val reviewing = stage == CustomerTripStage.REVIEW_SUMMARY
                    val searchingIndicator = screen.searchingIndicator
                    val stageView = screen.stageView
                    val stageDescription = screen.stageDescription
                    val stageIcon = screen.stageIcon
                    val stageTitle = screen.stageTitle
                    searchingIndicator.setVisible(inSearch)
                    screen.cancelTripButton.setVisible(inSearch)
                    // Trip info, details and title are hidden while searching, in review and after
                    // cancellation.
                    val infoVisible =
                        !inSearch && !reviewing && state !== CustomerTripStage.CANCELLED
                    screen.tripInfoBlock.setVisible(infoVisible)
                    screen.detailsBlock.setVisible(infoVisible)
                    screen.titleLabel.setVisible(infoVisible)
                    // The driver block is hidden while transferring, in review and after
                    // cancellation.
                    screen.driverBlock.setVisible(
                        !transferring && !reviewing && state !== CustomerTripStage.CANCELLED
                    )
                    // Runs after state is assigned because call and message visibility depend on
                    // the new stage.
                    updateContactButtons()
                    // Branches follow the stage's ordinal.
                    when (state!!.ordinal) {
                        // Ordinals with no branch leave the stage view, title, icon and
                        // description as they were.
                        1 -> {
                            stageView.setValue(TripStage.COMPLETING_PREVIOUS_ORDER)
                            stageTitle.setVisible(false)
                            stageTitle.setValue(null)
                            stageIcon.setVisible(true)
                            stageIcon.setValue(icons.resolve("IC_COMPLETING_PREVIOUS_ORDER"))
                            stageDescription.setValue(strings().completingPreviousOrderDescription())
                            stageDescription.setVisible(true)
                        }
                        2 -> {
                            stageView.setValue(TripStage.STARTED)
                            stageTitle.setVisible(true)
                            stageTitle.setValue(strings().startedTitle())
                            stageIcon.setVisible(false)
                            stageIcon.setValue(null)
                            stageDescription.setVisible(false)
                            stageDescription.setValue(null)
                        }
                        3 -> {
                            stageView.setValue(TripStage.ARRIVED)
                            stageTitle.setVisible(true)
                            stageTitle.setValue(strings().arrivedTitle())
                            stageIcon.setVisible(false)
                            stageIcon.setValue(null)
                            stageDescription.setVisible(true)
                            stageDescription.setValue(strings().arrivedDescription())
                        }
                        4 -> {
                            stageView.setValue(TripStage.TRANSFERRING)
                            stageTitle.setVisible(true)
                            stageTitle.setValue(strings().transferringTitle())
                            stageIcon.setVisible(false)
                            stageIcon.setValue(null)
                            stageDescription.setVisible(false)
                            stageDescription.setValue(null)
                            val task = DelayedTask(
                                this,
                                7
                            )
                            // Posts a delayed task to run 5000 ms after this stage is entered.
                            handler.postDelayed(task, 5000L)
                        }
                        5 -> {
                            stageView.setValue(null)
                            stageTitle.setValue(null)
                            stageTitle.setVisible(false)
                            stageIcon.setValue(null)
                            stageIcon.setVisible(false)
                            stageDescription.setVisible(false)
                            stageDescription.setValue(null)
                            val overlay = screen.overlay
                            val strings = strings()
                            overlay.show(OverlayFactory(strings, 1), null)
                        }
                    }
                    // Tips and tip summary depend on the stage, so they are recomputed after every
                    // stage change.
                    updateTips()
                    updateTipSummaryVisibility()
                }
                return
            }
            2 -> {
                // A null order hides the driver block and clears every driver and vehicle field.
                val order = payload as OrderSummary?
                if (order == null) {
                    val screen = bindings as TripScreenState
                    screen.driverBlock.setVisible(false)
                    screen.vehicleModel.setValue(null)
                    screen.vehicleColor.setValue(null)
                    screen.vehiclePlate.setValue(null)
                    screen.driverPhoto.setValue(null)
                    screen.driverName.setValue(null)
                    screen.driverRating.setValue(null)
                    return
                }
                val vehicle = order.driver()?.vehicle
                val screen = bindings as TripScreenState
                val ratingView = screen.driverRating
                screen.vehicleModel.setValue(vehicle?.model)
                screen.vehicleColor.setValue(vehicle?.color)
                screen.vehiclePlate.setValue(vehicle?.plate)
                screen.driverPhoto.setValue(ImageSources.fromUrl(order.driver()?.photoUrl))
                screen.driverName.setValue(order.driver()?.name)
                val currentDriver = order.driver()
                // A rating of exactly 0 counts as no rating, and the rating view is hidden.
                val rating: Float? =
                    if (currentDriver != null && currentDriver.rating != 0.0f) currentDriver.rating else null
                ratingView.setVisible(rating != null)
                ratingView.setValue(rating?.let {
                    services.numberFormatter().decimal(2, 2, false).format(it.toDouble())
                })
                return
            }
            3 -> {
                val reason = payload as String?
                val screen = bindings as TripScreenState
                screen.cancellationReason.setValue(reason)
                // The reason is hidden when it is null or has no text.
                screen.cancellationReason.setVisible(CollectionUtils.hasText(reason))
                return
            }
            4 -> {
                // Tips are rebuilt only when a different object arrives. Summary visibility is
                // recomputed every time.
                val info = payload as TipsInfo?
                if (transferState !== info) {
                    transferState = info
                    updateTips()
                }
                updateTipSummaryVisibility()
                return
            }
            5 -> {
                val suggestions = payload as TipSuggestions
                val current = suggestions.selectedIndex
                val custom = suggestions.customAmount
                val options = suggestions.options
                // Index 0 and out-of-range indexes count as no selection. With 3 options, only 1
                // and 2 select a tip.
                val hasValidSelection = current > 0 && current < options.size
                tipSelected = hasValidSelection
                val screen = bindings as TripScreenState
                screen.selectedTip.setValue(
                    if (hasValidSelection) {
                        // tipFormatter must be set before a valid selection arrives, or this
                        // throws.
                        tipFormatter!!.format(options[current] as TipOption).asText()
                    } else strings().noTipSelected()
                )
                val tipNote = screen.tipNote
                var note: String? = null
                // A chosen option's note takes precedence over the custom-amount note. With
                // neither, the note is cleared.
                if (tipSelected) {
                    note = strings().tipSelectedNote()
                } else if (custom != null) {
                    note = strings().customTipNote(services.formats().amountFormat.format(custom))
                }
                tipNote.setValue(note)
                updateTipSummaryVisibility()
                return
            }
            6 -> {
                updateMessageIcon(payload as Boolean)
                return
            }
            7 -> {
                val enabled = payload as Boolean
                // Stored so updateContactButtons can combine it with the stage.
                callEnabled = enabled
                (bindings as TripScreenState).driverCallButton.enabledState.accept(enabled)
                updateContactButtons()
                return
            }
            8 -> {
                val enabled = payload as Boolean
                // Stored so updateContactButtons can combine it with the stage.
                messageEnabled = enabled
                (bindings as TripScreenState).driverMessageButton.enabledState.accept(enabled)
                updateContactButtons()
                return
            }
            9 -> {
                val searching = payload as Boolean
                if (this.searching != searching) {
                    this.searching = searching
                }
                updateTipSummaryVisibility()
                return
            }
            10 -> {
                val list = payload as List<*>
                val strings = strings()
                val numberFormatter = services.numberFormatter()
                val unitFormatter = services.unitFormatter()
                (bindings as TripScreenState).tripOperations.setItems(
                    CollectionUtils.map(
                        list,
                        TripOperationMapper(strings, numberFormatter, unitFormatter, 0)
                    )
                )
                return
            }
            11 -> {
                // A toast reports whether calls are enabled and stays for 3000 ms.
                val callsText = if (payload as Boolean) {
                    services.commonStrings().callsEnabledMessage()
                } else {
                    services.commonStrings().callsDisabledMessage()
                }
                (bindings as TripScreenState).toasts.submitValue(
                    ToastMessage(
                        callsText, 2
                    )::invoke, true, 3000L
                )
                return
            }
            12 -> {
                val command = payload as OrderStatusCommand?
                val action = ButtonAction(15)
                val okText = services.commonStrings().ok()
                val button = DialogButton(action, ButtonLabel(okText, ButtonType.PRIMARY))
                // Only RECREATE_ORDER_FAILED gets a title.
                val title =
                    if (command == OrderStatusCommand.RECREATE_ORDER_FAILED) strings().recreateOrderFailedTitle() else null
                // A null command throws here. Ordinals above 2 show a dialog with no message.
                val message = when (command!!.ordinal) {
                    0 -> strings().orderFailedMessage()
                    1 -> strings().driverAssignmentMessage()
                    2 -> strings().paymentRequiredMessage()
                    else -> null
                }
                val dialog = MessageDialog(
                    title,
                    message,
                    button
                )
                (bindings as TripScreenState).host.show(dialog)
                return
            }
            13 -> {
                val choice = CancellationDialogs.create(
                    services,
                    payload as CancellationRequest?,
                    TripActionEvent(TripAction.HANDLE_ORDER_CANCELLATION, null),
                    TripActionEvent(TripAction.RECREATE_ORDER, null)
                )
                (bindings as TripScreenState).host.show(choice)
                return
            }
            14 -> {
                val recreateOrder = payload as Boolean
                val builder = DialogBuilder(4)
                builder.title = services.commonStrings().successTitle()
                builder.message = services.commonStrings().successMessage()
                builder.setPositiveButton(DialogAction(21), services.commonStrings().ok())
                // The retry button is added only when the payload is true.
                if (recreateOrder) {
                    builder.addButton(ButtonAction(13), orderStrings().retryLabel())
                }
                (bindings as TripScreenState).host.show(builder.build())
                return
            }
            15 -> {
                // A true payload shows the overlay and false hides it.
                if (payload as Boolean) {
                    val overlay = (bindings as TripScreenState).overlay
                    val commonStrings = services.commonStrings()
                    overlay.show(CommonOverlayFactory(commonStrings, 2), null)
                    return
                }
                (bindings as TripScreenState).overlay.hide()
                return
            }
            16 -> {
                val text = strings().shareTripText(payload as String?)
                val helper = shareHelper
                val intent = Intent().apply {
                    action = "android.intent.action.SEND"
                    putExtra("android.intent.extra.TEXT", text)
                    type = "text/plain"
                    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which startActivity needs when
                    // the context is not an Activity.
                    addFlags(268435456)
                }
                val context = helper.context
                // When no app handles ACTION_SEND, sharing is skipped instead of throwing
                // ActivityNotFoundException.
                if (intent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(intent)
                }
                return
            }
            17 -> {
                val builder = DialogBuilder(4)
                builder.title = strings().contactUsTitle()
                builder.message = strings().contactUsMessage()
                builder.addButton(DialogAction(21), strings().contactUsAction())
                builder.setPositiveButton(ButtonAction(14), strings().closeLabel())
                val dialog = builder.build()
                (bindings as TripScreenState).host.show(dialog)
                return
            }
            else -> {}
        }
    }

    /**
     * The summary is shown only while transferring, and then only if there is no active transfer
     * or a tip is selected. For example, transferring with an active transfer and no tip selected
     * keeps it hidden.
     */
    fun updateTipSummaryVisibility() {
        val bindings = bindings as TripScreenState
        bindings.tipSummaryBlock.setVisible(
            state === CustomerTripStage.TRANSFERRING && (!hasActiveTransfer || tipSelected)
        )
    }

    /**
     * Call and message buttons need both the enabled flag and one of the stages
     * COMPLETING_PREVIOUS_ORDER, STARTED or ARRIVED.
     */
    fun updateContactButtons() {
        val stage = state
        val inProgress =
            stage === CustomerTripStage.COMPLETING_PREVIOUS_ORDER || stage === CustomerTripStage.STARTED || stage === CustomerTripStage.ARRIVED
        val bindings = bindings as TripScreenState
        bindings.callButton.setVisible(callEnabled && inProgress)
        bindings.messageButton.setVisible(messageEnabled && inProgress)
    }

    fun updateTips() {
        // Reset first so a transfer from an earlier stage cannot keep the tips block visible.
        hasActiveTransfer = false
        val transferring = state === CustomerTripStage.TRANSFERRING
        val transfer = transferState
        // Tips need the transferring stage plus non-null, enabled transfer info.
        if (transferring && transfer != null && transfer.enabled) {
            hasActiveTransfer = true
            val tipAmount = transfer.amount
            // With an amount of 0, the hint and change button are hidden and the options are
            // shown. With an amount above 0, the options show only while editing.
            val hasTipAmount = tipAmount > 0.0
            val editing = transfer.editing
            val bindings = bindings as TripScreenState
            bindings.tipsTitle.setValue(
                if (hasTipAmount) strings().tipsTitleWithAmount(services.numberFormatter().price(tipAmount)) else strings().tipsTitle()
            )
            bindings.tipsHint.setVisible(hasTipAmount)
            // transferState is the same non-null value checked above.
            bindings.tipOptions.setItems(
                CollectionUtils.map(
                    transferState!!.options, TipOptionMapper(tipAmount)
                )
            )
            bindings.tipOptions.setVisible(!hasTipAmount || editing)
            bindings.changeTipsButton.setVisible(hasTipAmount && !editing)
        } else (bindings as TripScreenState).tipsTitle.setValue(null)
        (bindings as TripScreenState).tipsBlock.setVisible(hasActiveTransfer)
    }

    /**
     * Both message buttons get the same icon and label so they stay consistent.
     */
    fun updateMessageIcon(unread: Boolean) {
        val res = icons.resolve(if (unread) "IC_MESSAGE_UNREAD" else "IC_MESSAGE")
        val screen = bindings as TripScreenState
        screen.driverMessageButton.setValue(res)
        screen.messageButton.setValue(res)
        val label = if (unread) strings().unreadMessages() else strings().messages()
        screen.driverMessageButton.setTitle(label)
        screen.messageButton.setTitle(label)
    }
}
