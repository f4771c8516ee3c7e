/*
 * Merges jobs from an outside source with jobs pushed through submit into one stream.
 * ActionCallback 9 turns the stream into work, run as a single completable. How that completable
 * ends is passed to the subscriber field through CallbackDispatcher case 1.
 */
package app.sync2;

import java.util.Arrays;
import java.util.List;

import app.callbacks.ActionCallback;

public final class ConnectionLoop {
	public final logging.Logger2 logger;
	public final reactive.Completable jobStream;
	public volatile subjects.SerializedStream inbox;
	/**
	 * Where the loop forwards its active jobs instead of running them (ActionCallback 9); while it
	 * is null, as nothing in this build sets it, each job runs on the handler's actor.
	 */
	public volatile subjects.SerializedStream events;
	public volatile app.functions.Observer subscriber;

	public ConnectionLoop(reactive.ActivityObservable source, app.threeds2.ValueMapperFunction settings, logging.Logger2 logger) {
		app.streams.Stream2 onlineEvents = new app.streams.Stream2();
		this.inbox = new subjects.SerializedStream(onlineEvents);
		this.logger = logger;

		// In the merge, the external source comes first and the inbox second.
		List sources = Arrays.asList(new reactive.ActivityObservable[]{source, this.inbox});
		// One bufferSize value serves as both maxConcurrency and bufferSize, and it is checked to
		// be positive before the merge is built.
		int concurrency = streams.StreamConfig.bufferSize;

		reactive.ActivityObservable merged = reactive.ActivityObservable.fromIterable(sources);
		checks.Preconditions.requirePositive(concurrency, "maxConcurrency");
		checks.Preconditions.requirePositive(concurrency, "bufferSize");
		reactive.ActivityObservable work =
				com.bumptech.glide.d_2.p(new merging.MergedObservable(merged, 2, concurrency, concurrency));
		ActionCallback jobMapper = new ActionCallback(9, this, settings);
		checks.Preconditions.requirePositive(2, "capacityHint");
		reactive.Completable callbacks = com.bumptech.glide.d_2.n(new concat.ConcatCompletion(work, jobMapper, 0));
		this.jobStream = com.bumptech.glide.d_2.n(
				new completables.CallbackCompletable(1, callbacks, new CallbackDispatcher(this, 1)));
	}

	public final void submit(Job job) {
		if (this.inbox == null) {
			// Submitting after inbox is set to null fails at once instead of dropping the job.
			throw new RuntimeException("Publisher has been already closed.");
		}

		// The logger receives a supplier for a queueing message, kind 0, rather than a ready
		// string.
		this.logger.log(app.loglevel.LogLevel.TRACE, null, new LoopJobLogMessage(this, job, 0));
		this.inbox.onNext(job);
	}

}
