package app.triggers;

import kotlin.Unit;

/**
 * A scheduled task that signals a subject when it runs (kind 11: the delivery screen's reload after
 * its timer).
 */
public final class SubjectTrigger implements Runnable {
    public final v60.b_2 subject;
    public final int kind;

    public SubjectTrigger(v60.b_2 subject, int kind) {
        this.subject = subject;
        this.kind = kind;
    }

    @Override
    public void run() {
        subject.onNext(Unit.INSTANCE);
    }
}
