/*
 * Runs the preorder time picker. It binds a booking form and sends the picker its step, bounds and
 * start time. The book button stays enabled only while the selected time lies inside the
 * TimeWindowChecker window. User actions either exit, confirm the selected time, report zero, or
 * change the time, and a confirmed value goes to the timeCallback consumer before the screen
 * finishes. Time-zone changes re-read the device offset, adjust and re-clamp the selected time and
 * refresh the local-time hint. The refresher task starts on subscription, and its callbacks are
 * removed from the host handler when the screen finishes.
 */
package app.presenters;

import java.util.function.Consumer;

import analytics.module.SessionModule;
import analytics.session.SessionBridge;
import app.module.HandlerRegistryAdapter;
import app.analytics.Analytics;
import app.checkout.screens.FlowHandler;
import app.collections.Lists;
import app.configcache.RefreshTask;
import app.tracking.ScreenConstants;
import app.data2.MultiTypeCallback;
import app.di.AppComponent2;
import app.dispatch5.SystemChangeType;
import app.event.BookAction;
import app.event.EnumObjectEvent16;
import app.message.Address;
import app.orderstate.NavigationAction;
import app.orderstate.OrderScreen;
import reactive.ActivityObservable;
import app.rx.RxSchedulers;
import x50.Disposable;
import app.rx.observers.Subscription;
import app.scheduling.BookingClock;
import app.scheduling.TimeSource;
import app.scheduling.TimeWindowChecker;
import app.action.ActionEvent;
import app.core.OrderRecord;
import app.order4.SelectorFunction;
import app.tasks.ComponentHolder;
import app.route.RouteInfo;
import app.transition.TransitionType;
import app.ui.model.TimeBounds;
import app.ui.model.TimePickerCommand;
import app.ui.pickup.PickupWaypointState;
import app.ui6.SimplePresenter;
import app.checks.Checks;
import app.util3.CollectionUtils;
import app.util3.TimeZoneUtils;
import booking.BookingState;

public final class PreorderPresenter extends OrderScreen {
  /**
   * Mirrors the last ENABLE_BOOK value sent, so refreshEnabled emits only on change.
   */
  public boolean bookingEnabled;
  public final Consumer timeCallback;
  public final TimeSource pickupSource;
  public final TimeWindowChecker timeCalculator;
  public long selectedTime;
  /**
   * Device time-zone offset as last read; compared with the pickup clock's offset to decide on the
   * hint.
   */
  public long lastTimezoneMillis;
  /**
   * Value last handed to timeCallback: the selected time on confirm, or 0.
   */
  public Long confirmedTime;
  public final RefreshTask refresher;
  public SessionBridge timeSource;
  /**
   * True only after a confirm or a zero report; getLayoutDirection uses it to pick the exit
   * transition.
   */
  public boolean finished;

  public PreorderPresenter(ComponentHolder componentHolder, TimeSource timeSource, Consumer consumer) {
    super(componentHolder);
    this.pickupSource = timeSource;
    this.timeCallback = consumer;
    this.timeCalculator = new TimeWindowChecker(timeSource);
    this.lastTimezoneMillis = CollectionUtils.currentTimezoneOffset();
    this.refresher = new RefreshTask(this, 6);
    this.argumentFactory = new ConfigTable(5);
  }

  @Override
  public final void subscribeToEvents() {
    super.subscribeToEvents();
    Boolean bookable = this.bookingEnabled;
    // The book flag is sent with its current value, false on a first subscription, so the view
    // starts consistent before refreshEnabled may flip it.
    emitIntentWithData(TimePickerCommand.ENABLE_BOOK, bookable);
    Integer wheelStep = 5;
    emitIntentWithData(TimePickerCommand.SET_MINUTES_WHEEL_STEP, wheelStep);
    // The start time is roundDownToMinute of the maximum booking time plus 300000 ms, five
    // minutes; a maximum of 1,000,000 passes 1,300,000 to roundDownToMinute, and clampSelectedTime
    // then pulls the result into the bounds.
    this.selectedTime = TimeWindowChecker.roundDownToMinute(this.pickupSource.getMaxBookingTime() + 300000L);
    clampSelectedTime();
    Long valueOf = this.selectedTime;
    // SET_TIME is sent after clamping, so the picker receives the bounded value.
    emitIntentWithData(TimePickerCommand.SET_TIME, valueOf);
    updateLocalTimeHint();
    refreshEnabled();
    this.refresher.run();

    // Session updates are mapped by SelectorFunction 22 and handled by MultiTypeCallback 9. The
    // chain casts the session bridge's delegates, so a delegate of another type throws.
    ActivityObservable recentFiltered = ((HandlerRegistryAdapter) ((app.network3.DelegateAdapter) this.timeSource.delegate).delegate).updates().map(new SelectorFunction(22));
    recentFiltered.getClass();
    Subscription subscription = new Subscription(new MultiTypeCallback(this, 9), RxSchedulers.errorHandler);
    recentFiltered.subscribe(subscription);

    Disposable[] tasksToContinue = {subscription};
    subscriptions.addAll(tasksToContinue);
  }

