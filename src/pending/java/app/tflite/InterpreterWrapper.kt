/*
 * Builds a TFLite interpreter from the model buffer during construction, converting the options
 * holder's count to an Int for fresh interpreter options.
 */
package app.tflite

import app.interpreter.InterpreterOptions
import app.options.OptionsHolder
import com.google.android.gms.tflite.InterpreterApi
import java.nio.ByteBuffer

class InterpreterWrapper(byteBuffer: ByteBuffer, options: OptionsHolder) {
    @JvmField
    val interpreter: InterpreterApi

    init {
        val interpreterOptions = InterpreterOptions().apply {
            mode = 2
            enabled = false
            count = options.count.toInt()
        }
        interpreter = InterpreterApi.create(byteBuffer, interpreterOptions)
    }
}
