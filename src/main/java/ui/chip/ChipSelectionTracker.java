package ui.chip;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Consumer;

import com.google.android.material.chip.Chip;

/**
 * Tracks which chips of a group are checked. In single selection a newly checked chip unchecks the
 * previous one; with flag (selection required) the last checked chip can't be unchecked.
 */
public class ChipSelectionTracker {
    public boolean singleSelection;
    /** Selection required: the last checked chip stays checked. */
    public boolean flag;
    public final Set<Integer> checkedIds = new HashSet<>();
    public final HashMap<Integer, Chip> chips = new HashMap<>();
    /** Told the checked ids after each change; may be null. */
    public Consumer<Set<Integer>> listener;

    /** Marks the chip checked; true when the checked set changed. */
    public boolean checkChip(Chip chip) {
        int id = chip.getId();
        chips.put(id, chip);
        if (checkedIds.contains(id)) {
            return false;
        }
        if (singleSelection && !checkedIds.isEmpty()) {
            Chip previous = chips.get(checkedIds.iterator().next());
            if (previous != null) {
                uncheckChip(previous, false);
            }
        }
        boolean changed = checkedIds.add(id);
        if (!chip.isChecked()) {
            chip.setChecked(true);
        }
        return changed;
    }

    /** Marks the chip unchecked, unless it is the last one and keepLast is set; true when the checked set changed. */
    public boolean uncheckChip(Chip chip, boolean keepLast) {
        int id = chip.getId();
        if (!checkedIds.contains(id)) {
            return false;
        }
        if (keepLast && checkedIds.size() == 1) {
            chip.setChecked(true);
            return false;
        }
        boolean changed = checkedIds.remove(id);
        if (chip.isChecked()) {
            chip.setChecked(false);
        }
        return changed;
    }

    /** Tells the listener the checked ids. */
    public void notifyChipGroup() {
        if (listener != null) {
            listener.accept(new HashSet<>(checkedIds));
        }
    }
}
