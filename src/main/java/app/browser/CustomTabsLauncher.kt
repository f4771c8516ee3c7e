/*
 * Builds a Custom Tabs launch intent, tracks state observers, or records the target of a delivery
 * link, depending on the constructor, by reusing six untyped fields in different roles. With mode
 * 4, build() turns the intent, the instant-apps flag, the share state, the extras and the options
 * into an IntentHolder. For observers, intent is the lock, options maps each callback to its
 * wrapper, extras holds the wrappers and endpoint is passed to each new wrapper. Those fields must
 * already hold those types before addObserver or removeObserver runs, because they are cast
 * without checks. parseUrl fills endpoint, externalBrowser, shareState and options from a link and
 * its query.
 */
package app.browser

import android.app.ActivityOptions
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import checks.Diagnostics
import colors.ColorParams
import compat.LocaleCompat
import compat.OptionsCompat
import compat.ShareIdentityCompat
import app.message.Address2
import app.message.Location2
import holders.IntentHolder
import app.ui.list.ListItem
import java.io.UnsupportedEncodingException
import java.util.Locale
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference
import logging.Logger2
import observing.ObservableSource
import observing.ObserverWrapper
import observing.StateObserver
import snapshots.SnapshotList
import app.parsing.UrlParams
import app.util3.CollectionUtils

/**
 * Depending on the constructor used, builds a custom-tab launch intent, keeps a set of
 * state observers, or holds the target parsed from a delivery link.
 */
class CustomTabsLauncher : ObservableSource {
    /**
     * Holds a Bundle merged into the intent in build, the wrapper set in observer mode, or the
     * Location2 passed to parseUrl.
     */
    @JvmField
    var extras: Any? = null
    @JvmField
    var endpoint: Any? = null
    @JvmField
    var externalBrowser: Boolean = false
    /**
     * Becomes the SHARE_STATE extra in build, shifts both indices in isSameItem, and is set to 2
     * for GET or 1 otherwise in parseUrl.
     */
    @JvmField
    var shareState: Int = 0
    @JvmField
    var options: Any? = null
    @JvmField
    var intent: Any? = null

    /**
     * Mode 4 prepares the state build() reads. Any other mode stores only a logger in intent and
     * sets shareState to 1.
     */
    constructor(mode: Int) {
        when (mode) {
            4 -> {
                intent = Intent(Intent.ACTION_VIEW)
                endpoint = ColorParams(24)
                shareState = 0
                // Ends up as EXTRA_ENABLE_INSTANT_APPS = true once build() runs.
                externalBrowser = true
            }
            else -> {
                intent = Logger2.forClass(CustomTabsLauncher::class.java)
                shareState = 1
            }
        }
    }

    /**
     * Assembles the custom-tab launch intent together with its start options bundle.
     */
    fun build(): IntentHolder {
        // build() needs the mode-4 constructor, because intent must already be an Intent for this
        // cast to succeed.
        val intent: Intent = (this.intent as Intent?)!!;
        // A session extra holding a null binder is added only when none exists, so a session set
        // earlier is kept.
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            val b: Bundle = Bundle()
            b.putBinder("android.support.customtabs.extra.SESSION", null)
            intent.putExtras(b)
        }

        intent.putExtra(
            "android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS",
            this.externalBrowser as Boolean
        )

        (this.endpoint as ColorParams?)!!;
        intent.putExtras(Bundle())
        // The caller's bundle is merged after the defaults, so its keys replace any earlier extras
        // that have the same name.
        if (this.extras != null) {
            intent.putExtras(this.extras as Bundle)
        }
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", this.shareState as Int)
        val sdkVersion: Int = Build.VERSION.SDK_INT
        val locale: String? = LocaleCompat.defaultLanguageTags()

        // Accept-Language is added only when the locale tags are non-empty and the headers bundle
        // does not yet have one, so a header the caller set wins.
        if (!TextUtils.isEmpty(locale)) {
            val bundle: Bundle =
                if (intent.hasExtra("com.android.browser.headers")) intent.getBundleExtra(
                    "com.android.browser.headers"
                )!!
                else Bundle()
            if (!bundle.containsKey("Accept-Language")) {
                bundle.putString("Accept-Language", locale)

                intent.putExtra("com.android.browser.headers", bundle)
            }
        }

        // On API 34 and later, options are created if missing and identity sharing is switched
        // off. Below 34, options stay as they are and may be null.
        if (sdkVersion >= 34) {
            if (this.options == null) {
                val op: ActivityOptions = OptionsCompat.makeBasic()
                this.options = op
            }

            ShareIdentityCompat.setEnabled((this.options as ActivityOptions), false)
        }



