/*
 * Applies one semantics step: stores [argument] as the only description and, for any type other
 * than 0, also sets role 5.
 */
package app.autofill

class ActionCallback(@JvmField val argument: String, @JvmField val type: Int) : (SemanticsConfig) -> Unit {

    override fun invoke(config: SemanticsConfig) {
        if (type == 0) {
            config.set(AutofillKeys.descriptions, listOf(argument))
        } else {
            config.set(AutofillKeys.descriptions, listOf(argument))
            AutofillActions.setRole(config, 5)
        }
    }
}
