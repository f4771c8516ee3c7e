/*
 * Runs a passenger session over a message protocol. handleMessage routes each incoming
 * ProtocolMessage by id. It applies order, state and payment changes to containersA, which keeps
 * driver sessions in containersB. It also stores profile and settings messages and pushes results
 * to the many subjects the UI reads. Messages it does not match itself go to dispatchMessage,
 * which tries a handler registered in handlerRegistry before a second set of ids. Location fixes
 * arrive through the GraphListener callbacks. They feed the address formatter and, when connected
 * and past the logger's cutoff, are sent to the server. reset drops connection state and disposes
 * both containers.
 */
package app.messages;

import androidx.fragment.app.z_2;

import com.google.android.gms.internal.measurement.k4_2;

import completables.ActionCompletable;
import completables.Completions;
import completables.SingleAction;

import operators.ClockObservable;
import operators.MapOp;

import java.io.IOException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import app.api.ApiDisposeObject;
import app.api.BaseAdmin;
import app.api.CompanyDocument;
import app.api.DriverSession;
import app.api.ErrorDetails;
import app.api.ErrorWrapper;
import app.api.MessageEvent;
import app.api.OrderDetails;
import app.api.OrderEvent;
import app.api.OrderRequest;
import app.api.OrderStateChange;
import app.api.ParserConfig;
import app.api.Payment;
import app.api.PaymentUpdate;
import app.api.PassengerProfileExtra;
import app.api.PassengerProperties;
import api.CancelReason;
import app.api.PassengerProperties;
import app.api.StateUpdate;
import app.session.StatusInfo;
import app.api.TripRequest;
import app.api.TripState;

import app.dispatch5.DispatchTask;
import app.dispatch5.LocationSource;

import events.AnalyticsConstants;
import app.events.OrderCancelledEvent;

import controllers.BaseController;
import controllers.HeartbeatTask;
import controllers.LocationEvent;

import entries.BaseResult;
import entries.EntryIterator;
import entries.MessageWrapper;
import entries.Note;

import app.message.Address2;
import app.message.Address;
import app.message.Location2;
import app.message.Money;
import app.message.MyLocationNotification;
import app.message.PartyLocationNotification;
import app.message.ReconnectEvent;
import app.message.ServerError;

import app.location2.LocationLogger;

import app.util3.ClockOffset;
import app.util3.CollectionUtils;
import app.util3.MapEntry;
import app.util3.MoneyUtils;

import disposables.Accumulator;

import app.streams.Stream2;
import app.streams.Stream2;
import subjects.ValueSubject;

import reactive.ActivityObservable;
import reactive.Clock;
import reactive.Completable;
import reactive.Single;

import app.graph2.GraphListener;

import app.misc.HitSettingsHandler;
import app.session2.SessionManager;
import app.resolve.LocationDispatcher;
import app.controller.TripStatusEvent;
import app.context.OrderContext;
import app.storage.KeyValueStore;
import app.holder3.Delegate;
import device.DeviceProfile;
import kotlin.Unit;
import app.protocol.ProtocolMessage;
import app.order2.PassengerOrder;
import pairs.SessionPair;
import app.text.AddressFormatter;
import app.text.TransportTypes;
import app.dispatch11.TaskSupplier;
import app.fare2.RideUtils;
import app.analytics.Analytics;
import logging.Logger2;
import app.loglevel.LogLevel;
import app.rx.RxSchedulers;
import tasks.RunnableTask;

