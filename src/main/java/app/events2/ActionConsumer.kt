/*
 * Routes one value to one of many targets through a single java.util.function.Consumer whose
 * branch is fixed at construction by the integer kind. Each branch casts target to the type it
 * expects and the accepted value o1 to a matching type. The branch then writes into a presenter or
 * view, sends an event, or fires navigation. Pairing a kind with the wrong target or value type
 * fails with ClassCastException at the first cast. Any kind without its own branch falls through
 * to the final one, which adds a route path.
 */
package app.events2

import android.view.View
import app.action.SetupStep
import app.navigation.PassengerNavigator as AddCardNavigator
import app.payment3.CreditCardStep
import app.config2.AppConfig
import app.http.HttpMethod
import app.checkout.screens.FlowHandler as CreateStateHolder
import app.datepick.DateSelection
import app.datepick.DateSelectionView
import app.dns2.BaseListenerPresenter
import app.dns2.CameraPresenter
import app.docs.InputFieldPresenter
import app.data.DocumentWrapper as Document
import app.enddate.EndDateView
import app.env.AppEnvironment
import app.input.InputEvent
import app.input.InputEventType
import app.json.JsonBuilder
import app.json.JsonException
import app.map.marker.MarkerHandler
import app.mapview.MyLocationMapFragment
import app.navigation.PassengerNavigator
import app.phone.CustomIntegrationPresenter
import app.editor.DocumentPresenter
import app.platform.PlatformUtils
import app.route.MarkerOverlayHolder
import app.route.RouteMarker
import app.route.RoutePath
import app.signal.Trigger
import app.ui6.CodePresenter
import app.ui6.EditablePresenter
import chat.ChatPresenter
import chat.ChatView
import com.lanviren.taxi.android.presentation.view.CustomIntegrationActivity
import com.lanviren.taxi.android.presentation.view.DocumentsActivity
import com.lanviren.taxi.android.presentation.view.SignInStatusActivity
import java.util.Optional
import java.util.function.Consumer

/**
 * Dispatches a value to a target depending on kind.
 */
