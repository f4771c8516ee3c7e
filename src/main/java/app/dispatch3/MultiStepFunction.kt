/*
 * Bundles several unrelated two-argument callbacks into one Function2 class: payload holds the
 * receiver each callback needs, and stepIndex picks which body runs when invoke is called. The
 * steps cover calling a d0_2 payload, bottom padding from insets for a view, reacting to a
 * services-availability result, collator ordering of list items by title, and Compose content for
 * two activities. Each branch casts payload and both arguments to the types it expects, so pairing
 * an index with the wrong payload or arguments fails with ClassCastException. An index with no
 * branch throws IllegalArgumentException.
 */
package app.dispatch3

import android.app.Dialog
import android.view.View
import app.session2.ButtonStyle
import app.transition.DialogAction
import app.connectivity.ErrorCodeHolder
import app.connectivity.ServicesAvailability
import app.dialog.ActionDialog
import app.launcher.ServicesCheck
import app.launcher.ServicesDialogDismissListener
import app.listitems.ListItem
import app.listpage.ListPageEventHandler
import app.listpage.state.ListPageState
import app.listscreen.ListPageScreen
import app.funds.state.NotEnoughFundsState as NotEnoughFundsUiState
import app.references.HandlerReference
import res.BundleUtils
import app.ui3.ViewInsets
import c5.a2_2
import com.itsmyride.passenger.R
import com.lanviren.taxi.android.presentation.view.listpage.ListPageActivity
import com.lanviren.taxi.customer.view.notenoughfunds.NotEnoughFundsActivity
import app.dispatch3.d0_2
import java.text.Collator

/**
 * A two-argument function whose behaviour is selected by [stepIndex].
 */
