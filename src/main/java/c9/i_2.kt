package c9

import subscriptions.DisposableActivity

/**
 * A step on the attached activity, by kind: 6 asks it for the permission named by [value] through
 * the request-permission contract and gives the one result (true when granted).
 */
class i_2(private val value: Any?, private val kind: Int) : java.util.function.Function<Any?, Any?> {
    override fun apply(activity: Any?): Any? {
        val results = (activity as DisposableActivity).launch(app.data2.PermissionHandler.requestPermissionContract, value)
        return results.F()
    }
}
