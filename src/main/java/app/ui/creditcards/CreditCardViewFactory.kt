/*
 * Acts as a zero-argument function that builds the view binding chosen by kind for an
 * AddCreditCardActivity, looking each view up by resource id in that activity's layout. Kinds 2,
 * 7, 8 and 11 use ConsumerBinding, so those fields can replay a value set before their listener
 * arrives. Kinds 6, 9, 12, 15, 16 and 17 are plain TextFieldBinder fields.
 */
package app.ui.creditcards

import android.view.View

import app.ui.input.InputHolder

import app.ui5.SelectAddressHolder

import com.lanviren.taxi.android.presentation.view.creditcards.AddCreditCardActivity

/**
 * Builds the binding for the given kind. Most kinds create a new binder on each call. Kinds 1, 20
 * and every other unlisted kind instead return parts of the phone input holder (kind 18, activity.lazyDependency15).
 */
class CreditCardViewFactory(val activity: AddCreditCardActivity, val kind: Int) : Function0<Any> {
	override fun invoke(): Any {
		when (kind) {
			0 -> return app.ui.binding.TextViewBinder(activity, com.itsmyride.passenger.R.id.add_card_title)
			1 -> return (activity.lazyDependency15 as InputHolder).value
			2 -> return ConsumerBinding(activity, com.itsmyride.passenger.R.id.add_card_number)
			3 -> return app.ui.binding.CheckBoxBinder(activity, com.itsmyride.passenger.R.id.add_card_make_default_switch)
			4 -> return app.ui.binding.TextWidget(activity, com.itsmyride.passenger.R.id.add_card_add_button)
			5 -> return app.ui.binding.TextWidget(activity, com.itsmyride.passenger.R.id.add_card_scan_button)
			6 -> return app.ui.binding.TextFieldBinder(activity, com.itsmyride.passenger.R.id.add_card_cardholder_name)
			7 -> return ConsumerBinding(activity, com.itsmyride.passenger.R.id.add_card_expiry_date)
			8 -> return ConsumerBinding(activity, com.itsmyride.passenger.R.id.add_card_cvv)
			9 -> return app.ui.binding.TextFieldBinder(activity, com.itsmyride.passenger.R.id.add_card_email)
			// The country selector is built from three ids looked up under the window's decor view
			// rather than through the activity.
			10 -> return SelectAddressHolder(com.itsmyride.passenger.R.id.add_card_country_button, com.itsmyride.passenger.R.id.add_card_country_image, com.itsmyride.passenger.R.id.add_card_country_text, activity.window.decorView)
			11 -> return ConsumerBinding(activity, com.itsmyride.passenger.R.id.add_card_postal_code)
			12 -> return app.ui.binding.TextFieldBinder(activity, com.itsmyride.passenger.R.id.add_card_dni)
			13 -> return app.ui.binding.TextViewBinder(activity, com.itsmyride.passenger.R.id.add_card_billing_address)
			// Finds the country button first and binds the flag image inside it; the !! throws if
			// the layout has no such button.
			14 -> return app.ui.binding.ImageWidget(activity.findViewById<View>(com.itsmyride.passenger.R.id.add_card_country_button)!!, com.itsmyride.passenger.R.id.edit_flag_image)
			15 -> return app.ui.binding.TextFieldBinder(activity, com.itsmyride.passenger.R.id.add_card_city)
			16 -> return app.ui.binding.TextFieldBinder(activity, com.itsmyride.passenger.R.id.add_card_street_address_1)
			17 -> return app.ui.binding.TextFieldBinder(activity, com.itsmyride.passenger.R.id.add_card_payer_name)
			// Kinds 18 and 19 both wrap edit_phone_layout, as an input holder and as a plain view
			// binder respectively.
			18 -> return InputHolder(activity, com.itsmyride.passenger.R.id.edit_phone_layout)
			19 -> return app.ui.binding.ViewBinder(activity, com.itsmyride.passenger.R.id.edit_phone_layout)
			20 -> return (activity.lazyDependency15 as InputHolder).tertiary
			else -> return (activity.lazyDependency15 as InputHolder).title
		}
	}
}
