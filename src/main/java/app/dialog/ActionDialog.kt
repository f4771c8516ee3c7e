/*
 * Builds a themed Android dialog around an inflated frame layout: it adds action buttons, an
 * optional title and message, and forwards every chosen action to a DialogResultHandler. The
 * constructor reads divider and margin settings from the style and inflates the frame; onCreate
 * then installs that frame as the window content and sets the window's animation and, in bottom
 * mode (mode 0), its position and inset handling. A DialogManager, cast to ActivityPresenter,
 * tracks the one active dialog: showDialog registers this dialog there, and dismiss unregisters it
 * and drops the manager. After dismiss or onStop, this instance cannot be shown again.
 */
package app.dialog

import a50.c_2
import android.app.Dialog
import android.content.Context
import android.content.res.TypedArray
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.config.ConfigTable
import app.dispatch3.MultiStepFunction
import app.dispatch5.TaggedDispatcher
import insets.ViewInsetsHelper as WindowInsetsHelper
import bottomsheet.ActivityPresenter
import app.throttle.ConfigDispatcher
import app.session2.ButtonStyle
import app.transition.DialogAction
import app.ui.click.DebouncedClickListener
import app.ui.click.ThemeAttrs
import app.ui3.InsetsAttachListener
import app.ui3.ViewInsets
import c5.b2_2
import c5.c2_2
import c5.d2_2
import c5.g0_2
import com.itsmyride.passenger.R

open class ActionDialog : Dialog
{
    // Action passed to handleAction when the dialog is cancelled; if it is null, cancelling only
    // closes the dialog.
    var cancelAction: DialogAction? = null
    // Set by cancel after the superclass has already dismissed, so handleAction does not dismiss a
    // second time.
    var cancelled: Boolean = false
    // When true, setButtons gives the last child of the buttons container the
    // dialog_last_button_margin bottom margin; read from style attribute index 0, default true.
    var lastButtonMarginEnabled = false
    @JvmField
    var contentView: View? = null
    val resultHandler: DialogResultHandler
    // 0 for the bottom dialog frame, 1 otherwise
    var mode: Int = 1
    // Only changes where setButtons inserts dividers and buttons; a divider is created whenever
    // dividerWidth is above 0, whatever this flag says.
    var showDividers: Boolean = false
    var dividerWidth: Int = 0
    var dividerColor: Int = 0
    var fullAnimation = false
    // Null once dismiss or onStop has run, which makes showDialog throw.
    var manager: DialogManager? = null

    // Uses the bottom style and frame, then switches mode to 0 once the delegated constructor has
    // finished.
    constructor(context: Context, manager: DialogManager, listener: DialogResultHandler)
        : this(context, R.style.CustomBottomDialogStyle, R.layout.dialog_frame_bottom, manager, listener)
    {
        this.mode = 0
    }

    constructor(context: Context,
                resId: Int,
                layoutId: Int,
                manager: DialogManager,
                listener: DialogResultHandler)
        : super(context, resId)
    {
        // getIndex returns positions within ThemeAttrs.attrs, and the loop visits only attributes
        // the style actually sets, so the defaults assigned just below stay in place otherwise;
        // for example, a style that sets only index 2 changes dividerWidth and leaves both flags
        // true.
        val typedArray: TypedArray = context.obtainStyledAttributes(resId, ThemeAttrs.attrs)

        this.showDividers = true
        this.lastButtonMarginEnabled = true

        for (index in 0 until typedArray.indexCount)
        {
            val attrIndex = typedArray.getIndex(index)
            if (attrIndex == 3) {
                this.showDividers = typedArray.getBoolean(attrIndex, true)
            } else if (attrIndex == 2) {
                this.dividerWidth = typedArray.getDimensionPixelOffset(attrIndex, 0)
            } else if (attrIndex == 1) {
                this.dividerColor = typedArray.getColor(attrIndex, 0)
            } else if (attrIndex == 0) {
                this.lastButtonMarginEnabled = typedArray.getBoolean(attrIndex, true)
            }
        }

        typedArray.recycle()
        this.resultHandler = listener
        this.manager = manager

        manager.getLayoutInflater()
        // Inflated with no parent; initContent attaches it to the window later.
        this.contentView = manager.getLayoutInflater()
            .inflate(layoutId, null as ViewGroup?)

        // Back press and outside touches do not cancel the dialog, so cancelAction only fires if a
        // caller turns cancelable back on or calls cancel directly.
        setCancelable(false)
        this.fullAnimation = true
    }

    // Sends the action to resultHandler after closing the dialog; when the call comes from cancel,
    // the dialog is already dismissed, so only the handler runs.
    fun handleAction(action: DialogAction)
    {
        if (!cancelled)
        {
            dismiss()
        }
        this.resultHandler.invoke(action)
        return
    }

