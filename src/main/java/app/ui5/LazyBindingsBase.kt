/*
 * Gives presenters four toolbar views, built on first access by ToolbarViewFactory with codes 0 to
 * 3. LazyThreadSafetyMode.NONE means first access must not race across threads.
 */
package app.ui5

import bottomsheet.ActivityPresenter
import session.SessionCallback

abstract class LazyBindingsBase : ActivityPresenter(), SessionCallback {
    val firstToolbarView by lazy(LazyThreadSafetyMode.NONE, ToolbarViewFactory(this, 0))
    val secondToolbarView by lazy(LazyThreadSafetyMode.NONE, ToolbarViewFactory(this, 1))
    protected val thirdToolbarView by lazy(LazyThreadSafetyMode.NONE, ToolbarViewFactory(this, 2))
    protected val fourthToolbarView by lazy(LazyThreadSafetyMode.NONE, ToolbarViewFactory(this, 3))
}
