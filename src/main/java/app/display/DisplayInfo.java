package app.display;

import java.util.Objects;

/** What an order shows of its payment note: whether there is a note, whether details are shown, and the note. */
public final class DisplayInfo {
    public final boolean hasNote;
    public final boolean showDetails;
    public final String note;

    public DisplayInfo(boolean hasNote, boolean showDetails, String note) {
        this.hasNote = hasNote;
        this.showDetails = showDetails;
        this.note = note;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof DisplayInfo)) {
            return false;
        }
        DisplayInfo info = (DisplayInfo) other;
        return hasNote == info.hasNote && showDetails == info.showDetails && Objects.equals(note, info.note);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(hasNote, showDetails, note);
    }
}
