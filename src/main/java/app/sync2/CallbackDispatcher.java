/*
 * One class stands in for many callbacks. The constructor stores a target object and an integer
 * id, and each interface method switches on the id to choose how to cast the target and the
 * incoming value and what to call. An id with no case falls to that method's default branch, whose
 * cast fails unless the target has that type. onImageAvailable, test and attach ignore the id.
 */
package app.sync2;

import app.api.CardType;

import app.action.TaskRunnable;
import app.booking2.AddressItem;
import app.booking2.AddressItemHolder;
import app.callbacks.Binder;
import app.controller.Controller;
import app.controller.LogMessageAction;
import app.dispatch2.ProviderHolder;
import app.fare.FareUtilsKt;
import app.fare2.RideUtils;
import app.feature.ScreenFeature;
import app.protocol.ProtocolMessage;
import app.screen2.BaseScreen;
import app.stream.DispatchRunnable;
import reader.ImageSource;
import app.tasks2.RegionItemTypes;
import app.transport.ConnectionAction;
import app.transport.ManagedConnection;
import app.session.MessageChannel;
import app.ui.binding.ImageWidget;
import app.ui.binding.TextViewBinder;
import app.ui.binding.TextWidget;
import app.ui5.AddressCellHolder;
import app.ui5.CardViewHolder;
import app.ui5.TextStyleHolder;
import app.util3.MapEntry;

import cards.CardsScreen;
import carditems.CardItem;
import app.cards.CardItemView;
import codes.AttributeList;
import app.reactive.completable.EmptyCompletable;
import completables.ActionCompletable;
import connection.trace.ConnectionTrace;
import connection.trace.ConnectionTracePlugin;
import connection.trace.EndpointEventType;
import connection.trace.TraceManager;
import app.camera2.CameraController;
import app.camera.tasks.SessionRunnable;
import app.endpoint.Endpoint;
import app.action.ActionEvent;
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import futures.FutureResolver;
import holder.ResourceHolder;
import icons.IconProvider;
import imaging.ImageFrame;
import logging.Logger2;
import app.pickup.TimeSlot;
import app.delegate.TraceEventLog;
import optionals.OptionalFilter;
import optionals.OptionalMapper;
import app.context.OrderContext;
import queue.TaskQueue;
import reload.ReloadTarget;
import session.MeasurementSession;
import kotlin.Unit;
import state.StateSnapshot;
import status.StatusMonitor;
import status.StatusTracker;
import app.style.TextStyle;
import sync.SocketSyncer;
import util.compare.DiffItemContract;
import util.compare.Dispatcher;
import zsl.ZslControl;

import java.util.LinkedList;
import java.util.Objects;
import java.util.Optional;

