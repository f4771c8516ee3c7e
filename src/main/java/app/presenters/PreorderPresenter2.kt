/*
 * Drives the confirmation screen for a preorder. subscribeToEvents emits a summary built from the
 * order session, and bindDetails installs a TicketDetailPresenter as rootPresenter and fills its
 * panels. onEvent handles the exit and add-to-calendar actions. bindDetails assigns rootPresenter,
 * calendarHelper and orderModel, which the init block and onEvent read, so it has to have run
 * before them, or the lateinit reads throw.
 */
package app.presenters

import android.content.Intent
import androidx.core.content.FileProvider
import app.order2.PassengerOrder
import app.di.AppComponent2
import app.event.EnumObjectEvent18
import app.event.CalendarAction
import app.checkout2.TicketDetailPresenter
import app.orderstate.OrderScreen
import app.screen3.ScreenState
import app.ui.model.PreorderInfoState
import app.ui.model.PreorderCommand
import app.util3.CollectionUtils
import app.tasks3.StateClearTask
import app.tasks.ComponentHolder
import com.bumptech.glide.d_2
import com.google.android.material.datepicker.i_2
import com.itsmyride.passenger.R
import app.holder.AppContextHolder
import f60.TaskSource
import fw.Pipeline
import fw.AddressFormatter
import app.action.ActionEvent
import app.pricing.Rounding
import app.util.IntentLauncher
import app.checks.Checks as NullChecks
import app.analytics.Analytics
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PreorderPresenter2(context: ComponentHolder, private val orderSession: PassengerOrder) : OrderScreen(context) {

    private lateinit var calendarHelper: i_2
    private lateinit var orderModel: Pipeline

    /**
     * The task started from the pipeline's client is added to subscriptions with the screen's
     * other subscriptions.
     */
    init {
        orderModel.context.client.also {
            val task0 = StateClearTask(it, 1)
            val list = listOf(d_2.n(TaskSource(task0, 2)).start())
            subscriptions.addAll(*list.toTypedArray())
        }

        argumentFactory = ConfigTable(6)
    }

    override fun subscribeToEvents() {
        super.subscribeToEvents()
        Analytics.logEvent("Order_Status_Confirmed_Preorder")
        val order = orderSession
        // The last flag is true only when the order's person id equals CollectionUtils.ownId(),
        // and an order without a person compares 0L instead.
        val model = PreorderInfoState(
                order.getFirstLocation()
                , Rounding.describe(order.orderDetails.person, order.orderDetails.option)
                , order.dateTime,
                (order.orderDetails.person?.id ?: 0L) == CollectionUtils.ownId()
        )
        emitIntentWithData(PreorderCommand.SHOW_PREORDER_INFO, model)
    }

    override fun bindDetails(component: AppComponent2) {
        val core = component.core
        val orderRecord = core.orderRecord()
        NullChecks.requireNotNull(orderRecord)
        val orderDetailsPresenter = TicketDetailPresenter(orderRecord, 1)

        (orderDetailsPresenter.ensureModel() as ScreenState).also {
            it.topPanel.set(orderDetailsPresenter
                    .texts().topPanelText())
            it.overlayPanel.set(orderDetailsPresenter
                    .texts().overlayFirstLine()
                    + "\r\n" +
                    orderDetailsPresenter.texts().overlaySecondLine())
            val orderContext = orderDetailsPresenter.orderContext
            it.listener
                    .setItems(orderContext.texts().listText())
            it.resultListener.set(orderContext.texts().resultText())
            it.sheet.setVisible(false)
        }

        // profileProvider's value is cast to AddressFormatter, so any other type throws
        // ClassCastException here.
        orderDetailsPresenter.labelFormatter = component.profileProvider.get() as AddressFormatter
        rootPresenter = orderDetailsPresenter
        calendarHelper = i_2(host.components.appContextHolderProvider.get(), 28)
        orderModel = component.pipeline()
    }

    override fun onEvent(event: ActionEvent) {
        // Any other ActionEvent subtype throws ClassCastException here, and only EXIT and
        // ADD_TO_CALENDAR actions are acted on; both of them end with finish2.
        event as EnumObjectEvent18
        when (event.action) {
            CalendarAction.EXIT -> finish2()
            CalendarAction.ADD_TO_CALENDAR -> {
                Analytics.logEvent("Preorder_AddToCalendar")
                val title = event.data as String
                // The summary comes from the header panel of the root presenter's view, so
                // rootPresenter must still be the TicketDetailPresenter set in bindDetails.
                val summary = orderContext.texts()
                        .calendarSummary(((rootPresenter as TicketDetailPresenter).view as ScreenState).headerPanel.items.value as String?)
                val personName = orderSession.orderDetails.person?.name
                val dateTime: Long = orderSession.dateTime
                val contextHolder = calendarHelper.b as AppContextHolder?
                if (contextHolder != null) {
                    val context = contextHolder.context
                    val file = File.createTempFile("preorder", ".ics", context.cacheDir)
                    val nameText = personName ?: ""
                    // With no zone designator, both times are local to the device's default time
                    // zone at format time.
                    val start = SimpleDateFormat("yyyyMMdd'T'HHmmss", Locale.US).format(Date(dateTime))
                    // The calendar entry lasts half an hour
                    val end = SimpleDateFormat("yyyyMMdd'T'HHmmss", Locale.US).format(Date(dateTime + 1800000L))
                    val locale = Locale.getDefault()
                    // In this raw string, \n stays as a backslash and an n, which is the escape
                    // that calendar text uses for a line break. trimIndent strips the shared
                    // leading spaces so each property starts its own line.
                    file.writeText("""
            BEGIN:VCALENDAR
            VERSION:2.0
            BEGIN:VEVENT
            CLASS:PUBLIC
            DESCRIPTION:$title\n$nameText\n
            DTSTART:$start
            DTEND:$end
            LOCATION:$title
            SUMMARY;LANGUAGE=$locale:$summary
            END:VEVENT
            END:VCALENDAR
        """.trimIndent())
                    // The authority must match a FileProvider declared for the package, and the
                    // temp file must lie under one of its configured paths, or getUriForFile
                    // throws.
                    val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    intent.setDataAndType(uri, context.contentResolver.getType(uri))
                    // NEW_TASK lets a non-activity context start the viewer, and the read grant
                    // lets the receiving app open the content URI.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    IntentLauncher.launch(context, intent, R.string.General_Notification_CannotOpenCalendar)
                }
                finish2()
            }
        }
    }

}
