/*
 * A single function class whose behaviour is chosen by kind. Kind 0 registers a view, a view
 * supplier and two padding suppliers on a DynamicPaddingsScope. Kinds 1 and 2 are those padding
 * suppliers and return pixel paddings for the status and info containers. Any other kind prunes
 * stale tracked instances from a scope. Kind 0 builds kinds 1 and 2 with its own activity, factory
 * and offset through the first constructor; the pruning kind uses the second constructor, where
 * owner is a TrackedScope, captured is a TokenTable and offset is the expected token.
 */
package app.customer.ui

import android.view.View
import android.view.ViewGroup
import app.mapview.DynamicPaddingsScope
import app.runtime.CompositionOwner
import app.runtime.DerivedValue
import app.runtime.TrackedScope
import app.runtime.TrackingComposition
import app.scatter.TokenTable
import app.scopes.ScopeTables
import com.itsmyride.passenger.R
import com.lanviren.taxi.customer.view.CustomerTripActivity

class TripLayoutLambda : (Any?) -> Any? {
    @JvmField
    val kind: Int

    @JvmField
    val owner: Any

    @JvmField
    val captured: Any

    /**
     * In kinds 0 to 2 this is a pixel amount added to the padding; in the pruning kind it is the
     * token that the scope and each entry's value are compared with.
     */
    @JvmField
    val offset: Int

    constructor(activity: CustomerTripActivity, viewFactory: TripViewFactory, offset: Int, kind: Int) {
        this.kind = kind
        this.owner = activity
        this.captured = viewFactory
        this.offset = offset
    }

    constructor(owner: Any, offset: Int, kind: Int, captured: Any) {
        this.kind = kind
        this.owner = owner
        this.offset = offset
        this.captured = captured
    }

    override fun invoke(v: Any?): Any? {
        return when (kind) {
            0 -> {
                val activity = owner as CustomerTripActivity
                val viewFactory = captured as TripViewFactory
                val scope = v as DynamicPaddingsScope
                val progressPanel = activity.findViewById<View>(R.id.order_creating_progress_container_panel)
                scope.addView(progressPanel, offset)
                val viewSupplier = TripViewFactory(activity, 10)
                scope.viewSuppliers.add(Pair(viewSupplier, offset))
                val statusContainer = activity.findViewById<View>(R.id.trip_info_status_container)
                // Each padding supplier is a new instance that shares this activity, factory and
                // offset, so both paddings follow the same factory height.
                val statusPadding = TripLayoutLambda(activity, viewFactory, offset, 1)
                val paddingSuppliers = scope.paddingSuppliers
                paddingSuppliers.add(Pair(statusContainer, statusPadding))
                val infoContainer = activity.findViewById<View>(R.id.trip_info_container)
                val infoPadding = TripLayoutLambda(activity, viewFactory, offset, 2)
                paddingSuppliers.add(Pair(infoContainer, infoPadding))
                Unit
            }
            1 -> {
                val activity = owner as CustomerTripActivity
                val viewFactory = captured as TripViewFactory
                val view = v as View
                // tripPanel is a Lazy, so reading value forces its creation. The padding is 0
                // whenever the panel is not VISIBLE, which includes INVISIBLE.
                val panel = (activity.tripPanel as Lazy<*>).value as View
                if (panel.visibility == View.VISIBLE) {
                    // invoke must return a Number or the cast throws. Example: container height
                    // 120, factory height 300, bottom margin 16 and offset 8 give 444; without
                    // margin layout params the margin counts as 0.
                    val height = (viewFactory.invoke() as Number).toInt()
                    view.height + height +
                        ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) +
                        offset
                } else {
                    0
                }
            }
            2 -> {
                val activity = owner as CustomerTripActivity
                val viewFactory = captured as TripViewFactory
                val panel = (activity.tripPanel as Lazy<*>).value as View
                // Like kind 1, but the container's own height and margin are left out. For
                // example, factory height 300 with offset 8 gives 308.
                if (panel.visibility == View.VISIBLE) (viewFactory.invoke() as Number).toInt() + offset else 0
            }
            else -> {
                val scope = owner as TrackedScope
                val instances = captured as TokenTable
                val composition = v as CompositionOwner
                // Pruning runs only when the scope is still on the expected token, its tracked
                // table equals the captured one and the composition is a TrackingComposition;
                // otherwise nothing changes.
                if (scope.currentToken == offset && instances == scope.trackedInstances &&
                    composition is TrackingComposition
                ) {
                    // Walks the open-addressing metadata in groups of 8 slots and drops
                    // every instance whose token differs from the current one.
                    val metadata = instances.metadata
                    // lastIndex is the last group scanned, so the final metadata word is never
                    // read as a group, and with fewer than two words the loop is skipped.
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var group = 0
                        while (true) {
                            var slots = metadata[group]
                            // The bit test on the whole word decides whether the group needs a
                            // slot-by-slot scan; groups that fail it are skipped.
                            if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // Below lastIndex, group minus lastIndex is negative, its inverse
                                // is non-negative, and count is 8. At group equal to lastIndex the
                                // difference is 0, its inverse is -1, ushr 31 gives 1, and count
                                // is 7.
                                val count = 8 - ((group - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    // a clear high bit marks an occupied slot
                                    if ((slots and 0xffL) < 0x80L) {
                                        // Keys and values share the index group × 8 + j.
                                        val index = (group shl 3) + j
                                        val instance = instances.keys[index]
                                        // An entry whose stored value differs from the expected
                                        // token is removed; matching entries stay.
                                        val remove = instances.values[index] != offset
                                        if (remove) {
                                            val observations = composition.observations
                                            // The scope is detached from the instance in the
                                            // observations before the entry itself is dropped.
                                            ScopeTables.remove(observations, instance, scope)
                                            if (instance is DerivedValue) {
                                                // A DerivedValue loses its derived-state entry only
                                                // when no observation of it remains, and it also
                                                // leaves the scope's tracked dependencies when that
                                                // set is not null.
                                                if (!observations.contains(instance)) {
                                                    ScopeTables.removeScope(composition.derivedStates, instance)
                                                }
                                                scope.trackedDependencies?.remove(instance)
                                            }
                                        }
                                        if (remove) {
                                            // slots is a local copy of the metadata word, so the
                                            // scan goes on over the bytes read before this
                                            // removal.
                                            instances.removeValueAt(index)
                                        }
                                    }
                                    // Moves the next slot's byte into the low 8 bits.
                                    slots = slots shr 8
                                }
                                // Only the last group scans fewer than 8 slots, so a short count
                                // ends the walk.
                                if (count != 8) {
                                    break
                                }
                            }
                            // A group skipped by the bit test still stops the walk here when it is
                            // the last one.
                            if (group == lastIndex) {
                                break
                            }
                            group++
                        }
                    }
                }
                Unit
            }
        }
    }
}
