/*
 * Implements one function object whose integer kind picks one of many unrelated callbacks, each
 * casting the stored target and the single argument to the types its branch expects. Callers build
 * it with a target and a kind, then invoke it with one argument. Most branches change views,
 * activities or holders and yield Unit; kinds 3 and 6 return a value instead. A kind with no
 * branch does nothing and yields Unit. A target or argument of the wrong type fails at the cast
 * with ClassCastException.
 */
package app.tflite

import android.app.PendingIntent
import android.graphics.Bitmap
import android.service.notification.StatusBarNotification
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.action.ResultAction
import app.collections.NoWhenBranchException
import app.collections.NotImplementedException
import app.customer.ui.TripInfoStatusView
import app.dispatch.DispatchHolder
import app.dispatch.Dispatcher
import app.dispatch.DispatcherConfig
import app.mapview.DynamicPaddingsScope
import app.notification.NotificationHolder
import androidx.activity.result.IntentSenderRequest
import app.savedstate.LongHolder
import session.SessionCallback
import app.session.SessionOwner
import app.storage.ConfigTable
import app.storage.DatabaseConnection
import app.theme.MetricsFactory
import app.trip.model.TripStage
import app.ui5.ChipListHolder
import com.itsmyride.passenger.R
import com.lanviren.taxi.android.presentation.view.AuthActivity
import com.lanviren.taxi.android.presentation.view.TransactionsActivity
import com.lanviren.taxi.customer.view.CustomerConfirmOrderActivity
import com.lanviren.taxi.customer.view.CustomerMainActivity
import com.lanviren.taxi.design.customviews.chip.ImageTextChip
import org.json.JSONObject

/** One function object shared by many call sites: [kind] picks the behaviour, [target] is the captured receiver. */
class LambdaDispatcher(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {

    constructor(target: SessionCallback, owner: SessionOwner) : this(target, 19)

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val action = target as ResultAction
                val p1: Void? = p1 as Void?
                action.invoke()
            }
            1 -> {
                val target = target as ImageView
                val p1: Bitmap? = p1 as Bitmap?
                if (p1 != null) {
                    target.visibility = 0
                    target.setImageBitmap(p1)
                } else {
                    target.visibility = 8
                }
            }
            2 -> {
                val authActivity = target as AuthActivity
                val pendingIntent = p1 as PendingIntent?
                try {
                    // The !! turns a null intent into an exception. The catch below logs it like
                    // any other launch failure, so the caller never sees it.
                    authActivity.intentSenderLauncher.launch(IntentSenderRequest.Builder(pendingIntent!!.intentSender).build())
                } catch (e: Exception) {
                    authActivity.logger.error("Launching the PendingIntent for select phone number failed", e)
                }
            }
            3 -> {
                val transactionsActivity = target as TransactionsActivity
                val view = p1 as View
                val imageTextChip = view as ImageTextChip
                // Pairs the chip it was given with the activity's recycler view and returns the
                // holder, not Unit.
                val recyclerView = transactionsActivity.lazyDependency4 as RecyclerView
                return ChipListHolder(imageTextChip, recyclerView)
            }
            6 -> {
                val json = target as JSONObject
                val key: String = p1 as String
                // JSONObject.get throws if the key is absent. The value is turned into a string,
                // so key "n" holding 5 gives the pair ("n", "5").
                return Pair(key, json.get(key).toString())
            }
            7 -> {
                val configTable = target as ConfigTable
                configTable.database = p1 as DatabaseConnection
            }
            8 -> {
                target as Dispatcher
                p1 as DispatcherConfig
                throw NotImplementedException()
            }
            12 -> {
                val activity = target as CustomerConfirmOrderActivity
                val scope = p1 as DynamicPaddingsScope
                scope.applyPadding(activity.findViewById<View>(R.id.confirm_order_pin_centering_container), 0)
            }
            13 -> {
                val view = target as View
                val progress = p1 as Float
                // Scale follows progress in a straight line: 0 gives 0.7, 0.5 gives 0.85 and 1
                // gives 1.0. Alpha equals progress, so the view fades in and grows together.
                val scale: Float = (progress * 0.3f) + 0.7f
                view.setAlpha(progress)
                view.scaleX = scale
                view.scaleY = scale
            }
            15 -> {
                val customerMainActivity = target as CustomerMainActivity
                val dynamicPaddingsScope = p1 as DynamicPaddingsScope
                // The bottom elements (my location, ride button) pad the map.
                val value = customerMainActivity.findViewById<View>(R.id.main_bottom_elements_container)
                dynamicPaddingsScope.applyPadding(value as View, 0)
            }
            16 -> {
                val statusView = target as TripInfoStatusView
                val stage = p1 as TripStage
                val provider = MetricsFactory.provider
                val context = statusView.view.context
                val metrics = provider.from(context)
                val colorPalette = metrics.palette
                // The colour is chosen by the stage's ordinal position, so reordering the
                // TripStage constants changes each stage's colour. Ordinals above 3 throw.
                val textColor: Int = when (stage.ordinal) {
                    0 -> colorPalette.color(1)
                    1 -> colorPalette.color(9)
                    2 -> metrics.secondaryColor()
                    3 -> metrics.accentColor()
                    else -> {
                        throw NoWhenBranchException(0)
                    }
                }
                statusView.statusTitle.setTextColor(textColor)
                statusView.statusSubtitle.setTextColor(textColor)
            }
            23 -> {
                val holder = target as DispatchHolder
                // The flags are set before dispatch, so the holder receives the value already
                // flagged. Any other argument, null included, passes through unchanged.
                if (p1 is LongHolder) {
                    p1.setFlags(4)
                }
                holder.dispatch(p1)
            }
            25 -> {
                val holder = target as NotificationHolder
                val statusBarNotification = p1 as StatusBarNotification
                val tag = statusBarNotification.tag
                val id = statusBarNotification.id
                // A notification posted with a tag is matched by both tag and id, so both are read
                // from the same StatusBarNotification.
                holder.notificationManager.cancel(tag, id)
            }
        }
        // Every branch except 3, 6 and 8 ends here with Unit.
        return Unit
    }
}
