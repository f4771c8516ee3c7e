/*
 * Binds the emergency main-number container as a text widget but writes text into the TextView
 * nested inside it, found once at construction. setValue casts to a non-null String, so a null
 * value throws.
 */
package app.ui5

import android.widget.LinearLayout
import android.widget.TextView
import com.itsmyride.passenger.R
import com.lanviren.taxi.android.presentation.view.EmergencyActivity
import app.ui.binding.TextWidget

class EmergencyNumberView constructor(activity: EmergencyActivity) :
    TextWidget(activity, R.id.emergency_main_number_container) {

    val numberView: TextView = (view as LinearLayout).findViewById<TextView>(R.id.emergency_main_number)!!

    override fun updateText(value: String?) {
        numberView.text = value
    }

    override fun setValue(value: Any?) {
        updateText(value as String)
    }

}