class ActionConsumer(
    val target: Any?,
    val kind: Int
) : Consumer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun accept(o1: Any?) {
        when (kind) {
            // Kind 0 fills the outgoing request in place: method POST, a URL ending in the store's
            // log path, and a JSON body holding the bundle, the build number, the app version and
            // IS_CRASH set to true.
            0 -> {
                val store = target as TripStore
                val request = o1 as app.http.HttpRequest
                request.method = HttpMethod.POST
                request.url = "/api/log/" + store.logPath
                val json = JsonBuilder()
                // If a put throws JsonException, the error is dropped and the body keeps only the
                // keys added before it.
                try {
                    json.putValue(store.bundle, "BUNDLE")
                    val buildInfo = AppEnvironment.buildInfo
                    json.putValue(buildInfo.buildNumber as String?, "APP_BUILD_NUMBER")
                    json.putValue(buildInfo.version as String?, "APP_VERSION")
                    json.putFlag("IS_CRASH", true)
                } catch (e: JsonException) {
                }
                // The JSON text is encoded as UTF-8, the Kotlin default for toByteArray().
                request.body = json.toString().toByteArray()
            }
            // Kinds 1 and 5 both call target as a one-argument function and ignore its result.
            1 -> (target as (Any?) -> Any?).invoke(o1)
            2 -> {
                val presenter = target as ChatPresenter
                val text = (o1 as String).substring(0, 300)
                // The screen's model: its message input keeps the first 300 characters.
                (presenter.view as chat.ChatInputState).messageList.setValue(text)
            }
            // Kind 3 formats the Long date with the date format from the presenter's context and
            // writes it into the end-date field.
            3 -> {
                val presenter = target as CreateStateHolder
                val date = o1 as Long
                val endDateField = (presenter.view as EndDateView).endDateField
                val formats = presenter.context.dateFormats()
                endDateField.setText(formats.dateFormat.format(date))
            }
            // Kind 4 first converts the timestamp with the presenter's date converter, then
            // formats it through the string service, and sets the result as the date label.
            4 -> {
                target as DateSelection
                val timestamp = o1 as Long
                val presenter = target.presenter
                (presenter.view as DateSelectionView).dateLabel.setLabel(
                    presenter.services.strings().formatDate(presenter.dateConverter().convert(timestamp))
                )
            }
            5 -> (target as (Any?) -> Any?).invoke(o1)
            // The URL comes from the presenter's own value; o1 only supplies the activity used to
            // open it.
            7 -> {
                val presenter = target as CustomIntegrationPresenter
                val url = presenter.value as String
                val activity = o1 as CustomIntegrationActivity
                PlatformUtils.openUrl(activity, url)
            }
            // The marker is removed from the listeners first, then unbound only if a view is
            // currently bound.
            8 -> {
                target as CameraPresenter
                val marker = o1 as MarkerOverlayHolder

                target.listeners.remove(marker)
                target.boundView?.let { marker.onUnbind(it) }
            }
            9 -> {
                target as RouteMarker
            }
            10 -> {
                // o1 is the request code, and the flow's layout direction value is passed as the
                // animation argument; the trace is logged before navigation starts.
                val step = target as CreditCardStep
                val requestCode = o1 as Int
                val animation = step.flow.layoutDirection3
                step.logTrace("showAddCreditCardPage", requestCode, animation)
                val navigator = step.flow.host.navigator as AddCardNavigator
                (navigator as PassengerNavigator).openAddCreditCard(requestCode, animation)
            }
            // The demo-mode flag is stored as the string "true" before the trace is logged and the
            // sign-in status screen is launched.
            11 -> {
                val step = target as SetupStep
                val requestCode = o1 as Int
                val flowState = step.flow
                flowState.host.locationService.localStorage.putString("DEMO_MODE_STEP_WAS_SHOWN", true.toString())
                val animation = flowState.layoutDirection3
                step.logTrace("showSignInStatusPage", requestCode, animation)
                (step.flow.host.navigator as PassengerNavigator).launchActivity(SignInStatusActivity::class.java, requestCode, animation)
            }
            // Kinds 12 to 14 share one pattern: store the value in a property, then emit it
            // wrapped in Optional so a null arrives as an empty Optional.
            12 -> {
                target as EditablePresenter
                target.valueProperty.setValue(o1)
                target.secondSubject.onNext(@Suppress("ReplaceJavaStaticMethodWithKotlinAnalog") Optional.ofNullable(o1))
            }
            13 -> {
                target as CodePresenter
                val string = o1 as String?
                target.codeProperty.setValue(string)
                target.changeSubject.onNext(Optional.ofNullable(string))
            }
            14 -> {
                target as BaseListenerPresenter
                target.items.setValue(o1)
                target.listeners.onNext(Optional.ofNullable(o1))
            }
            16 -> {
                val presenter = target as DocumentPresenter
                val activity = o1 as DocumentsActivity
                val document = presenter.value as Document
                activity.showDocument(document)
            }
            // Only an explicit false emits FOCUS_CHANGED with a null payload; null and true emit
            // nothing.
            17 -> {
                target as InputFieldPresenter
                val enabled = o1 as Boolean?
                if (enabled != null && !enabled) {
                    target.events.onNext(InputEvent(InputEventType.FOCUS_CHANGED, null))
                }
            }
            // o1 is only checked to be a View; the click reaches the camera presenter's
            // myLocationClicks as Trigger only when the fragment has a presenter.
            18 -> {
                target as MyLocationMapFragment
                o1 as View
                val controller = target.presenter
                if (controller != null) {
                    (controller.delegate as CameraPresenter).myLocationClicks.onNext(Trigger)
                }
            }
            // Kind 19 adds a marker, and every other unlisted kind, such as 6, 15 or anything
            // above 19, adds a path.
            19 -> (target as MarkerHandler).addMarker((o1 as RouteMarker))
            else -> (target as MarkerHandler).addPath((o1 as RoutePath))
        }
    }
}
