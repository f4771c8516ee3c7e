/*
 * Backs several unrelated presenters with one abstract class. Its three untyped slots get their
 * contents from whichever constructor ran. Each method casts the slots to the types it needs, so
 * it works only on the matching kind and fails at the cast on any other. Adding actions and
 * checkHasActions need kind 4's list, and the document methods need kind 0's SyncManager and
 * DocumentRepo. animateToggle keeps the TextFieldState in view and the running animator in data,
 * and subclasses supply isExpanded, configureAnimator and applyTransition.
 */
package app.ui

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import actions.ActionLabel
import actions.ActionStyle
import api.DocumentType
import app.api.ServiceMessageFactory
import binding.ActionBinding
import changes.ChangeTask
import common.AppLog
import common.ModelHolder
import config.StateConfig
import descriptions.Description
import app.data.DocumentWrapper
import app.media.ImageSource as ImageData
import taldezo.Banner
import app.taldezo.KeyScope
import layout.LayoutHolder
import logging.Logger2
import maps.MapHolder
import app.message.Address2
import app.message.Envelope as Message1
import app.message.AckMessage as Message2
import app.message.ResponseMessage as Message3
import app.message.TimePUID as Message4
import app.message.MessageFactory
import messages.MessageFilter
import messages.MessageKind
import owner.StateOwner
import app.account.sync.SharedPrefs
import repository.DocumentRepo
import completables.ActionCompletable as RxWrapper
import settings.SettingsAction
import state.AppState
import app.sync.SyncManager
import app.tasks2.DispatchRunnable
import text.TextFieldState
import versioning.VersionChecker
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.function.Supplier

/*
* The roles of view, data and maybeAdapter depend on the constructor used, recorded in kind.
* */
abstract class BaseViewPresenter {

    @JvmField
    val kind: Int
    @JvmField
    var view: Any? = null
    @JvmField
    var data: Any? = null
    @JvmField
    var maybeAdapter: Any? = null

    /**
     * Kind 3 fills a message-class set and a MapHolder keyed 2, 3, 4, 5 and 8. Kind 4 starts an
     * empty action list. Kind 5 stores version strings and registers the version with
     * VersionChecker. Any other value only sets view to MINIMIZED, so animateToggle starts from
     * the minimized state.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            3 -> {
                this.view = HashSet<Any>()
                val messages = HashSet<Any>()
                this.data = messages
                val map = MapHolder(32)
                this.maybeAdapter = map
                messages.add(Message1::class.java)
                messages.add(Message2::class.java)
                messages.add(Message3::class.java)
                messages.add(Address2::class.java)
                messages.add(Message4::class.java)
                map.put(2, MessageFilter(13))
                map.put(3, ServiceMessageFactory(25))
                map.put(4, MessageKind(18))
                map.put(5, MessageFactory(29))
                map.put(8, MessageKind(25))
            }
            4 -> {
                this.data = ArrayList<Any>()
            }
            5 -> {
                System.currentTimeMillis()
                System.nanoTime()
                val model = StringBuilder()
                model.append("0.48.02")
                model.append("")
                this.view = model.toString()
                this.data = "0.48.02"
                VersionChecker.register("0.48.02")
                this.maybeAdapter = "192382"
            }
            else -> this.view = TextFieldState.MINIMIZED
        }
    }

    constructor(a: AppState, s: StateConfig, d: StateOwner) {
        this.kind = 6
        this.view = a
        this.data = s
        this.maybeAdapter = d
    }

    /**
     * The logger is made for the runtime class, so a subclass logs under its own name;
     * loadImageData writes to it.
     */
    constructor(a: SyncManager, s: DocumentRepo) {
        this.kind = 0
        this.view = Logger2.getLogger(javaClass)
        this.data = a
        this.maybeAdapter = s
    }

    constructor(holder: ModelHolder, inflater: LayoutInflater, d: Banner) {
        this.kind = 2
        this.data = holder
        this.maybeAdapter = inflater
        this.view = d
    }

    /**
     * Appends to kind 4's list in call order; on other kinds the cast fails.
     */
    fun addPrimaryAction(s: Supplier<*>, s2: String) {
        val label = ActionLabel(s2, ActionStyle.PRIMARY)
        (this.data as ArrayList<Any>).add(ActionBinding(s, label))
    }

