/*
 * Collects Android helpers shared across screens: launching mail and URL intents with a toast when
 * no app takes them, building content views inside toolbar or modal frames, starting animatable
 * drawables and hiding the soft keyboard. A large lookup maps a language tag and a role word to a
 * per-language route object, with a per-language default for unknown roles. Small reactive helpers
 * dispose subscriptions, read current values and pull a first item synchronously through a
 * one-slot holder. sendEmail and openUrl both end in startActivitySafely, so intent resolution and
 * the error toast live in one place. The abstract class declares reflection and UTF-8 hooks for
 * subclasses, plus an enqueue that treats the instance itself as a WorkManager.
 */
package app.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.work.WorkRequest
import app.message.StringEntry
import app.routing.*
import app.trip.payment.CallbackDispatcher
import app.ui5.LazyBindingsBase
import app.ui.modal.ModalActivity
import com.itsmyride.passenger.R
import com.lanviren.taxi.passenger.utils.ToolbarContentBehavior
import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.NoSuchElementException
import java.util.Objects

abstract class AppUtils {

    /**
     * Wraps the single request in a one-element list and hands it to WorkManager's list overload.
     * The cast goes through Any, so the compiler accepts it, and an instance that is not a
     * WorkManager fails with ClassCastException only at runtime. The method is open, so a subclass
     * may replace this path entirely.
     */
    open fun enqueue(request: WorkRequest) {
        val list = listOf(request)
        val workManager = this as Any as androidx.work.WorkManager
        if (list.isEmpty()) {
            throw IllegalArgumentException("enqueue needs at least one WorkRequest.")
        }
        // WorkManager's public enqueue schedules the list as one continuation.
        workManager.enqueue(list)
    }

    /**
     * These hooks have no body here. What each returns, for example for a class lacking the
     * requested member, is decided by the implementing subclass.
     */
    abstract fun isAvailableFor(clazz: Class<*>): Boolean

    abstract fun setAccessible(flag: Boolean)

    abstract fun setWritable(flag: Boolean)

    @Throws(IOException::class)
    abstract fun decodeUtf8(offset: Int, length: Int, bytes: ByteArray): String

    /**
     * The argument order differs from decodeUtf8, which takes offset and length first and the
     * array last. Because offset and length are both Int, passing them in swapped order still
     * compiles, so check call sites when changing either hook.
     */
    abstract fun encodeUtf8(s: String, bytes: ByteArray, offset: Int, length: Int): Int

    /**
     * getAccessorMethod and getDefaultConstructor declare non-null return types, so a Kotlin
     * implementation must throw rather than return null when nothing fits; getFieldNamesOf can
     * still return an empty array.
     */
    abstract fun getAccessorMethod(clazz: Class<*>, field: Field): Method

    abstract fun getDefaultConstructor(clazz: Class<*>): Constructor<*>

    abstract fun getFieldNamesOf(clazz: Class<*>): Array<String>

