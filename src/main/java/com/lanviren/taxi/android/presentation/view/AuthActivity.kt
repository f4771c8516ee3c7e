/*
 * Runs the phone sign-in screen. Its fields are Lazies built from AuthInitializers, each given
 * this activity and an index, and the intent-sender result launcher is registered in init, before
 * any lifecycle callback runs. onCreate inflates the auth layout with the soft keyboard hidden and
 * sizes the auth checkbox. Every onResume resumes the AuthScreenState. The first onResume also
 * logs an analytics event and sends a phone-number-hint request through an identity sign-in
 * client, whose Task reports back through success and failure listeners.
 */
package com.lanviren.taxi.android.presentation.view

import analytics.AnalyticsEventsLogger
import analyticslog.EventLogging
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult
import auth.AuthScreenState
import bottomsheet.ActivityPresenter
import app.tflite.LambdaDispatcher as ActivityCallbacks
import calls.RemoteCalls
import com.google.android.gms.common.api.internal.q_2
import com.google.android.gms.common.api.j_2
import com.google.android.gms.tasks.Task
import com.itsmyride.passenger.R
import db.Feature as ApiFeature
import app.home.HomeContract
import identity.PhoneNumberHintRequest
import identity.SignInClientOptions
import activityresult.ResultLauncher
import lazies.Lazies
import listeners.TaskListeners
import hcaptcha.config.ServiceProvider as ValueProviders
import results.ResultCallbacks
import signin.IdentitySignInClient
import signin.SignInFeatures
import toolbar.ToolbarContent
import viewutil.ViewDimens
import views.AuthInitializers

class AuthActivity : ActivityPresenter(), HomeContract {

    /**
     * A new instance starts false, so a recreated activity sends the hint request again.
     */
    var phoneNumberRequested = false
    /**
     * Each field is a Lazies value from AuthInitializers with this activity and a distinct index,
     * and nothing is built until its value is first read.
     */
    @JvmField val phoneInput = Lazies.create(AuthInitializers(this, 0))
    val countryButton = Lazies.create(AuthInitializers(this, 3))
    /**
     * onResume casts this value to AuthScreenState, so an initializer result of any other type
     * throws there.
     */
    val auth = Lazies.create(AuthInitializers(this, 4))
    val nextButton = Lazies.create(AuthInitializers(this, 5))
    val termsCheckbox = Lazies.create(AuthInitializers(this, 6))
    val termsText = Lazies.create(AuthInitializers(this, 7))
    val title = Lazies.create(AuthInitializers(this, 8))
    val subtitle = Lazies.create(AuthInitializers(this, 9))
    val logo = Lazies.create(AuthInitializers(this, 1))
    val errorText = Lazies.create(AuthInitializers(this, 2))
    val staticValue = Lazies.create(ValueProviders(5))
    /**
     * Receives StartIntentSenderForResult outcomes, which are routed to ResultCallbacks(this, 3).
     */
    val intentSenderLauncher: ResultLauncher

    init {
        val contract = StartIntentSenderForResult()
        intentSenderLauncher = registerResultCallback(ResultCallbacks(this, 3), contract)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ToolbarContent.set(this, R.layout.auth)

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)

        // The !! makes onCreate throw if the auth layout has no auth_checkbox.
        val authCheckbox: TextView = findViewById<TextView>(R.id.auth_checkbox)!!
        ViewDimens.applyDimen(authCheckbox, R.dimen.size_M)
    }

    override fun onResume() {
        super.onResume()

        (auth.value as AuthScreenState).resume()

        // The phone number hint is requested only once per activity instance.
        if (!phoneNumberRequested) {
            // The flag is set before the request goes out, so later resumes skip it whether the
            // request succeeds or fails.
            phoneNumberRequested = true
            val analyticsEventsLogger: AnalyticsEventsLogger =
                AnalyticsEventsLogger()
            EventLogging.logEvent(analyticsEventsLogger, "DEV_PhoneNumberRequested")
            val request = PhoneNumberHintRequest(0)
            // The request is assembled on a builder with the phone-hint feature and a RemoteCalls
            // wrapping the client and request, then submitted; the Task returns at once and
            // results come only through the listeners.
            val client: j_2 = IdentitySignInClient(this, SignInClientOptions())
            val builder = q_2.b()
            builder.b = arrayOf<ApiFeature>(SignInFeatures.phoneHint)
            builder.e = RemoteCalls(20, client, request)
            builder.d = 1653
            val task: Task<*> = client.e<Any?>(0, builder.a())
            val successCallback = ActivityCallbacks(this, 2)
            // Success passes through an ActivityCallbacks wrapper and failure goes to a listener
            // on this activity; neither path retries.
            task.addOnSuccessListener(TaskListeners(successCallback, 14))
                .addOnFailureListener(TaskListeners(this, 15))
        }
    }
    companion object { @JvmField val INITIAL_STATE = 0 }
}
