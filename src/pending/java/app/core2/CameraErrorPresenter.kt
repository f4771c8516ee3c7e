package app.core2

import android.content.Context
import app.failures.ErrorCallback
import app.layout.AlertParams
import app.support.MultiTypeHolder
import com.itsmyride.passenger.R

class CameraErrorPresenter(
    val context: Context,
    val callback: ErrorCallback
) : ErrorHandler {

    /**
     * The acknowledge button's handler receives cause along with this presenter.
     */
    fun showError(messageId: Int, cause: Throwable) {
        MultiTypeHolder(context).apply {
            val params = alertParams as AlertParams
            params.title = params.context.getText(R.string.stripe_error_camera_title)
            params.message = params.context.getText(messageId)
            setButton(
                R.string.stripe_error_camera_acknowledge_button,
                LongExtractor(this@CameraErrorPresenter, cause)
            )
            buildAlertDialog().show()
        }
    }

    companion object {
        @JvmField
        val TAG: String = CameraErrorPresenter::class.java.simpleName
    }
}
