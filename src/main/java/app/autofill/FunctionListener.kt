/*
 * Wraps a plain function as a listener node and passes each changed configuration to it.
 */
package app.autofill

import layout.ConfigurableNode

import node.ListenerBase

class FunctionListener(@JvmField val function: (SemanticsConfig) -> Unit) : ListenerBase(), ConfigurableNode {

    override fun onChanged(config: SemanticsConfig) {
        function.invoke(config)
    }
}
