/*
 * Each branch, picked by an integer kind, casts the untyped target and p1 to the types that kind
 * expects. It then either builds and returns a holder, view or adapter from them, or hands a value
 * to a callback taken from p1. The branches share no state, and a value of the wrong type fails
 * with a ClassCastException at its cast before any work is done. Kinds 10, 11 and 14 share one
 * shape: p1 is narrowed to a concrete widget, and a RecyclerView is taken from a Lazy field of the
 * activity.
 */
package app.tflite
import android.widget.Button
import android.widget.TextView
import app.async.SwipeListView as SwipeListHelper
import app.async.SwipeListView
import app.customer.ui.ActionButtonViewHolder
import app.customer.ui.ButtonViewHolder
import app.network3.DelegateAdapter
import bottomsheet.ActivityPresenter
import app.dns2.EchConfigAdapter
import app.host.HostAdapter
import app.host.HostHolder
import app.host.HostProvider
import app.messaging.HeaderHolder
import app.messaging.MessagesScreen
import app.metadata.DescriptorHolder
import app.model.value.ValueMarker
import app.notification.ActivityCallback
import app.dispatch2.ProviderHolder
import app.sequence.SequenceArgs
import app.sequence.SequenceHolder
import app.trip.TripInfoHolder
import app.ui.binding.ViewBinder
import app.ui.timeline.TimelineView
import app.wallet.WalletEvent
import com.lanviren.taxi.android.presentation.view.pix.PixDetailsActivity
import com.lanviren.taxi.customer.view.CustomerBonusForDriverActivity
import com.lanviren.taxi.customer.view.CustomerDefaultTipActivity


// Kind branches of LambdaDispatcher that no code constructs; kept verbatim, out of the build.
// Each reads what no file holds: TripInfoHolder and SwipeListView.bind (4, 5), ActivityCallback.deliver (9, 18), the
// activities' *ListViewDelegate (10, 11, 14), SequenceHolder (17), SessionCallback.release (19), ViewBinder.accept (21),
// MessagesScreen/HeaderHolder constructors (24), HostAdapter (27).
object LambdaDispatcherUnreachedCopies {
    // kind 4
            4 -> {
                val swipeListView = target as SwipeListView
                val tripInfoHolder = p1 as TripInfoHolder
                return SwipeListView.bind(swipeListView, tripInfoHolder)
            }
    // kind 5
            5 -> {
                // SwipeListHelper is an import alias of SwipeListView, so kind 5 makes the same
                // casts and the same bind call as kind 4.
                val helper = target as SwipeListHelper
                val tripInfoHolder = p1 as TripInfoHolder
                return SwipeListView.bind(helper, tripInfoHolder)
            }
    // kind 9
            9 -> {
                // Kinds 9 and 18 return nothing: the marker or event from target is passed to the
                // ActivityCallback held in p1.
                val marker = target as ValueMarker
                (p1 as ActivityCallback).deliver(marker)
            }
    // kind 10
            10 -> {
                val activity = target as PixDetailsActivity
                val view = p1 as View
                // The second cast narrows p1 from View to TextView, so any other kind of View
                // fails here.
                val transactionDetailView = view as TextView
                // The field must hold a Lazy; reading value initializes the delegate on first
                // access, so this branch can create the list view.
                val recyclerView = (activity.keyTypeListViewDelegate as Lazy<*>).value as RecyclerView
                return TimelineView(transactionDetailView, recyclerView)
            }
    // kind 11
            11 -> {
                val activity = target as CustomerBonusForDriverActivity
                val view = p1 as View
                // As in kind 10, p1 must be a Button; the holder pairs it with the activity's
                // bonus list.
                val button = view as Button
                val recyclerView = (activity.bonusListViewDelegate as Lazy<*>).value as RecyclerView
                return ActionButtonViewHolder(button, recyclerView)
            }
    // kind 14
            14 -> {
                val activity = target as CustomerDefaultTipActivity
                val view = p1 as View
                val button = view as Button
                // Same pattern as kind 11, but the list comes from the tip delegate and the holder
                // type differs.
                val recyclerView = (activity.tipListViewDelegate as Lazy<*>).value as RecyclerView
                return ButtonViewHolder(button, recyclerView)
            }
    // kind 17
            17 -> {
                val sequenceHolder = target as SequenceHolder
                val args: SequenceArgs = p1 as SequenceArgs
                // The four fields are read out so that a new SequenceArgs can be built from them
                // for resolve.
                val key = args.key
                val start = args.start
                val end = args.end
                val extra = args.extra
                // Rebuilds the args with the first field cleared, keeping key, start, end and
                // extra unchanged.
                return sequenceHolder.resolve(SequenceArgs(null, key, start, end, extra)).value
            }
    // kind 18
            18 -> {
                val event = target as WalletEvent
                val callback = p1 as ActivityCallback
                callback.deliver(event)
            }
    // kind 19
            19 -> {
                val callback = target as SessionCallback
                val cause = p1 as Throwable?
                callback.release(null)
            }
    // kind 21
            21 -> {
                val viewBinder = target as ViewBinder
                // p1 is forwarded without a cast, so its type is checked only by
                // ViewBinder.accept.
                viewBinder.accept(p1)
            }
    // kind 24
            24 -> {
                val presenter = target as ActivityPresenter
                val descriptorHolder = p1 as DescriptorHolder
                // The presenter is wrapped in a HeaderHolder, and the screen gets null as its
                // third argument.
                return MessagesScreen(descriptorHolder, HeaderHolder(presenter), null)
            }
    // kind 27
            27 -> {
                // The cast checks only that target is a HostProvider; the adapter is built from p1
                // alone.
                target as HostProvider
                val hostHolder = p1 as HostHolder
                return HostAdapter(hostHolder)
            }
    // kind else (invoke, default branch)
            else -> {
                // Every kind above 28 lands here. A present launcher takes precedence, otherwise a
                // DelegateAdapter is bound to the host.
                val providerHolder = target as ProviderHolder
                val host = p1 as HostHolder
                val launcher = providerHolder.launcher
                if (launcher != null) {
                    return EchConfigAdapter(launcher)
                }
                val adapter = DelegateAdapter()
                // The host is set after construction, because DelegateAdapter takes no constructor
                // arguments.
                adapter.host = host
                return adapter
            }
}
