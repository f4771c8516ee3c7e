package app.ui.binding

import android.widget.CompoundButton
import app.holder3.Delegate
import com.google.android.material.chip.Chip
import ui.chip.ChipSelectionTracker

class CheckedChangeListener(
    val owner: Any,
    val kind: Int) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton,
                         checked: Boolean) {
        // kind 0: the owner is a CheckBoxBinder, whose listener hears only changes made outside
        // setValue, because setValue clears notifyEnabled around its own change.
        when (kind) {
            0 -> {
                val checkBoxBinder = owner as CheckBoxBinder
                if (checkBoxBinder.notifyEnabled) {
                    (checkBoxBinder.listener)?.accept(checked)
                }
            }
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
    }

}