    fun addSecondaryAction(s: Supplier<*>, s2: String) {
        val label = ActionLabel(s2, ActionStyle.SECONDARY)
        (this.data as ArrayList<Any>).add(ActionBinding(s, label))
    }

    /**
     * Passes when the list has an entry or setAction stored a binding. For example, a fresh kind 4
     * instance with neither throws. The list cast runs first, so only kind 4 can pass.
     */
    fun checkHasActions() {
        if ((this.data as ArrayList<*>).isNotEmpty() || (this.maybeAdapter as ActionBinding?) != null) {
            return
        }
        throw RuntimeException("SelectionDialog should have at least one action to select")
    }

    /**
     * Kinds that put something else in data fail at this cast, and those that leave data null
     * return null.
     */
    fun getModel(): ModelHolder? =
        this.data as ModelHolder?

    open fun getClickListener(): View.OnClickListener? {
        return null
    }

    /**
     * Looks the same key up in the repo and in the store's entries. The code is passed only when
     * the document exists and its code is nonzero, so a missing document and code 0 both give
     * null. A missing wrapper gives a null createdAt.
     */
    fun buildItemInfo(connections: String): SharedPrefs {
        var value: Int? = null
        val document = (this.maybeAdapter as DocumentRepo).find(connections)
        val documentWrapper =
            ((this.data as SyncManager).store.entries as LinkedHashMap<*, *>)[connections] as DocumentWrapper?
        if (document != null && document.code != 0) {
            value = document.code
        }
        return SharedPrefs(10, documentWrapper?.createdAt, value)
    }

    /**
     * An IOException from the read is logged and leaves data null. release runs either way, and
     * the handle is saved only when both the document and the data URI exist.
     */
    fun loadImageData(documentId: String, imageData: ImageData) {
        val document = (this.maybeAdapter as DocumentRepo).find(documentId)
        var data: String? = null
        try {
            data = imageData.readAsDataUri()
        } catch (ex: IOException) {
            (this.view as Logger2).error("Error on getData from imageData.", ex)
        }

        imageData.release()
        if (document != null && data != null) {
            (this.data as SyncManager).saveHandle(document, data)
        }
    }

    /**
     * Skips IDENTIFICATION documents. A wrapper that matches its own stored pattern is reloaded.
     * Otherwise, only when b is true, its pattern, selection and wrong-value flag are cleared and
     * a ChangeTask with third argument 1 is queued. Every subscription goes into the manager's
     * compositeDisposable, so disposing that disposes these too.
     */
    fun reloadAll(b: Boolean) {
        val syncManager = this.data as SyncManager
        val pendingDocuments = syncManager.getPendingDocuments()
        val disposable = syncManager.compositeDisposable

        for (documentWrapper in pendingDocuments) {
            val d = documentWrapper as DocumentWrapper
            if (d.document.type == DocumentType.IDENTIFICATION) {
                continue
            }
            if (d.matchesPattern(d.pattern)) {
                disposable.add(syncManager.loadDocument(d).subscribe())
            } else if (b) {
                d.pattern = null
                d.selected = false
                d.wrongValue = false

                val task = ChangeTask(syncManager.store, d, 1)
                val disposableChange = com.bumptech.glide.d_2.n(RxWrapper(task, 2)).subscribe()
                disposable.add(disposableChange)
            }
        }
    }

    /**
     * An unknown id returns without doing anything. The timestamp goes on a new wrapper around
     * document.copy(), which is queued with third argument 0, where reloadAll passes 1.
     */
    fun updateValue(documentId: String, value: Long) {
        val document = (this.maybeAdapter as DocumentRepo).find(documentId) ?: return
        val documentWrapper = DocumentWrapper(document.copy())
        documentWrapper.timestamp = value
        (this.data as SyncManager).let {
            val disposable = it.compositeDisposable
            val task = ChangeTask(it.store, documentWrapper, 0)
            disposable.add(com.bumptech.glide.d_2.n(RxWrapper(task, 2)).subscribe())
        }
    }

    /**
     * Replaces any earlier binding; it needs no list, and checkHasActions accepts it on its own.
     */
    fun setAction(supplier: Supplier<*>, s: String) {
        val label = ActionLabel(s, ActionStyle.PRIMARY)
        this.maybeAdapter = ActionBinding(supplier, label)
    }

