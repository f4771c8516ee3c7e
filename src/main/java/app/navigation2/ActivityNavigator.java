/*
 * Tracks live activities from lifecycle callbacks and starts new activities from the current one,
 * queueing launches made while none is live. onActivityResumed records the current activity,
 * replays the queue, notifies the stack listener and selectionSubject, and shows or dismisses a
 * stored dialog; onActivityDestroyed removes the activity, moves currentActivity to the latest
 * remaining one, and clears the selection when none remain.
 */
package app.navigation2;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import app.ui3.AnimationUtils2;


import com.google.firebase.messaging.s_2;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Optional;

import bottomsheet.ActivityPresenter;

import subjects.ValueSubject;

import app.transition.TransitionType;
import app.transition.VisibilityCallback;

public abstract class ActivityNavigator implements Application.ActivityLifecycleCallbacks {
	/**
	 * Launch requests made while the stack is empty, replayed in order on the next resume.
	 */
	public final LinkedList pending = new LinkedList<>();
	public final ArrayDeque activities = new ArrayDeque<>();
	public VisibilityCallback stackListener;
	public Activity currentActivity;
	public s_2 dialogRequest;

	/**
	 * Static, so shared by every instance: it emits the resumed activity, or an empty Optional
	 * once the last one is destroyed.
	 */
	public static final ValueSubject selectionSubject = ValueSubject.create();

	/**
	 * The listener is optional; when set it is enabled exactly while the stack holds an activity.
	 */
	public final void
	notifyStackChanged() {
		if (stackListener != null) {
			boolean b = !activities.isEmpty();
			stackListener.setEnabled(b);
		}
	}

	public final void
	onActivityResumed(Activity activity) {
		currentActivity = activity;
		ArrayDeque stack = activities;

		// Captured before the add so a change from empty to non-empty can be detected below.
		boolean wasEmpty = stack.isEmpty();
		if (!stack.contains(activity)) stack.add(activity);

		// launch the navigations queued while no activity was available
		Iterator iterator = pending.iterator();
		// The activity was just added, so launchActivity starts each queued request instead of
		// queueing it again.
		while (iterator.hasNext()) {
			PendingNavigation pn = (PendingNavigation) iterator.next();
			launchActivity(pn.activityClass, pn.controllerId, pn.transition);
		}
		pending.clear();

		// Only a resume that fills an empty stack notifies; resuming an already tracked activity
		// leaves emptiness unchanged.
		if (wasEmpty != stack.isEmpty()) notifyStackChanged();

		selectionSubject.onNext(Optional.of(activity));
		activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		if (activity instanceof ActivityPresenter) {
			ActivityPresenter p = (ActivityPresenter) activity;
			// With a stored request its four fields go to showDialog; with none, the presenter's
			// dialog is dismissed.
			s_2 dialogRequest = this.dialogRequest;
			if (dialogRequest != null) {
				p.showDialog((String) dialogRequest.a, (String) dialogRequest.b, (Runnable) dialogRequest.c, (Runnable) dialogRequest.d);
			} else {
				p.dismissDialog();
			}
		}
	}

	// The stack holds the live activities: a destroyed one leaves it, and when the last one goes the
	// listener is disabled and the selection is cleared.
	public final void
	onActivityDestroyed(Activity activity) {
		if (!activities.remove(activity)) return;
		// If the destroyed activity was current, the most recently added remaining one takes its
		// place, or null when none remain.
		if (currentActivity == activity) currentActivity = (Activity) activities.peekLast();
		if (activities.isEmpty()) {
			notifyStackChanged();
			selectionSubject.onNext(Optional.empty());
		}
	}

	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
	public void onActivityStarted(Activity activity) {}
	public void onActivityPaused(Activity activity) {}
	public void onActivityStopped(Activity activity) {}
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

	public final void
	launchActivity(Class activityClass,
	               int controllerId,
	               TransitionType transition) {
		// With a live activity the intent starts from currentActivity carrying controller_id;
		// DEFAULT_SYSTEM skips overridePendingTransition and keeps the system animation.
		if (!activities.isEmpty()) {
			Intent i = new Intent(currentActivity, activityClass);
			i.putExtra("controller_id", controllerId);
			currentActivity.startActivity(i);
			if (transition != TransitionType.DEFAULT_SYSTEM) currentActivity.overridePendingTransition(
				AnimationUtils2.enterAnimation(transition),
				AnimationUtils2.exitAnimation(transition));
			return;
		}
		// With no live activity, the request waits in pending for the next onActivityResumed.
		pending.add(new PendingNavigation(activityClass, controllerId, transition));
	}
}
