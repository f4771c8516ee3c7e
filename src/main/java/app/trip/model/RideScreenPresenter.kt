/*
 * Drives the customer's ride screen. It builds a tree of presenters, wires clicks and list
 * selections to TripAction events, and applies incoming TripScreenCommand events to those
 * presenters by ordinal. A few fields persist between events: the stage, tip info, tip selection,
 * and the call and message flags. Helper methods recompute the tips block, tip summary and contact
 * buttons from those fields. For that reason each handler stores its field first and then calls
 * the helper that reads it.
 */
package app.trip.model
import app.trip.model.TipsItemMapper as TipOptionMapper
import app.trip.model.TripFieldExtractor as TripScreenFunctions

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
 * Receives the order record passed to BaseFragment, the handler that runs the delayed task in
 * branch 4 of the stage switch, and the store whose context starts the share intent.
 */
open class RideScreenPresenter(
    record: OrderRecord,
    @JvmField val handler: MainHandler,
    @JvmField val shareHelper: SettingsStore,
) : BaseFragment(record) {
    /**
     * Holds the last applied stage. It stays null until the first stage command, and while null
     * the tip summary, tips block and contact buttons stay off.
     */
    @JvmField var state: CustomerTripStage? = null
    @JvmField var searching = false
    /**
     * True only when updateTips found a transferring stage with tips allowed.
     * updateTipSummaryVisibility reads this field, so updateTips must run first.
     */
    @JvmField var hasActiveTransfer = false
    /**
     * Set by the tip-suggestion branch when the selected index is valid, and read by the tip
     * summary rule.
     */
    @JvmField var tipSelected = false
    /**
     * Written by command ordinals 7 and 8. updateContactButtons combines these flags with the
     * stage.
     */
    @JvmField var callEnabled = false
    @JvmField var messageEnabled = false
    /**
     * Compared by reference, so only a different TipsInfo object triggers updateTips.
     */
    @JvmField var transferState: TipsInfo? = null
    @JvmField var tipFormatter: TipFormatter? = null

    /**
     * Runs during construction, so every presenter used below must already exist before its text
     * is set.
     */
    init {
        // The session builds the bindings on demand: here, before they are filled.
        ensureModel()
        // Static texts, icons and item binders are set once here. The event handlers change only
        // the parts that depend on trip data.
        val strings = strings()
        val bindings = bindings as RideScreenBindings
        // The close button starts disabled with its setTitle flag off. The card block and trip map
        // also start with their flags off.
        bindings.closeButton.setEnabled(false)
        bindings.closeButton.setTitle(false)
        bindings.titleLabel.setSubtitle(strings.tripTitle())
        val sosButton = bindings.sosButton
        sosButton.setItems("SOS")
        sosButton.setSubtitle(strings.sos())
        bindings.subtitleLabel.setSubtitle(strings.subtitle())
        bindings.cardBlock.setTitle(false)
        val driverPhoto = bindings.driverPhoto
        val placeholder = icons.resolve("AVATAR_PLACEHOLDER")
        driverPhoto.setItems(placeholder)
        bindings.callButton.setSubtitle(strings.call())
        bindings.driverCallButton.setSubtitle(strings.call())
        bindings.searchTitle.setItems(strings.searchingTitle())
        bindings.cancelTripButton.setItems(strings.cancelTrip())
        bindings.tripMap.setTitle(false)
        bindings.tipsHint.setItems(strings.tipsHint())
        bindings.addCardButton.setItems(strings.addCard())
        bindings.changeTipsButton.setItems(strings.changeTips())
        // Tip rows and trip-operation rows get their binders before any items arrive through
        // updateTips or command ordinal 10.
        bindings.tipOptions.setItemBinder(TipsBinder(26, this, strings))
        bindings.tripOperations.setItemBinder(TripOperationBinder(this, 22))
        // With state still null, this turns the tip summary flag off. updateMessageIcon(false)
        // then puts the plain message icon and label on both message buttons.
        updateTipSummaryVisibility()
        updateMessageIcon(false)
    }

    /**
     * Both call buttons (panel and driver block) map to MAKE_CALL, and both message buttons map to
     * SEND_MESSAGE, so either location triggers the same action.
     */
    override fun createActions(): w50.l<*> {
        val binder = Binder(this, EventFactory(19))
        val bindings = bindings as RideScreenBindings
        binder.bindClick(bindings.sosButton, TripAction.SOS)
        binder.bindClick(bindings.cancelTripButton, TripAction.CANCEL_TRIP)
        binder.bindClick(bindings.callButton, TripAction.MAKE_CALL)
        binder.bindClick(bindings.messageButton, TripAction.SEND_MESSAGE)
        binder.bindClick(bindings.driverCallButton, TripAction.MAKE_CALL)
        binder.bindClick(bindings.driverMessageButton, TripAction.SEND_MESSAGE)
        binder.bindClick(bindings.changeTipsButton, TripAction.CHANGE_TIPS)
        binder.bindClick(bindings.addCardButton, TripAction.ADD_CARD)
        // Selections from the operation and tip lists are converted by their numbered mapping
        // functions before they become DO_TRIP_OPERATION and SET_TIPS actions.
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
        // Results from dialogs shown on host by command ordinals 12, 13, 14 and 17 also enter the
        // action stream here.
        binder.bindDialogResults(bindings.host.results)
        return binder.build()
    }

    /**
     * Assigns every presenter field, giving each one the bindings object and its own numbered
     * mapping function. All fields must be set here, because the constructor and handleEvent cast
     * bindings and use the fields directly.
     */
    override fun createBindings(): BaseBindablePresenter {
        val f = RideScreenBindings(this)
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
        // Each branch casts the payload to the type its ordinal expects, so a payload of another
        // type raises ClassCastException.
        val tripEvent = event as AddressEvent
        val type = tripEvent.type
        val payload = tripEvent.payload
        val services = context
        when ((type as TripScreenCommand).ordinal) {
            0 -> {
                val sosButton = (bindings as RideScreenBindings).sosButton
                val enabled = payload as Boolean
                sosButton.setEnabled(enabled)
                return
            }
            1 -> {
                // A repeat of the current stage is ignored. A change first hides any open dialog,
                // then recomputes the flags from the new stage.
                val stage = payload as CustomerTripStage?
                if (state !== stage) {
                    val screen = bindings as RideScreenBindings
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
                    searchingIndicator.setTitle(inSearch)
                    screen.cancelTripButton.setTitle(inSearch)
                    // Example: SEARCH makes infoVisible false and turns the searching indicator
                    // and cancel button on. STARTED makes infoVisible true and turns both off.
                    val infoVisible =
                        !inSearch && !reviewing && state !== CustomerTripStage.CANCELLED
                    screen.tripInfoBlock.setTitle(infoVisible)
                    screen.detailsBlock.setTitle(infoVisible)
                    screen.titleLabel.setTitle(infoVisible)
                    // The driver block keeps its flag in SEARCH as well. Only TRANSFERRING,
                    // REVIEW_SUMMARY and CANCELLED turn it off.
                    screen.driverBlock.setTitle(
                        !transferring && !reviewing && state !== CustomerTripStage.CANCELLED
                    )
                    // The contact buttons depend on the stage, so they are recomputed only after
                    // state is assigned.
                    updateContactButtons()
                    // Branches follow the stage's ordinal.
                    when (state?.ordinal) {
                        // Any stage ordinal without a branch here leaves the stage view, title,
                        // icon and description as the previous stage set them.
                        1 -> {
                            stageView.setItems(TripStage.COMPLETING_PREVIOUS_ORDER)
                            stageTitle.setTitle(false)
                            stageTitle.setItems(null)
                            stageIcon.setTitle(true)
                            stageIcon.setItems(icons.resolve("IC_COMPLETING_PREVIOUS_ORDER"))
                            stageDescription.setItems(strings().completingPreviousOrderDescription())
                            stageDescription.setTitle(true)
                        }
                        2 -> {
                            stageView.setItems(TripStage.STARTED)
                            stageTitle.setTitle(true)
                            stageTitle.setItems(strings().startedTitle())
                            stageIcon.setTitle(false)
                            stageIcon.setItems(null)
                            stageDescription.setTitle(false)
                            stageDescription.setItems(null)
                        }
                        // Unlike the other title layouts, branch 3 also turns on a description
                        // under its title.
                        3 -> {
                            stageView.setItems(TripStage.ARRIVED)
                            stageTitle.setTitle(true)
                            stageTitle.setItems(strings().arrivedTitle())
                            stageIcon.setTitle(false)
                            stageIcon.setItems(null)
                            stageDescription.setTitle(true)
                            stageDescription.setItems(strings().arrivedDescription())
                        }
                        4 -> {
                            stageView.setItems(TripStage.TRANSFERRING)
                            stageTitle.setTitle(true)
                            stageTitle.setItems(strings().transferringTitle())
                            stageIcon.setTitle(false)
                            stageIcon.setItems(null)
                            stageDescription.setTitle(false)
                            stageDescription.setItems(null)
                            // On entering this stage, a DelayedTask built with code 7 is posted to
                            // the handler to run 5000 ms later.
                            val task = DelayedTask(
                                this,
                                7
                            )
                            handler.postDelayed(task, 5000L)
                        }
                        5 -> {
                            stageView.setItems(null)
                            stageTitle.setItems(null)
                            stageTitle.setTitle(false)
                            stageIcon.setItems(null)
                            stageIcon.setTitle(false)
                            stageDescription.setTitle(false)
                            stageDescription.setItems(null)
                            // Branch 5 clears every stage view and shows the loading overlay built
                            // from the screen strings.
                            val overlay = screen.loading
                            val strings = strings()
                            overlay.show(OverlayFactory(strings, 1), null)
                        }
                    }
                    // updateTips runs before updateTipSummaryVisibility because it recomputes
                    // hasActiveTransfer, which the summary rule reads.
                    updateTips()
                    updateTipSummaryVisibility()
                }
                return
            }
            2 -> {
                val order = payload as app.order2.DriverInfo?
                if (order == null) {
                    // A null driver payload turns the driver block off and clears every driver and
                    // vehicle field.
                    val screen = bindings as RideScreenBindings
                    screen.driverBlock.setTitle(false)
                    screen.vehicleModel.setItems(null)
                    screen.vehicleColor.setItems(null)
                    screen.vehiclePlate.setItems(null)
                    screen.driverPhoto.setItems(null)
                    screen.driverName.setItems(null)
                    screen.driverRating.setItems(null)
                    return
                }
                val vehicle = order.driver()?.vehicle
                val screen = bindings as RideScreenBindings
                val ratingView = screen.driverRating
                screen.vehicleModel.setItems(vehicle?.model)
                screen.vehicleColor.setItems(vehicle?.color)
                screen.vehiclePlate.setItems(vehicle?.plate)
                screen.driverPhoto.setItems(ImageSources.fromUrl(order.driver()?.photoUrl))
                screen.driverName.setItems(order.driver()?.name)
                val currentDriver = order.driver()
                // A rating of exactly 0.0f counts as absent. For example, 0.0f turns the rating
                // flag off and sets null text, while 4.5f turns it on and formats 4.5 with
                // getFormat(2, 2, false).
                val rating: Float? =
                    if (currentDriver != null && currentDriver.rating != 0.0f) currentDriver.rating else null
                ratingView.setTitle(rating != null)
                ratingView.setItems(rating?.let {
                    services.numberFormatter().getFormat(2, 2, false).format(it.toDouble())
                })
                return
            }
            3 -> {
                val reason = payload as String?
                val screen = bindings as RideScreenBindings
                screen.cancellationReason.setItems(reason)
                // The line is on only when the reason has text, so a null reason turns it off.
                screen.cancellationReason.setTitle(CollectionUtils.hasText(reason))
                return
            }
            4 -> {
                val info = payload as TipsInfo?
                if (transferState !== info) {
                    // Only a different TipsInfo object reruns updateTips. The summary is
                    // recomputed even when the same object arrives again.
                    transferState = info
                    updateTips()
                }
                updateTipSummaryVisibility()
                return
            }
            5 -> {
                // The trip fragment sends its route's waypoints (SET_WAYPOINTS_INFO) at this ordinal;
                // this presenter shows no waypoints, only tip suggestions.
                if (payload is OrderSummary) return
                val suggestions = payload as TipSuggestions
                val current = suggestions.selectedIndex
                val custom = suggestions.customAmount
                val options = suggestions.options
                // Index 0 counts as no selection. With 4 options, selectedIndex 0 or 4 gives
                // false, while 1 to 3 gives true and shows that option through tipFormatter.
                val hasValidSelection = current > 0 && current < options.size
                tipSelected = hasValidSelection
                val screen = bindings as RideScreenBindings
                screen.selectedTip.setItems(
                    if (hasValidSelection) {
                        tipFormatter!!.format(options[current] as TipOption).asText()
                    } else strings().noTipSelected()
                )
                val tipNote = screen.tipNote
                // A selected tip takes priority over a custom amount. The custom note appears only
                // when there is no valid selection and customAmount is set, and the amount is
                // formatted as money.
                var note: String? = null
                if (tipSelected) {
                    note = strings().tipSelectedNote()
                } else if (custom != null) {
                    note = strings().customTipNote(services.moneyFormatter().formatMoney(custom as app.message.Money))
                }
                tipNote.setItems(note)
                updateTipSummaryVisibility()
                return
            }
            6 -> {
                updateMessageIcon(payload as Boolean)
                return
            }
            7 -> {
                val enabled = payload as Boolean
                // The flag is stored as well as applied to the driver-block button, because
                // updateContactButtons needs it for the panel button.
                callEnabled = enabled
                (bindings as RideScreenBindings).driverCallButton.setEnabled(enabled)
                updateContactButtons()
                return
            }
            8 -> {
                val enabled = payload as Boolean
                messageEnabled = enabled
                (bindings as RideScreenBindings).driverMessageButton.setEnabled(enabled)
                updateContactButtons()
                return
            }
            9 -> {
                // The searching flag is stored, and the tip summary is recomputed whether or not
                // the flag changed.
                val searching = payload as Boolean
                if (this.searching != searching) {
                    this.searching = searching
                }
                updateTipSummaryVisibility()
                return
            }
            10 -> {
                // Each trip operation becomes a row through a mapper given routeInfo and the
                // number and money formatters.
                val list = payload as List<*>
                val strings = routeInfo
                val numberFormatter = services.numberFormatter()
                val unitFormatter = services.moneyFormatter()
                (bindings as RideScreenBindings).tripOperations.setItems(
                    CollectionUtils.map(
                        list,
                        TripOperationMapper(strings, numberFormatter, unitFormatter, 0)
                    )
                )
                return
            }
            11 -> {
                // The toast says whether calls are now on or off, and it is submitted with a 3000
                // ms duration.
                val callsText = if (payload as Boolean) {
                    services.commonTexts().callsEnabledMessage()
                } else {
                    services.commonTexts().callsDisabledMessage()
                }
                (bindings as RideScreenBindings).toasts.submitValue(
                    ToastMessage(
                        callsText, 2
                    )::invoke, true, 3000L
                )
                return
            }
            12 -> {
                val command = payload as OrderStatusCommand?
                val action = ButtonAction(15)
                // The OK button carries ButtonAction(15). Its click returns through the host
                // dialog results bound in createActions.
                val okText = services.commonTexts().ok()
                val button = DialogButton(action, ButtonLabel(okText, ButtonType.PRIMARY))
                // Only RECREATE_ORDER_FAILED gets a title. The message comes from the command's
                // ordinal, and any ordinal above 2 leaves the message null.
                val title =
                    if (command == OrderStatusCommand.RECREATE_ORDER_FAILED) strings().recreateOrderFailedTitle() else null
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
                (bindings as RideScreenBindings).host.show(dialog)
                return
            }
            13 -> {
                // The dialog is built from the cancellation payload, with one event for handling
                // the cancellation and one for recreating the order.
                val choice = CancellationDialogs.create(
                    services,
                    payload as CancellationRequest?,
                    TripActionEvent(TripAction.HANDLE_ORDER_CANCELLATION, null),
                    TripActionEvent(TripAction.RECREATE_ORDER, null)
                )
                (bindings as RideScreenBindings).host.show(choice)
                return
            }
            14 -> {
                val recreateOrder = payload as Boolean
                val builder = DialogBuilder(4)
                builder.title = services.commonTexts().successTitle()
                builder.message = services.commonTexts().successMessage()
                builder.setPositiveButton(DialogAction(21), services.commonTexts().ok())
                // The retry button is added only when the payload is true. Otherwise the dialog
                // has only OK.
                if (recreateOrder) {
                    builder.addButton(ButtonAction(13), services.commonTexts().retry())
                }
                (bindings as RideScreenBindings).host.show(builder.build())
                return
            }
            15 -> {
                // True shows the loading overlay built from the common texts, and false hides it.
                if (payload as Boolean) {
                    val overlay = (bindings as RideScreenBindings).loading
                    val commonStrings = services.commonTexts()
                    overlay.show(CommonOverlayFactory(commonStrings, 2), null)
                    return
                }
                (bindings as RideScreenBindings).loading.hide()
                return
            }
            16 -> {
                // The payload is placed into the share text, which is sent as a plain-text
                // ACTION_SEND intent.
                val text = strings().shareTripText(payload as String?)
                val helper = shareHelper
                val intent = Intent().apply {
                    action = "android.intent.action.SEND"
                    putExtra("android.intent.extra.TEXT", text)
                    setType("text/plain")
                    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK. Android needs this flag when
                    // startActivity is called on a context that is not an activity.
                    addFlags(268435456)
                }
                val context = helper.context
                // When no installed app can handle the share, nothing is started, which avoids
                // ActivityNotFoundException.
                if (intent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(intent)
                }
                return
            }
            17 -> {
                // The extra button uses DialogAction(21), the same action as the success dialog's
                // OK, and the close button carries ButtonAction(14).
                val builder = DialogBuilder(4)
                builder.title = strings().contactUsTitle()
                builder.message = strings().contactUsMessage()
                builder.addButton(DialogAction(21), strings().contactUsAction())
                builder.setPositiveButton(ButtonAction(14), strings().closeLabel())
                val dialog = builder.build()
                (bindings as RideScreenBindings).host.show(dialog)
                return
            }
            else -> {}
        }
    }

    /**
     * The summary flag is on only in TRANSFERRING, and then only when no tip offer is active or a
     * tip is selected. For example, transferring with tips allowed and nothing selected gives
     * false.
     */
    fun updateTipSummaryVisibility() {
        val bindings = bindings as RideScreenBindings
        bindings.tipSummaryBlock.setTitle(
            state === CustomerTripStage.TRANSFERRING && (!hasActiveTransfer || tipSelected)
        )
    }

    /**
     * A panel call or message button needs both its enabled flag and a stage of
     * COMPLETING_PREVIOUS_ORDER, STARTED or ARRIVED. In SEARCH or TRANSFERRING both buttons stay
     * off even when enabled.
     */
    fun updateContactButtons() {
        val stage = state
        val inProgress =
            stage === CustomerTripStage.COMPLETING_PREVIOUS_ORDER || stage === CustomerTripStage.STARTED || stage === CustomerTripStage.ARRIVED
        val bindings = bindings as RideScreenBindings
        bindings.callButton.setTitle(callEnabled && inProgress)
        bindings.messageButton.setTitle(messageEnabled && inProgress)
    }

    /**
     * Fills the tips block only when transferring with tips allowed, and otherwise clears the
     * title. In both cases it sets the block flag from the freshly computed hasActiveTransfer.
     */
    fun updateTips() {
        hasActiveTransfer = false
        val transferring = state === CustomerTripStage.TRANSFERRING
        val transfer = transferState
        if (transferring && transfer != null && transfer.tipsAllowed) {
            hasActiveTransfer = true
            // A tipsInPercents above zero means a tip is already set. For example, 10.0 gives a
            // title with formatPercent(0.1), turns the hint on, hides the options unless editing,
            // and shows the change button. A value of 0.0 gives the plain title and shows the
            // options.
            val tipAmount = transfer.tipsInPercents
            val hasTipAmount = tipAmount > 0.0
            val editing = transfer.editState
            val bindings = bindings as RideScreenBindings
            bindings.tipsTitle.setItems(
                if (hasTipAmount) strings().tipsTitleWithAmount(context.numberFormatter().formatPercent(tipAmount / 100.0)) else strings().tipsTitle()
            )
            bindings.tipsHint.setTitle(hasTipAmount)
            // Each percent value becomes an option row through a mapper that also receives the
            // current amount.
            bindings.tipOptions.setItems(
                CollectionUtils.map(
                    transferState!!.valuesInPercents, TipOptionMapper(tipAmount)
                )
            )
            bindings.tipOptions.setVisible(!hasTipAmount || editing)
            bindings.changeTipsButton.setTitle(hasTipAmount && !editing)
        } else (bindings as RideScreenBindings).tipsTitle.setItems(null)
        (bindings as RideScreenBindings).tipsBlock.setTitle(hasActiveTransfer)
    }

    /**
     * Both message buttons share one icon and one label, which switch between the unread and plain
     * variants.
     */
    fun updateMessageIcon(unread: Boolean) {
        val res = icons.resolve(if (unread) "IC_MESSAGE_UNREAD" else "IC_MESSAGE")
        val screen = bindings as RideScreenBindings
        screen.driverMessageButton.setItems(res)
        screen.messageButton.setItems(res)
        val label = if (unread) strings().unreadMessages() else strings().messages()
        screen.driverMessageButton.setSubtitle(label)
        screen.messageButton.setSubtitle(label)
    }
}