        // The holder gets the intent and the options as a bundle, or null when there are no
        // options.
        return IntentHolder(
            20,
            intent,
            (if (this.options == null) null else (this.options as ActivityOptions?)!!.toBundle())
        )
    }

    /**
     * Starts from a logger and share state 1, then copies the other instance's fields, so
     * shareState ends up as the other's value.
     */
    constructor(other: CustomTabsLauncher) {
        this.intent = Logger2.forClass(CustomTabsLauncher::class.java)
        this.shareState = 1
        this.endpoint = other.endpoint as String?
        this.options = other.options as Address2?
        this.extras = other.extras as Location2?
        this.externalBrowser = other.externalBrowser
        this.shareState = other.shareState
    }

    constructor()

    /**
     * Under the lock it removes the callback's wrapper from both the map and the set and marks it
     * inactive. An unregistered observer changes nothing.
     */
    override fun removeObserver(observer: StateObserver) {

        val lock: Any = this.intent!!
        synchronized(lock) {

            val wrapper: ObserverWrapper? =
                (this.options as HashMap<Any?, Any?>).remove(observer) as ObserverWrapper?
            if (wrapper != null) {
                wrapper.active.set(false)
                (this.extras as CopyOnWriteArraySet<Any?>).remove(wrapper)
            }
        }

    }

    /**
     * Any earlier wrapper for the same callback is deactivated and replaced, so adding a callback
     * twice leaves one wrapper. dispatch(0) runs after the lock is released.
     */
    override fun addObserver(executor: Executor, callback: StateObserver) {
        val lock: Any = this.intent!!
        val wrappedListener: ObserverWrapper = synchronized(lock) {
            val previous: ObserverWrapper? =
                (this.options as HashMap<Any?, Any?>).remove(callback) as ObserverWrapper?
            if (previous != null) {
                previous.active.set(false)
                (this.extras as CopyOnWriteArraySet<Any?>).remove(previous)
            }
            val created = ObserverWrapper(this.endpoint as AtomicReference<*>?, executor, callback)
            (this.options as HashMap<Any?, Any?>).put(callback, created)
            (this.extras as CopyOnWriteArraySet<Any?>).add(created)
            created
        }


        wrappedListener.dispatch(0)
    }


    /**
     * Sets shareState to 2 for the SHARE_STATE extra that build() adds later, and also turns off
     * the share menu item.
     */
    public fun hideShareMenuItem() {
        val intent: Intent = this.intent as Intent
        this.shareState = 2
        intent.putExtra("android.support.customtabs.extra.SHARE_MENU_ITEM", false)
    }

    /**
     * Both positions are shifted by shareState. For example, with shareState 1 and a = 0, the
     * first lookup reads items[1]. The result is true for equal models or models of the same
     * runtime class.
     */
    fun isSameItem(a: Int, b: Int): Boolean {
        val aList: SnapshotList = this.endpoint as SnapshotList
        val modelA: ListItem? = aList.items[(a + this.shareState)] as ListItem?
        val bList: SnapshotList = this.options as SnapshotList
        val modelB: ListItem? = bList.items[(b + this.shareState)] as ListItem?
        return modelA == modelB || modelA!!.javaClass == modelB!!.javaClass
    }

    /**
     * The endpoint keeps only the part of the url before "?", so "path?method=GET" stores "path",
     * while the query is still parsed from the full url.
     */
    fun parseUrl(extras: Location2?, url: String?, companyId: Address2?) {
        this@CustomTabsLauncher.extras = extras;
        var targetUrl = url;
        if (CollectionUtils.isNotEmpty(url)) {
            val queryParamIndex = url!!.indexOf("?");
            if (queryParamIndex >= 0) {
                targetUrl = url.substring(0, queryParamIndex);
            }
        };
        endpoint = targetUrl;
        try {
            val params = UrlParams.parseQuery(url);
            val rawExternal = params.get("externalBrowser") as String?;
            // True only when the value equals "true" ignoring case. A missing or empty value gives
            // false.
            this@CustomTabsLauncher.externalBrowser = if (CollectionUtils.isNotEmpty(rawExternal)) {
                rawExternal!!.lowercase(Locale.getDefault()) == "true";
            } else {
                false;
            };
            val rawMethod = params.get("method") as String?;
            // The method "GET", in any case, gives 2. Any other value, or none, gives 1.
            this@CustomTabsLauncher.shareState = if (CollectionUtils.isNotEmpty(rawMethod)) {
                if (rawMethod!!.uppercase(Locale.getDefault()) == "GET") 2 else 1;
            } else {
                1;
            };
            // A companyId from the query is used when fromCompanyId returns non-null. Otherwise
            // the companyId argument is kept.
            this@CustomTabsLauncher.options = Address2.fromCompanyId(params.get("companyId") as String?) ?: companyId;
        } catch (e: UnsupportedEncodingException) {
            (intent as Logger2).error("Error on encode delivery parameters.", e);
            this@CustomTabsLauncher.externalBrowser = false;
            this@CustomTabsLauncher.shareState = 1;
        }
    }
}
