/*
 * Requests a reCAPTCHA tasks client for a site key and tracks the request in an integer state that
 * mode exposes to token requests. requestClient builds a reactive chain from
 * Recaptcha.getTasksClient, subscribes with an observer that holds two Aggregator callbacks, and
 * keeps that observer so the next request can dispose it. Listeners collect in a list and are
 * handed out once each by drainListeners. When there is no platform, the request fails at once and
 * drains the listeners.
 */
package app.delegate
import tracking.AnalyticsState as PageHost

import app.action.DispatchingConsumer
import executors.Dispatcher as CaptchaConfig
import app.data2.MultiModeFunction
import fw.ActionDispatcher
import app.geo.ViewUtils
import app.holder2.ApplicationHolder
import app.holder3.Delegate
import logging.Logger2
import app.captcha.CaptchaClient as ResponseResult
import app.util.AppUtils
import com.google.android.recaptcha.Recaptcha
import reactive.Single as t_2
import java.util.ArrayList
import java.util.function.BiConsumer

class RecaptchaClient(
  @JvmField val context: PageHost,
  @JvmField val platform: ApplicationHolder?,
  @JvmField val dispatcher: CaptchaConfig
) {
  // 2 while a client is being requested, 3 once a client exists, 4 on failure.
  @JvmField var state = 0
  @JvmField var result: ResponseResult? = null
  @JvmField var pendingTask: observers.CallbackObserver? = null
  @JvmField var error: Throwable? = null
  @JvmField var siteKey: String? = null
  @JvmField var presenterRef: TraceEventLog? = null
  @JvmField val logger = Logger2.forClass(
    RecaptchaClient::class.java
  )
  @JvmField val listeners = ArrayList<Any?>()
  /**
   * Starts at 3 and drops by one for each request that passes the early returns. It goes back to 3
   * only when a client exists and a different key is requested.
   */
  @JvmField var retriesLeft = 3

  /** Where the client request stands, as a token request reads it (from state). */
  enum class Mode { NOT_INITIALIZED, INITIALIZING, INITIALIZED, FAILED }

  /**
   * States 0 and 1 both read as NOT_INITIALIZED, so a fresh instance (state 0) reports
   * NOT_INITIALIZED.
   */
  val mode: Mode
    get() = when (state) {
      2 -> Mode.INITIALIZING
      3 -> Mode.INITIALIZED
      4 -> Mode.FAILED
      else -> Mode.NOT_INITIALIZED
    }

  /** The failure of the last client request. */
  val initError: Throwable?
    get() = error

  /** The ready client that tokens are asked from. */
  val tokenProvider: app.data2.RecaptchaClientWrapper?
    get() = result as app.data2.RecaptchaClientWrapper?

  /** Requests the client for the site key. */
  fun initialize(siteKey: String) = requestClient(siteKey)

  fun drainListeners(consumer: BiConsumer<Any?, Any?>) {
    // The list is copied and cleared before dispatch, so each listener gets one call per drain.
    // Listeners added during dispatch wait for the next drain instead of changing the list being
    // iterated.
    val clientListeners = ArrayList(listeners)
    listeners.clear()
    clientListeners.forEach(
      DispatchingConsumer(
        consumer,
        13
      )
    )
  }

  fun requestClient(siteKey: String?) {
    val platform = this.platform
    if (platform == null) {
      // Without a platform there is no application to pass to Recaptcha, so the call ends at once
      // with state 4 and any queued listeners drained.
      error = IllegalStateException(
        "Captcha client initialization requested when there's no platform implementation. It shouldn't be requested."
      )
      state = 4
      drainListeners(ActionDispatcher(this, 2))
      return
    }
    val currentState = state
    val logger = logger
    // State 1 skips the key check below. From any other state, including failure, a call with the
    // already stored key returns without starting a new request.
    if (currentState != 1) {
      if (this.siteKey == siteKey) {
        return
      }
      if (state == 3) {
        retriesLeft = 3
        logger.report(
          IllegalStateException(
            "Captcha client initialization requested second time with another key with already existing client. It is not recommended."
          )
        )
      }
      result = null
    }
    state = 2
    this.siteKey = siteKey
    // The previous subscription is disposed first, so an older request stops delivering to its
    // callbacks.
    AppUtils.disposeIfNotNull(pendingTask)
    retriesLeft--
    logger.info("ReCaptchaV3 client requested.")
    // The tasks client is converted with ViewUtils.toDeferred and mapped twice. It then passes
    // through k60.e_2 with Aggregator(this, 0) before subscription.
    val tasksClient: t_2<*> = ViewUtils.toDeferred(
      Recaptcha.getTasksClient(
        platform.application,
        siteKey!!
      )
    )
    val withPlatform: t_2<*> = com.bumptech.glide.d_2.q(
      singles.SingleMapper(
        tasksClient,
        Delegate(
          platform,
          6
        ),
        2
      )
    )
    val client: t_2<*> = com.bumptech.glide.d_2.q(
      singles.SingleMapper(
        withPlatform,
        MultiModeFunction.RECAPTCHA_CLIENT,
        1
      )
    )
    val handled: t_2<*> = com.bumptech.glide.d_2.q(
      k60.e_2(
        client,
        Aggregator(this, 0),
        2
      )
    )
    // The observer is kept in pendingTask so the next requestClient call can dispose it.
    val subscription = observers.CallbackObserver(
      1, Aggregator(
        this,
        1
      ), Aggregator(
        this,
        2
      )
    )
    handled.i(subscription)
    pendingTask = subscription
  }

}
