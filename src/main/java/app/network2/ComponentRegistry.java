/*
 * Holds the shared services and data stores handed in at construction, plus a lookup from a
 * NetworkKind code to its constant. Every field is set once in the constructor, and this class
 * never changes any of them afterwards.
 */
package app.network2;

import app.tasks.ComponentHolder;

import com.bumptech.glide.h_2;

import java.util.HashMap;

import app.holder2.Configuration;

import events.EventBus;

import app.dns2.EchConfigAdapter;

import app.holder4.MultiTypeWrapper;

import app.errors.ErrorHandler;

import scheduling.Scheduler;

import scheme.NetworkKind;

import stores.DataStore;

public final class ComponentRegistry {
	public final Scheduler scheduler;
	public final Configuration config;
	public final h_2 imageLoader;
	public final EventBus eventBus;
	public final ComponentHolder clock;
	public final MultiTypeWrapper logger;
	public final EchConfigAdapter prefs;
	public final ErrorHandler analytics;
	public final DataStore
			keyStore, fileStore, cacheStore,
			sessionStore, userStore, settingsStore, mediaStore, contactStore, tokenStore;

	/**
	 * Raw map from each NetworkKind's code to that constant. If two constants share a code, the
	 * later one in values() order wins.
	 */
	public final HashMap typeByCode = new HashMap<>();

	/**
	 * Parameters are positional: fileStore comes before keyStore here, the reverse of the field
	 * declaration order, so callers must follow this list and not the field list.
	 */
	public ComponentRegistry(Configuration settings,
	                         h_2 imageLoader,
	                         EventBus eventBus,
	                         ComponentHolder clock,
	                         Scheduler scheduler,
	                         MultiTypeWrapper logger,
	                         EchConfigAdapter prefs,
	                         ErrorHandler analytics,
	                         DataStore fileStore,
	                         DataStore keyStore,
	                         DataStore cacheStore,
	                         DataStore tokenStore,
	                         DataStore sessionStore,
	                         DataStore userStore,
	                         DataStore settingsStore,
	                         DataStore mediaStore,
	                         DataStore contactStore) {
		// This runs on each construction, so every registry builds its own copy of the code map.
		for (NetworkKind networkErrorType : NetworkKind.values()) {
			typeByCode.put(networkErrorType.code, networkErrorType);
		}
		this.config = settings;
		this.imageLoader = imageLoader;
		this.eventBus = eventBus;
		this.clock = clock;
		this.scheduler = scheduler;
		this.logger = logger;
		this.prefs = prefs;
		this.analytics = analytics;
		this.fileStore = fileStore;
		this.cacheStore = cacheStore;
		this.keyStore = keyStore;
		this.tokenStore = tokenStore;
		this.sessionStore = sessionStore;
		this.userStore = userStore;
		this.settingsStore = settingsStore;
		this.mediaStore = mediaStore;
		this.contactStore = contactStore;
	}

}
