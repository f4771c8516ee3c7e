/*
 * Supplies values by a fixed integer index: each instance stores one index and, when invoked as a
 * no-argument function, builds or fetches the value for that index. Results range from enum
 * serializers for hCaptcha size and theme, through UI widgets, loggers and consent listeners, to a
 * main-thread Handler and an OkHttp connection pool. Some branches read shared values from
 * singletons or a registry. Any unmatched index, including negatives, falls through to a logger.
 */
package hcaptcha.config

import android.os.Handler
import android.os.Looper
import android.util.Log
import app.dispatch.EnumSerializerFactory
import kotlinx.serialization.builtins.serializer
import app.customer.ui.FeatureFlag
import app.data2.MultiModeFunction
import app.collections.ResourceHandle
import app.ui.binding.CallbackField
import auth.AuthComponent
import browser.BrowserLauncherFactory
import com.google.android.gms.internal.measurement.e4_2
import app.consent.AnalyticsConsentListener
import app.consent.AutoInitConsentListener
import app.consent.PerformanceConsentListener
import defaults.DefaultHolder
import diagnostics.SysDebugInfo
import geometry.IntPoint
import java.io.IOException
import java.util.Calendar
import java.util.Collections
import jsonconfig.JsonProvider
import kotlin.jvm.internal.m0
import localvalues.DefaultLocalValue
import measurement.LogChannel
import logging.Logger2
import logtarget.LogTarget
import okhttp3.ConnectionPool
import registry.ComponentRegistry
import runtime.RuntimeErrors
import services.RegisteredService
import text.SpannableFormatter
import ui.widget.ActionButton
import ui.widget.ControlPanel
import ui.widget.SelectableItem
import ui.widget.TextWidget

class ServiceProvider(private val index: Int) : () -> Any?  {
			/**
			 * The owner argument is discarded, so both constructors behave alike.
			 */
			constructor(owner: Any?, index: Int) : this(index)

			override fun invoke(): Any? {
				return when (index) {
					// Serial names pair by position with HCaptchaSize.values(), so the first
					// constant is written as "invisible"; reordering either side changes the
					// names. The null entries mean no per-constant annotations.
					0 -> EnumSerializerFactory.create("com.stripe.hcaptcha.config.HCaptchaSize", HCaptchaSize.values(), 
						arrayOf("invisible",
						"normal",
						"compact"), 
						arrayOf<Array<Annotation>?>(null,
						null,
						null))
					// Same pairing by position, here against HCaptchaTheme.values().
					1 -> EnumSerializerFactory.create("com.stripe.hcaptcha.config.HCaptchaTheme", HCaptchaTheme.values(), 
						arrayOf("dark",
						"light",
						"contrast"), 
						arrayOf<Array<Annotation>?>(null,
						null,
						null))
					2 -> IntPoint(0, 0)
					// The time is taken when invoked, not when the provider is built.
					3 -> Calendar.getInstance().timeInMillis
					// Encodes the collected debug map as a JSON string; on IOException it logs and
					// returns an empty JSON object instead.
					4 -> try {
				        e4_2.u(m0.a)
				        val mapSerializer = e4_2.b(String.serializer())
				        val map = SysDebugInfo.collect()
				        JsonProvider.json.encode(mapSerializer, map)
				    } catch (ex: IOException) {
				        Log.d("JSDI", "Cannot build sysDebug")
				        "{}"
				    }
					5 -> AuthComponent()
					6 -> CallbackField()
					7 -> null
					// The cast throws if the registry returns null or an object of another type.
					8 -> ComponentRegistry.getInstance().get(RegisteredService::class.java) as RegisteredService
					// Callers cannot change the supported regions through this set.
					9 -> Collections.unmodifiableSet(
				            com.google.i18n.phonenumbers.PhoneNumberUtil.getInstance().supportedRegions)
					10 -> Unit
					11 -> true
					12 -> Logger2.create(SpannableFormatter::class.java)
					13 -> null
					14 -> DefaultHolder.instance
					15 -> BrowserLauncherFactory(0)
					16 -> DefaultLocalValue.value
					17 -> ActionButton()
					// Maps each feature flag to true; repeated flags collapse into one key.
					18 -> mapOf(*FeatureFlag.all.map { Pair(it, true) }.toTypedArray())
					19 -> ControlPanel().apply {
					   headerPanel = SelectableItem()
		 			   primaryPanel = TextWidget()
										 secondaryPanel = TextWidget()
					}
					20 -> TextWidget()
					21 -> TextWidget()
					22 -> AnalyticsConsentListener()
					23 -> AutoInitConsentListener()
					24 -> PerformanceConsentListener()
					// The Handler posts to the main thread from whichever thread invokes it.
					25 -> Handler(Looper.getMainLooper())
					26 -> {
						// This index never returns a value: the failure is reported first, then
						// ResourceHandle(0) is thrown.
						RuntimeErrors.fail("Unexpected call to default provider")
						throw ResourceHandle(0)
					}
					27 -> Logger2.create(LogTarget::class.java)
					28 -> ConnectionPool()
					else -> Logger2.create(LogChannel::class.java)
				}
			}
		}
