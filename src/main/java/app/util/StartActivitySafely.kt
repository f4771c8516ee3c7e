package app.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.widget.Toast

/**
 * Starts the activity for the intent; when no app on the device handles it, shows the message
 * as a toast instead.
 */
fun Context.startActivitySafely(intent: Intent, messageRes: Int) {
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(this, messageRes, Toast.LENGTH_SHORT).show()
    }
}
