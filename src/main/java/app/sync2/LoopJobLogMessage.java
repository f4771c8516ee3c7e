/*
 * Builds one log line about a job in a connection loop. Kind 0 picks the queueing text, 1 the
 * forwarding text, and any other value the handling text.
 */
package app.sync2;

import logging.LogMessage;
import logging.LogMessageSupplier;

public final class LoopJobLogMessage implements LogMessageSupplier {
	public final int kind;
	public final Job job;
	public final ConnectionLoop loop;

	public LoopJobLogMessage(ConnectionLoop owner, Job job, int kind) {
		this.kind = kind;
		this.loop = owner;
		this.job = job;
	}

	@Override
	public final LogMessage create() {
		switch (kind) {
			case 0: {
				// describe() runs at create time, not in the constructor, so the text shows the
				// job as it is when the message is built.
				Object[] args = {loop.hashCode(), job.describe()};
				return new LogMessage("Connection loop {} queueing job: {}", args);
			}
			case 1: {
				Object[] args = {loop.hashCode(), job.describe()};
				return new LogMessage("Connection loop {} forwarding job: {}", args);
			}
			default: {
				Object[] args = {loop.hashCode(), job.describe()};
				return new LogMessage("Connection loop {} handling job: {}", args);
			}
		}
	}

}