public final class SessionController extends BaseController implements GraphListener {
	public BaseAdmin userInfo;
	public PassengerProperties serverInfo;
	public StatusInfo statusInfo;
	public ErrorDetails configInfo;
	public HitSettingsHandler sessionInfo;
	public OrderContext driverInfo;
	public ClockOffset routeState;
	public LocationDispatcher sessionState;
	public DeviceProfile deviceInfo;
	public Delegate timerInfo;
	public KeyValueStore localStorage;
	public final AddressFormatter locationState;
	public SessionManager mapView;
	public LocationSource locationSource;
	// Raw fixes forwarded to the server while a cutoff is set; this controller posts them.
	public final location.RawLocationSink buffer = new location.RawLocationSink(this);
	public String sessionId;
	public final Stream2 connectionState = new Stream2();
	public final Stream2 connectedSubject = new Stream2();
	public final ValueSubject sessionReady = ValueSubject.create();
	public final Stream2 locationSubject = new Stream2();
	public final Stream2 rawSubject;
	/**
	 * Starts false, becomes true when message 135 arrives in dispatchMessage, and goes back to
	 * false in reset.
	 */
	public final ValueSubject onlineSubject = ValueSubject.createDefault(Boolean.FALSE);
	public final ValueSubject orderSubject = ValueSubject.create();
	public final ValueSubject optionalSubject = ValueSubject.create();
	public final ValueSubject cancelSubject = ValueSubject.create();
	public final ValueSubject statusSubject = ValueSubject.create();
	public final Stream2 messageSubject = new Stream2();
	// The session's request updates (RequestUpdate: a request address and its new location), read by SyncCoordinator.
	public final Stream2 sessionChanges = new Stream2();
	// The screen events (ActionPayload) and the actions (ActionEvent) handed to the session's root controller (PassengerAddCreditCardController).
	public final subjects.EventSubject updates = new subjects.EventSubject();
	public final subjects.EventSubject events = new subjects.EventSubject();
	public final Stream2 textSubject;
	public final Stream2 routeSubject;
	public final Accumulator timerSubject;
	public final Stream2 orderSubjectA;
	// Every payment update the server sends (message 250), whatever order it belongs to; the wallet screen follows it.
	public final ValueSubject paymentUpdates = ValueSubject.create();
	public final Stream2 cancelledSubject;
	public final Stream2 updateSubject;
	public final Stream2 completeSubject;
	public final Stream2 errorSubject;
	public final HashSet pendingTasks = new HashSet();
	// The requests sent and not answered yet (TripSyncer takes the active order updates out).
	public final app.payment.RequestTracker tracker = new app.payment.RequestTracker(new app.request.RequestQueue());
	/**
	 * Last value given to setPendingOrder; a null is stored but not emitted on orderSubject.
	 */
	public ProtocolMessage pendingOrder;
	/**
	 * Holds message 307, read as PassengerProfileExtra by applySessionSettings and
	 * setPendingOrder; reset sets it back to null.
	 */
	public ProtocolMessage sessionMessage;
	public final HandlerRegistry handlerRegistry;
	public final MessageContainers containersA;
	public final MessageContainers containersB;
	public final k4_2 messageHandler;
	public Address2 activeOrder;
	public Address2 currentOrder;
	public Address2 lastOrder;
	/**
	 * True from message 135 until the next reset; setConnected leaves it unchanged.
	 */
	public boolean connected;
	public final LocationLogger sessionLog;
	public Address2 lastSession;
	/**
	 * Replaced by the profile's autocompleteRequestMinLength only when that value is positive, so
	 * a zero value or a missing profile keeps the last value.
	 */
	public int sessionPeriod = 1;
	/**
	 * Starts at 300 and is replaced by the profile's autocompleteRequestMinDelay only when that
	 * value is positive.
	 */
	public long requestDelay = 300L;

