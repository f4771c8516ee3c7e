/*
 * Text field binder that can replay one value. If hasPendingValue is set, the next setListener
 * clears it and passes pendingValue to the listener as an ActionConsumer, dropping the value when
 * the listener is null.
 */
package app.ui.creditcards

import android.app.Activity

import app.events2.ActionConsumer

import app.ui.binding.TextFieldBinder

import java.util.function.Consumer

class ConsumerBinding(activity: Activity, id: Int) : TextFieldBinder(activity, id) {
	var hasPendingValue = false
	var pendingValue: String? = null
	var consumer: Consumer<*>? = null

	override fun setListener(listener: Consumer<*>?) {
		this.consumer = listener
		this.listener = listener
		if (hasPendingValue) {
			hasPendingValue = false
			if (listener != null) {
				(listener as ActionConsumer).accept(pendingValue)
			}
		}
	}
}