    /**
     * With the default null description, kind 6 gives, for example, "MyPresenter: null".
     */
    override fun toString(): String {
        return when (this.kind) {
            6 -> "${javaClass.simpleName}: ${describe()}"
            else -> super.toString()
        }
    }

    fun animateToggle(animated: Boolean) {
        // Nothing happens without an attached TextView in maybeAdapter.
        val textView = this.maybeAdapter as TextView?
        if (textView == null || !textView.isAttachedToWindow) {
            return
        }

        // While a layout pass is pending, the work goes to a DispatchRunnable posted on the view,
        // and this call ends without changing any state.
        if (textView.isLayoutRequested) {
            val runnable = DispatchRunnable(this, 13)
            textView.post(runnable)
            return
        }

        val isExpanded = isExpanded()

        // An expanded view that is already MINIMIZING or MINIMIZED is left alone, and so is the
        // mirrored case below, so repeated calls do not restart an animation.
        if (isExpanded && (
                    (this.view as TextFieldState?) == TextFieldState.MINIMIZING ||
                            (this.view as TextFieldState?) == TextFieldState.MINIMIZED)
        ) {
            return
        }

        if (!isExpanded && (
                    (this.view as TextFieldState?) == TextFieldState.MAXIMIZING ||
                            (this.view as TextFieldState?) == TextFieldState.MAXIMIZED)
        ) {
            return
        }

        // data must hold a ViewPropertyAnimator or null here, so a kind that stores anything else
        // in data fails at this cast.
        this.data?.let {
            (it as ViewPropertyAnimator).cancel()
        }

        if (animated) {
            view = if (isExpanded) {
                TextFieldState.MINIMIZING
            } else {
                TextFieldState.MAXIMIZING
            }

            val propertyAnimator = textView.animate()
            configureAnimator(textView, propertyAnimator, isExpanded)
            this.data = propertyAnimator

            val action = SettingsAction(2, this, isExpanded)
            // ViewPropertyAnimator runs withEndAction only when the animation ends normally, so a
            // later toggle that cancels this animation also skips its SettingsAction.
            propertyAnimator.withEndAction(action).start()
        } else {
            view = if (isExpanded) {
                TextFieldState.MINIMIZED
            } else {
                TextFieldState.MAXIMIZED
            }
            applyTransition(textView, isExpanded)
        }
    }

    abstract fun applyTransition(textView: TextView, expanded: Boolean)

    // The next five belong to kinds 6 (describe) and 2 (the banner's views), which no subclass of
    // this version has; a subclass of another kind has none of them.
    open fun describe(): Description? = null

    open fun getRootView(): View? = null

    open fun getImageView(): ImageView? = null

    open fun getContainer(): ViewGroup? = null

    open fun createLayoutListener(
        a: HashMap<*, *>,
        layoutHolder: LayoutHolder
    ): ViewTreeObserver.OnGlobalLayoutListener? = null

    abstract fun configureAnimator(
        textView: TextView,
        propertyAnimator: ViewPropertyAnimator,
        isExpanded: Boolean
    )

    /**
     * Read once per toggle; the result decides both the early returns and the target state.
     */
    abstract fun isExpanded(): Boolean

    companion object {
        @JvmStatic
        fun applyBackgroundColor(view: View?, value: String?) {
            // A null view, or a null or empty value, leaves the background as it is; an unparsable
            // color is logged and also leaves it as it is.
            if (view != null && !TextUtils.isEmpty(value)) {
                try {
                    view.setBackgroundColor(Color.parseColor(value))
                } catch (ex: IllegalArgumentException) {
                    AppLog.d("Error parsing background color: $ex color: $value")
                }
            }
        }

        @JvmStatic
        fun applyButtonStyle(button: Button, keyScope: KeyScope) {
            val label = keyScope.key.langCode
            val directive = keyScope.scope
            try {
                val drawable = button.getBackground()
                drawable.setTint(Color.parseColor(directive))
                button.setBackground(drawable)
            } catch (ex: IllegalArgumentException) {
                AppLog.d("Error parsing background color: $ex")
            }
            button.text = keyScope.key.text
            // A bad label color is logged and the text keeps its current color.
            try {
                button.setTextColor(Color.parseColor(label))
            } catch (ex: IllegalArgumentException) {
                AppLog.d("Error parsing text color: $ex")
            }
        }
    }
}