    companion object {

        // Passes source through a fixed chain: source.t(), then j60.b1_2, then j60.b_2, then
        // com.bumptech.glide.d_2.p, and finally com.bumptech.glide.d_2.o applied to j60.u0_2 with
        // 1 as its second argument. Each step takes the previous step's result, so reordering
        // lines changes how the stages nest. The return keeps the input's declared type.
        @JvmStatic fun convertToFlowable(source: w50.g_2<Any?>): w50.g_2<Any?> {
            val observable = source.t()
            val wrapped = j60.b1_2(observable)
            val assembled = com.bumptech.glide.d_2.p(j60.b_2(wrapped))
            return com.bumptech.glide.d_2.o(j60.u0_2(assembled, 1))
        }

        // Builds a SENDTO intent with a bare mailto: URI, which restricts resolution to apps
        // handling mailto links. The recipient goes into the EMAIL extra as a one-element array
        // because that extra holds a String array. A null subject or text is still put, as an
        // extra with a null value. Launching and the no-email-app toast are delegated to
        // startActivitySafely.
        @JvmStatic fun sendEmail(activity: Activity, email: String, subject: String?, text: String?) {
            val intent = Intent("android.intent.action.SENDTO")
            intent.data = Uri.parse("mailto:")
            intent.putExtra("android.intent.extra.EMAIL", arrayOf(email))
            intent.putExtra("android.intent.extra.SUBJECT", subject)
            intent.putExtra("android.intent.extra.TEXT", text)
            startActivitySafely(
                activity,
                intent,
                R.string.General_Notification_NoAppToSendEmail
            )
        }

        // Wraps an activity layout in the shared toolbar frame. The frame is inflated with no
        // parent, the requested layout is inflated into a fresh CoordinatorLayout, and that
        // wrapper is added into the frame's layout_holder with a ToolbarContentBehavior. Only then
        // is the frame set as the content view. The order matters: the behavior must sit on the
        // params before addView, and setContentView must come last so the activity receives the
        // finished tree.
        @JvmStatic fun setContentViewWithToolbar(activity: androidx.appcompat.app.AppCompatActivity, layoutId: Int) {
            val layoutInflater = activity.getLayoutInflater()
            val view = layoutInflater.inflate(R.layout.taxi_toolbar_frame, null)
            val group = view.findViewById<ViewGroup>(R.id.layout_holder)
            // With attachToRoot true, inflate returns the root it was given, so content is the new
            // CoordinatorLayout now holding the inflated layout, not the layout's own top view.
            val content = layoutInflater.inflate(layoutId, CoordinatorLayout(layoutInflater.context, null), true)
            val params: CoordinatorLayout.LayoutParams
            // Existing CoordinatorLayout params are reused so any values already set on them
            // survive; otherwise new params are built with -1 for both width and height.
            if (content.layoutParams is CoordinatorLayout.LayoutParams) {
                val layoutParams = content.layoutParams
                params = layoutParams as CoordinatorLayout.LayoutParams
            } else {
                params = CoordinatorLayout.LayoutParams(-1, -1)
            }
            params.behavior = ToolbarContentBehavior()
            // Index 0 makes the content the first child of layout_holder, so any children the
            // frame already has are drawn above it. The !! throws NullPointerException if the
            // frame has no view with id layout_holder.
            group!!.addView(content, 0, params)
            activity.setContentView(view)
        }

        // Inflates the modal frame, then inflates the requested layout straight into its
        // modal_content container with attachToRoot true, so the layout becomes a child of that
        // container with params that container generates. The frame, not the inner layout, becomes
        // the content view.
        @JvmStatic fun setModalContentView(activity: ModalActivity, layoutId: Int) {
            val layoutInflater = activity.getLayoutInflater()
            val view = layoutInflater.inflate(R.layout.modal_layout, null)
            layoutInflater.inflate(layoutId, view.findViewById<ViewGroup>(R.id.modal_content), true)
            activity.setContentView(view)
        }

        // Does nothing when viewId is not found. Otherwise TaskRunnable 4 (the view's bottom margin: half the toolbar) runs later from the
        // view's message queue, not during this call.
        @JvmStatic fun runOnViewById(activity: LazyBindingsBase, viewId: Int) {
            val view = activity.findViewById<View>(viewId)
            if (view != null) {
                view.post(app.screens.TaskRunnable(4, activity, view))
            }
        }

        // Starts the intent directly when some activity resolves it; otherwise wraps it in an
        // untitled chooser and starts that. An ActivityNotFoundException or SecurityException from
        // either launch is turned into a toast showing messageRes, and the method returns
        // normally; other exceptions still propagate. Example: sendEmail on a device with no mail
        // app takes the chooser path, and if that launch throws ActivityNotFoundException the user
        // sees the no-email-app message.
        @JvmStatic fun startActivitySafely(context: Context, intent: Intent, messageRes: Int) {
            try {
                // A null from resolveActivity does not end the call; it only sends control to the
                // chooser path below.
                if (intent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(intent)
                    return
                }
                val chooser = Intent.createChooser(intent, null as CharSequence?)
                // The chooser is a new Intent, so flags set on the original are not carried over
                // automatically. This copies the single 0x10000000 bit when the original has it;
                // 0x10000000 and 268435456 are the same value written in hex and decimal.
                if ((intent.flags and 0x10000000) == 268435456) {
                    chooser.addFlags(268435456)
                }
                context.startActivity(chooser)
                return
            } catch (e: ActivityNotFoundException) {
                // messageRes is a string resource id resolved against the given context, so each
                // caller chooses its own message while sharing this handling.
                Toast.makeText(context, messageRes, 1).show()
                return
            } catch (e: SecurityException) {
                Toast.makeText(context, messageRes, 1).show()
                return
            }
        }

        // Sets the drawable first and starts it only afterwards, so an Animatable drawable runs
        // while already attached to the view. A drawable that is not Animatable, or a null one, is
        // simply set and nothing else happens.
        @JvmStatic fun setDrawableResource(view: ImageView, drawableRes: Int) {
            val context = view.context
            val drawable: Drawable? = context.getDrawable(drawableRes)
            view.setImageDrawable(drawable)
            if (drawable is Animatable) {
                (drawable as Animatable).start()
            }
        }

        // Passes false for initialize so static initializers of the class do not run merely to
        // test for its presence. Only ClassNotFoundException becomes null; other errors raised
        // while loading, such as a LinkageError, still reach the caller.
        @JvmStatic fun loadClassOrNull(loader: ClassLoader, fqName: String): Class<*>? {
            return try {
                Class.forName(fqName, false, loader)
            } catch (e: ClassNotFoundException) {
                null
            }
        }

        // Trims surrounding whitespace before parsing, since Uri.parse keeps it and a stray space
        // would become part of the URI. The VIEW intent then goes through startActivitySafely with
        // the cannot-open-URL message.
        @JvmStatic fun openUrl(context: Context, url: String) {
            startActivitySafely(
                context,
                Intent("android.intent.action.VIEW", Uri.parse(url.trim())),
                R.string.General_Notification_CannotOpenUrl
            )
        }

        // Copies the view's edges from its last layout pass, in its parent's coordinates rather
        // than the screen's. Before the first layout all four values are 0, giving an empty Rect.
        @JvmStatic fun getViewRect(view: View): Rect {
            return Rect(view.left, view.top, view.right, view.bottom)
        }

        // Matches the language tag exactly and case-sensitively against the listed tags, then maps
        // the role word to that language's route class. Example: ("de", "ride") gives DeRoute(2);
        // ("de", "driver") gives DefaultRoute(16); ("xx", "ride") or ("en_US", "ride") gives null,
        // because only bare codes and the three regional tags he_IL, pt_PT and zh_TW are keys. A
        // null result therefore means an unknown language, never an unknown role, since every
        // listed language has its own default route.
        @JvmStatic fun getRoleForLocale(language: String, role: String): RouteInfo? {
            // roleIndex is one variable shared by all branches, but each branch assigns -1 before
            // its role check, so only the chosen branch decides its value.
            var roleIndex: Int
            return when (language) {
                "am" -> {
                    // The role when has no else, so an unrecognised role, including one in a
                    // different case such as "Ride", keeps -1 and reaches the language's default
                    // route.
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    // Role index and constructor argument differ: technician 0 becomes 3, expert 1
                    // stays 1, ride 2 stays 2 and courier 3 becomes 0. Every language branch below
                    // repeats this same table, so a change to the mapping has to be made in each
                    // of them.
                    when (roleIndex) {
                        0 -> AmRoute(3)
                        1 -> AmRoute(1)
                        2 -> AmRoute(2)
                        3 -> AmRoute(0)
                        else -> DefaultRoute(1)
                    }
                }
                "ar" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    when (roleIndex) {
                        0 -> ArRoute(3)
                        1 -> ArRoute(1)
                        2 -> ArRoute(2)
                        3 -> ArRoute(0)
                        else -> DefaultRoute(2)
                    }
                }
                "bg" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    when (roleIndex) {
                        0 -> BgRoute(3)
                        1 -> BgRoute(1)
                        2 -> BgRoute(2)
                        3 -> BgRoute(0)
                        else -> DefaultRoute(3)
                    }
                }
                "cs" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    when (roleIndex) {
                        0 -> CsRoute(3)
                        1 -> CsRoute(1)
                        2 -> CsRoute(2)
                        3 -> CsRoute(0)
                        else -> DefaultRoute(8)
                    }
                }
                "da" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    when (roleIndex) {
                        0 -> DaRoute(3)
                        1 -> DaRoute(1)
                        2 -> DaRoute(2)
                        3 -> DaRoute(0)
                        else -> DefaultRoute(9)
                    }
                }
                "de" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    when (roleIndex) {
                        0 -> DeRoute(3)
                        1 -> DeRoute(1)
                        2 -> DeRoute(2)
                        3 -> DeRoute(0)
                        else -> DefaultRoute(16)
                    }
                }
                "el" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    when (roleIndex) {
                        0 -> ElRoute(3)
                        1 -> ElRoute(1)
                        2 -> ElRoute(2)
                        3 -> ElRoute(0)
                        else -> DefaultRoute(17)
                    }
                }
                "en" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    when (roleIndex) {
                        0 -> EnRoute(3)
                        1 -> EnRoute(1)
                        2 -> EnRoute(2)
                        3 -> EnRoute(0)
                        else -> DefaultRoute(11)
                    }
                }
                "es" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    // Unlike most neighbouring branches, an unknown role here gives FallbackRoute,
                    // not DefaultRoute. FallbackRoute(13) here and DefaultRoute(13) in the "fi"
                    // branch are different classes despite the shared number.
                    when (roleIndex) {
                        0 -> EsRoute(3)
                        1 -> EsRoute(1)
                        2 -> EsRoute(2)
                        3 -> EsRoute(0)
                        else -> FallbackRoute(13)
                    }
                }
                "et" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    when (roleIndex) {
                        0 -> EtRoute(3)
                        1 -> EtRoute(1)
                        2 -> EtRoute(2)
                        3 -> EtRoute(0)
                        else -> DefaultRoute(12)
                    }
                }
                "fa" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    // The default is FallbackRoute(3), while "bg" uses DefaultRoute(3); the number
                    // alone does not identify the default, the class matters too.
                    when (roleIndex) {
                        0 -> FaRoute(3)
                        1 -> FaRoute(1)
                        2 -> FaRoute(2)
                        3 -> FaRoute(0)
                        else -> FallbackRoute(3)
                    }
                }
                "fi" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    when (roleIndex) {
                        0 -> FiRoute(3)
                        1 -> FiRoute(1)
                        2 -> FiRoute(2)
                        3 -> FiRoute(0)
                        else -> DefaultRoute(13)
                    }
                }
                "fr" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    when (roleIndex) {
                        0 -> FrRoute(3)
                        1 -> FrRoute(1)
                        2 -> FrRoute(2)
                        3 -> FrRoute(0)
                        else -> DefaultRoute(14)
                    }
                }
                "hr" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    when (roleIndex) {
                        0 -> HrRoute(3)
                        1 -> HrRoute(1)
                        2 -> HrRoute(2)
                        3 -> HrRoute(0)
                        else -> DefaultRoute(7)
                    }
                }
                "hu" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    when (roleIndex) {
                        0 -> HuRoute(3)
                        1 -> HuRoute(1)
                        2 -> HuRoute(2)
                        3 -> HuRoute(0)
                        else -> DefaultRoute(19)
                    }
                }
                "id" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    when (roleIndex) {
                        0 -> IdRoute(3)
                        1 -> IdRoute(1)
                        2 -> IdRoute(2)
                        3 -> IdRoute(0)
                        else -> DefaultRoute(21)
                    }
                }
                "is" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    when (roleIndex) {
                        0 -> IsRoute(3)
                        1 -> IsRoute(1)
                        2 -> IsRoute(2)
                        3 -> IsRoute(0)
                        else -> DefaultRoute(20)
                    }
                }
                "it" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    when (roleIndex) {
                        0 -> ItRoute(3)
                        1 -> ItRoute(1)
                        2 -> ItRoute(2)
                        3 -> ItRoute(0)
                        else -> DefaultRoute(22)
                    }
                }
                "ja" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    when (roleIndex) {
                        0 -> JaRoute(3)
                        1 -> JaRoute(1)
                        2 -> JaRoute(2)
                        3 -> JaRoute(0)
                        else -> DefaultRoute(23)
                    }
                }
                "ka" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    when (roleIndex) {
                        0 -> KaRoute(3)
                        1 -> KaRoute(1)
                        2 -> KaRoute(2)
                        3 -> KaRoute(0)
                        else -> DefaultRoute(15)
                    }
                }
                "km" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    when (roleIndex) {
                        0 -> KmRoute(3)
                        1 -> KmRoute(1)
                        2 -> KmRoute(2)
                        3 -> KmRoute(0)
                        else -> DefaultRoute(24)
                    }
                }
                "ko" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    when (roleIndex) {
                        0 -> KoRoute(3)
                        1 -> KoRoute(1)
                        2 -> KoRoute(2)
                        3 -> KoRoute(0)
                        else -> DefaultRoute(26)
                    }
                }
                "lt" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    when (roleIndex) {
                        0 -> LtRoute(3)
                        1 -> LtRoute(1)
                        2 -> LtRoute(2)
                        3 -> LtRoute(0)
                        else -> DefaultRoute(28)
                    }
                }
                "lv" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    when (roleIndex) {
                        0 -> LvRoute(3)
                        1 -> LvRoute(1)
                        2 -> LvRoute(2)
                        3 -> LvRoute(0)
                        else -> DefaultRoute(27)
                    }
                }
                "mk" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    when (roleIndex) {
                        0 -> MkRoute(3)
                        1 -> MkRoute(1)
                        2 -> MkRoute(2)
                        3 -> MkRoute(0)
                        else -> DefaultRoute(29)
                    }
                }
                "mn" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    // FallbackRoute(1) here, against DefaultRoute(1) for "am": same number,
                    // different class.
                    when (roleIndex) {
                        0 -> MnRoute(3)
                        1 -> MnRoute(1)
                        2 -> MnRoute(2)
                        3 -> MnRoute(0)
                        else -> FallbackRoute(1)
                    }
                }
                "ms" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    // FallbackRoute(0) here, while "sq" returns DefaultRoute(0) for an unknown
                    // role.
                    when (roleIndex) {
                        0 -> MsRoute(3)
                        1 -> MsRoute(1)
                        2 -> MsRoute(2)
                        3 -> MsRoute(0)
                        else -> FallbackRoute(0)
                    }
                }
                "my" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    when (roleIndex) {
                        0 -> MyRoute(3)
                        1 -> MyRoute(1)
                        2 -> MyRoute(2)
                        3 -> MyRoute(0)
                        else -> DefaultRoute(4)
                    }
                }
                "nb" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    when (roleIndex) {
                        0 -> NbRoute(3)
                        1 -> NbRoute(1)
                        2 -> NbRoute(2)
                        3 -> NbRoute(0)
                        else -> FallbackRoute(2)
                    }
                }
                "nl" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    when (roleIndex) {
                        0 -> NlRoute(3)
                        1 -> NlRoute(1)
                        2 -> NlRoute(2)
                        3 -> NlRoute(0)
                        else -> DefaultRoute(10)
                    }
                }
                "pl" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    when (roleIndex) {
                        0 -> PlRoute(3)
                        1 -> PlRoute(1)
                        2 -> PlRoute(2)
                        3 -> PlRoute(0)
                        else -> FallbackRoute(4)
                    }
                }
                "pt" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    // "pt" and "pt_PT" are separate keys with separate classes, PtRoute here and
                    // PtPtRoute below, and different defaults, FallbackRoute(5) and
                    // FallbackRoute(6).
                    when (roleIndex) {
                        0 -> PtRoute(3)
                        1 -> PtRoute(1)
                        2 -> PtRoute(2)
                        3 -> PtRoute(0)
                        else -> FallbackRoute(5)
                    }
                }
                "ro" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    when (roleIndex) {
                        0 -> RoRoute(3)
                        1 -> RoRoute(1)
                        2 -> RoRoute(2)
                        3 -> RoRoute(0)
                        else -> FallbackRoute(7)
                    }
                }
                "ru" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    when (roleIndex) {
                        0 -> RuRoute(3)
                        1 -> RuRoute(1)
                        2 -> RuRoute(2)
                        3 -> RuRoute(0)
                        else -> FallbackRoute(8)
                    }
                }
                "rw" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    when (roleIndex) {
                        0 -> RwRoute(3)
                        1 -> RwRoute(1)
                        2 -> RwRoute(2)
                        3 -> RwRoute(0)
                        else -> DefaultRoute(25)
                    }
                }
                "si" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    when (roleIndex) {
                        0 -> SiRoute(3)
                        1 -> SiRoute(1)
                        2 -> SiRoute(2)
                        3 -> SiRoute(0)
                        else -> FallbackRoute(10)
                    }
                }
                "sk" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    when (roleIndex) {
                        0 -> SkRoute(3)
                        1 -> SkRoute(1)
                        2 -> SkRoute(2)
                        3 -> SkRoute(0)
                        else -> FallbackRoute(11)
                    }
                }
                "so" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    when (roleIndex) {
                        0 -> SoRoute(3)
                        1 -> SoRoute(1)
                        2 -> SoRoute(2)
                        3 -> SoRoute(0)
                        else -> FallbackRoute(12)
                    }
                }
                "sq" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    // This branch's default is DefaultRoute(0), the zero-numbered DefaultRoute;
                    // "ms" uses FallbackRoute(0).
                    when (roleIndex) {
                        0 -> SqRoute(3)
                        1 -> SqRoute(1)
                        2 -> SqRoute(2)
                        3 -> SqRoute(0)
                        else -> DefaultRoute(0)
                    }
                }
                "sr" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    when (roleIndex) {
                        0 -> SrRoute(3)
                        1 -> SrRoute(1)
                        2 -> SrRoute(2)
                        3 -> SrRoute(0)
                        else -> FallbackRoute(9)
                    }
                }
                "sv" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    when (roleIndex) {
                        0 -> SvRoute(3)
                        1 -> SvRoute(1)
                        2 -> SvRoute(2)
                        3 -> SvRoute(0)
                        else -> FallbackRoute(14)
                    }
                }
                "th" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    when (roleIndex) {
                        0 -> ThRoute(3)
                        1 -> ThRoute(1)
                        2 -> ThRoute(2)
                        3 -> ThRoute(0)
                        else -> FallbackRoute(15)
                    }
                }
                "tr" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    when (roleIndex) {
                        0 -> TrRoute(3)
                        1 -> TrRoute(1)
                        2 -> TrRoute(2)
                        3 -> TrRoute(0)
                        else -> FallbackRoute(16)
                    }
                }
                "uk" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    when (roleIndex) {
                        0 -> UkRoute(3)
                        1 -> UkRoute(1)
                        2 -> UkRoute(2)
                        3 -> UkRoute(0)
                        else -> FallbackRoute(17)
                    }
                }
                "ur" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    when (roleIndex) {
                        0 -> UrRoute(3)
                        1 -> UrRoute(1)
                        2 -> UrRoute(2)
                        3 -> UrRoute(0)
                        else -> FallbackRoute(18)
                    }
                }
                "vi" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    when (roleIndex) {
                        0 -> ViRoute(3)
                        1 -> ViRoute(1)
                        2 -> ViRoute(2)
                        3 -> ViRoute(0)
                        else -> FallbackRoute(19)
                    }
                }
                "zh" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    // Plain "zh" maps to ZhRoute with DefaultRoute(5); the regional "zh_TW" below
                    // has its own ZhTwRoute and DefaultRoute(6).
                    when (roleIndex) {
                        0 -> ZhRoute(3)
                        1 -> ZhRoute(1)
                        2 -> ZhRoute(2)
                        3 -> ZhRoute(0)
                        else -> DefaultRoute(5)
                    }
                }
                "he_IL" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    // Only the full tag he_IL matches here; a bare "he" is not a key and returns
                    // null.
                    when (roleIndex) {
                        0 -> HeRoute(3)
                        1 -> HeRoute(1)
                        2 -> HeRoute(2)
                        3 -> HeRoute(0)
                        else -> DefaultRoute(18)
                    }
                }
                "pt_PT" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    // Selected only by the exact string "pt_PT"; a tag written "pt-PT" with a
                    // hyphen matches no key and returns null.
                    when (roleIndex) {
                        0 -> PtPtRoute(3)
                        1 -> PtPtRoute(1)
                        2 -> PtPtRoute(2)
                        3 -> PtPtRoute(0)
                        else -> FallbackRoute(6)
                    }
                }
                "zh_TW" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    // Same role table as every other branch, with ZhTwRoute and DefaultRoute(6) as
                    // this tag's own results.
                    when (roleIndex) {
                        0 -> ZhTwRoute(3)
                        1 -> ZhTwRoute(1)
                        2 -> ZhTwRoute(2)
                        3 -> ZhTwRoute(0)
                        else -> DefaultRoute(6)
                    }
                }
                else -> null
            }
        }

        // Accepts a subscription that may never have been assigned, so callers need no null check
        // of their own; a null argument does nothing.
        @JvmStatic fun disposeIfNotNull(disposable: x50.Disposable?) {
            if (disposable != null) {
                disposable.a()
            }
        }

        // The same null-tolerant dispose, under the name its other callers use.
        @JvmStatic fun dispose(disposable: x50.Disposable?) {
            disposeIfNotNull(disposable)
        }

        // The value a state stream or holder holds now (see StreamValues).
        @JvmStatic fun currentValue(stream: Any?): Any? = app.reactive.util.StreamValues.currentValue(stream)

        // Identity is checked first, which also makes two nulls equal. A null first with a
        // non-null second is false without calling equals; otherwise first's equals decides.
        // Examples: (null, null) is true, (null, "a") is false, ("a", null) calls "a".equals(null)
        // and is false, and two distinct equal strings are true.
        @JvmStatic fun equalsNullable(first: Any?, second: Any?): Boolean {
            if (first === second) {
                return true
            }
            return if (first != null) {
                first == second
            } else {
                false
            }
        }

        // Creates a one-slot holder, hands it to a CallbackDispatcher built with 13, and wraps
        // that with an error handler in a CallbackObserver. The observer goes to source.c and then
        // to a60.b_2.b, and the holder slot is read only after both calls return. The result is
        // whatever the slot held by then, or null if nothing was written into it.
        @JvmStatic fun <T> blockingFirstOrNull(source: w50.l<T>): T? {
            val holder = arrayOfNulls<Any>(1)
            val consumer = CallbackDispatcher(holder, 13)
            val onError = b60.f_2.e
            val observer = observers.CallbackObserver(consumer, onError)
            source.c(observer)
            a60.b_2.b(observer)
            // The cast to T is unchecked under erasure, so a value of the wrong type passes here
            // and only fails where the caller uses it.
            return holder[0] as T?
        }

        // An item stored as null and no item at all look the same to blockingFirstOrNull, so both
        // cases throw NoSuchElementException here.
        @JvmStatic fun <T> blockingFirstOrThrow(source: w50.l<T>): T {
            val item = blockingFirstOrNull(source)
            return item
                ?: throw NoSuchElementException("There is no emitted item in observable")
        }

        // Returns the value of the first entry whose key is either the Android or the iOS
        // operator-name key, whichever comes first in the list. Example: with entries [OTHER,
        // IOS_MOBILE_NETWORK_OPERATOR_NAME, ANDROID_MOBILE_NETWORK_OPERATOR_NAME], the iOS entry's
        // value is returned. A null list, an empty list or no matching key all give null.
        @JvmStatic fun getCarrierName(list: List<StringEntry>?): String? {
            if (list != null) {
                for (entry in list) {
                    val key = entry.key
                    // Objects.equals tolerates a null key, which fails both comparisons, so such
                    // an entry is skipped.
                    if (!Objects.equals(key, "ANDROID_MOBILE_NETWORK_OPERATOR_NAME")) {
                        if (!Objects.equals(key, "IOS_MOBILE_NETWORK_OPERATOR_NAME")) {
                            continue
                        }
                    }
                    return entry.value
                }
                return null
            }
            return null
        }

        // The keyboard is hidden through the window token of the focused view; with no focused
        // view there is no token to use, so the method returns without doing anything. The flag
        // value 2 is passed through to hideSoftInputFromWindow unchanged.
        @JvmStatic fun hideKeyboard(activity: LazyBindingsBase) {
            val currentFocus = activity.currentFocus
            if (currentFocus != null) {
                // "input_method" is the system service name whose result the next line casts to
                // InputMethodManager.
                val systemService = activity.getSystemService("input_method")
                (systemService as InputMethodManager).hideSoftInputFromWindow(currentFocus.windowToken, 2)
            }
        }
    }
}
