/*
 * Starts the passenger app. Lifecycle events and activity results go to a registry holding a
 * `LauncherDelegate` and an `ActivityDelegate`. `onCreate` starts a background init thread and
 * sets the status bar icon style from a theme attribute. It then shows the version text and turns
 * the launching intent's URI query or extras into one deep-link event. An intent object already
 * seen is not handled twice.
 */
package com.lanviren.taxi.customer.view

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.widget.TextView
import bottomsheet.ActivityPresenter
import com.itsmyride.passenger.R
import app.config2.AppConfig
import contentview.ContentViewHelper
import deeplink.DeepLinks
import delegates.ActivityDelegate
import insets.ViewInsetsHelper
import launcher.LauncherHost
import mapui.DelegateRegistry
import mapui.LauncherDelegate
import app.links.LinkRequest as DeepLinkEvent
import startup.BackgroundInitTask
import us.LoggerHolder
import app.ui3.StatusBarIconHelper

class PassengerLauncherActivity : ActivityPresenter(), LauncherHost {

    /**
     * Holds the two delegates added in `onCreate`; every dispatch call in this activity goes
     * through it.
     */
    val launcherDelegates = DelegateRegistry()

    override fun handleBackPressed() {
        val superBackPressed = { super.handleBackPressed() }
        // On API 31 and above, back moves the task behind others instead of running the default
        // back handling; below 31, the captured super call runs.
        if (Build.VERSION.SDK_INT >= 31) {
            moveTaskToBack(true)
            return
        }
        superBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Delegates see only the request and result codes, and they see them before the base
        // class; the result `Intent` is not passed to them.
        launcherDelegates.dispatchActivityResult(requestCode, resultCode)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val launcherDelegate = LauncherDelegate(this)
        val activityDelegate = ActivityDelegate(this)
        val delegates = launcherDelegates.delegates
        // Both delegates are registered before `super.onCreate`, and `dispatchCreate` follows it,
        // so they already exist when the first dispatch runs.
        delegates.add(launcherDelegate)
        delegates.add(activityDelegate)

        super.onCreate(savedInstanceState)

        launcherDelegates.dispatchCreate()

        val context = applicationContext
        val logger = LoggerHolder.logger
        // Starts a new plain thread on every `onCreate`, including each recreation, and hands it
        // the application context rather than the activity.
        Thread(BackgroundInitTask(context, 1)).start()

        val value = TypedValue()
        theme.resolveAttribute(R.attr.launcher_status_bar_light_icons, value, true)
        // If the attribute does not resolve, `value.data` stays 0 and the icons are set non-light.
        StatusBarIconHelper.setLightStatusBarIcons(this, value.data != 0)

        // Once finishing, the layout and deep-link handling are skipped, but the delegates have
        // already had `dispatchCreate`.
        if (isFinishing) return

        edgeToEdge = true
        ContentViewHelper.setContentView(this, R.layout.launcher)

        findViewById<TextView>(R.id.launcher_text_version)!!.apply {
            ViewInsetsHelper.applyPaddingInsets(this, 7)
            // The `as String` throws if the config value is not a string.
            text = AppConfig.DEFAULT.view as String
        }

        val intent = intent ?: return
        val events = DeepLinks.events
        // `Intent` does not override `equals`, so this is an identity check. It stops the same
        // intent object from emitting a second event when `onCreate` runs again.
        if (intent == DeepLinks.lastIntent) return
        DeepLinks.lastIntent = intent

        val action = intent.action
        // Missing categories count as an empty set, and `containsAll` on an empty set is true, so
        // such an intent passes that check.
        val categories: Set<String> = intent.categories ?: emptySet()
        if (action == null || !DeepLinks.supportedActions.contains(action) ||
            !DeepLinks.supportedCategories.containsAll(categories)
        ) return

        // With a URI, only its query is used. For example, `?a=1&b=2` gives {a=1, b=2}. A URI with
        // no query emits nothing and never falls back to the extras.
        val uri = intent.data
        if (uri != null) {
            val params = uri.queryParameterNames.associateWith { uri.getQueryParameter(it) }
            if (params.isNotEmpty()) {
                events.onNext(DeepLinkEvent(params))
                return
            }
        } else {
            // Without a URI, each extra becomes its `toString`, and a null value becomes an empty
            // string.
            val extras = intent.extras ?: return
            val params = extras.keySet()
                .associateWith { extras.get(it)?.toString() ?: "" }
                .toMutableMap()
            if (params.isNotEmpty()) {
                // For example, extras {DeliveryUrl=x} are sent as {DeliveryUrl=x,
                // NAVIGATION_INFO_TYPE=DELIVERY_ORDER_TYPE}.
                if (params.containsKey("DeliveryUrl")) {
                    params["NAVIGATION_INFO_TYPE"] = "DELIVERY_ORDER_TYPE"
                }
                events.onNext(DeepLinkEvent(params))
            }
        }

    }

    override fun onDestroy() {
        // Delegates are told before the base class tears down; in `onPostResume` and `onResume`
        // they are told after the base call.
        launcherDelegates.dispatchDestroy()
        super.onDestroy()
    }

    override fun onPostResume() {
        super.onPostResume()
        launcherDelegates.dispatchPostResume()
    }


    override fun onResume() {
        super.onResume()
        launcherDelegates.dispatchResume()
    }

}