class MultiStepFunction(
    @JvmField val payload: Any,
    @JvmField val stepIndex: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Ignores its Int argument and always builds step 0, so a d0_2 owner can only reach the first
     * branch.
     */
    constructor(owner: d0_2, ignored: Int) : this(owner as Any, 0)

    /**
     * Delegates straight to function, so every call goes through the stepIndex dispatch below.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return function(p1, p2)
    }

    @Suppress("UNCHECKED_CAST")
    private fun function(arg1: Any?, arg2: Any?): Any? {
        // Only indices 0, 7, 8, 9, 11 and 12 have bodies; any other value, for example 3, reaches
        // the else branch and throws.
        when (stepIndex) {
            0 -> {
                payload as d0_2
                arg2 as Int
                // Draws the part again, forced, as a restart lambda does.
                payload.a(runtime.ChangedFlags.updateChangedFlags(1), arg1)
                return Unit
            }
            7 -> {
                payload as ViewInsets
                arg1 as View
                arg2 as a2_2
                val insets = arg2.a.f(655)
                // Adds the inset's d value to the payload's bottom, so a bottom of 16 and d of 48
                // gives 64. Left, top and right padding are kept as they are.
                val bottomPadding = payload.bottom + insets.d
                arg1.setPadding(arg1.paddingLeft, arg1.paddingTop, arg1.paddingRight, bottomPadding)
                // Posts to the view's queue, so the follow-up runs later, after this padding
                // change rather than during it.
                arg1.post(androidx.fragment.app.f_2(arg1, payload, insets, 7))
                return Unit
            }
            8 -> {
                payload as ServicesCheck
                val activity = payload.activity
                val result = arg1 as ServicesAvailability
                val errorCodeHolder = arg2 as ErrorCodeHolder
                when (result) {
                    ServicesAvailability.SUCCESSFUL -> {
                        // Sets the flag before proceed() so that code reached from proceed()
                        // already sees the services as available.
                        payload.servicesAvailable = true
                        payload.proceed()
                    }
                    ServicesAvailability.AVAILABLE -> {
                        activity.prepareServicesDialog()
                        // The !! throws NullPointerException if no error dialog is returned for
                        // the error code.
                        val dialog: Dialog = db.PlayServicesChecker.instance.getErrorDialog(activity, errorCodeHolder.errorCode, 1024, null)!!
                        dialog.setOnDismissListener(ServicesDialogDismissListener(payload))
                        // If the activity already holds a services dialog, the new one is not
                        // stored or shown, so repeated results do not stack dialogs.
                        if (activity.servicesDialog == null) {
                            activity.servicesDialog = dialog
                            dialog.show()
                        }
                    }
                    ServicesAvailability.NON_RECOVERABLE -> {
                        val errorString = db.PlayServicesChecker.instance.getErrorString(errorCodeHolder.errorCode)
                        val button = DialogAction(activity.getString(R.string.General_Button_Exit), ButtonStyle.SECONDARY)
                        // The only button offered is Exit, and the dialog's callbacks go through
                        // the Exit handler, which closes the screen.
                        val actionDialog = ActionDialog(activity, activity, app.dialog.DialogResultHandler { activity.finish() })
                        actionDialog.setTitleText(activity.getString(R.string.Launcher_NoGooglePlayServices_Title))
                        actionDialog.setMessage(activity.getString(R.string.Launcher_NoGooglePlayServices_Message, errorString))
                        actionDialog.setButtons(listOf(button))
                        actionDialog.showDialog()
                    }
                }
                return Unit
            }
            9 -> {
                payload as Collator
                (arg1 as ListItem<*>)
                (arg2 as ListItem<*>)
                // Returns the collator's negative, zero or positive result, so list items sort by
                // title under the collator's locale rules and not by raw character codes.
                return payload.compare(arg1.title, arg2.title)
            }
            11 -> {
                payload as ListPageActivity
                arg1 as androidx.compose.runtime.Composer
                arg2 as Int
                // Content runs when the changed bits ask for it or the composer is not skipping;
                // otherwise the group is skipped and no content is produced.
                if (arg2 and 3 != 2 || !arg1.skipping) {
                    // A null state takes the empty group, so nothing is drawn until the state is
                    // set.
                    val pageState = payload.pageState.value as ListPageState?
                    if (pageState == null) {
                        // Each branch starts with its own key and ends with endReplaceableGroup(), so the calls
                        // stay paired.
                        arg1.startReplaceableGroup(871356394)
                        arg1.endReplaceableGroup()
                    } else {
                        arg1.startReplaceableGroup(871356395)
                        // The handler is rebuilt only when payload differs from the last
                        // composition or the slot is still empty. Otherwise the same remembered
                        // lambda is passed on each recomposition.
                        val changed = arg1.changed(payload)
                        var rememberedValue = arg1.rememberedValue()
                        if (changed || rememberedValue === androidx.compose.runtime.Composer.Empty) {
                            rememberedValue = ListPageEventHandler(payload, 1)
                            arg1.updateRememberedValue(rememberedValue)
                        }
                        val onEvent = rememberedValue as (Any?) -> Unit
                        ListPageScreen.Content(pageState, onEvent, arg1, 0)
                        arg1.endReplaceableGroup()
                    }
                } else {
                    // Keeps the content from the previous composition unchanged instead of
                    // producing it again.
                    arg1.skipToGroupEnd()
                }
                return Unit
            }
            12 -> {
                payload as NotEnoughFundsActivity
                (arg1 as androidx.compose.runtime.Composer)
                (arg2 as Int)
                // Uses the same skip test as step 11: content is produced unless the changed bits
                // equal 2 and the composer is skipping.
                if (arg2 and 3 != 2 || !arg1.skipping) {
                    // While the state is null only an empty group is recorded, matching the
                    // pageState handling in step 11.
                    val localUiState = payload.uiState.value as NotEnoughFundsUiState?
                    if (localUiState == null) {
                        arg1.startReplaceableGroup(460965033)
                        arg1.endReplaceableGroup()
                    } else {
                        arg1.startReplaceableGroup(460965034)
                        val changed = arg1.changed(payload)
                        var rememberedValue2 = arg1.rememberedValue()
                        if (changed || rememberedValue2 === androidx.compose.runtime.Composer.Empty) {
                            // The reference to handleIntent is created once and remembered. It is
                            // replaced only when payload changes or the slot is empty, so Content
                            // keeps getting the same callback otherwise.
                            val handleIntent = HandlerReference(1, payload, NotEnoughFundsActivity::class.java, "handleIntent", "handleIntent(Lcom/lanviren/taxi/customer/controller/notenoughfunds/NotEnoughFundsIntent;)V", 0, 7)
                            arg1.updateRememberedValue(handleIntent)
                            rememberedValue2 = handleIntent
                        }
                        BundleUtils.Content(localUiState, rememberedValue2 as (Any?) -> Unit, arg1, 0)
                        arg1.endReplaceableGroup()
                    }
                } else {
                    // Keeps the content from the previous composition, as in step 11.
                    arg1.skipToGroupEnd()
                }
                return Unit
            }
            else -> throw IllegalArgumentException("kind " + stepIndex)
        }
    }
}