public final class CallbackDispatcher implements
		reactive.MapFunction,
		reactive.Consumer,
		Dispatcher,
		FutureResolver,
		RegionItemTypes,
		reactive.Predicate
{

	/**
	 * The set of valid ids differs per method. For example, 14 is a case in apply_2 but falls to
	 * the reload default in accept.
	 */
	public final int callbackId;

	public final Object callbackArgument;

	public CallbackDispatcher(Object obj, int i) {
		this.callbackId = i;
		this.callbackArgument = obj;
	}

	@Override
	public void onImageAvailable(ImageSource imageSource) {
		ZslControl control = (ZslControl) callbackArgument;
		// getClass() here only forces a NullPointerException when the target is null.
		control.getClass();
		try {
			ImageFrame image = imageSource.acquireLatest();
			// A null from acquireLatest means no frame is ready, so nothing is queued.
			if (image != null) {
				ProviderHolder imageQueue = (ProviderHolder) control.imageQueue;
				imageQueue.add(image);
			}
		} catch (IllegalStateException e) {
			// An IllegalStateException from acquiring or queuing is logged and swallowed; other
			// exceptions still propagate.
			com.bumptech.glide.f_2.n("ZslControlImpl", "Failed to acquire latest image IllegalStateException = " + e.getMessage());
		}
	}

	@Override
	public Object apply_2(Object obj) {
		switch (this.callbackId) {
			case 0: {

				SocketSyncer sync = (SocketSyncer) obj;


				// The incoming syncer is cast to session.ActionContext, so it must implement that
				// type too. The Action's result is returned unchanged.
				return ((Action) callbackArgument).run((session.ActionContext) sync);
			}
			case 2: {

				ActionStep work = (ActionStep) callbackArgument;
				ProtocolMessage message = (ProtocolMessage) obj;

				((MessageChannel) work.description).send(message);
				// The send above happens while apply_2 runs, before anything subscribes to the
				// returned value.
				return com.bumptech.glide.d_2.n(EmptyCompletable.INSTANCE);
			}
			case 9: {
				TaskQueue orderI = (TaskQueue) callbackArgument;
				Unit request = (Unit) obj;

				LinkedList taskRunnables = (LinkedList) orderI.tasks;
				// Throws NullPointerException before any runnable is built when the queue has no
				// task list.
				Objects.requireNonNull(taskRunnables);
				TaskRunnable taskRunnable = new TaskRunnable(taskRunnables, 14);
				return com.bumptech.glide.d_2.n(new ActionCompletable(taskRunnable, 2));
			}
			case 14: {
				Binder binder = (Binder) callbackArgument;
				// An empty Optional is passed on as a null message.
				Object message = ((Optional) obj).orElse(null);
				return binder.dispatch(AttributeList.CHECK_VERIFICATION_CODE, message);
			}
			default: {
				TimeSlot mappingContext = (TimeSlot) callbackArgument;
				// Any id other than 0, 2, 9 and 14 lands here. An empty Optional stays empty; a
				// present value is mapped using the TimeSlot and then filtered.
				return ((Optional) obj).map(new OptionalMapper(mappingContext, 0)).filter(new OptionalFilter(0));
			}
		}
	}

	@Override
	public void accept(Object obj) {
		switch (this.callbackId) {
			case 1: {

				ConnectionLoop dispatchCallback = (ConnectionLoop) this.callbackArgument;
				Throwable error = (Throwable) obj;
				// ConnectionLoop uses this case. A null Throwable is forwarded as completion and
				// any other as an error; clearing subscriber afterwards means at most one terminal
				// signal, and later calls do nothing.
				if (dispatchCallback.subscriber != null) {
					if (error == null) {
						dispatchCallback.subscriber.onComplete();
					} else {
						dispatchCallback.subscriber.onError(error);
					}
					dispatchCallback.subscriber = null;
				}
				return;
			}
			case 7: {

				ConnectionAction stateAction = (ConnectionAction) this.callbackArgument;
				Unit request = (Unit) obj;
				// Cancel comes first, so a running action is stopped before it starts again.
				stateAction.cancel();
				stateAction.start();
				return;
			}
			case 8: {

				ManagedConnection managedConnection = (ManagedConnection) this.callbackArgument;
				Throwable theta = (Throwable) obj;
				// The Throwable is not inspected: any signal closes an open connection once, and a
				// closed one is left alone.
				if (!managedConnection.closed) {
					managedConnection.close();
					return;
				}
				return;
			}
			case 10: {
				Controller controller = (Controller) this.callbackArgument;
				ActionEvent action = (ActionEvent) obj;
				controller.handle(action);
				return;
			}
			case 12: {
				MeasurementSession measurementSession = (MeasurementSession) this.callbackArgument;
				ActionEvent actionEvent = (ActionEvent) obj;
				// The event is not handled inline; a LogMessageAction wrapping it is posted to the
				// session's log.
				measurementSession.log.post(new LogMessageAction(measurementSession, actionEvent, 1));
				return;
			}
			case 13: {
				SessionRunnable sessionRunnable = (SessionRunnable) this.callbackArgument;
				Optional optional = (Optional) obj;

				// The Optional's content is ignored; the runnable runs on every call.
				sessionRunnable.run();

				return;
			}
			case 16: {
				StatusTracker statusTracker = (StatusTracker) this.callbackArgument;
				Unit request = (Unit) obj;
				statusTracker.refresh();
				return;
			}
			case 17: {
				ResourceHolder resourceHolder = (ResourceHolder) this.callbackArgument;
				Boolean aBoolean = (Boolean) obj;
				StatusMonitor statusMonitor = (StatusMonitor) resourceHolder.resource;
				// Unboxing throws NullPointerException for a null Boolean. Otherwise the value is
				// discarded and the monitor updates either way.
				aBoolean.booleanValue();
				statusMonitor.update();
				return;
			}
			case 18: {
				StatusTracker statusTracker = (StatusTracker) this.callbackArgument;
				// Unboxing throws on null, and the property is stored as the string "true" or
				// "false".
				boolean hasInternet = (Boolean) obj;
				statusTracker.getClass();
				statusTracker.setProperty("HAS_INTERNET", String.valueOf(hasInternet));
				return;
			}
			// Branches on the state's ordinal. 0 counts started_endpoints, 1 counts
			// failed_endpoints, 2 marks connecting, 3 marks protocol established. Other ordinals
			// do nothing. Reordering EndpointEventType constants changes this mapping.
			case 19: {
				ConnectionTracePlugin connectionTracePlugin = (ConnectionTracePlugin) this.callbackArgument;
				StateSnapshot snapshot = (StateSnapshot) obj;

				TraceManager traceManager = connectionTracePlugin.traceManager;
				EndpointEventType connectionTraceState = (EndpointEventType) snapshot.state;
				Endpoint endpoint = (Endpoint) snapshot.value;

				Logger2 logger = traceManager.logger;

				int ordinal = connectionTraceState.ordinal();
				if (ordinal != 0) {
					if (ordinal != 1) {
						if (ordinal != 2) {
							if (ordinal == 3) {

								// primaryTrace is read again before each step, and each step has
								// its own try, so a failure setting the endpoint id still lets the
								// timestamp and state advance. Only the primary trace receives the
								// endpoint id.
								ConnectionTrace connectionTrace = traceManager.primaryTrace;
								if (connectionTrace != null) {
									try {
										connectionTrace.logId = endpoint.id;
									} catch (Throwable e) {
										logger.error(e);
									}
								}
								ConnectionTrace connectionTrace2 = traceManager.primaryTrace;
								if (connectionTrace2 != null) {
									try {
										connectionTrace2.protocolEstablishedTime = System.currentTimeMillis();
										// The state number passed matches the branch: 3 here, and
										// 2 in the connecting branch.
										connectionTrace2.advanceState(3);
									} catch (Throwable e) {
										logger.error(e);
									}
								}
								ConnectionTrace connectionTrace3 = traceManager.secondaryTrace;
								if (connectionTrace3 != null) {
									try {
										connectionTrace3.protocolEstablishedTime = System.currentTimeMillis();
										connectionTrace3.advanceState(3);
									} catch (Throwable e) {
										logger.error(e);
									}
								}
							}
						} else {

							ConnectionTrace connectionTrace4 = traceManager.primaryTrace;
							if (connectionTrace4 != null) {
								try {
									connectionTrace4.logId = endpoint.id;
								} catch (Throwable e) {
									logger.error(e);
								}
							}
							ConnectionTrace connectionTrace5 = traceManager.primaryTrace;
							if (connectionTrace5 != null) {
								try {
									connectionTrace5.connectingTime = System.currentTimeMillis();
									connectionTrace5.advanceState(2);
								} catch (Throwable e) {
									logger.error(e);
								}
							}
							ConnectionTrace connectionTrace6 = traceManager.secondaryTrace;
							if (connectionTrace6 != null) {
								try {
									connectionTrace6.connectingTime = System.currentTimeMillis();
									connectionTrace6.advanceState(2);
								} catch (Throwable e) {
									logger.error(e);
								}
							}
						}
					} else {

						ConnectionTrace connectionTrace7 = traceManager.primaryTrace;
						if (connectionTrace7 != null) {
							try {
								TraceEventLog eventLog = connectionTrace7.events;
								// Handlers are nested: a failed increment is logged through the
								// event log's own logger, and if that path throws too, the trace
								// manager's logger reports it.
								try {
									eventLog.counters.increment("failed_endpoints");
								} catch (Throwable e) {
									eventLog.logger.error(e);
								}
							} catch (Throwable e) {
								logger.error(e);
							}
						}
						ConnectionTrace connectionTrace8 = traceManager.secondaryTrace;
						if (connectionTrace8 != null) {
							try {
								TraceEventLog eventLog2 = connectionTrace8.events;
								try {
									eventLog2.counters.increment("failed_endpoints");
								} catch (Throwable e) {
									eventLog2.logger.error(e);
								}
							} catch (Throwable e) {
								logger.error(e);
							}
						}
					}
				} else {

					ConnectionTrace connectionTrace9 = traceManager.primaryTrace;
					if (connectionTrace9 != null) {
						try {
							TraceEventLog eventLog3 = connectionTrace9.events;
							try {
								eventLog3.counters.increment("started_endpoints");
							} catch (Throwable e) {
								eventLog3.logger.error(e);
							}
						} catch (Throwable e) {
							logger.error(e);
						}
					}
					ConnectionTrace connectionTrace10 = traceManager.secondaryTrace;
					if (connectionTrace10 != null) {
						try {
							TraceEventLog eventLog4 = connectionTrace10.events;
							try {
								eventLog4.counters.increment("started_endpoints");
							} catch (Throwable e) {
								eventLog4.logger.error(e);
							}
						} catch (Throwable e) {
							logger.error(e);
						}
					}
				}
				return;
			}
			default: {
				// Every id other than 1, 7, 8, 10, 12, 13, 16, 17, 18 and 19 arrives here and is
				// treated as a reload request.
				ReloadTarget reloadTarget = (ReloadTarget) this.callbackArgument;
				Unit request = (Unit) obj;
				reloadTarget.reload();
				return;
			}
		}

	}

	@Override
	public void dispatch(Object obj, DiffItemContract obj2) {
		switch (this.callbackId) {
			case 3: {
				// The item holder must be a CardViewHolder; any other CardItemView type throws
				// ClassCastException.
				CardsScreen cardsScreen = (CardsScreen) this.callbackArgument;
				CardItem cardItem = (CardItem) obj;
				CardItemView itemHolder = (CardItemView) obj2;
				OrderContext orderContext = cardsScreen.orderContext;
				CardViewHolder cardHolder = (CardViewHolder) itemHolder;

				ImageWidget logoView = cardHolder.getIconView();
				IconProvider networkStatusController = cardsScreen.iconProvider;
				CardType cardType = cardItem.cardType;
				final boolean disabled = cardItem.disabled;
				final boolean expired = cardItem.expired;

				String networkName = FareUtilsKt.cardTypeName(cardType);

				RideUtils.loadIcon(networkStatusController, networkName, logoView);


				final TextWidget tvError = cardHolder.getNonActiveOptionView();

				TextViewBinder nameView = cardHolder.getNumberView();
				String fullNumber = cardItem.number;
				nameView.setText(fullNumber);


				TextStyleHolder tvExpire = cardHolder.getExpirationView();
				String expires = cardItem.expiration;
				tvExpire.setText(expires);

				tvExpire.setAppearance(cardItem.expirationWarning ? TextStyle.ERROR : TextStyle.NORMAL);

				cardHolder.getSelectionListener().setVisible(cardItem.selected);



				// The actions area shows when the card is disabled, editable or expired. For
				// example, an active card that is not editable hides it.
				cardHolder.getActionsHolder().setVisible(disabled || cardItem.editable || expired);

				// When a card is both expired and disabled, the expired text wins.
				if (!expired && !disabled) {
					tvError.setVisible(false);
					return;
				} else {
					tvError.setVisible(true);
					tvError.updateText(expired
							? orderContext.strings().expiredCardText()
							: orderContext.strings().disabledCardText());
					return;
				}
			}
			default: {
				// Any id other than 3 binds an address row. The target is cast to ScreenFeature
				// and held as a BaseScreen for its icon provider.
				BaseScreen screen = (ScreenFeature) this.callbackArgument;
				AddressItem addressItem = (AddressItem) obj;
				AddressCellHolder addressCellHolder = (AddressCellHolder) ((AddressItemHolder) obj2);
				final ImageWidget iconView = addressCellHolder.image;
				RideUtils.loadIcon(screen.iconProvider, "IC_LOCATION", iconView);
				final TextViewBinder firstLine = addressCellHolder.firstLine;
				String addressLine = addressItem.addressLine;
				// getClass() only forces a NullPointerException for a missing view before setText.
				firstLine.getClass();
				firstLine.setText(addressLine);
				final TextViewBinder secondLine = addressCellHolder.secondLine;
				String locality = addressItem.locality;
				secondLine.getClass();
				secondLine.setText(locality);
			}
		}
	}

	@Override
	public boolean test(Object obj) {
		MapEntry mapEntry = (MapEntry) this.callbackArgument;
		// equals is called on the incoming entry, so a null argument throws NullPointerException
		// instead of returning false.
		return ((MapEntry) obj).equals(mapEntry);
	}

	@Override
	public Object attach(Completer completer) {
		CameraController session = (CameraController) this.callbackArgument;
		// The completer goes to a runnable queued on the controller's executor. attach returns the
		// fixed label at once, without waiting for that runnable.
		session.executor.execute(new DispatchRunnable(14, session, completer));
		return "updateSessionConfigAsync";
	}
}