	public SessionController(Clock clock) {
		super(clock, 1);
		LocationLogger locationLogger = new LocationLogger();
		locationLogger.logger = Logger2.forClass(LocationLogger.class);
		// The logger posts location fixes through this controller, so it holds a reference back to
		// it.
		locationLogger.controller = this;
		this.sessionLog = locationLogger;
		AddressFormatter addressFormatter = new AddressFormatter(0);
		ValueSubject buffer = ValueSubject.create();
		addressFormatter.buffer = buffer;
		ActivityObservable handler = ValueSubject.create();
		addressFormatter.handler = handler;
		ValueSubject owner = ValueSubject.create();
		addressFormatter.owner = owner;
		Objects.requireNonNull(TimeUnit.MILLISECONDS, "unit is null");
		// A null clock fails here with the message "scheduler is null".
		Objects.requireNonNull(clock, "scheduler is null");
		ActivityObservable delayed = com.bumptech.glide.d_2.p(new ClockObservable(buffer, clock));
		// owner receives values from two paths: the buffer stream run through ClockObservable on
		// the given clock and combined with handler by MapOp, and handler itself observed on the
		// main scheduler.
		ActivityObservable.merge(com.bumptech.glide.d_2.p(new MapOp(delayed, handler, 9)), handler.observeOn(RxSchedulers.MAIN)).subscribe(owner);
		this.locationState = addressFormatter;
		this.textSubject = new Stream2();
		this.routeSubject = new Stream2();
		this.rawSubject = new Stream2();
		this.timerSubject = new Accumulator(1);
		this.messageHandler = new k4_2(this);
		this.orderSubjectA = new Stream2();
		this.cancelledSubject = new Stream2();
		this.updateSubject = new Stream2();
		this.completeSubject = new Stream2();
		this.errorSubject = new Stream2();
		// Holds the handlers that dispatchMessage tries before its own ids.
		this.handlerRegistry = new HandlerRegistry(this);
		// Mode 1 builds the passenger order container and mode 0 the driver container. FailureInfo
		// updates write into containersB, so both exist before any message is handled.
		this.containersA = new MessageContainers(this, 1);
		this.containersB = new MessageContainers(this, 0);
	}

	/**
	 * Called after each of messages 307, 308, 173 and 144 is stored, so it can run many times in
	 * one session.
	 */
	public final void applySessionSettings() {
		// sessionMessage may still be unset here; the logger cutoff changes only once a profile
		// message has been stored.
		if (this.sessionMessage != null) {
			long debugLocationsUntil = ((PassengerProfileExtra) this.sessionMessage).debugLocationsUntil;
			this.sessionLog.lastTime = debugLocationsUntil;
		}
		// Tasks are run but not removed, so every call runs all of them again.
		for (Runnable runnable : (HashSet<Runnable>) this.pendingTasks) {
			runnable.run();
		}
		// Emits on every call, not only the first one.
		this.sessionReady.onNext(Unit.INSTANCE);
		PassengerProfileExtra profileExtra = (PassengerProfileExtra) this.sessionMessage;
		// Example: a profile with autocompleteRequestMinLength 3 sets sessionPeriod to 3. A later
		// profile with 0 leaves it at 3.
		int minLength = profileExtra != null ? profileExtra.autocompleteRequestMinLength : 0;
		if (minLength > 0) {
			this.sessionPeriod = minLength;
		}
		long minDelay = profileExtra != null ? profileExtra.autocompleteRequestMinDelay : 0L;
		if (minDelay > 0) {
			this.requestDelay = minDelay;
		}
	}

	@Override // app.graph2.GraphListener
	public final void onVertexAdded(Location2 location) {
		AddressFormatter addressFormatter = this.locationState;
		// A non-null fix becomes the formatter's current location and goes straight to its handler
		// stream, skipping the clock-delayed buffer path.
		if (location != null) {
			addressFormatter.counter = location;
			((ValueSubject) addressFormatter.handler).onNext(location);
		}
		LocationLogger locationLogger = this.sessionLog;
		if (location != null) {
			// A cutoff of 0 lets every fix through; otherwise only fixes newer than the cutoff are
			// posted. Example: with lastTime 1000, a fix at 900 is skipped and one at 1100 is
			// posted.
			if (locationLogger.lastTime == 0 || location.time > locationLogger.lastTime) {
				locationLogger.lastLocation = location;
				((Logger2) locationLogger.logger).log(LogLevel.TRACE, null, "Post location");
				BaseController baseController = (SessionController) locationLogger.controller;
				MyLocationNotification myLocationNotification = new MyLocationNotification(location);
				// While disconnected, the fix is still kept as lastLocation but nothing is sent.
				if (baseController.isConnected()) {
					baseController.send(new LocationEvent(myLocationNotification));
				}
			}
		}
	}

