/*
 * Holds at most one ActionDialog and its state for an ActivityPresenter. bindActions turns a
 * model's ActionItems into dialog buttons, sets up the optional toolbar button, and records all of
 * those items, toolbar item included, in actions. dismissDialog closes the dialog and clears both
 * the dialog and its state, and the dispatcher handed to setDispatcher is kept in listener. The
 * animation duration is read from resources when the controller is created.
 */
package app.dialog

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.action.ActionItem
import app.control.DispatcherAware
import app.view.Toggleable
import fw.ActionDispatcher
import app.dispatch4.CallbackDispatcher
import app.listener.ActionClickListener
import app.dialoginfo.DialogInfo as ActionsModel
import app.dialoginfo.DialogInfo as DialogState
import bottomsheet.ActivityPresenter
import app.style.DialogStyle
import app.design.ThemeColors
import app.transition.DialogAction
import logging.Logger2
import com.itsmyride.passenger.R
import java.util.function.BiConsumer

class ActionDialogController(
    val context: ActivityPresenter,
    val manager: ActivityPresenter
) : DispatcherAware<ActionDispatcher?>, Toggleable
{
    @JvmField var style: DialogStyle? = null

    // dismissDialog resets this and state to null together.
    var dialog: ActionDialog? = null
    var state: DialogState? = null
    val handler: Handler = Handler(Looper.getMainLooper())
    val dismissTask: CallbackDispatcher = CallbackDispatcher(this@ActionDialogController, 16)
    val animDuration: Long

    var actions: List<ActionItem>? = null
    var label: String? = null
    @JvmField var listener: BiConsumer<*, *>? = null

    init
    {
        val resources = context.getResources()

        this.animDuration = resources.getInteger(R.integer.dialog_anim_duration).toLong()
    }

    // Stores the dispatcher in listener, which is typed as a BiConsumer.
    override fun setDispatcher(actionDispatcher: ActionDispatcher?)
    {
        this.listener = actionDispatcher
    }

    fun dismissDialog()
    {
        if (this.dialog != null)
        {
            this.dialog!!.dismiss()
        }
        this.dialog = null
        this.state = null
    }

    // Buttons receive only each item's DialogAction, while actions keeps the full ActionItems; the
    // toolbar item becomes a button only if the frame contains dialog_toolbar_button.
    fun bindActions(actionDialog: ActionDialog, actionsModel: ActionsModel)
    {
        val itr: List<DialogAction> = actionsModel.actions.map { item -> item.action }

        actionDialog.setButtons(itr)

        this.actions = actionsModel.actions

        val actionItem = actionsModel.toolbarAction
        if (actionItem != null)
        {
            val action = actionItem.action
            val textView: TextView? = actionDialog.contentView?.findViewById(R.id.dialog_toolbar_button)
            textView?.let { view ->
                view.setTextColor(ThemeColors.colorProvider.getColor(view.getContext()))
                view.setText(action.label)
                view.setVisibility(View.VISIBLE)
                view.setOnClickListener(ActionClickListener(1, actionDialog, action))

                Logger2.applySize(view, R.dimen.size_L)
            }

            // The toolbar action is looked up together with the button actions.
            this.actions = actions!! + actionItem
        }
        return
    }


    // Both Toggleable methods do nothing in this controller.
    override fun setEnabled(enabled: Boolean)
    {
    }

    override fun setVisible(visible: Boolean)
    {
    }

}
