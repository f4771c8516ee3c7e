/*
 * Keeps a map from Address2 ids to BaseResult entries for one kind of object: mode 0 holds driver
 * sessions as Note entries, and any other mode holds passenger orders. putMessage creates or
 * refreshes an entry and passes the old and new message to updateEntry. For orders, updateEntry
 * keeps the driver container (the gateway's containersB) in step: it stores the order's driver
 * session there, moves one reference from the old driver entry to the new one, and then emits the
 * order on the gateway's error, update or complete stream. disposeAll runs the same update with a
 * null new message for every entry before clearing the map.
 */
package app.messages;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

import app.api.DriverSession;
import app.api.OrderRequest;
import app.api.TripState;

import app.message.Address2;

import app.order2.PassengerOrder;

import logging.Logger2;

import app.protocol.ProtocolMessage;

import entries.BaseResult;
import entries.EntryIterator;
import entries.Note;

import app.common.DataType;

public final class MessageContainers implements Iterable {
	public final HashMap containers;
	public SessionController gateway;
	public final Logger2 log;
	public final int id;
	public int mode;

	public MessageContainers(SessionController sessionController, int mode) {
		// Mode 1 gives id 2 and any other mode gives id 1. Containers with id 1 create their
		// entries already disposed (see putMessage), so such an entry leaves the map as soon as
		// its reference count falls to 0.
		this(mode == 1 ? 2 : 1);
		this.mode = mode;
		this.gateway = sessionController;
	}

	public MessageContainers(int id) {
		this.log = Logger2.forClass(getClass());
		this.containers = new HashMap();
		this.id = id;
	}

	/**
	 * Mode 0 wraps an empty DriverSession in a Note. Every other mode builds a PassengerOrder from
	 * the gateway's time syncer, so gateway must be set first, which only the two-argument
	 * constructor does.
	 */
	public final BaseResult createEntry() {
		int mode = this.mode;
		if (mode == 0) {
			DriverSession driverSession = new DriverSession();
			driverSession.info = null;
			driverSession.extra = null;
			return new Note(driverSession);
		}
		return new PassengerOrder(this.gateway.timeSyncer, null);
	}

	/**
	 * Each entry is marked disposed and updated from its current message to null. For an order
	 * this releases its driver reference and emits it on errorSubject before the map is emptied.
	 */
	public final void disposeAll() {
		Iterator iterator = iterator();
		while (((EntryIterator) iterator).hasMore) {
			BaseResult baseResult = (BaseResult) iterator.next();
			ProtocolMessage protocolMessage = (ProtocolMessage) baseResult.message;
			baseResult.disposed = true;
			updateEntry(baseResult, protocolMessage, null);
		}
		this.containers.clear();
	}

	/**
	 * A null message throws. Otherwise the entry for the address is created on first use and then
	 * given the new message.
	 */
	public final void putMessage(Address2 address2, ProtocolMessage protocolMessage) {
		if (protocolMessage != null) {
			BaseResult baseResult = (BaseResult) this.containers.get(address2);
			if (baseResult == null) {
				baseResult = createEntry();
				if (this.id == 1) {
					baseResult.disposed = true;
				}
				this.containers.put(address2, baseResult);
			}
			// The previous message is read before setMessage replaces it, so updateEntry can
			// compare the old and new driver and trip state.
			ProtocolMessage previousMessage = (ProtocolMessage) baseResult.message;
			baseResult.setMessage(protocolMessage);
			updateEntry(baseResult, previousMessage, protocolMessage);
			return;
		}
		throw new RuntimeException("Argument message is null");
	}

	public final void updateEntry(BaseResult baseResult, ProtocolMessage oldMessage, ProtocolMessage newMessage) {
		Address2 oldDriverId;
		TripState oldState;
		DriverSession newDriverSession;
		TripState newState;
		DriverSession oldDriverSession;
		int mode = this.mode;
		if (mode != 0) {
			PassengerOrder passengerOrder = (PassengerOrder) baseResult;
			OrderRequest oldRequest = (OrderRequest) oldMessage;
			OrderRequest newRequest = (OrderRequest) newMessage;
			SessionController sessionController = this.gateway;
			MessageContainers messageContainers = sessionController.containersB;
			// A driver id exists only when the message has a driver session; its id is read from
			// the session's info.
			if (oldRequest != null && (oldDriverSession = oldRequest.driverSession) != null) {
				oldDriverId = oldDriverSession.info.id;
			} else {
				oldDriverId = null;
			}
			Address2 newDriverId = (newRequest == null || (newDriverSession = newRequest.driverSession) == null) ? null : newDriverSession.info.id;
			// The new driver session is stored in the driver container before the references are
			// moved, so the lookup below normally finds it.
			if (newDriverId != null) {
				messageContainers.putMessage(newDriverId, newRequest.driverSession);
			}
			if (oldRequest != null) {
				oldState = oldRequest.order.state;
			} else {
				oldState = null;
			}
			if (newRequest != null) {
				newState = newRequest.order.state;
			} else {
				newState = null;
			}
			BaseResult driverEntry = passengerOrder.paymentInfo;
			HashMap hashMap = messageContainers.containers;
			Address2 emptyAddress = Address2.EMPTY;
			// References move only when the driver id changes. Example: an order switches from
			// driver A to driver B. A's count goes from 1 to 0, and because driver entries start
			// disposed, A is removed. B's count goes from 0 to 1.
			if (!Objects.equals(oldDriverId, newDriverId)) {
				if (oldDriverId != null) {
					long refCount = driverEntry.refCount - 1;
					driverEntry.refCount = refCount;
					// The removed entry must be the one this order referenced, or the update
					// throws.
					if (refCount == 0 && driverEntry.disposed && hashMap.remove(oldDriverId) != driverEntry) {
						throw new RuntimeException("Passed object does not match removed object.");
					}
				}
				if (newDriverId != null) {
					BaseResult newEntry = (BaseResult) hashMap.get(newDriverId);
					// A missing driver entry is reported to the log and created on the spot, so
					// the count can still be raised.
					if (newEntry == null) {
						messageContainers.log.report(new IllegalArgumentException(DataType.concat("No object found with id=",
								String.valueOf(newDriverId), " in collection ", String.valueOf(MessageContainers.class))));
						newEntry = messageContainers.createEntry();
						if (messageContainers.id == 1) {
							newEntry.disposed = true;
						}
						hashMap.put(newDriverId, newEntry);
					}
					newEntry.refCount = newEntry.refCount + 1;
					driverEntry = newEntry;
				} else {
					driverEntry = null;
				}
			}
			passengerOrder.paymentInfo = (Note) driverEntry;
			// With no new state (for example after disposal) the order goes only to errorSubject.
			// The first non-null state also goes to updateSubject, and every non-null state goes
			// to completeSubject.
			if (newState == null) {
				sessionController.errorSubject.onNext(passengerOrder);
				return;
			}
			if (oldState == null) {
				sessionController.updateSubject.onNext(passengerOrder);
			}
			sessionController.completeSubject.onNext(passengerOrder);
		} else {
			Note note = (Note) baseResult;
			DriverSession oldSession = (DriverSession) oldMessage;
			DriverSession newSession = (DriverSession) newMessage;
		}
	}

	@Override // java.lang.Iterable
	public final Iterator iterator() {
		return new EntryIterator(this.containers);
	}
}