	@Override // app.graph2.GraphListener
	public final void onChainRemoved(AbstractList list) {
		LogLevel logLevel = LogLevel.TRACE;
		this.logger.log(logLevel, null, "onMainForkChanged()");
	}

	@Override // app.graph2.GraphListener
	public final void onForkChanged(boolean state, AbstractList list) {
		Object[] args = {state};
		this.logger.logArgs(LogLevel.TRACE, null, "onPreFilteredStateChanged({});", args);
	}

	@Override // app.graph2.GraphListener
	public final void onFlushed(ArrayList list) {
		// Added locations need no handling here.
	}

	@Override // controllers.BaseController
	public final Completable prepareSession() {
		Completable[] completables = new Completable[2];
		RunnableTask logTask = new RunnableTask(this.sessionLog, 17);
		completables[0] = com.bumptech.glide.d_2.n(new ActionCompletable(logTask, 2));
		HeartbeatTask heartbeatTask = new HeartbeatTask(this, 0);
		completables[1] = com.bumptech.glide.d_2.n(new ActionCompletable(heartbeatTask, 2));
		return Completable.concatAll(completables);
	}

	@Override // controllers.BaseController
	public final Completable handleError(Throwable error) {
		return com.bumptech.glide.d_2.n(new ActionCompletable(new DispatchTask(21, this, error), 2));
	}

