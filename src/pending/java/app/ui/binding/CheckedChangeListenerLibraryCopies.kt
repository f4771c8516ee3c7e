// Library code (Material Chip's own checked-change listener) that the decompiler copied into CheckedChangeListener; no app
// code reaches it and source can't call the library's internal names, so it stays out of the build (README, left-out files).
package app.ui.binding

import app.holder3.Delegate
import com.google.android.material.chip.Chip
import ui.chip.ChipSelectionTracker

object CheckedChangeListenerLibraryCopies {
    // From CheckedChangeListener.onCheckedChanged, when (kind): no app code builds a kind other than 0.
            else -> {
                // Any other kind: the owner must be a Chip. The tracker's boolean result decides
                // whether notifyChipGroup runs, and chip.w is told whenever it is set.
                val chip = owner as Chip
                chip.j0?.let { groupListener ->
                    with((groupListener as Delegate).target as ChipSelectionTracker) {
                        if (if (checked) {
                                this.checkChip(chip)
                            } else {
                                this.uncheckChip(chip, this.flag)
                            }
                        ) {
                            notifyChipGroup()
                        }
                    }
                }
                chip.w?.onCheckedChanged(buttonView, checked)
            }
}
