// Kind branches of MainViewFactory that no code constructs; kept verbatim, out of the build
// (kind 15 calls CustomerMainActivity.createBinder, which this version lacks).
package app.customer.ui

import com.lanviren.taxi.customer.view.CustomerMainActivity

object MainViewFactoryUnreachedCopies {
    fun invoke(activity: CustomerMainActivity, kind: Int): Any? = when (kind) {
            15 -> CustomerMainActivity.createBinder(activity)
        else -> null
    }
}