	@Override // controllers.BaseController
	public final Completable handleMessage(ProtocolMessage protocolMessage) {
		boolean handled;
		int id = protocolMessage.getId();
		MessageContainers messageContainers = this.containersA;
		// Message 200 branches on the disposal type's ordinal: 0 is only accepted, 1 disposes an
		// order, and any other ordinal goes to dispatchMessage, where a ResultDispatcher added
		// through HandlerRegistry.addListener is registered under the same id.
		if (id == 200) {
			ApiDisposeObject apiDisposeObject = (ApiDisposeObject) protocolMessage;
			int ordinal = apiDisposeObject.type.ordinal();
			if (ordinal == 0) {
				// Accepted without further processing.
				handled = true;
			} else if (ordinal == 1) {
				Address2 objectId = apiDisposeObject.objectId;
				Logger2 log = messageContainers.log;
				HashMap hashMap = messageContainers.containers;
				BaseResult baseResult = (BaseResult) hashMap.get(objectId);
				// An unknown id is only logged; the message still counts as handled.
				if (baseResult == null) {
					log.notice("Unable to dispose, no object with id=" + objectId + ".");
				} else {
					ProtocolMessage message = (ProtocolMessage) baseResult.message;
					baseResult.disposed = true;
					// Updating to a null message releases the order's driver reference and emits
					// the order on errorSubject.
					messageContainers.updateEntry(baseResult, message, null);
					if (baseResult.refCount != 0 || !baseResult.disposed) {
						log.notice("Unable to dispose objectId=" + objectId + ", cause there are " + baseResult.refCount + " refs.");
					}
					// The entry stays in the map while it still has references, and is removed
					// only when its count is 0.
					if (baseResult.refCount == 0 && baseResult.disposed && hashMap.remove(objectId) != baseResult) {
						throw new RuntimeException("Passed object does not match removed object.");
					}
				}
				handled = true;
			} else {
				handled = dispatchMessage(protocolMessage);
			}
		} else if (id == 250) {
			PaymentUpdate paymentUpdate = (PaymentUpdate) protocolMessage;
			Address2 orderId = paymentUpdate.orderId;
			Payment payment = paymentUpdate.payment;
			// Every payment update is published, even for orders this controller does not hold.
			this.paymentUpdates.onNext(paymentUpdate);
			PassengerOrder passengerOrder = (PassengerOrder) (BaseResult) messageContainers.containers.get(orderId);
			if (passengerOrder != null) {
				OrderDetails orderDetails = passengerOrder.getOrderDetails().details;
				boolean replaced = false;
				// A payment replaces the one with the same paymentId, or is appended otherwise.
				// Example: with [p1, p2], an update with p2's id overwrites index 1, and one with
				// a new id is added as the third item.
				if (orderDetails.payments != null) {
					for (int index = 0; index < orderDetails.payments.size(); index++) {
						if (((Payment) orderDetails.payments.get(index)).paymentId.equals(payment.paymentId)) {
							orderDetails.payments.set(index, payment);
							replaced = true;
							break;
						}
					}
				}
				if (!replaced) {
					if (orderDetails.payments == null) {
						orderDetails.payments = new ArrayList();
					}
					orderDetails.payments.add(payment);
				}
				// gateway is set to this controller in the constructor, so the order and its
				// payment are emitted on this controller's orderSubjectA.
				messageContainers.gateway.orderSubjectA.onNext(new MapEntry(passengerOrder, payment));
			}
			handled = true;
		} else if (id == 289) {
			handled = true;
		} else if (id == 304) {
			OrderRequest orderRequest = (OrderRequest) protocolMessage;
			messageContainers.putMessage(orderRequest.order.id, orderRequest);
			handled = true;
		} else if (id == 602) {
			OrderStateChange orderStateChange = (OrderStateChange) protocolMessage;
			Address2 orderId = orderStateChange.orderId;
			TripState tripState = orderStateChange.state;
			OrderEvent orderEvent = orderStateChange.event;
			PassengerOrder passengerOrder = (PassengerOrder) (BaseResult) messageContainers.containers.get(orderId);
			if (passengerOrder != null) {
				// The old status is read before the state is overwritten, so the first non-null
				// state can still be told apart below.
				TripState orderStatus = passengerOrder.getOrderStatus();
				((OrderRequest) passengerOrder.message).order.state = tripState;
				if (orderEvent != null) {
					OrderDetails orderDetails = passengerOrder.getOrderDetails().details;
					if (orderDetails.events == null) {
						orderDetails.events = new ArrayList();
					}
					orderDetails.events.add(orderEvent);
					TripState eventStatus = orderEvent.status;
					// Every event is kept, but only events with a non-terminal status move
					// lastTimestamp and signal the order's eventSubject.
					if (!TransportTypes.TERMINAL_STATES.contains(eventStatus)) {
						orderDetails.lastTimestamp = orderEvent.timestamp;
						passengerOrder.eventSubject.onNext(Unit.INSTANCE);
					}
				}
				SessionController sessionController = messageContainers.gateway;
				// Uses the same emission rules as updateEntry: a null state goes to errorSubject,
				// the first state also goes to updateSubject, and any non-null state goes to
				// completeSubject.
				if (tripState == null) {
					sessionController.errorSubject.onNext(passengerOrder);
				} else {
					if (orderStatus == null) {
						sessionController.updateSubject.onNext(passengerOrder);
					}
					sessionController.completeSubject.onNext(passengerOrder);
				}
			}
			handled = true;
		} else if (id == 307) {
			this.sessionMessage = (PassengerProfileExtra) protocolMessage;
			applySessionSettings();
			handled = true;
		} else if (id == 308) {
			this.serverInfo = (PassengerProperties) protocolMessage;
			applySessionSettings();
			handled = true;
		} else {
			handled = dispatchMessage(protocolMessage);
		}
		if (!handled) {
			String message = "Unhandled message received: ".concat(String.valueOf(protocolMessage));
			this.logger.warn(message);
		}
		// A handled message completes at once; otherwise the Completable is built from a
		// TaskSupplier that carries the message text.
		if (handled) {
			return com.bumptech.glide.d_2.n(Completions.EMPTY);
		}
		String format = "Unhandled message received: {}".concat(String.valueOf(protocolMessage));
		Object[] args = new Object[0];
		int fragmentState = z_2.b;
		TaskSupplier taskSupplier = new TaskSupplier(5, format, args);
		return com.bumptech.glide.d_2.n(new SingleAction(taskSupplier, 1));
	}

