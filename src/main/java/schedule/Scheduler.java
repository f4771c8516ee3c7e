package schedule;

import app.payment.PaymentComponent;
import app.scheduling.SchedulerConfig;
import app.sync.SubjectProvider;

/**
 * Schedules payment work: holds the schedule's config, the subjects it feeds and the payment
 * component.
 */
public final class Scheduler {
    public final SchedulerConfig config;
    public final SubjectProvider subjects;
    public final PaymentComponent payments;

    public Scheduler(SchedulerConfig config, SubjectProvider subjects, PaymentComponent payments) {
        this.config = config;
        this.subjects = subjects;
        this.payments = payments;
    }
}
