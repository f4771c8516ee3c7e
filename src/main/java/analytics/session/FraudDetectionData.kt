/*
 * Holds a timestamp and three identifier strings, exposes the identifiers as a keyed map, and
 * writes all four to a Parcel, with CREATOR coming from ModelCreator.
 */
package analytics.session

import android.os.Parcel
import android.os.Parcelable

import java.util.concurrent.TimeUnit

import model.DataModel

import parcel.ModelCreator

data class FraudDetectionData(val timestamp: Long, val guid: String, val muid: String, val sid: String) : DataModel {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FraudDetectionData> = ModelCreator(3)
        @JvmField
        val SESSION_TIMEOUT_MILLIS = TimeUnit.MINUTES.toMillis(30)
    }

    fun getIdentifiers(): Map<String, String> {
        return mapOf(
            "guid" to guid,
            "muid" to muid,
            "sid" to sid
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun hashCode(): Int {
        // Folds all four fields with the multiply-by-31 scheme in the order guid, muid, sid,
        // timestamp, so instances that the data-class equals calls equal also hash equally.
        return ((guid.hashCode() * 31 + muid.hashCode()) * 31 + sid.hashCode()) * 31 + timestamp.hashCode()
    }

    override fun toString(): String {
        return "FraudDetectionData(guid=$guid, muid=$muid, sid=$sid, timestamp=$timestamp)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Write order is guid, muid, sid, timestamp, and whatever reads this parcel must read the
        // fields in that same sequence.
        with(dest) {
            writeString(guid)
            writeString(muid)
            writeString(sid)
            writeLong(timestamp)
        }
    }

}
