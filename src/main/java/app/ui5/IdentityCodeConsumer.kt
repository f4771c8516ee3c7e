/*
 * Receives a code string and puts it into the activity's code field. Type 0 passes it as given;
 * any other type keeps only the digits and trims them to the field's code length.
 */
package app.ui5

import com.lanviren.taxi.android.presentation.view.IdentityCodeActivity
import java.util.function.Consumer

internal class IdentityCodeConsumer(private val activity: IdentityCodeActivity, private val type: Int) :
    Consumer<Any?> {
    override fun accept(t: Any?) {
        // The input must be a non-null String, or the cast throws.
        val code = t as String
        when (type) {
            0 -> {
                activity.codeEdit.setCode(code)
            }
            else -> {
                val numericCode = buildString {
                    code.forEach {
                        if (it.isDigit()) append(it)
                    }
                }
                // With codeLength 4, "12-34 56" becomes "123456" and then "1234".
                activity.codeEdit.setCode(numericCode.take(activity.codeEdit.codeLength))
            }
        }
    }
}
