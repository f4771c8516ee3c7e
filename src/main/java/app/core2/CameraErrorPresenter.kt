/*
 * Shows a camera error as an alert with a fixed title, a message resource chosen by the caller and
 * one acknowledge button. The button's click listener is built from this presenter and the given
 * cause.
 */
package app.core2

import android.content.Context
import app.failures.ErrorCallback
import app.layout.AlertParams
import androidx.appcompat.app.AlertDialog
import com.itsmyride.passenger.R

class CameraErrorPresenter(
    val context: Context,
    val callback: ErrorCallback
) : ErrorHandler {

    fun showError(messageId: Int, cause: Throwable) {
        AlertDialog.Builder(context).apply {
            setTitle(context.getText(R.string.stripe_error_camera_title))
            setMessage(context.getText(messageId))
            setPositiveButton(
                R.string.stripe_error_camera_acknowledge_button,
                LongExtractor(this@CameraErrorPresenter, cause)
            )
            // create() runs inside apply, so the dialog is built from the fully configured builder
            // just before it is shown.
            create().show()
        }
    }

    companion object {
        @JvmField
        val TAG: String = CameraErrorPresenter::class.java.simpleName
    }
}
