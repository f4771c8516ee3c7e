package app.messages;

import java.util.HashMap;
import java.util.function.Consumer;
import java.util.function.Function;

import app.api.ApiDisposeObject;
import app.api.ObjectType;

import app.provider3.ResultDispatcher;

import app.common.DataType;

public final class HandlerRegistry implements app.requests.RequestDispatcher, app.walletstate.WalletProvider {
	public final HashMap handlers = new HashMap();
	public final SessionController session;
	// The passenger's server-side flags, saved through this session.
	public final UserFlagsClient client;
	/** The place whose region was last looked up with that region (an Optional of app.state.Session): the latest, then each one kept. */
	public final subjects.ValueSubject regionSessions = subjects.ValueSubject.create();

	public HandlerRegistry(SessionController sessionController) {
		this.session = sessionController;
		this.client = new UserFlagsClient(sessionController);
	}

	/** The wallet's state: the place of the latest region session (null before any), where its options are asked for. */
	@Override
	public State getState() {
		java.util.Optional session = (java.util.Optional) regionSessions.getValue();
		return new State(session == null || !session.isPresent() ? null : ((app.state.Session) session.get()).location);
	}

	public final void addListener(ObjectType objectType, Consumer consumer) {
		// Message id 200 holds one dispatcher that fans out by object type. The first listener
		// creates it and later listeners join it.
		Function function = (Function) this.handlers.get(200);
		if (function != null) {
			if (function instanceof ResultDispatcher) {
				((ResultDispatcher) function).handlers.put(objectType, consumer);
				return;
			} else {
				// Any other handler already bound to id 200 cannot take per-type listeners, so it
				// is rejected.
				throw new RuntimeException(DataType.concat("Wrong registered handler ", String.valueOf(function), " for ",
						ApiDisposeObject.class.getName()));
			}
		}
		registerHandler(200, new ResultDispatcher(objectType, consumer));
	}

	public final void registerHandler(int messageId, Function function) {
		// Each message id takes one handler. By the time a second registration throws, the map
		// already holds the new handler.
		if (this.handlers.put(messageId, function) != null) {
			throw new RuntimeException("Tried to register more than one message handler with same message id");
		}
	}
}
