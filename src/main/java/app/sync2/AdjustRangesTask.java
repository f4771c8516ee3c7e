/*
 * Narrows the time syncer's accepted offset window with one new bound pair. It then reports to the
 * socket syncer whether the window changed.
 */
package app.sync2;

import app.timesync.TimeSyncer;

import sync.SocketSyncer;

public final class AdjustRangesTask implements Runnable {

	public final SocketSyncer syncer;

	public final long minOffset;
	public final long maxOffset;

	public AdjustRangesTask(SocketSyncer baseSocketSyncer, long receivingSlot, long meanSuddenness) {
		this.syncer = baseSocketSyncer;
		minOffset = receivingSlot;
		maxOffset = meanSuddenness;
	}

	@Override
	public final void run() {
		SocketSyncer baseSocketSyncer = this.syncer;
		long earliestStartTime1 = minOffset;
		long latestStartTime1 = maxOffset;
		TimeSyncer syncer = baseSocketSyncer.timeSyncer;
		// Without a time syncer, run returns without calling onRangesAdjusted.
		if (syncer == null) {
			return;
		}

		boolean issueAdjust = false;
		synchronized (syncer) {
			// The lower bound used is max minus min. For example, min 20 and max 80 give 60;
			// against a window of 0 to 100 that becomes 60 to 80, and the flag is set.
			long incoming = latestStartTime1 - earliestStartTime1;
			// This is true only when minOffset is negative, overflow aside. For example, min -5
			// and max 10 give 15, which is greater than 10.
			if (incoming > latestStartTime1) {
				throw new RuntimeException("min > max");
			}
			if (syncer.minOffset > syncer.maxOffset) {

				syncer.minOffset = incoming;
				syncer.maxOffset = latestStartTime1;
				issueAdjust = true;
			} else {
				final long newMin = Math.max(syncer.minOffset, incoming);
				final long newMax = Math.min(syncer.maxOffset, latestStartTime1);
				// Windows that do not overlap are reset to the new pair rather than narrowed.
				if (newMin <= newMax) {
					issueAdjust = syncer.minOffset != newMin || syncer.maxOffset != newMax;
					if (issueAdjust) {
						syncer.minOffset = newMin;
						syncer.maxOffset = newMax;
					}
				} else {
					syncer.minOffset = incoming;
					syncer.maxOffset = latestStartTime1;
					issueAdjust = true;
				}
			}
			syncer.log.info("TimeSyncer.adjustRanges({},{}); Delta = {}", incoming,
					latestStartTime1, syncer.offset());
			syncer.syncState.onNext(syncer.minOffset <= syncer.maxOffset);
		}

		// This is called after the lock is released, so the callback never runs while holding the
		// syncer's monitor.
		baseSocketSyncer.onRangesAdjusted(issueAdjust);
	}
}
