/*
 * Routes calls from many callback interfaces to one of several bodies, chosen by the integer type,
 * and casts the stored callback to whatever that body needs. Picker selection turns wheel
 * positions into a clamped time in milliseconds. The task listeners forward success, failure and
 * completion. create builds objects from a Class or a Constructor, accept pushes list results into
 * presenter views, and apply maps values into reactive streams. The two constructor fields are the
 * only state, so an instance works only for the methods whose casts match its callback; any other
 * call fails with a ClassCastException.
 */
package app.trip.payment


import com.bumptech.glide.d_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.h_2
import com.lanviren.taxi.android.presentation.view.AuthActivity
import com.lanviren.taxi.android.view.WheelPicker

import reactive.Observable as OptionalStream
import reactive.Single as ResultStream


import utils.ValuePair



import events.ValueListener





import app.mapper.BoundFunction
import handlers.SelectorCallable


import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.Calendar
import java.util.Optional
import java.util.concurrent.CountDownLatch

import json.InstanceFactory
import json.UnsafeInstantiator

import jsonreflect.ReflectionDescriber

import listing.ListingView
import listing.LoadCallable

import binding.ItemBinder
import util.compare.DiffItemContract as ItemView
import util.compare.Position as ListPosition

import app.ui6.ListPresenter
import listscreen.ListScreenView

import loading.LoadService

import mapping.BoundMapper


import app.ui4.MultiStepHandler as SelectorMapper


import model.OrderRef

import sources.CallableSource
import optionalops.MapOperation

import pairs.Tuple


import functions.ValueConsumer
import reactive.ValuePredicate as ValueFilter
import reactive.ValueMapper


import repository.BaseInteractor
import repository.ErrorInteractor
import repository.RefreshInteractor
import repository.ResultMapper

import requests.QueryParams

import sources.DeferredSource
import single.ObservableFilter as FlatMapOperation

import core.Outcome


import scheduling.Resolver



import app.checkout.list.SelectionListener


import singlesources.CallableSingle as CallableResult

import suppliers.SelectorSupplier

import app.reactive.observers.TaskObserver

import schedulers.SchedulerPool




import util.Compare

import app.ui.binding.TextIndexPair
import app.ui.binding.DateTimePickerBinder as DateTimePicker

import work.TaskCall

import wrappers.OutcomeWrapper

/**
 * Implements a shared set of callback interfaces; [type] selects which body runs for [callback].
 */