	@Override // controllers.BaseController
	public final void reset() {
		// FailureInfo entries are disposed before driver entries, so driver reference counts are
		// released before the driver container is cleared.
		this.connected = false;
		// Observers see the session go offline before the containers are emptied.
		this.onlineSubject.onNext(Boolean.FALSE);
		this.locationSubject.onNext(Unit.INSTANCE);
		this.currentOrder = null;
		this.sessionMessage = null;
		k4_2 handler = this.messageHandler;
		handler.b = false;
		handler.c = null;
		this.timerSubject.clear();
		this.containersA.disposeAll();
		this.containersB.disposeAll();
	}

	@Override // controllers.BaseController
	public final void setConnected(boolean state) {
		this.connectedSubject.onNext(Boolean.valueOf(state));
	}

	/**
	 * A registered handler for the id runs first, and a true result from it ends handling.
	 * Otherwise the built-in ids are tried, and false is returned only for an id none of them
	 * matches.
	 */
	public final boolean dispatchMessage(ProtocolMessage protocolMessage) {
		Function function = (Function) this.handlerRegistry.handlers.get(protocolMessage.getId());
		if (function == null || !((Boolean) function.apply(protocolMessage)).booleanValue()) {
			int id = protocolMessage.getId();
			if (id == 31) {
				PartyLocationNotification partyLocationNotification = (PartyLocationNotification) protocolMessage;
				Address2 partyId = partyLocationNotification.partyId;
				Location2 location = partyLocationNotification.location;
				SessionPair sessionPair = new SessionPair(partyId, location);
				MessageContainers messageContainers = this.containersB;
				Note note = (Note) (BaseResult) messageContainers.containers.get(partyId);
				// A party location updates the stored driver session only when that party is
				// known, but it is always emitted on cancelledSubject.
				if (note != null) {
					((DriverSession) note.message).location = location;
					messageContainers.gateway.routeSubject.onNext(sessionPair);
				}
				this.cancelledSubject.onNext(sessionPair);
				return true;
			}
			if (id == 128) {
				String text = ((ServerError) protocolMessage).text;
				this.logger.info("Server text is received: {}", new Object[]{text});
				this.textSubject.onNext(text);
				return true;
			}
			if (id == 918) {
				MessageEvent messageEvent = (MessageEvent) protocolMessage;
				this.rawSubject.onNext(new MessageWrapper(messageEvent));
				return true;
			}
			int typeId = protocolMessage.getId();
			if (typeId == 129) {
				ReconnectEvent reconnectEvent = (ReconnectEvent) protocolMessage;
				// The disconnect flag sets the blocked state. When it is true, the connection is
				// closed and the session manager, if one is set, is told the reason.
				setBlocked(reconnectEvent.disconnect);
				if (reconnectEvent.disconnect) {
					String reason = reconnectEvent.reason;
					close(4);
					SessionManager sessionManager = this.mapView;
					if (sessionManager != null) {
						sessionManager.disconnect(reason, true);
					}
				}
			} else if (typeId == 135) {
				for (MessageContainers messageContainers : (List<MessageContainers>) Collections.EMPTY_LIST) {
					Iterator iterator = messageContainers.iterator();
					while (true) {
						EntryIterator entryIterator = (EntryIterator) iterator;
						if (!entryIterator.hasMore) {
							break;
						}
						if (((BaseResult) entryIterator.next()).message == null) {
							throw new RuntimeException(RideUtils.join("\u0410fter SessionReadyMessage MessageWrapperContainer[",
									messageContainers.getClass().getSimpleName(), "] is not ready!"));
						}
					}
				}
				// Marks the session as connected and online.
				this.connected = true;
				this.onlineSubject.onNext(Boolean.TRUE);
				return true;
			} else if (typeId == 173) {
				// Stores the details, passes them to the session manager when one is set, and then
				// reapplies settings.
				this.configInfo = ((ErrorWrapper) protocolMessage).details;
				if (this.mapView != null) {
					this.mapView.takeUserDetails(this.configInfo);
				}
				applySessionSettings();
				return true;
			} else if (typeId != 2471) {
				if (typeId == 144) {
					StateUpdate stateUpdate = (StateUpdate) protocolMessage;
					this.userInfo = stateUpdate.admin;
					applySessionSettings();
					// An absent extra is emitted as an empty Optional, so observers always get a
					// value.
					Optional optional = Optional.ofNullable(stateUpdate.extra);
					this.optionalSubject.onNext(optional);
					return true;
				}
				if (typeId == 145) {
					CompanyDocument companyDocument = (CompanyDocument) protocolMessage;
					this.messageSubject.onNext(companyDocument);
					return true;
				}
				return false;
			}
		}
		return true;
	}