  @Override
  public final void onEvent(ActionEvent actionEvent) {
    EnumObjectEvent16 enumObjectEvent16 = (EnumObjectEvent16) actionEvent;
    // Branches by BookAction ordinal, so the enum's order decides the behaviour.
    int ordinal = ((BookAction) enumObjectEvent16.action).ordinal();
    // ActionEvent ordinals: 0 exits without a result, 1 confirms the selected time, 2 reports 0, 3 is a
    // time change. Any other ordinal is ignored.
    if (ordinal != 0) {
      TimeWindowChecker timeCalculator = this.timeCalculator;
      Consumer consumer = this.timeCallback;
      if (ordinal != 1) {
        if (ordinal == 2) {
          // Ordinal 2 hands 0 to the callback and finishes as a completed choice, the same way a
          // confirm does.
          this.confirmedTime = Long.valueOf(0);
          consumer.accept(this.confirmedTime);
          this.finished = true;
          finish2();
          return;
        } else if (ordinal == 3) {
          this.selectedTime = (Long) enumObjectEvent16.payload;
          // A time outside the window is stored as 0 rather than kept; refreshEnabled then updates
          // the button.
          if (!timeCalculator.isWithinWindow(this.selectedTime)) {
            this.selectedTime = Long.valueOf(0);
          }
          refreshEnabled();
          return;
        } else {
          return;
        }
      }
      // Confirm does nothing when the selected time is outside the window, for instance because it
      // has aged out, so the screen stays open.
      if (timeCalculator.isWithinWindow(this.selectedTime)) {
        this.confirmedTime = Long.valueOf(this.selectedTime);
        consumer.accept(this.selectedTime);
        int mode = ScreenConstants.mode;
        Analytics.logEvent("Order_PreorderTimeConfirmed");
        this.finished = true;
        finish2();
      }
    } else {
      // Exit marks the navigation as EXIT and leaves finished false, so the inherited layout
      // direction is used and the callback is not called.
      this.navigationAction = NavigationAction.EXIT;
      this.finished = false;
      finish2();
    }
  }

  @Override
  public final void bindDetails(AppComponent2 appComponent2) {
    OrderRecord orderRecord = appComponent2.serviceComponent.getOrderRepository();
    Checks.checkProvided(orderRecord);
    FlowHandler flowHandler = new FlowHandler(orderRecord, 7);
    RouteInfo routeInfo = flowHandler.texts();
    BookingState binding = (BookingState) flowHandler.ensureModel();
    binding.infoView.setText(routeInfo.preorderTitle());
    binding.commentText.setEnabled(false);
    SimplePresenter simplePresenter = binding.bookButton;
    simplePresenter.setItems(routeInfo.bookLabel());
    simplePresenter.setEnabled(false);
    binding.summaryView.setText(flowHandler.resources.strings().cancelLabel());
    binding.footerText.setText(routeInfo.preorderFooter());
    rootPresenter = flowHandler;
    this.timeSource = appComponent2.sessionBridge();
  }

  @Override
  public final void onFinishInternal() {
    super.onFinishInternal();
    RefreshTask refreshTask = this.refresher;
    ((PreorderPresenter) refreshTask.owner).host.getHandler().removeCallbacks(refreshTask);
  }

