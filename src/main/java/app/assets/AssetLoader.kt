/*
 * Maps a fixed asset name to a raw resource id, then reads that resource fully into a byte array
 * through the application's resources from the given ChangeInfo. An unknown name is logged as an
 * IllegalArgumentException and returns null; a read failure is logged through LoggerHolder and
 * also returns null.
 */
package app.assets

import com.itsmyride.passenger.R
import com.lanviren.taxi.customer.application.PassengerApp
import logging.Logger2
import us.ChangeInfo
import us.LoggerHolder
import java.io.ByteArrayOutputStream

class AssetLoader constructor(val source: ChangeInfo) {

    fun readRawAsset(assetIdentifier: String): ByteArray? = when (assetIdentifier) {
        "LIBRARY_TOGGLE" -> R.raw.library_toggle_config
        "FALLBACK_SERVER_URLS" -> R.raw.fallback_server_urls
        else -> {
            (source.logger as Logger2).log(IllegalArgumentException("Unknown file asset requested $assetIdentifier."))
            null
        }
    }?.let { resourceId ->
        val context = source.application as PassengerApp
        try {
            val stream = context.resources.openRawResource(resourceId)
            val output = ByteArrayOutputStream()
            val buffer = ByteArray(4096)
            // Copies in 4096-byte chunks until read returns -1 at the end of the stream.
            while (true) {
                val read = stream.read(buffer)
                if (read == -1) {
                    break
                }
                output.write(buffer, 0, read)
            }
            stream.close()
            output.toByteArray()
        } catch (e: Exception) {
            LoggerHolder.logger.log(e)
            null
        }
    }
}