	public final void setPendingOrder(ProtocolMessage protocolMessage) {
		this.pendingOrder = protocolMessage;
		if (protocolMessage != null) {
			this.orderSubject.onNext(protocolMessage);
		}
		// sessionMessage must already hold a profile message (307), or reading its last location
		// fails.
		Location2 lastLocation = ((PassengerProfileExtra) this.sessionMessage).lastLocation;
		AddressFormatter addressFormatter = this.locationState;
		// The profile's last location seeds the formatter only while no fix has arrived; it goes
		// through the clock-delayed buffer stream.
		if (((Location2) addressFormatter.counter) == null && lastLocation != null) {
			addressFormatter.counter = lastLocation;
			((ValueSubject) addressFormatter.buffer).onNext(lastLocation);
		}
	}

	/**
	 * Returns null when the key is absent. A stored value that fails to parse is removed before
	 * the IOException is thrown, so it is not read again.
	 */
	public final ProtocolMessage readLocalMessage(String key) throws IOException {
		Logger2 log = this.logger;
		String stored = this.localStorage.getString(key);
		if (stored != null) {
			try {
				return CollectionUtils.parseMessage(stored, new ParserConfig());
			} catch (ClassCastException exception) {
				this.localStorage.remove(key);
				log.error("Unable to read from local key='" + key + "'storage due to ClassCastException", exception);
				throw new IOException(exception);
			} catch (IOException | NumberFormatException exception) {
				this.localStorage.remove(key);
				log.error("Can not read message from local storage. Key = " + key, exception);
				throw new IOException(exception);
			}
		}
		return null;
	}

	/** Sends the profile page's new name and avatar (message 139); the Single gives the server's answer. */
	public final Single sendProfileUpdate(app.api.ProfileUpdateRequest profileUpdateRequest) {
		return request(profileUpdateRequest);
	}

	public final Single requestOrderCancel(Address2 orderId, TripStatusEvent tripStatusEvent, Address address) {
		TripState tripState = tripStatusEvent.state;
		// Analytics are recorded only for a cancellable state and a known order; the request is
		// sent in every case.
		if (TransportTypes.CANCELLABLE_STATES.contains(tripState)) {
			PassengerOrder passengerOrder = (PassengerOrder) (BaseResult) this.containersA.containers.get(orderId);
			int cancelEvent = AnalyticsConstants.CANCEL_EVENT;
			if (passengerOrder != null) {
				boolean hasStartTime = passengerOrder.hasStartTime();
				Money totalCost = passengerOrder.getTotalCost();
				Double amountAsDouble = MoneyUtils.amountAsDouble(totalCost);
				Analytics.track("FailureInfo cancel requested", new OrderCancelledEvent(hasStartTime, passengerOrder, tripStatusEvent, amountAsDouble, totalCost));
			}
		}
		TripState requestedState = tripStatusEvent.state;
		// The request copies the order id, requested state, address and the event's profile,
		// comment and extra.
		TripRequest tripRequest = new TripRequest();
		tripRequest.orderId = orderId;
		tripRequest.state = requestedState;
		tripRequest.address = address;
		tripRequest.profile = tripStatusEvent.profile;
		tripRequest.comment = (String) tripStatusEvent.comment;
		tripRequest.extra = tripStatusEvent.extra;
		return request(tripRequest);
	}
}