class CallbackDispatcher(
    @JvmField val callback: Any?,
    @JvmField val type: Int,
) : ItemBinder<Any?>, InstanceFactory, OnSuccessListener<Any?>, OnFailureListener, Continuation<Any?, Any?>,
    ValueConsumer, ValueListener, ValueFilter, ValueMapper, SelectionListener, java.util.function.Function<Any?, Any?> {

    /**
     * Every type takes this path and casts the callback to a picker.
     */
    override fun onSelected() {
        val picker = callback as DateTimePicker
        val hourWheel: WheelPicker = picker.hourWheel
        val instance = Calendar.getInstance()
        val state = picker.range
        // The day wheel offset is added to the range calendar only long enough to read day and
        // year; the reset to baseTime below keeps offsets from piling up. For example, with a base
        // of Jan 30 and the day wheel at 3, this reads Feb 2, and the next selection starts again
        // from Jan 30.
        state.calendar.add(Calendar.DAY_OF_YEAR, picker.dayWheel.currentItemPosition)
        val calendar = state.calendar
        instance.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR))
        instance.set(Calendar.YEAR, calendar.get(Calendar.YEAR))
        calendar.timeInMillis = state.baseTime
        // In 24-hour mode the wheel position is the hour (0 to 23). Otherwise it is HOUR (0 to
        // 11), and AM_PM comes from the selected item's index, falling back to 0 when the item
        // list or entry is null.
        if (picker.is24Hour) {
            instance.set(Calendar.HOUR_OF_DAY, hourWheel.currentItemPosition)
        } else {
            instance.set(Calendar.HOUR, hourWheel.currentItemPosition)
            val options = picker.amPmItems
            val option = options?.get(picker.amPmWheel.currentItemPosition) as TextIndexPair?
            instance.set(Calendar.AM_PM, option?.index ?: 0)
        }
        // Minutes are a position times the step: position 3 with a step of 15 gives 45.
        instance.set(Calendar.MINUTE, picker.minuteWheel.currentItemPosition * picker.minuteStep)
        // Seconds and milliseconds are cleared so the current time's remainder inside the minute
        // does not leak into the bounds check.
        instance.set(Calendar.SECOND, 0)
        instance.set(Calendar.MILLISECOND, 0)
        var timeInMillis = instance.timeInMillis
        val minTime = picker.minMillis
        // An out-of-range time scrolls the wheels to the bound, and the bound itself is reported,
        // read again from the picker after scrolling.
        if (timeInMillis < minTime) {
            picker.scrollToTime(minTime)
            timeInMillis = picker.minMillis
        } else {
            val maxTime = picker.maxMillis
            if (timeInMillis > maxTime) {
                picker.scrollToTime(maxTime)
                timeInMillis = picker.maxMillis
            }
        }
        val listener = picker.listener
        // With no listener set, the chosen time is computed but not reported.
        listener?.accept(timeInMillis)
    }

    /**
     * Type 4 passes the exception to a function, type 15 only logs it through the activity's
     * logger, and every other type forwards it to a TaskObserver.
     */
    override fun onFailure(e: Exception) {
        when (type) {
            4 -> (callback as (Exception) -> Unit).invoke(e)
            15 -> (callback as AuthActivity).logger.error("Phone Number Hint failed", e)
            else -> (callback as TaskObserver).onError(e)
        }
    }

    /**
     * Every branch does the same thing: it invokes the callback as a one-argument function with
     * the result.
     */
    override fun onSuccess(result: Any?) {
        when (type) {
            3 -> (callback as (Any?) -> Unit).invoke(result)
            14 -> (callback as (Any?) -> Unit).invoke(result)
            else -> (callback as (Any?) -> Unit).invoke(result)
        }
    }

    /**
     * The task argument is never read. Type 5 counts the latch down so a thread waiting on it can
     * go on once the task completes. Other types start a new Task through TaskCall and return it
     * for chaining.
     */
    override fun then(task: Task<Any?>): Any? {
        if (type == 5) {
            (callback as CountDownLatch).countDown()
            return null
        } else {
            return (callback as TaskCall).call() as Task<*>
        }
    }

    /**
     * Keeps only tuples whose second element matches the stored OrderRef according to
     * Compare.isSame.
     */
    override fun test(value: Any?): Boolean {
        val reference = callback as OrderRef
        return Compare.isSame((value as Tuple).second as OrderRef, reference)
    }

    /**
     * Type 1 makes an instance without running any constructor and wraps any failure in a message
     * suggesting how to register the type.
     */
    override fun create(): Any? {
        if (type == 1) {
            val clazz = callback as Class<*>
            try {
                return UnsafeInstantiator.INSTANCE.instantiate(clazz)
            } catch (e: Exception) {
                throw RuntimeException(
                    "Unable to create instance of " + clazz + ". Registering an InstanceCreator or a TypeAdapter for " +
                            "this type, or adding a no-args constructor may fix this problem.", e
                )
            }
        } else {
            // Other types call the stored no-argument constructor.
            val constructor = callback as Constructor<*>
            try {
                return constructor.newInstance()
            } catch (e: InstantiationException) {
                val error = RuntimeException("Failed to invoke constructor '" + ReflectionDescriber.describe(
                    constructor
                ) + "' with no args", e)
                throw error
            } catch (e: InvocationTargetException) {
                // Unwraps to the cause, so the reported error is the one the constructor body
                // threw rather than the reflection wrapper.
                val error = RuntimeException("Failed to invoke constructor '" + ReflectionDescriber.describe(
                    constructor
                ) + "' with no args", e.cause)
                throw error
            } catch (e: IllegalAccessException) {
                val error = RuntimeException(
                    "Unexpected IllegalAccessException occurred (Gson 2.13.1). " + "Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using " + "ReflectionAccessFilter, report this to the Gson maintainers.", e
                )
                throw error
            }
        }
    }

    override fun accept(value: Any?) {
        when (type) {
            6 -> {
                // Type 6 clears the list position and ignores the value.
                val presenter = callback as ListPresenter
                (presenter.view as ListScreenView).list.setPosition(null)
            }
            13 -> {
                (callback as Array<Any?>)[0] = value
            }
            // FormPresenter's phone code search: the grouped, filtered codes (with the selected
            // one's position) go to the code list.
            24 -> {
                val presenter = callback as app.options.FormPresenter
                val result = value as app.util3.MapEntry
                (presenter.view as phonecode.ItemListFragment).codeList.setItems(result.key as List<*>, result.value as ListPosition?)
            }
            else -> {
                val presenter = callback as ListPresenter
                val pair = value as ValuePair
                val items = pair.first as List<*>
                val position = pair.second as ListPosition
                val view = presenter.view
                // An empty item list leaves the view untouched, so existing rows and position
                // stay. A non-empty list replaces the items and then applies the position.
                if (!items.isEmpty()) {
                    val listingView = view as ListingView
                    listingView.list.setItems(items)
                    listingView.list.setPosition(position)
                }
            }
        }
    }

    override fun apply(value: Any?): Any? {
        when (type) {
            // FormPresenter's identity form: a chosen option row gives its document type.
            6 -> return (value as app.options.OptionWrapper).network
            // The code list's search: the grouped codes (key) filtered by the query (value).
            25 -> return d_2.q(reactive.Deferred(phonecode.GroupedItemsSupplier(callback as app.holders.HolderData, value as app.util3.MapEntry), 0))
            // Type 17 maps a present Optional through a BoundMapper bound to the resolver; an
            // empty one takes the stream supplied by SelectorSupplier instead.
            17 -> {
                val resolver = callback as Resolver
                return (value as Optional<Any?>).map(BoundMapper(resolver, 21))
                    .orElseGet(SelectorSupplier(15)) as ResultStream<*>
            }
            // Type 21 builds a call from the interactor's client and the tuple's items, then
            // flat-maps its result through a ResultMapper that keeps the original pair.
            21 -> {
                val interactor = callback as BaseInteractor
                val pair = value as Tuple
                val client = interactor.client
                val items = pair.second as List<*>
                val handler = h_2(7, client, items)
                val stream: ResultStream<*> = d_2.q(CallableResult(handler, 2))
                val mapper = ResultMapper(pair, 0)
                return d_2.q(FlatMapOperation(stream, mapper, 1))
            }
            // Type 22 wraps the outcome together with the interactor's resources and settings.
            22 -> {
                val interactor = callback as ErrorInteractor
                val outcome = value as Outcome
                return OutcomeWrapper(interactor.resources, interactor.settings, outcome, 0)
            }
            // Type 23 reads the store through a deferred callable and maps it. It becomes a result
            // stream that emits an empty Optional when the source yields nothing, then flat-maps
            // through a function bound to the interactor and query params.
            23 -> {
                val interactor: BaseInteractor = callback as RefreshInteractor
                val params = value as QueryParams
                val store = interactor.store
                val loader = SelectorCallable(store, 3)
                val optional: OptionalStream<*> = d_2.o(CallableSource(loader, 1))
                val mapper = SelectorMapper(15)
                val stream: ResultStream<*> = d_2.o(MapOperation(optional, mapper, 1)).toResult(Optional.empty<Any>())
                val function = BoundFunction(21, interactor, params)
                return d_2.q(FlatMapOperation(stream, function, 1))
            }
            else -> {
                // For any other type, the load is deferred until subscription and runs on the
                // background scheduler, not on the caller's thread.
                val service = callback as LoadService
                val pair = value as ValuePair
                val loader = LoadCallable(service, pair)
                return d_2.q(DeferredSource(loader, 0)).subscribeOn(SchedulerPool.background)
            }
        }
    }

    override fun bind(value: Any?, view: ItemView) {
        // The kinds that bound rows are in CallbackDispatcherUnreachedCopies; no built kind binds.
        when (type) {
        }
    }
}
