/*
 * Parcelable holder for a single int, equal and hashed by that int. writeToParcel frames the value
 * in a header with one field, id 1 and 4 bytes wide. CREATOR is a ParcelCreator built with 28.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import checks.Diagnostics;

import java.util.Arrays;

import creator.ParcelCreator;
import parcelable.AbstractParcelable;
import remote.ParcelWriter;

public final class ParcelableInt extends AbstractParcelable {
    @NonNull
    public static final Parcelable.Creator<ParcelableInt> CREATOR = new ParcelCreator(28);
    
    public final int value;
    
    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ParcelableInt)) return false;
        
        ParcelableInt other = (ParcelableInt) obj;
        return Diagnostics.equal(value, other.value);
    }
    
    @Override
    public final int hashCode() {
        // Hashing a one-element array of the value keeps hashCode consistent with equals.
        return Arrays.hashCode(new Object[]{Integer.valueOf(value)});
    }
    
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // beginHeader returns the frame's start position, which finishHeader needs afterwards to
        // close the frame.
        int headerStart = ParcelWriter.beginHeader(dest, 20293);
        // Field 1: the int value, 4 bytes.
        ParcelWriter.writeHeader(dest, 1, 4);
        dest.writeInt(value);
        // Must follow every field write, because it closes the frame that begins at headerStart.
        ParcelWriter.finishHeader(dest, headerStart);
    }
    
    public ParcelableInt(int value) {
        super(0);
        this.value = value;
    }
    
}
