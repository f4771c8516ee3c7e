/*
 * Keeps a list of autofill coordinators in [state] and sends each one the changes between a node's
 * previous and current semantics configuration. createSession builds a fresh ConfigNode over an
 * empty SemanticsConfig. syncAutofillState reads the editable text and focused keys from both
 * configurations. Text that appears or disappears is reported as a visibility change. Text
 * replaced on a node whose content type is TextContent.instance is sent to the platform
 * AutofillManager as an AutofillValue. A change in focus adds or removes the node's semantics id
 * in the coordinator's focusedIds.
 */
package app.autofill

import android.view.autofill.AutofillManager
import android.view.autofill.AutofillValue

import androidx.collection.IntObjectMap as IntKeyMap
import androidx.collection.MutableIntObjectMap as MutableIntKeyMap
import androidx.collection.MutableObjectList as ObjectBuffer

import filling.FillCoordinator
import filling.TextContent

import layout.HostNode

import text.TextValue

class AutofillController(
    @JvmField val host: HostNode, @JvmField val view: RootSemantics,
    autofillManager: MutableIntKeyMap<Any?>,
) {
    @JvmField
    val autofillManager: IntKeyMap<Any?> = autofillManager

    @JvmField
    val state: ObjectBuffer<Any?> = ObjectBuffer(2)

    /**
     * Each call creates its own empty SemanticsConfig, so sessions never share properties.
     */
    fun createSession(): ConfigNode {
        val fillState = SemanticsConfig()
        return ConfigNode(view, false, host, fillState)
    }

    /**
     * Notifies every registered coordinator about text and focus changes between
     * [fillState] (the previous configuration) and the current one of [formHost].
     */
    fun syncAutofillState(formHost: HostNode, fillState: SemanticsConfig?) {
        val entries = state
        val count = state.size
        for (i in 0 until count) {
            // Every element of state must be a FillCoordinator, or this cast throws
            // ClassCastException.
            val entry = entries[i] as FillCoordinator
            val focusedIds = entry.focusedIds
            val ownerView = entry.hostView
            val formHostState = entry.platformManager
            val newConfig = formHost.currentConfig()
            val clientIdentifier = formHost.semanticsId
            val oldValue = if (fillState != null) {
                (fillState.props.get(AutofillKeys.editableText) as TextValue?)?.text
            } else {
                null
            }
            val newValue = if (newConfig != null) {
                (newConfig.props.get(AutofillKeys.editableText) as TextValue?)?.text
            } else {
                null
            }
            // This is a reference check, so equal text held in a new instance still counts as a
            // change; a change from null to text reports visible, and from text to null reports
            // hidden.
            if (oldValue !== newValue) {
                if (oldValue == null) {
                    formHostState.notifyVisibilityChanged(ownerView, clientIdentifier, true)
                } else if (newValue == null) {
                    formHostState.notifyVisibilityChanged(ownerView, clientIdentifier, false)
                } else if (newConfig != null &&
                    ConfigLookup.getOrNull(newConfig, AutofillKeys.contentType) == TextContent.instance
                ) {
                    // Only a change from one text to another reaches notifyValueChanged, and only
                    // when the content type is TextContent.instance.
                    val value = AutofillValue.forText(newValue.toString())
                    (formHostState.manager as AutofillManager).notifyValueChanged(ownerView, clientIdentifier, value)
                }
            }
            // Focus is read from whether the focused key is present, so a null previous
            // configuration counts as unfocused; focusedIds is touched only when the state flips.
            val wasFocused = fillState?.props?.containsKey(AutofillKeys.focused) == true
            val isFocused = newConfig?.props?.containsKey(AutofillKeys.focused) == true
            if (wasFocused != isFocused) {
                if (isFocused) {
                    focusedIds.add(clientIdentifier)
                } else {
                    focusedIds.remove(clientIdentifier)
                }
            }
        }
    }
}
