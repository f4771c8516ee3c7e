package app.tasks2
import app.checkout.list.SelectionScreenModel
import app.streams.Stream2 as EventStream
import app.event.WalletAction
import wallet.WalletActionEvent
import capture.ContentCaptureEvent
import capture.ContentCaptureTracker
import capture.ViewEventType
import com.google.android.material.button.MaterialButton
import app.trip.model.RideScreenPresenter
import app.trip.model.TripScreenState
import signup.LauncherHolder
import app.screens.RetryCountdownState


// Kind branches of DispatchRunnable that no code constructs; kept verbatim, out of the build.
// (Kind 26, the wallet list's create-wallet button, is back in DispatchRunnable: app.ui.cards.CardBinder builds it in the
// live SelectionScreenModel. Kind 22, an address formatter's registration, is back too, built by nothing.)
// Kind 5 builds RetryCountdownState without the retry time it takes; kind 7 reads a cancelView that TripScreenState lacks
// (and RideScreenPresenter.state is a CustomerTripStage); kinds 14 (Compose's content capture) and 16 (MaterialButton.a) are
// library code.
object DispatchRunnableUnreachedCopies {
    // kind 5
            5 -> {
                val launcher = (target as LauncherHolder).launcher
                launcher.setState(RetryCountdownState(launcher))
            }
    // kind 7
            7 -> ((target as RideScreenPresenter).state as TripScreenState).cancelView.setVisible(false)
    // kind 14
            14 -> {
                val tracker = target as ContentCaptureTracker
                val enabled = tracker.isEnabled()
                val view = tracker.view
                if (enabled) {
                    Trace.beginSection("ContentCapture:changeChecker")
                    try {
                        view.measureAndLayout(true)
                        val trackedIds = tracker.trackedIds
                        val elements = trackedIds.elements
                        val metadata = trackedIds.metadata
                        // Each metadata Long packs eight one-byte slot markers, and the last word
                        // is never read. With 3 words, lastIndex is 1.
                        val lastIndex = metadata.size - 2
                        // Walk the occupied slots of the id set and report ids missing from the current snapshot
                        if (lastIndex >= 0) {
                            var index = 0
                            while (true) {
                                var slot = metadata[index]
                                // A word is skipped only when all eight bytes have the high bit
                                // set and the low bit clear. Any other word may hold occupied
                                // slots.
                                if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                                    // For index below lastIndex, the complement of the negative
                                    // difference is non-negative, giving 8. At index == lastIndex
                                    // it is -1, giving 8 - 1 = 7.
                                    val count = 8 - ((index - lastIndex).inv() ushr 31)
                                    for (offset in 0 until count) {
                                        // A byte below 128 marks an occupied slot.
                                        if ((slot and 0xffL) < 128L) {
                                            // Byte offset of word index maps to element
                                            // index*8+offset. For example, word 2 byte 3 is
                                            // element 19.
                                            val id = elements[(index shl 3) + offset]
                                            if (!tracker.currentSnapshot().contains(id)) {
                                                tracker.pendingEvents.add(ContentCaptureEvent(id, tracker.eventTime, ViewEventType.VIEW_DISAPPEAR, null))
                                                tracker.eventSignal.post(Unit)
                                            }
                                        }
                                        slot = slot shr 8
                                    }
                                    // Only the final word scans fewer than eight bytes, so a short
                                    // count ends the walk.
                                    if (count != 8) {
                                        break
                                    }
                                }
                                if (index == lastIndex) {
                                    break
                                }
                                index++
                            }
                        }
                        Trace.beginSection("ContentCapture:sendAppearEvents")
                        try {
                            tracker.sendAppearEvents(view.semanticsOwner.rootNode(), tracker.previousRoot)
                        } finally {
                            Trace.endSection()
                        }
                        // The snapshot is synced only after both the disappear and the appear
                        // passes, so both compare against the earlier state.
                        tracker.syncSnapshot(tracker.currentSnapshot())
                        tracker.flushPending()
                        // checkPending stays true when tracking is disabled or any step throws.
                        tracker.checkPending = false
                    } finally {
                        Trace.endSection()
                    }
                }
            }
    // kind 16
            16 -> MaterialButton.a(target as MaterialButton)
}