    // Must run inside onCreate, because initContent calls the superclass onCreate and installs the
    // frame.
    fun applyWindowAttributes(bundle: Bundle?)
    {
        initContent(bundle)

        val window: Window? = getWindow()
        if (window != null)
        {
            val layoutParams = window.getAttributes()
            if (layoutParams != null)
            {
                // fullAnimation is set to true in the constructor, so the variant without an enter
                // animation is used only if a caller clears it first.
                layoutParams.windowAnimations =
                    if (this.fullAnimation) R.style.SlideDialogAnimationFull else R.style.SlideDialogAnimationWithoutEnter
            }
        }
    }

    fun initContent(bundle: Bundle?)
    {
        super.onCreate(bundle)
        // The superclass method is required here: this class's setContentView overrides add views
        // inside the frame's dialog_content, so the frame itself has to be installed by the base
        // Dialog.
        super.setContentView(this.contentView!!)
    }

    override fun cancel()
    {
        // Dialog.cancel dismisses through this class's dismiss override before the flag is set.
        super.cancel()

        this.cancelled = true
        val action = this.cancelAction
        if (action != null) {
            handleAction(action)
        }
    }

    // Rebuilds the buttons container from scratch; a null or empty list leaves it empty and
    // hidden. Primary actions use the primary button layout, secondary and special actions use the
    // secondary one.
    open fun setButtons(actions: List<DialogAction>?)
    {
        val buttonsContainer: LinearLayout = contentView!!.findViewById<LinearLayout>(R.id.dialog_buttons_container)!!

        buttonsContainer.removeAllViews()
        buttonsContainer.setVisibility(View.GONE)

        if (actions != null)
        {
            for (action in actions)
            {
                val layoutId: Int
                val style = action.style

                if (style == ButtonStyle.PRIMARY)
                {
                    layoutId = R.layout.dialog_button_primary
                }
                else
                {
                    if ((style == ButtonStyle.SECONDARY) || (style == ButtonStyle.SPECIAL))
                    {
                        layoutId = R.layout.dialog_button_secondary
                    }
                    else
                    {
                        throw NoWhenBranchMatchedException()
                    }
                }

                val title = action.label
                val header: LinearLayout = this.contentView!!.findViewById<LinearLayout>(R.id.dialog_buttons_container)!!
                header.setVisibility(View.VISIBLE)

                var childCount = header.getChildCount()
                var divider: View? = null
                // A divider goes only before the second and later buttons; it is a vertical bar in
                // a horizontal container and a horizontal bar otherwise.
                if ((childCount > 0) && (this.dividerWidth > 0))
                {
                    val newDivider = View(context)
                    newDivider.setBackgroundColor(this.dividerColor)
                    val params = if (header.getOrientation() == LinearLayout.HORIZONTAL)
                    {
                        ViewGroup.LayoutParams(dividerWidth, ViewGroup.LayoutParams.MATCH_PARENT)
                    }
                    else
                    {
                        ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dividerWidth)
                    }
                    newDivider.layoutParams = params

                    divider = newDivider
                }

                // Without showDividers new buttons go to the top of the container
                if (!this.showDividers)
                {
                    childCount = 0
                }
                // Example with buttons A and B and a divider width above 0: with showDividers on,
                // B's pass puts the divider at index 1 and B at 2, giving A, divider, B; with it
                // off, both go to index 0, giving B, divider, A.
                if (divider != null)
                {
                    header.addView(divider, childCount)
                    if (this.showDividers)
                    {
                        childCount++
                    }
                }

                val button = layoutInflater.inflate(layoutId, header, false) as Button
                button.text = title
                header.addView(button, childCount)
                // Each button's click listener is built from this dialog and that button's own
                // action.
                button.setOnClickListener(DebouncedClickListener(ConfigDispatcher(4, this, action)))
            }

            // Runs after every button is added, so the margin lands on the final child in the
            // container.
            if (lastButtonMarginEnabled)
            {
                val extraMargin = context.getResources().getDimensionPixelSize(R.dimen.dialog_last_button_margin)
                val viewGroup = contentView!!.findViewById<ViewGroup>(R.id.dialog_buttons_container)!!

                if (viewGroup.getChildCount() > 0)
                {
                    (viewGroup.getChildAt(viewGroup.getChildCount() - 1).layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = extraMargin
                }
            }
        }
    }

    override fun dismiss()
    {
            val manager = this.manager

            if (manager != null)
            {
                val presenter = manager as ActivityPresenter
                // The slot is cleared only if this dialog holds it, so dismissing an older dialog
                // does not unregister a newer one.
                if (presenter.activeDialog == this)
                {
                    presenter.activeDialog = null
                }
            }

        this.manager = null
        super.dismiss()
    }

