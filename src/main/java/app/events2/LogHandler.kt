/*
 * Overrides a logging hook with one sink chosen by the level given at construction. Level 0
 * formats the entry into a LogBuffer and prints it to standard output. Level 1 forwards it to
 * android.util.Log at the matching priority. Any other level builds a one-line text and queues it,
 * with a time offset, through core's workers; ERROR entries are also queued as an exception.
 */
package app.events2

import android.util.Log
import app.logformat.LogDataFormatter
import app.logformat.LogFormatter
import app.logging.LogBuffer
import app.logging.LogData
import app.ui.LogLevel
import app.screens.y_2
import hf.c_2
import mf.n_2

class LogHandler(val level: Int) : TripRepository() {

    override fun log(logLevel: LogLevel, tag: String, message: String?, data: LogData?, throwable: Throwable?) {
        when (level) {
            0 -> {
                val buffer = LogBuffer()
                LogFormatter.format(buffer, logLevel, tag, message, data, throwable)
                println(buffer.toString())
            }

            1 -> {
                // The message is the rendered data if present. Otherwise it is the throwable's
                // message, which may be null, and the fixed text is used only when there is no
                // throwable.
                val msg = data?.let { LogDataFormatter.render(it) }
                    ?: if (throwable != null) throwable.message else "Empty exception message."

                when (logLevel) {
                    LogLevel.ERROR -> Log.e(tag, msg, throwable)
                    LogLevel.WARN -> Log.w(tag, msg, throwable)
                    LogLevel.INFO -> Log.i(tag, msg, throwable)
                    LogLevel.DEBUG -> Log.d(tag, msg, throwable)
                    LogLevel.VERBOSE -> Log.v(tag, msg, throwable)
                }
            }

            else -> {
                // Unlike level 1, a throwable with a null message also falls back to the fixed
                // text here.
                val msg = data?.let { LogDataFormatter.render(it) }
                    ?: throwable?.message
                    ?: "Empty exception message."

                val crashlytics = c_2.a()
                val core = crashlytics.a
                val workers = core.p

                // For ERROR, msg and throwable are wrapped in a new Exception that is queued with
                // core, and defaultLevel is then set to DEBUG.
                if (logLevel == LogLevel.ERROR) {
                    val exception = Exception(msg, throwable)
                    workers.a.a(y_2(core, exception))
                    defaultLevel = LogLevel.DEBUG
                }

                // prepend template with level and tag before actual message
                // ---------------------------------------------------------------------------------------
                val levelLetter = when (logLevel) {
                    LogLevel.ERROR -> "E"
                    LogLevel.WARN -> "W"
                    LogLevel.INFO -> "I"
                    LogLevel.DEBUG -> "D"
                    LogLevel.VERBOSE -> "V"
                }
                // For example, WARN with tag "Net" and msg "timeout" gives "W/Net: timeout", and a
                // throwable adds its toString on a new line.
                var template = "$levelLetter/$tag: $msg"

                throwable?.let { template += "\n${throwable}" }

                // Milliseconds elapsed since core.d, sent with the text.
                val timestampDelta = System.currentTimeMillis() - core.d
                workers.a.a(n_2(core, timestampDelta, template, 0))
            }
        }
    }
}