  @Override
  public final TransitionType getLayoutDirection() {
    // A completed choice leaves right to left; an exit uses the inherited direction.
    if (this.finished) {
      return TransitionType.RIGHT_TO_LEFT;
    }
    return layoutDirection;
  }

  @Override
  public final void onEvent(SystemChangeType changeType) {
    if (changeType == SystemChangeType.TIMEZONE) {
      this.lastTimezoneMillis = CollectionUtils.currentTimezoneOffset();
      // The selected time is shifted by the new offset. The picker is told only when the time
      // actually moved, and the clamp afterwards keeps it inside fresh bounds.
      long adjusted = TimeZoneUtils.adjustForOffset(this.selectedTime, this.lastTimezoneMillis);
      if (this.selectedTime != adjusted) {
        this.selectedTime = adjusted;
        emitIntentWithData(TimePickerCommand.SET_TIME, Long.valueOf(adjusted));
        refreshEnabled();
      }
      clampSelectedTime();
      updateLocalTimeHint();
    }
  }

  public final void refreshEnabled() {
    boolean isWithinWindow = this.timeCalculator.isWithinWindow(this.selectedTime);
    // Flipping equals assigning here because the branch runs only when the two differ; with false
    // and a valid time the flag becomes true and one ENABLE_BOOK true intent goes out.
    if (this.bookingEnabled != isWithinWindow) {
      this.bookingEnabled = !this.bookingEnabled;
      emitIntentWithData(TimePickerCommand.ENABLE_BOOK, Boolean.valueOf(this.bookingEnabled));
    }
  }

  public final void updateLocalTimeHint() {
    String str;
    TimeSource timeSource = this.pickupSource;
    if (timeSource instanceof BookingClock) {
      BookingClock bookingClock = (BookingClock) timeSource;
      Long offset = bookingClock.timeOffset;
      // The hint is only shown when the pickup lies in another time zone
      if (offset != null && this.lastTimezoneMillis != offset.longValue()) {
        String hint = null;
        Address address3 = ((PickupWaypointState) app.values.Extras.resolve(bookingClock.config.selectedDriver)).address.address;
        // The most specific place present wins: city, then district, province, country. With none
        // of them, or with no address, a null hint is still emitted.
        if (address3 == null) {
          bookingClock.log.warn("Pickup address null on choosing pickup time");
        } else if (address3.city != null) {
          str = address3.city;
          hint = str;
        } else if (address3.district != null) {
          str = address3.district;
          hint = str;
        } else if (address3.province != null) {
          str = address3.province;
          hint = str;
        } else if (address3.country != null) {
          str = address3.country;
          hint = str;
        }
        emitIntentWithData(TimePickerCommand.SET_LOCAL_TIME_HINT, hint);
      }
    }
  }

  public final void clampSelectedTime() {
    TimeWindowChecker timeWindowChecker = this.timeCalculator;
    // Bounds run from the next slot time to roundDownToMinute of the current time plus baseTime,
    // and are sent to the picker before the selected time is checked.
    long lowerBound = timeWindowChecker.nextSlotTime();
    long roundDownToMinute = TimeWindowChecker.roundDownToMinute(timeWindowChecker.clock.getCurrentTime() + TimeWindowChecker.baseTime);
    TimeBounds timeBounds = new TimeBounds(lowerBound, roundDownToMinute);
    emitIntentWithData(TimePickerCommand.SET_TIME_BOUNDS, timeBounds);
    long roundDownToMinute2 = TimeWindowChecker.roundDownToMinute(this.selectedTime);
    TimePickerCommand setTimeCommand = TimePickerCommand.SET_TIME;
    // The rounded time is compared against the bound, but the raw time is checked for equality, so
    // SET_TIME is emitted and the button rechecked only when the value really changes.
    if (roundDownToMinute2 < lowerBound) {
      if (this.selectedTime != lowerBound) {
        this.selectedTime = lowerBound;
        emitIntentWithData(setTimeCommand, Long.valueOf(lowerBound));
        refreshEnabled();
      }
    } else if (TimeWindowChecker.roundDownToMinute(this.selectedTime) > roundDownToMinute && this.selectedTime != roundDownToMinute) {
      this.selectedTime = roundDownToMinute;
      emitIntentWithData(setTimeCommand, Long.valueOf(roundDownToMinute));
      refreshEnabled();
    }
  }
}