    // In mode 1, fills the frame's dialog_message view, and a null message hides it. In other
    // modes, a non-null message is inflated and added to dialog_content, and each call adds
    // another view.
    open fun setMessage(message: String?)
    {
        when (this.mode) {
            1 ->
            {
                val view = this.contentView

                if (view != null)
                {
                    val messageView = view.findViewById<TextView>(R.id.dialog_message)
                    if (messageView != null)
                    {
                        setTextOrHide(messageView, message)
                    }
                }
            }

            else ->
            {
                if (message != null)
                {
                    val textView = layoutInflater.inflate(R.layout.dialog_message, null) as TextView
                    textView.text = message
                    setContentView(textView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                }
            }
        }
    }

    override fun setTitle(titleId: Int)
    {
        val string = context.getString(titleId)
        setTitleText(string)
    }

    // A null title hides both the title and, if the frame has one, dialog_bar; an empty string
    // keeps them visible.
    fun setTitleText(str: String?)
    {
        val hasTitle = str != null
        val view = this.contentView
        val findViewById = view!!.findViewById<View>(R.id.dialog_bar)
        if (findViewById != null) {
            findViewById.setVisibility(if (hasTitle) View.VISIBLE else View.GONE)
        }
        val titleView = view.findViewById<TextView>(R.id.dialog_title)!!
        titleView.text = str
        titleView.setVisibility(if (hasTitle) View.VISIBLE else View.GONE)
    }

    open fun showDialog()
    {
        val manager = this.manager
        if (manager == null) {
            throw RuntimeException("Trying show dismissed dialog")
        } else {
            val presenter = manager as ActivityPresenter
            // Only one dialog is shown at a time; the previous one is dismissed
            val activeDialog = presenter.activeDialog
            if (activeDialog != null)
            {
                presenter.logger.log("Dialog $activeDialog showed when new dialog $this want to show")
                // Dismissing the previous dialog clears the presenter's slot, because that dialog
                // matches it; this dialog then takes the slot.
                activeDialog.dismiss()
            }
            presenter.activeDialog = this
            show()
        }
    }

    // Both modes install the frame first. Mode 0 then docks the window at the bottom at full
    // width, and on API 30 and above it also colours the system bars and reacts to insets.
    public override fun onCreate(bundle: Bundle?)
    {
        if (this.mode != 0)
        {
            applyWindowAttributes(bundle)
            val view = contentView
            if (view != null)
            {
                WindowInsetsHelper.applyEdgeToEdge(view, true, true, true, true)
            }
        }
        else
        {
            applyWindowAttributes(bundle)
            val window = getWindow()
            if (window != null)
            {
                val attributes = window.attributes
                if (attributes != null)
                {
                    attributes.gravity = Gravity.BOTTOM
                    attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
                    attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    window.attributes = attributes
                }
            }

            val sdkInt = Build.VERSION.SDK_INT

            if (sdkInt >= 30)
            {
                getWindow()?.let()
                {
                    ConfigTable.setColor(it, null, it.context.getColor(R.color.technical_background_color))

                    // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
                    it.addFlags(Int.MIN_VALUE)

                    if (sdkInt <= 32)
                    {
                        val keyboardController = c_2(it.decorView)
                        val build = Build.VERSION.SDK_INT
                        val insetsController =
                            if (build >= 35) d2_2(it, keyboardController) else
                                if (build >= 30) c2_2(it, keyboardController) else
                                    b2_2(it, keyboardController)
                        insetsController.G(false)
                    }
                }

                this.contentView?.let()
                {
                    val viewGroup = it.findViewById<ViewGroup>(R.id.dialog_frame)
                    viewGroup?.let()
                    {
                        // Records the frame's padding before any insets are applied and passes it,
                        // along with the frame, to the handler built below.
                        val paddings = ViewInsets(it.paddingLeft, it.paddingTop, it.paddingRight, it.paddingBottom)
                        val fn = MultiStepFunction(paddings, 7)

                        val insets = TaggedDispatcher(8, fn, it)

                        g0_2.k(it, insets)

                        // A view that is not attached yet cannot receive insets, so in that case a
                        // listener is attached instead of requesting them now.
                        if (it.isAttachedToWindow)
                        {
                            it.requestApplyInsets()
                        }
                        else
                        {
                            it.addOnAttachStateChangeListener(InsetsAttachListener(0))
                        }
                    }
                }
            }
        }
    }

    // Dropping the frame and manager means later showDialog, setButtons or setTitleText calls
    // fail.
    override fun onStop()
    {
        super.onStop()
        this.contentView = null
        this.manager = null
    }

    // Both overloads add the given view inside the frame's dialog_content rather than replacing
    // the window content, so repeated calls stack views.
    override fun setContentView(contentView: View)
    {
        val viewGroup = this.contentView!!.findViewById<ViewGroup>(R.id.dialog_content)!!
        viewGroup.addView(contentView)
    }

    override fun setContentView(contentView: View, layoutParams: ViewGroup.LayoutParams?)
    {
        val viewGroup = this.contentView!!.findViewById<ViewGroup>(R.id.dialog_content)!!
        viewGroup.addView(contentView, layoutParams)
    }

    companion object
    {
        // Hides the view only for null; an empty string leaves it visible with no text.
        @JvmStatic
        fun setTextOrHide(textView: TextView, str: String?)
        {
            val i = if (str != null) View.VISIBLE else View.GONE
            textView.visibility = i
            textView.text = str
        }
    }
}
