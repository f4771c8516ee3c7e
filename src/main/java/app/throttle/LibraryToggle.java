/*
 * Applies one enabled or disabled value to a library, the kind set in
 * LibraryThrottler.applyConfigs choosing which of the owner's components changes. It reads
 * settings, featureToggles or analyticsCollector from the owner at call time; the attached check
 * in ConfigDispatcher keeps those calls between onOpen and onClose, while the fields are set.
 */
package app.throttle;

import network.settings.ConfigFetcher;

import completables.ActionCompletable;

import app.events2.TripStore;
import app.fare2.ViewFieldFunction;
import app.features.LocationTracker;
import app.notifications.NotificationManager;

import java.util.function.Consumer;

public final class LibraryToggle implements Consumer {
	public final int kind;
	
	public final LibraryThrottler owner;
	
	public LibraryToggle(final LibraryThrottler owner, final int kind) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final void accept(final Object enabledValue) {
		final int kind = this.kind;
		final Boolean enabled = (Boolean) enabledValue;
		switch (kind) {
			case 0:
			{
				final NotificationManager storeManager = this.owner.settings;
				// The disabled flag is written on every call, even when the value repeats.
				storeManager.remoteConfigDisabled = !enabled;
	
				/* Run the pending fetch once the library is enabled again. */
				if (enabled && storeManager.fetchPending) {
					// Cleared before the fetch starts so a later enable does not start the same
					// fetch again.
					storeManager.fetchPending = false;
					final ConfigFetcher settingsFetcher =
							new ConfigFetcher(storeManager, 2);
	
					com.bumptech.glide.d_2
	            			.n(new ActionCompletable(settingsFetcher, 0))
							.k();
				}
				break;
			}
			case 1:
			{
				final NotificationManager storeManager = this.owner.settings;
				storeManager.realtimeConfigDisabled = !enabled;
				// Unlike case 0, update is called on both enable and disable, after the flag is
				// written.
				storeManager.update();
				break;
			}
			case 2:
			{
				final LocationTracker featureToggles = this.owner.featureToggles;
				// Cases 2 to 6 differ only in the ViewFieldFunction number passed with the value
				// to setToggle.
				featureToggles.setToggle(new ViewFieldFunction(11), enabled);
				break;
			}
			case 3:
			{
				final LocationTracker featureToggles = this.owner.featureToggles;
				featureToggles.setToggle(new ViewFieldFunction(8), enabled);
				break;
			}
			case 4:
			{
				final LocationTracker featureToggles = this.owner.featureToggles;
				featureToggles.setToggle(new ViewFieldFunction(9), enabled);
				break;
			}
			case 5:
			{
				final LocationTracker featureToggles = this.owner.featureToggles;
				featureToggles.setToggle(new ViewFieldFunction(10), enabled);
				break;
			}
			case 6:
			{
				final LocationTracker featureToggles = this.owner.featureToggles;
				featureToggles.setToggle(new ViewFieldFunction(7), enabled);
				break;
			}
			default:
			{
				final TripStore statusBroadcaster = this.owner.analyticsCollector;
				final boolean disabled = !enabled;

				// Only a real change is applied, so a repeated value neither rewrites the flag nor
				// flushes again; flush runs only on a switch to enabled while pending is set.
				if (statusBroadcaster.disabled != disabled) {
					statusBroadcaster.disabled = disabled;
					if (enabled && statusBroadcaster.pending) {
						statusBroadcaster.flush();
					}
				}
				break;
			}
		}
	}
}
